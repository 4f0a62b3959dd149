/*
 * Starts a FontFamily.Builder with the given font as its first font.
 */
package font.util;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

/**
 * 构造工厂
 */
public final class FontFamilyBuilderFactory {

    public static FontFamily.Builder create(Font font) {
        return new FontFamily.Builder(font);
    }

}
