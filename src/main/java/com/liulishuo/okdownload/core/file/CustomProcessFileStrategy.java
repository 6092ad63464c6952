package com.liulishuo.okdownload.core.file;

/**
 * The app's own file strategy, kept in okdownload's package as CommonApplication installs it.
 * It writes through okdownload's MultiPointOutputStream as the library's default does.
 */
public class CustomProcessFileStrategy extends ProcessFileStrategy {
}
