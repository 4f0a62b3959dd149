package app.watermark;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片水印工具类
 */
public class ImageWatermark {

    /**
     * 添加水印到图片
     *
     * @param context 上下文
     * @param imagePath 图片路径
     * @param watermark 水印文本
     * @param config 水印配置
     * @return 处理后的图片路径，失败返回 null
     */
    public static String addWatermark(Context context, String imagePath,
                                       String watermark, WatermarkConfig config) {

        // Rejects a missing path, an empty watermark or a missing config before any I/O takes
        // place.
        if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(watermark) ||
            config == null) {
            return null;
        }

        // 确定文件路径
        boolean isContentUri = imagePath.startsWith("content://");

        // 验证文件是否存在（对于普通文件路径）
        if (!isContentUri) {
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                return null;
            }
        }

        // 声明在 try 块外，以便在 finally 中访问
        Bitmap bitmap = null;
        Bitmap watermarkedBitmap = null;
        OutputStream os = null;

        try {
            // Default options decode the image at full resolution with no sampling.
            BitmapFactory.Options options = new BitmapFactory.Options();

            // 加载图片
            if (isContentUri) {
                ContentResolver resolver = context.getContentResolver();
                // The resolver may return null for a URI it cannot open, and that case ends with
                // null.
                InputStream is = resolver.openInputStream(Uri.parse(imagePath));
                if (is != null) {
                    bitmap = BitmapFactory.decodeStream(is, null, options);
                    try {
                        is.close();
                    } catch (IOException e) {
                        // ignore
                    }
                } else {
                    return null;
                }
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            }

            if (bitmap == null) {
                return null;
            }

            // 获取EXIF方向
            int rotation = getOrientationRotation(context, imagePath, isContentUri,
                    bitmap.getWidth(), bitmap.getHeight());

            // 按EXIF方向旋转
            if (rotation > 0) {
                // A 90 or 270 degree rotation swaps width and height, so every later layout uses
                // the rotated size.
                Bitmap rotated = rotateBitmap(bitmap, rotation);
                // The identity guard keeps the code from recycling a bitmap that is still in use
                // if createBitmap handed back its input.
                if (rotated != null && rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }

            // 复制为可变位图
            watermarkedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            // Once the copy exists, the source is freed straight away, so only one full-size
            // bitmap stays alive while drawing.
            if (bitmap != watermarkedBitmap) {
                bitmap.recycle();
                bitmap = null;
            }

            // 绘制水印
            Canvas canvas = new Canvas(watermarkedBitmap);

            // 获取设备密度
            float density = context.getResources().getDisplayMetrics().density;

            // 将 dp 转换为像素
            float marginDp = config.getMarginDp();
            // Margin and padding are given in dp, so a 16dp margin on a density 3.0 screen becomes
            // 48px.
            float marginPx = marginDp * density;
            float bgPaddingDp = config.getBackgroundPaddingDp();
            float bgPaddingPx = bgPaddingDp * density;

            // 计算字体大小（sp → px）
            float textSizeSp = config.getTextSizeSp();
            // Converting from sp also applies the user's font scale, so text size follows the
            // system font setting.
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    textSizeSp, context.getResources().getDisplayMetrics());

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
            textPaint.setColor(config.getTextColor());
            textPaint.setTypeface(Typeface.DEFAULT);

            // 设置阴影（效果开关）
            if (config.isTextShadowEnabled()) {
                textPaint.setShadowLayer(
                    config.getShadowRadius(),
                    config.getShadowDx(),
                    config.getShadowDy(),
                    config.getShadowColor()
                );
            }

            // 背景颜色为 0 时不绘制背景
            Paint bgPaint = null;
            // A color value of 0 is fully transparent, so no background paint is created and the
            // rectangle step is skipped.
            if (config.getBackgroundColor() != 0) {
                bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                bgPaint.setColor(config.getBackgroundColor());
                bgPaint.setStyle(Paint.Style.FILL);
            }

            // 水印文本换行处理
            String[] watermarkLines = watermark.split("\n");
            java.util.List<String> processedLines = new java.util.ArrayList<String>();
            for (String line : watermarkLines) {
                // A line longer than 20 characters that contains both 地 and 址 is split once. For a
                // 25-character line, midPoint = 25/2+1 = 13, giving parts of 13 and 12 characters.
                if (line.length() > 20 && line.contains("地") && line.contains("址")) {
                    // 较长的地址行在中间拆成两行
                    int midPoint = line.length() / 2 + 1;
                    processedLines.add(line.substring(0, midPoint));
                    processedLines.add(line.substring(midPoint));
                } else {
                    processedLines.add(line);
                }
            }

            // 计算 TextPaint 度量
            float lineHeight = textPaint.descent() - textPaint.ascent();
            // Extra gap per line: with a multiplier of 1.2 and lineHeight 50, lineSpacing is 10.
            // Three lines then give totalHeight 3*50 + 2*10 = 170.
            float lineSpacing = (config.getLineSpacingMultiplier() - 1.0f) * lineHeight;
            float totalHeight = processedLines.size() * lineHeight +
                                (processedLines.size() - 1) * lineSpacing;

            // 测量所有行，获取最大宽度用于背景计算
            float maxWidth = 0;
            for (String line : processedLines) {
                float w = textPaint.measureText(line);
                if (w > maxWidth) {
                    maxWidth = w;
                }
            }

            // 文本最大宽度限制为短边的2/3
            float minSide = Math.min(watermarkedBitmap.getWidth(),
                                     watermarkedBitmap.getHeight());
            // The text block may span at most two thirds of the shorter side. For a 3000x4000
            // image the limit is 2000px.
            float maxBgWidth = minSide * 2.0f / 3.0f;
            boolean needWrapping = maxWidth > maxBgWidth;

            if (needWrapping) {
                // 按比例缩小字体使最宽的行适应限制
                float scaleRatio = maxBgWidth / maxWidth;
                // Text shrinks proportionally and never wraps. With maxWidth 2500 against a 2000
                // limit, the ratio is 0.8, so a 48px size becomes 38.4px.
                float newTextSize = textSize * scaleRatio;
                textPaint.setTextSize(newTextSize);

                // 重新计算行度量
                lineHeight = textPaint.descent() - textPaint.ascent();
                lineSpacing = (config.getLineSpacingMultiplier() - 1.0f) * lineHeight;
                totalHeight = processedLines.size() * lineHeight +
                              (processedLines.size() - 1) * lineSpacing;

                // 重新测量
                maxWidth = 0;
                // Widths are measured again at the new size rather than taken as exactly the
                // limit.
                for (String line : processedLines) {
                    float w = textPaint.measureText(line);
                    if (w > maxWidth) {
                        maxWidth = w;
                    }
                }
            }

            // 计算按位置的起点 X 和第一行基线 Y
            float baseX = 0;
            float baseY = 0;

            WatermarkConfig.Position position = config.getPosition();

            // 水平位置计算
            switch (position) {
                case TOP_LEFT:
                case CENTER_LEFT:
                case BOTTOM_LEFT:
                    baseX = marginPx;
                    break;
                case TOP_CENTER:
                case CENTER:
                case BOTTOM_CENTER:
                    // The block is centered horizontally, so width 3000 and maxWidth 2000 give
                    // baseX 500.
                    baseX = (watermarkedBitmap.getWidth() - maxWidth) / 2;
                    break;
                default:
                    // The default branch covers the right-side positions and any other value,
                    // aligning the widest line's right edge to the margin.
                    baseX = watermarkedBitmap.getWidth() - maxWidth - marginPx;
                    break;
            }

            // 垂直位置计算
            switch (position) {
                case TOP_LEFT:
                case TOP_CENTER:
                case TOP_RIGHT:
                    // baseY is a baseline, so the first line's baseline sits one lineHeight below
                    // the top margin.
                    baseY = marginPx + lineHeight;
                    break;
                case CENTER_LEFT:
                case CENTER:
                case CENTER_RIGHT:
                    // The block is centered vertically, so height 4000 and totalHeight 170 give a
                    // first baseline of (4000-170)/2+50 = 1965.
                    baseY = (watermarkedBitmap.getHeight() - totalHeight) / 2 + lineHeight;
                    break;
                default:
                    // The draw loop advances totalHeight - lineHeight in total, which puts the
                    // last baseline exactly at height - margin. Example: 4000-32-120 = 3848, and
                    // 3848+120 = 3968.
                    baseY = watermarkedBitmap.getHeight() - marginPx - (totalHeight - lineHeight);
                    break;
            }

            // 绘制背景和文本
            if (bgPaint != null) {
                // 绘制背景 Rect（包含 padding）。baseX 为文本左边，
                // baseY 为第一行基线，背景矩形应包裹各行区域：上边 = baseY - lineHeight，下边 = baseY + totalHeight - lineHeight
                float bgLeft = baseX - bgPaddingPx;
                float bgTop = baseY - lineHeight - bgPaddingPx;
                float bgRight = baseX + maxWidth + bgPaddingPx;
                float bgBottom = baseY + totalHeight - lineHeight + bgPaddingPx;
                // The corner radius is reused from the padding, so with zero padding the corners
                // are square.
                canvas.drawRoundRect(bgLeft, bgTop, bgRight, bgBottom,
                        bgPaddingPx, bgPaddingPx, bgPaint);
            }

            // 绘制多行文本
            for (String line : processedLines) {
                canvas.drawText(line, baseX, baseY, textPaint);
                // Each step is lineHeight*multiplier, which equals lineHeight + lineSpacing and
                // matches totalHeight.
                baseY += lineHeight * config.getLineSpacingMultiplier();
            }

            // 保存图片（按扩展名判断格式）
            // 支持 PNG 和 JPEG 两种格式
            Bitmap.CompressFormat format;
            if (imagePath.toLowerCase().endsWith(".png")) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }

            // 保存图片
            if (isContentUri) {
                // 处理 content:// URI
                // 使用 openOutputStream 写入内容（不依赖文件路径）
                Uri contentUri = Uri.parse(imagePath);
                ContentResolver resolver = context.getContentResolver();
                // Mode "wt" truncates the existing content before the new bytes are written.
                os = resolver.openOutputStream(contentUri, "wt");
                if (os == null) {
                    return null;
                }
            } else {
                // 处理普通文件路径
                String outputPath = imagePath + ".wm_tmp";
                // Writing to a sibling temp file leaves the original untouched until the rename
                // succeeds.
                os = new FileOutputStream(outputPath);
            }

            // Quality 95 affects only JPEG, since PNG encoding is lossless and ignores this value.
            watermarkedBitmap.compress(format, 95, os);
            os.flush();
            os.close();
            // Clearing the reference stops the finally block from closing the stream a second
            // time.
            os = null;

            // 用临时文件替换原文件
            // 对于content://URI，已通过ContentResolver直接写入，不需要替换文件
            if (!isContentUri) {
                File tmpFile = new File(imagePath + ".wm_tmp");
                File targetFile = new File(imagePath);
                // If the rename fails, the method returns null and the finally block deletes the
                // leftover temp file.
                if (!tmpFile.renameTo(targetFile)) {
                    return null;
                }
            }

            return imagePath;

        } catch (Exception e) {
            // Any exception from decoding, the resolver or writing is printed and turned into a
            // null result.
            e.printStackTrace();
            return null;
        } finally {
            // 确保所有资源被释放
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (watermarkedBitmap != null && !watermarkedBitmap.isRecycled()) {
                watermarkedBitmap.recycle();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // ignore
                }
            }

            // 清理临时文件（如果存在）
            try {
                // After a successful rename the temp file no longer exists, so the delete runs
                // only after a failed write or rename.
                File tmpFile = new File(imagePath + ".wm_tmp");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * 获取EXIF方向对应的旋转角度（从图片文件）
     *
     * @param context 上下文
     * @param imagePath 图片路径
     * @param isContentUri 是否为 content:// URI
     * @param orientationWidth 当前图片宽度
     * @param orientationHeight 当前图片高度
     * @return 旋转角度（0=不需要旋转）
     */
    public static int getOrientationRotation(Context context, String imagePath,
                                             boolean isContentUri, int orientationWidth, int orientationHeight) {
        // Any error reading EXIF is caught below and reported as 0, so addWatermark carries on
        // without rotating.
        try {
            int orientation;

            if (isContentUri) {
                // 处理 content:// URI
                ContentResolver resolver = context.getContentResolver();
                InputStream is = resolver.openInputStream(Uri.parse(imagePath));
                if (is != null) {
                    try {
                        // An image with no Orientation tag reads as 1, the normal orientation,
                        // which maps to 0.
                        orientation = new ExifInterface(is).getAttributeInt("Orientation", 1);
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                } else {
                    return 0;
                }
            } else {
                // 处理普通文件路径
                orientation = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
            }

            int rotation = 0;
            // Only EXIF values 6, 8 and 3 produce a rotation. Every other value, including the
            // mirrored ones, falls to 0.
            switch (orientation) {
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
                case 3:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
                    break;
            }

            // 180度方向直接旋转，不受宽高判断影响
            if (rotation == 180) {
                return rotation;
            }

            // 宽小于高时视为尺寸已经是旋转后的，不需要额外旋转
            if (orientationWidth < orientationHeight) {
                return 0;
            }

            return rotation;

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 旋转位图（处理EXIF方向）
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // The matrix rotates about the origin, and createBitmap shifts the result back into
        // positive coordinates. A 90 degree turn of 4000x3000 therefore yields 3000x4000.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampled pixels. The caller still owns the source bitmap and
        // decides when to recycle it.
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
