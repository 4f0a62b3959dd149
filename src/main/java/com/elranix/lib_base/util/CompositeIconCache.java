/*
 * Builds and caches bitmaps that combine a base icon with an optional text badge drawn to its
 * right. Callers describe an icon with an IconSpec, usually through IconSpecBuilder, which turns
 * dp and sp values into pixels. They then call getIcon, which turns every spec field into a string
 * key and returns the cached CompositeIcon if its bitmap is still usable; otherwise it asks
 * composeIcon to draw a new one and stores it. The LRU cache is sized in kilobytes at one eighth
 * of the VM's maximum heap and weighs each entry by its bitmap's byte count. All cache reads and
 * writes happen under the shared lock object, while composition itself runs outside it.
 */
package com.elranix.lib_base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import java.util.Locale;

public class CompositeIconCache {

    /**
     * Created lazily by getInstance; because the constructor is public, other instances with
     * separate caches can still be created directly.
     */
    public static CompositeIconCache instance;
    /**
     * Holds the application context, so the cache never keeps an Activity alive.
     */
    public Context context;
    /**
     * Keyed by buildCacheKey output; its capacity and each entry's weight are both counted in KB.
     */
    public LruCache<String, CompositeIcon> cache;
    /**
     * Guards every access to cache made by clear and getIcon.
     */
    public final Object lock = new Object(); // 线程安全锁

    /**
     * 获取单例实例
     *
     * @param context 上下文
     * @return 缓存管理器实例
     */
    public static synchronized CompositeIconCache getInstance(Context context) {
        // Synchronizing on the class makes the null check and creation one step, so concurrent
        // first callers share one instance; once the instance exists, the context passed on later
        // calls is ignored.
        if (instance == null) {
            instance = new CompositeIconCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 构造函数
     */
    public CompositeIconCache(Context context) {
        this.context = context.getApplicationContext();
        // maxMemory is in bytes, and dividing by 1024 gives KB to match the units of sizeOf.
        // Example: a 256 MB heap gives 262144 KB, so cacheSize is 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8; // 使用1/8的可用内存
        cache = new LruCache<String, CompositeIcon>(cacheSize) {
            @Override
            public int sizeOf(String key, CompositeIcon icon) {
                // Uses the size computed once in the CompositeIcon constructor, so an entry keeps
                // its weight even if its bitmap is recycled later; bitmaps smaller than 1 KB weigh
                // 0.
                return icon.sizeKb;
            }

            @Override
            public void entryRemoved(boolean evicted, String key, CompositeIcon oldValue, CompositeIcon newValue) {
                // 条目被LRU淘汰时记录日志
                if (evicted && oldValue != null) {
                    // evicted is true for removals caused by the size limit, including evictAll,
                    // but not for an explicit remove or a replacement by put.
                    Log.d("CompositeIconCache", "合成图标被LRU淘汰: " + key);
                }
            }
        };
        Log.i("CompositeIconCache", "合成图标缓存初始化，大小: " + cacheSize + "KB");
    }

    /**
     * 清除所有缓存
     */
    public void clear() {
        synchronized (lock) {
            // Holding lock orders this with getIcon's reads and puts; an icon that is being
            // composed at the same moment can still be inserted after the clear.
            cache.evictAll(); // 触发所有条目移除，即执行 entryRemoved
            Log.i("CompositeIconCache", "合成图标缓存已清空");
        }
    }

    /**
     * 图标规范类
     */
    public static class IconSpec {

        /**
         * Must be non-zero or build throws; composeIcon passes it, together with scale, to
         * BitmapCacheManager.getBitmap2 to load the base bitmap.
         */
        public int iconRes;          // 底图资源ID
        /**
         * IconSpecBuilder has no setter for this field, so specs made through it keep 1.0.
         */
        public float scale = 1.0f;              // 底图缩放比例
        /**
         * Null or empty means no badge, and composeIcon then returns the base bitmap alone.
         */
        public String text;          // 角标文字
        public int textColor;        // 角标文字颜色
        /**
         * Already in pixels when set through setTextSize; it stays 0 until set.
         */
        public float textSize;       // 角标文字大小（像素）
        /**
         * The stroke adds twice this value to the badge's width and height, truncated to int.
         */
        public float strokeWidth = 1.1f;   // 角标文字描边宽度（像素）
        public int strokeColor;      // 角标文字描边颜色
        /**
         * The 2 px default applies only if setSpacing is never called; setSpacing replaces it with
         * a value derived from dp.
         */
        public int spacing = 2;         // 角标与图标之间的水平间距（像素）

        /**
         * 构建器类
         */
        public static class IconSpecBuilder {

            /**
             * build returns this same object, so setter calls made after build still change a spec
             * that has already been handed out.
             */
            public final IconSpec spec = new IconSpec();
            public final Resources resources; // 保存resources引用

            public IconSpecBuilder(Context context) {
                this.resources = context.getResources();
            }

            public IconSpecBuilder setIconRes(int iconRes) {
                spec.iconRes = iconRes;
                return this;
            }

            public IconSpecBuilder setSpacing(int spacingDp) {
                // The fraction is dropped. Example: 3 dp at density 2.75 gives 8.25, stored as 8
                // px.
                float spacing = spacingDp * resources.getDisplayMetrics().density;
                spec.spacing = (int) spacing;
                return this;
            }

            public IconSpecBuilder setText(String text) {
                spec.text = text;
                return this;
            }

            public IconSpecBuilder setTextColor(int color) {
                spec.textColor = color;
                return this;
            }

            public IconSpecBuilder setTextSize(float textSizeSp) {
                // scaledDensity includes the user's font-size setting, so the same sp value gives
                // more pixels when system text is enlarged. Example: 12 sp at scaledDensity 3.0
                // gives 36 px.
                spec.textSize = textSizeSp * resources.getDisplayMetrics().scaledDensity;
                return this;
            }

            public IconSpecBuilder setStrokeColor(int color) {
                spec.strokeColor = color;
                return this;
            }

            public IconSpecBuilder setStrokeWidth(float strokeWidthPx) {
                // Taken as pixels with no conversion, unlike spacing and text size.
                spec.strokeWidth = strokeWidthPx;
                return this;
            }

            public IconSpec build() {
                // Only iconRes is checked; a spec without text still builds and yields an icon
                // with no badge.
                if (spec.iconRes == 0) {
                    throw new IllegalStateException("baseIconRes must be set");
                }
                return spec;
            }

        }

    }

    /**
     * 合成后的图标封装类
     */
    public static class CompositeIcon {

        /**
         * Holds the bitmap with the badge already drawn into it; every caller that hits the same
         * key gets this same object.
         */
        public final BitmapDrawable drawable;
        /**
         * Horizontal fraction of the drawable's width at which the base icon's centre sits; it is
         * 0.5 when there is no badge.
         */
        public final float scale;
        /**
         * Every instance created in this class passes 1.0.
         */
        public final float alpha;
        private final int sizeKb;

        public CompositeIcon(BitmapDrawable drawable, float scale, float alpha) {
            this.drawable = drawable;
            this.scale = scale;
            this.alpha = alpha;
            Bitmap bitmap = drawable.getBitmap();
            // Computed once; a missing or recycled bitmap counts as 1 KB. Example: a 96x96
            // ARGB_8888 bitmap is 36864 bytes, which is 36 KB.
            this.sizeKb = bitmap == null || bitmap.isRecycled() ? 1 : bitmap.getByteCount() / 1024;
        }

    }

    /**
     * 构建缓存键
     */
    public final String buildCacheKey(IconSpec spec) {
        // Every IconSpec field is part of the key, so specs that differ in any field get separate
        // entries. Floats are rounded to one decimal, so text sizes 24.04 and 24.01 produce the
        // same key. Locale.US keeps the decimal separator a dot on every device locale.
        return String.format(
                Locale.US,
                "icon_%d_scale_%.1f_text_%s_color_%08x_textSizePx_%.1f_strokeColor_%08x_strokeWidthPx_%.1f_spacing_%d",
                spec.iconRes, spec.scale,
                spec.text == null ? "null" : spec.text,
                spec.textColor, spec.textSize,
                spec.strokeColor, spec.strokeWidth,
                spec.spacing
        );
    }

    /**
     * 获取图标（带缓存）
     */
    public CompositeIcon getIcon(IconSpec spec) {
        // The key only reads spec, so it is built before taking the lock.
        String key = buildCacheKey(spec);
        synchronized (lock) {
            // get also marks the entry as most recently used.
            CompositeIcon icon = cache.get(key);
            if (icon != null) {
                // 检查Bitmap是否仍然有效
                Bitmap bitmap = icon.drawable.getBitmap();
                // A bitmap recycled elsewhere fails when drawn, so such an entry is dropped and
                // rebuilt below instead of being returned.
                if (bitmap != null && !bitmap.isRecycled()) {
                    Log.d("CompositeIconCache", "缓存命中: " + key);
                    return icon;
                } else {
                    // Bitmap已被回收，从缓存中移除无效的条目
                    cache.remove(key);
                }
            }
        }
        Log.d("CompositeIconCache", "缓存未命中，开始合成: " + key);
        // Runs without the lock, so two threads that miss the same key may both compose it; the
        // later put replaces the earlier entry.
        CompositeIcon newIcon = composeIcon(spec);
        // composeIcon returns null only when the base bitmap can't be loaded; that null is
        // returned without caching, so the next call tries again.
        if (newIcon != null) {
            synchronized (lock) {
                cache.put(key, newIcon);
            }
        }
        return newIcon;
    }

    /**
     * 合成图标
     */
    public final CompositeIcon composeIcon(IconSpec spec) {
        // The base bitmap comes from BitmapCacheManager, looked up by resource id and scale.
        BitmapCacheManager bitmapCacheManager = BitmapCacheManager.getInstance(context);
        // 获取底图Bitmap
        Bitmap baseBitmap = bitmapCacheManager.getBitmap2(spec.iconRes, spec.scale);
        if (baseBitmap == null) {
            return null;
        }
        // TextUtils.isEmpty treats null and "" the same way.
        final boolean hasText = !TextUtils.isEmpty(spec.text);
        if (!hasText) {
            // Wraps the shared base bitmap without drawing a new one; scale is 0.5 because, with
            // no badge, the icon's centre is the drawable's centre.
            return new CompositeIcon(
                    new BitmapDrawable(context.getResources(), baseBitmap),
                    0.5f,
                    1.0f
            );
        }
        final float badgeTextSize = spec.textSize;
        final float spacing = spec.spacing;
        // === 1. 测量角标文字尺寸 ===
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(badgeTextSize);
        measurePaint.setTypeface(Typeface.DEFAULT_BOLD);
        measurePaint.setAntiAlias(true);
        measurePaint.setTextAlign(Paint.Align.LEFT); // 明确使用LEFT对齐
        Rect textRect = new Rect();
        // getTextBounds gives the tight ink box relative to the baseline, so top is negative for
        // glyphs that rise above it; width and height drive the layout, and top and bottom drive
        // the vertical centring below.
        measurePaint.getTextBounds(spec.text, 0, spec.text.length(), textRect);
        int textWidth = textRect.width();
        int textHeight = textRect.height();
        // === 2. 考虑描边 ===
        float strokeWidth = spec.strokeWidth;        // 描边宽度
        // 描边会向四周扩散，所以需要额外空间
        float strokePadding = strokeWidth * 2;
        // 计算包含描边的文字尺寸
        int textWithStrokeWidth = textWidth + (int) strokePadding;
        // Example: text bounds of 30x20 with strokeWidth 1.1 give a padding of 2.2, truncated to
        // 2, so the stroked text is 32x22.
        int textWithStrokeHeight = textHeight + (int) strokePadding;
        // === 3. 计算总尺寸 ===
        int baseWidth = baseBitmap.getWidth();
        int baseHeight = baseBitmap.getHeight();
        // Width grows by the badge whenever the stroked text width is positive; height grows only
        // when the stroked text is taller than the base. Example: a 48x48 base, 32x22 text and
        // spacing 8 give 88x48.
        int totalWidth = baseWidth;
        int totalHeight = baseHeight;
        // 考虑文字宽度（包含描边）
        if (textWithStrokeWidth > 0) {
            // 底图宽度 + 角标文字宽度（包含描边）+ 额外边距
            totalWidth = (int) (baseWidth + textWithStrokeWidth + spacing);
        }
        // 考虑文字高度（包含描边）
        if (textWithStrokeHeight > baseHeight) {
            totalHeight = textWithStrokeHeight;
        }
        // 确保最小尺寸
        totalWidth = Math.max(1, totalWidth);
        // Both sizes are clamped to at least 1 because Bitmap.createBitmap throws
        // IllegalArgumentException for zero or negative sizes.
        totalHeight = Math.max(1, totalHeight);
        // Declared outside the try so that the catch can recycle a partly built bitmap.
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(totalWidth, totalHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            // === 4. 绘制底图 ===
            int baseX = 0; // 底图在最左侧
            // Non-zero only when the badge made the canvas taller. Example: total height 60 with
            // base height 48 gives y = 6.
            int baseY = (totalHeight - baseHeight) / 2; // 底图垂直居中
            // === 5. 计算角标位置（底图已回收时角标从最左侧绘制） ===
            float badgeX = 0;
            // If the base bitmap was recycled in the meantime, it is skipped and the badge starts
            // at x 0, while the canvas width still includes room for the base.
            if (!baseBitmap.isRecycled()) {
                canvas.drawBitmap(baseBitmap, baseX, baseY, null);
                badgeX = (int) (baseX + baseWidth + spacing);
            }
            // Example: total height 48 with bounds top -20 and bottom 2 gives 24 - (-9) = 33 as
            // the baseline.
            float badgeY = totalHeight / 2f - (textRect.top + textRect.bottom) / 2f; // 垂直居中
            // === 6. 创建描边画笔 ===
            Paint strokePaint = new Paint(measurePaint);
            strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
            strokePaint.setColor(spec.strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStrokeJoin(Paint.Join.ROUND); // 圆角连接
            strokePaint.setStrokeCap(Paint.Cap.ROUND);   // 圆角端点
            strokePaint.setAntiAlias(true);
            strokePaint.setTextSize(badgeTextSize);
            strokePaint.setTextAlign(Paint.Align.LEFT);
            // The fill is drawn after the stroke, at the same origin, so it covers the inner half
            // of the outline and leaves a strokeColor halo around the glyphs.
            Paint fillPaint = new Paint(measurePaint);
            fillPaint.setTypeface(Typeface.DEFAULT_BOLD);
            fillPaint.setStrokeWidth(strokeWidth * 0.8f);
            fillPaint.setColor(spec.textColor);
            fillPaint.setTextSize(badgeTextSize);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
            fillPaint.setTextAlign(Paint.Align.LEFT);
            // === 7. 绘制描边文字（在底层） ===
            canvas.drawText(spec.text, badgeX, badgeY, strokePaint);
            // === 8. 绘制填充文字（在上层） ===
            canvas.drawText(spec.text, badgeX, badgeY, fillPaint);
            // === 9. 创建BitmapDrawable ===
            BitmapDrawable combinedDrawable = new BitmapDrawable(context.getResources(), newBitmap);
            combinedDrawable.setBounds(0, 0, totalWidth, totalHeight);
            combinedDrawable.setTargetDensity(canvas.getDensity());
            // 底图中心相对于合成图宽度的比例
            float scale = baseWidth * 1.0f / totalWidth * 0.5f;
            return new CompositeIcon(combinedDrawable, scale, 1.0f);
        } catch (IllegalArgumentException | OutOfMemoryError chain) {
            // Catching both bad sizes and out-of-memory gives callers a blank 1x1 placeholder
            // instead of an exception; getIcon caches that placeholder like any other result.
            Log.e("CompositeIconCache", "创建或绘制合成图标失败", chain);
            // 如果创建合成图标失败，返回一个空白的占位图标
            if (newBitmap != null && !newBitmap.isRecycled()) {
                // Frees the partial bitmap before the placeholder is allocated.
                newBitmap.recycle();
            }
            // 创建一个1x1像素的空白Bitmap作为占位符
            Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            BitmapDrawable emptyDrawable = new BitmapDrawable(context.getResources(), emptyBitmap);
            emptyDrawable.setBounds(0, 0, 1, 1);
            return new CompositeIcon(emptyDrawable, 0.5f, 1.0f);
        }
    }

}
