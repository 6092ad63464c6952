/*
 * Unchecked exception that carries a download mode number with its message, so a handler can tell
 * which download path failed.
 */
package com.nordetra.filecloud.common.download.exception;

public class UnauthorizedException extends RuntimeException {
    private final int downloadMode;

    public UnauthorizedException(String message, int downloadMode) {
        super(message);
        this.downloadMode = downloadMode;
    }

    public int getDownloadMode() {
        return downloadMode;
    }
}
