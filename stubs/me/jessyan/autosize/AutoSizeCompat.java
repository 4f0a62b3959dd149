// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Density adaptation on a Resources object (for use from getResources overrides): the screen width
 * (or height) in pixels divided by the design size in dp becomes the density.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        float fontScale = config.isExcludeFontScale() || system.density == 0
                ? 1f : system.scaledDensity / system.density;
        apply(resources.getDisplayMetrics(), density, fontScale);
        Application application = config.getApplication();
        if (application != null && application.getResources() != resources) {
            apply(application.getResources().getDisplayMetrics(), density, fontScale);
        }
        config.log("density " + density + " from " + screenSize + "px / " + sizeInDp + "dp");
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
