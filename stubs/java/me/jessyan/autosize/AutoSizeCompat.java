// Stand-in for AndroidAutoSize (not served): rescales a Resources' density so that the design size in dp fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * @param sizeInDp    the design size in dp along the chosen side
     * @param isBaseOnWidth true to fit the design size to the screen width, false to its height
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int pixels = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float density = pixels / sizeInDp;
        float scaledDensity = density * (system.scaledDensity / system.density);
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
