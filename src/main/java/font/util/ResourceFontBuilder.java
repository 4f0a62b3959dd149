/*
 * Returns a Font.Builder that loads its font from a resource id of the given Resources.
 */
package font.util;

import android.content.res.Resources;
import android.graphics.fonts.Font;

/**
 * 构造器
 */
public final class ResourceFontBuilder {

    public static Font.Builder create(Resources resources, int resId) {
        return new Font.Builder(resources, resId);
    }

}
