/*
 * Accepts a Context only to match callers; it is ignored, and the no-argument parent constructor
 * supplies the default blur.
 */
package com.nordetra.filecloud.utils;

import android.content.Context;

/**
 * The Glide blur of glide-transformations with its default radius, under the constructor the home
 * header uses.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {

    public BlurTransformation(Context context) {
        super();
    }
}
