/*
 * Wraps the Font.Builder constructor that reads a font from an open file descriptor.
 */
package font.util;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

/**
 * 构造器
 */
public final class DescriptorFontBuilder {

    public static Font.Builder create(ParcelFileDescriptor fd) {
        return new Font.Builder(fd);
    }

}
