/*
 * Picks representative colors from a bitmap. Builder scales the bitmap down, optionally crops it,
 * and hands the pixels and filters to a quantizer whose result becomes the swatch list. The
 * Palette constructor finds the most populated swatch, and selectTargets then asks each target, in
 * list order, for the matching swatch with the highest score, where saturation, lightness and
 * population each add a weighted term. A target may mark its chosen color as used so later targets
 * skip it, and that set is cleared when selection ends. Swatches compute their HSL values and
 * readable text colors on demand.
 */
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import font.util.j0_2;

/**
 * 调色板类，{@link Swatch}类的集合，并为各个目标颜色提供选出的色板。
 */
public final class Palette {

    /**
     * 计算颜色过滤器
     */
    public static final Filter DEFAULT_FILTER = new Filter() {
        private static final float BLACK_MAX_LIGHTNESS = 0.05f;
        private static final float WHITE_MIN_LIGHTNESS = 0.95f;

        @Override
        public boolean isAllowed(int rgb, float[] hsl) {
            // Rejects near-black (lightness at most 0.05), near-white (at least 0.95), and hues
            // from 10 to 37 with saturation at most 0.82. For example, HSL (20, 0.5, 0.5) is
            // rejected while (200, 0.5, 0.5) passes.
            return !isWhite(hsl) && !isBlack(hsl) && !isNearRedILine(hsl);
        }

        /**
         * @return true 表示颜色太黑了
         */
        public final boolean isBlack(float[] hslColor) {
            return hslColor[2] <= BLACK_MAX_LIGHTNESS;
        }

        /**
         * @return true 表示颜色太白了
         */
        public final boolean isWhite(float[] hslColor) {
            return hslColor[2] >= WHITE_MIN_LIGHTNESS;
        }

        /**
         * @return true 表示颜色在红“I”线上
         */
        public final boolean isNearRedILine(float[] hslColor) {
            return hslColor[0] >= 10f && hslColor[0] <= 37f && hslColor[1] <= 0.82f;
        }
    };

    public final List<Swatch> swatches;
    public final List<Target> targets;

    /**
     * 像素数最多的颜色样本
     */
    public final Swatch dominantSwatch;

    public final SparseBooleanArray usedIds;//用来标记已被目标选用的颜色
    public final Map<Target, Swatch> selectedSwatches;//选取的目标颜色

    /**
     * 构造方法
     *
     * @param swatches 所有的提取的颜色值
     * @param targets  目标颜色阶
     */
    public Palette(List<Swatch> swatches, List<Target> targets) {
        this.swatches = swatches;
        this.targets = targets;

        usedIds = new SparseBooleanArray();
        // The map type is f0.a_2; selectTargets fills it with one entry per target.
        selectedSwatches = new f0.a_2<>();

        // Needs swatches assigned first; an empty list leaves dominantSwatch null.
        dominantSwatch = findDominantSwatch();
    }

    /**
     * @return 获得像素颜色数量最多的一个
     */
    public final Swatch findDominantSwatch() {
        int maxPop = Integer.MIN_VALUE;
        Swatch maxSwatch = null;

        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = swatches.get(i);
            // The strict comparison keeps the first swatch among equal populations.
            if (swatch.getPopulation() > maxPop) {
                maxSwatch = swatch;
                maxPop = swatch.getPopulation();
            }
        }
        return maxSwatch;
    }

    /**
     * 选择所有颜色
     */
    public void selectTargets() {
        // Targets are served in list order, so an exclusive earlier target can take a swatch a
        // later one would have scored higher. A target with no matching swatch maps to null.
        for (int i = 0, count = targets.size(); i < count; i++) {
            Target target = targets.get(i);
            target.k();
            selectedSwatches.put(target, selectSwatch(target));
        }
        // Clearing the used set lets a later call start over, with each target's entry replaced.
        usedIds.clear();
    }

    /**
     * 计算颜色样本对目标的得分
     *
     * @param swatch 颜色样本
     * @param target 目标
     * @return 得分
     */
    public final float scoreSwatch(Swatch swatch, Target target) {
        final float[] hsl = swatch.getHsl();
        final float saturationScore, luminanceScore, populationScore;
        // Population is measured against the dominant swatch, or against 1 when there is none.
        int maxPopulation = dominantSwatch != null ? dominantSwatch.getPopulation() : 1;

        // Each term counts only when its factor from the target is positive. Example: target.g() =
        // 0.24, target.i() = 0.5 and saturation 0.6 give 0.24 × (1 − 0.1) = 0.216, and a swatch
        // with half the dominant population and target.f() = 0.52 adds 0.26.
        saturationScore = target.g() > 0 ? target.g() * (1f - Math.abs(hsl[1] - target.i())) : 0;
        luminanceScore = target.a() > 0 ? target.a() * (1f - Math.abs(hsl[2] - target.h())) : 0;
        populationScore = target.f() > 0 ? target.f() * (swatch.getPopulation() / (float) maxPopulation) : 0;

        return saturationScore + luminanceScore + populationScore;
    }

    /**
     * 为指定目标选择一个{@link Swatch}(颜色样本)
     *
     * @param target 挑选样品的目标
     * @return 挑选到的颜色样本，或空
     */
    public final Swatch selectSwatch(Target target) {
        Swatch target1 = findBestSwatch(target);
        //标记为已使用，其他目标不再选择该颜色
        if (target1 != null && target.j()) {
            usedIds.append(target1.getRgb(), true);
        }
        return target1;
    }

    /**
     * 找出得分最高且符合目标的颜色样本
     *
     * @param target 颜色目标
     * @return 最适合的最好颜色
     */
    public final Swatch findBestSwatch(Target target) {
        float maxScore = 0;
        Swatch maxScoreSwatch = null;
        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = swatches.get(i);
            if (matchesTarget(swatch, target)) {
                float score = scoreSwatch(swatch, target);
                // The first matching swatch is taken whatever its score, and later ones replace it
                // only with a strictly higher score; null comes back when nothing matches.
                if (maxScoreSwatch == null || score > maxScore) {
                    maxScoreSwatch = swatch;
                    maxScore = score;
                }
            }
        }
        return maxScoreSwatch;
    }

    /**
     * @return 该颜色是否匹配并且目标未使用
     */
    public final boolean matchesTarget(Swatch swatch, Target target) {
        final float[] hsl = swatch.getHsl();
        // All bounds are inclusive: target.e() to target.c() on saturation and target.d() to
        // target.b() on lightness.
        return hsl[1] >= target.e() && hsl[1] <= target.c()
                && hsl[2] >= target.d() && hsl[2] <= target.b()
                && !usedIds.get(swatch.getRgb());
    }

    /**
     * @return 整个颜色阶只读
     */
    public List<Swatch> getSwatches() {
        // Read-only view backed by the same list, so later changes to swatches show through.
        return Collections.unmodifiableList(swatches);
    }

    /**
     * {@link Palette}的构造器
     */
    public static final class Builder {
        public final List<Swatch> swatches;
        public final Bitmap bitmap;

        public final List<Target> targets = new ArrayList<>();

        public int maxColors = 16;
        /**
         * Area-based scaling is the default; resizeMaxDimension is used only when resizeArea is
         * not positive.
         */
        public int resizeArea = 12544;
        public int resizeMaxDimension = -1;

        public final List<Filter> filters = new ArrayList<>();
        /**
         * Given in the unscaled bitmap's coordinates; build rescales this same Rect in place when
         * the bitmap was scaled.
         */
        public Rect cropRegion;

        /**
         * 为给定的{@link Bitmap}构造一个新的{@link Builder}
         *
         * @param bitmap 将要提取颜色的Bitmap.
         */
        public Builder(Bitmap bitmap) {
            // Null or recycled bitmaps are refused up front, so build always takes the bitmap
            // path.
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }
            // The default filter is always added, so build passes a non-null filter array unless
            // the list is emptied.
            filters.add(DEFAULT_FILTER);
            this.bitmap = bitmap;
            this.swatches = null;

            // Six default targets, served in this order by selectTargets.
            targets.add(Target.e);
            targets.add(Target.f);
            targets.add(Target.g);
            targets.add(Target.h);
            targets.add(Target.i);
            targets.add(Target.j);
        }

        /**
         * 设置计算颜色的最大数量(默认值:16)
         */
        public Builder setMaxColors(int maxColors) {
            this.maxColors = maxColors;
            return this;
        }

        /**
         * 根据当前设置生成{@link Palette}
         */
        public Palette build() {
            List<Swatch> swatches;
            if (bitmap != null) {
                // 在我们开始任何计算之前先调整位图的大小，调整位图大小有助于我们提高性能和更好地整合不同大小大小的图像
                final Bitmap scaledBitmap = resizeBitmap(bitmap);

                // Bitmap已经按比例缩放，所以我们也按比例缩放矩形
                final Rect region = cropRegion;
                if (scaledBitmap != bitmap && region != null) {
                    // Example: a scale of 0.125 turns (10, 10, 100, 90) into left 1, top 1, right
                    // 13 and bottom 12. Edges widen outward, and right and bottom are clamped to
                    // the scaled size.
                    final double scale = (double) scaledBitmap.getWidth() / bitmap.getWidth();
                    region.left = (int) Math.floor(region.left * scale);
                    region.top = (int) Math.floor(region.top * scale);
                    region.right = Math.min((int) Math.ceil(region.right * scale),
                            scaledBitmap.getWidth());
                    region.bottom = Math.min((int) Math.ceil(region.bottom * scale),
                            scaledBitmap.getHeight());
                }
                // 从缩放后的位图中提取像素
                final int[] pixels = getCroppedPixels(scaledBitmap);
                // 指定生成的最大颜色数
                final int requestedColorCount = maxColors;
                // 传入过滤器，没有过滤器时传null
                final Filter[] filterArray = filters.isEmpty() ? null
                        : filters.toArray(new Filter[filters.size()]);
                // 用量化器找出颜色样本
                final a_2 quantizer = new a_2(pixels, requestedColorCount, filterArray);
                // 如果位图被缩放过，回收缩放后的位图
                if (scaledBitmap != bitmap) {
                    // The pixels were already copied out, so only the temporary scaled copy is
                    // recycled; the caller's bitmap is left alone.
                    scaledBitmap.recycle();
                }
                swatches = quantizer.d();
            } else {
                // 否则直接使用已有的颜色样本列表
                swatches = this.swatches;
                // Reached only with a null bitmap, which the constructor rules out; a null list
                // then raises AssertionError.
                if (swatches == null) {
                    throw new AssertionError();
                }
            }
            // 调色板构造采样样本
            // 按需要填充每个目标
            final Palette p = new Palette(swatches, targets);
            p.selectTargets();
            return p;
        }

        public final int[] getCroppedPixels(Bitmap bitmap) {
            final int width = bitmap.getWidth(), height = bitmap.getHeight();
            final int[] pixels = new int[width * height];
            // Reads full ARGB pixels in row-major order with a stride of width.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            if (cropRegion == null) {
                // 如果我们没有裁剪区域，只返回整个像素数组
                return pixels;
            } else {
                // 如果我们有一个裁剪区域，我们必须把像素裁剪出来。
                final int cropWidth = cropRegion.width();
                final int cropHeight = cropRegion.height();

                final int[] cropped = new int[cropWidth * cropHeight];

                // 我们逐行运算，使用数组复制来抓取新像素
                for (int row = 0; row < cropHeight; row++) {
                    // Example: width 100 and a crop with left 10 and top 5 start row 0 at index
                    // 510. The crop must lie inside the bitmap, or arraycopy throws
                    // IndexOutOfBoundsException.
                    final int srcOffset = ((row + cropRegion.top) * width) + cropRegion.left;
                    final int dstOffset = row * cropWidth;
                    System.arraycopy(pixels, srcOffset, cropped, dstOffset, cropWidth);
                }
                return cropped;
            }
        }

        /**
         * 根据{@link #resizeArea}或{@link #resizeMaxDimension}缩放位图，不需要缩放时返回原位图
         */
        public final Bitmap resizeBitmap(Bitmap bitmap) {
            final int bitmapWidth = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();

            double scaleRatio = -1;

            // The area limit takes precedence, and a bitmap already within the active limit keeps
            // scaleRatio at -1.
            if (resizeArea > 0) {
                final int area = bitmapWidth * bitmapHeight;
                if (area > resizeArea) {
                    // The square root scales both sides so the area drops to about resizeArea.
                    // Example: 1000 × 800 has area 800000, and the ratio √(12544 / 800000) ≈
                    // 0.1252 gives 126 × 101 after ceil, slightly above the limit.
                    scaleRatio = Math.sqrt(resizeArea / (double) area);
                }
            } else if (resizeMaxDimension > 0) {
                final int maxDimension = Math.max(bitmapWidth, bitmapHeight);
                if (maxDimension > resizeMaxDimension) {
                    scaleRatio = resizeMaxDimension / (double) maxDimension;
                }
            }

            if (scaleRatio <= 0) {
                // 没有必要调整位图大小，直接返回原始位图即可
                return bitmap;
            }

            // The scaled copy is made without filtering.
            return Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmapWidth * scaleRatio),
                    (int) Math.ceil(bitmapHeight * scaleRatio),
                    false);
        }
    }

    /**
     * 从图像中提取出的一种颜色及其像素数
     */
    public static final class Swatch {

        public final int red, green, blue;//颜色分量
        public final int rgb;//像素值
        public final int population;//出现的像素个数
        public int titleTextColor;//标题文本颜色
        public int bodyTextColor;//内容文本颜色
        public boolean colorsGenerated;//标识文本颜色是否计算了
        public float[] hsl;//色片的HSL值

        /**
         * @param color 包含RGB值的此颜色的颜色，和alpha通道忽略.
         * @param popoulation 图中此颜色的像素数
         */
        public Swatch(int color, int popoulation) {
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
            // Alpha is kept in rgb, while the red, green and blue fields drop it.
            rgb = color;
            population = popoulation;
        }

        public final void generateTextColors() {
            // Results are cached after the first call. White wins when both of its alphas are
            // valid, then black; body text uses the 4.5 threshold and title text uses 3.
            if (!colorsGenerated) {
                //分别计算白色文字在此颜色上所需的最小alpha
                final int lightBodyAlpha = j0_2.g(Color.WHITE, rgb, 4.5f);
                final int lightTitleAlpha = j0_2.g(Color.WHITE, rgb, 3f);
                if (lightBodyAlpha != -1 && lightTitleAlpha != -1) {
                    // 如果我们找到有效的白色alpha值，我们很好
                    bodyTextColor = j0_2.p(Color.WHITE, lightBodyAlpha);
                    titleTextColor = j0_2.p(Color.WHITE, lightTitleAlpha);
                    colorsGenerated = true;
                    return;
                }
                final int darkBodyAlpha = j0_2.g(Color.BLACK, rgb, 4.5f);
                final int darkTitleAlpha = j0_2.g(Color.BLACK, rgb, 3f);
                if (darkBodyAlpha != -1 && darkTitleAlpha != -1) {
                    // If we found valid dark values, we're good. Return!
                    bodyTextColor = j0_2.p(Color.BLACK, darkBodyAlpha);
                    titleTextColor = j0_2.p(Color.BLACK, darkTitleAlpha);
                    colorsGenerated = true;
                    return;
                }
                //否则分别选用可用的白色，不可用时使用黑色
                bodyTextColor = (lightBodyAlpha != -1)
                        ? j0_2.p(Color.WHITE, lightBodyAlpha)
                        : j0_2.p(Color.BLACK, darkBodyAlpha);
                titleTextColor = (lightTitleAlpha != -1)
                        ? j0_2.p(Color.WHITE, lightTitleAlpha)
                        : j0_2.p(Color.BLACK, darkTitleAlpha);
                colorsGenerated = true;
            }
        }

        /**
         * @return 此颜色的RGB值({@code 0xaarrggbb}).
         */
        public int getRgb() {
            return rgb;
        }

        /**
         * Return this swatch's HSL values.
         * hsl[0] is Hue [0 .. 360)
         * hsl[1] is Saturation [0...1]
         * hsl[2] is Lightness [0...1]
         */
        public float[] getHsl() {
            if (hsl == null) {
                //只在必要的时候初始化
                hsl = new float[3];
            }
            // Recomputed on every call into the same array, so all callers share one instance and
            // see later refills.
            j0_2.a(red, green, blue, hsl);
            return hsl;
        }

        /**
         * @返回所有这种颜色的像素数。
         */
        public int getPopulation() {
            return population;
        }

        /**
         * @返回一些适合叠加在此色块颜色上的文本的颜色。
         */
        public int getTitleTextColor() {
            generateTextColors();
            return titleTextColor;
        }

        /**
         * 返回一些颜色适合的色彩叠加在这种颜色的文字上。
         * This color is meant to be used for body text.
         */
        public int getBodyTextColor() {
            generateTextColors();
            return bodyTextColor;
        }

        @Override
        public String toString() {
            // Building the string also computes and caches the text colors.
            return new StringBuilder(getClass().getSimpleName()).append(" [RGB: #")
                    .append(Integer.toHexString(getRgb())).append(']')
                    .append(" [HSL: ").append(Arrays.toString(getHsl())).append(']')
                    .append(" [Population: ").append(population).append(']')
                    .append(" [Title Text: #").append(Integer.toHexString(getTitleTextColor()))
                    .append(']')
                    .append(" [Body Text: #").append(Integer.toHexString(getBodyTextColor()))
                    .append(']')
                    .toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Swatch swatch = (Swatch) o;
            // Equality and hash use only rgb and population, so two swatches of one color with
            // different counts are unequal.
            return population == swatch.population && rgb == swatch.rgb;
        }

        @Override
        public int hashCode() {
            int result = rgb;
            // Example: rgb 2 and population 5 give 31 × 2 + 5 = 67; large values wrap in int
            // arithmetic.
            result = 31 * result + population;
            return result;
        }
    }

    /**
     * 颜色过滤接口，在生成{@link Palette}时根据一定的规则过滤掉不需要的颜色。
     */
    public interface Filter {
        /**
         * 颜色中添加一些条件规则
         *
         * @返回布尔值、true保留颜色，false过滤
         * @param rgb 用ARGB打包的RGB值
         * @param hsl HSL格式的RGB值
         */
        boolean isAllowed(int rgb, float[] hsl);
    }
}
