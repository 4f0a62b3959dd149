/*
 * Keeps decoded resource bitmaps in memory-bounded LRU caches behind a lazily created singleton.
 * getBitmapWithOptions builds a key from the resource id, scale and options, and looks it up under
 * the shared lock. On a miss it decodes through decodeBitmap outside the lock, then stores the
 * result. Both caches count sizes in KB: the bitmap cache gets a quarter of the VM's maximum heap
 * and the drawable cache a tenth. Resources are read through a weak reference to the application
 * context, and an OutOfMemoryError while decoding clears both caches before a single retry.
 */
package com.elranix.lib_base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;

import java.lang.ref.WeakReference;

public class BitmapCacheManager {
    private static final String TAG = "BitmapCacheManager";
    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * instance to other threads.
     */
    public static volatile BitmapCacheManager instance;
    public LruCache<String, Bitmap> bitmapCache;
    public LruCache<String, Drawable> drawableCache;
    /**
     * The constructor passes the application context here, so the reference does not hold an
     * Activity.
     */
    public WeakReference<Context> contextRef;
    /**
     * Guards every get and put on both caches; decoding runs outside it so a slow decode does not
     * block cache hits.
     */
    public final Object lock = new Object();

    public BitmapCacheManager(Context context) {
        initCaches(context.getApplicationContext());
    }

    /**
     * 获取单例实例
     */
    public static BitmapCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BitmapCacheManager.class) {
                // The second null check stops two threads that both passed the first check from
                // building two instances.
                if (instance == null) {
                    instance = new BitmapCacheManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 清除所有缓存
     */
    public void clearAll() {
        // The cached bitmaps are only dropped: callers still holding one keep drawing it.
        synchronized (lock) {
            bitmapCache.evictAll();
            drawableCache.evictAll();
        }
        Log.i(TAG, "所有缓存已清除");
    }

    public final void initCaches(Context appContext) {
        contextRef = new WeakReference<>(appContext);

        // 获取最大可用内存
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Both values are in KB. For a 256 MB heap, maxMemory is 262144 and cacheSize is 65536;
        // the drawable cache below gets 26214.
        final int cacheSize = (int) (maxMemory * 0.25f); // 使用25%内存作为缓存

        Log.i(TAG, "初始化Bitmap缓存，总内存: " + maxMemory + "KB, 缓存大小: " + cacheSize + "KB");

        // Bitmap缓存
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            // Must return KB to match the KB capacity. A 100x100 ARGB_8888 bitmap is 40000 bytes
            // and counts as 39; integer division makes anything under 1024 bytes count as 0.
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // 返回Bitmap占用的内存大小(KB)
                return bitmap.getByteCount() / 1024;
            }

            // This also runs with evicted false when put replaces a key or remove is called; only
            // true LRU evictions are logged.
            @Override
            public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // An evicted bitmap is only dropped, not recycled: the markers and icons it was
                // handed to may still draw it, and the GC frees it once they let go of it.
                if (evicted && oldValue != null && !oldValue.isRecycled()) {
                    Log.d(TAG, "Bitmap被LRU淘汰: " + key);
                }
            }
        };

        // Drawable缓存(如果需要)
        drawableCache = new LruCache<String, Drawable>((int) (maxMemory * 0.10f)) {
            // Bitmap drawables are counted by their bitmap's KB. Other drawables, and recycled or
            // missing bitmaps, count as a flat 1 KB.
            @Override
            public int sizeOf(String key, Drawable drawable) {
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        return bitmap.getByteCount() / 1024;
                    }
                }
                // 非BitmapDrawable，估算大小
                return 1;
            }
        };
    }



    /**
     * Example: resId 42, scale 1.0, null options gives "res_42_scale1.0". With inSampleSize 2 and
     * ARGB_8888 it gives "res_42_scale1.0_sample2_ARGB_8888". Sample sizes of 0 and 1 both give
     * the unsuffixed form.
     */
    public final String buildCacheKey(int resId, BitmapFactory.Options options, float scale) {
        StringBuilder sb = new StringBuilder();
        sb.append("res_").append(resId).append("_scale").append(scale);

        if (options != null) {
            if (options.inSampleSize > 1) {
                sb.append("_sample").append(options.inSampleSize);
            }
            if (options.inPreferredConfig != null) {
                sb.append("_").append(options.inPreferredConfig.name());
            }
        }

        return sb.toString();
    }

    /**
     * With null options the key carries only the id and scale, so it never matches an entry cached
     * with a set preferred config.
     */
    public Bitmap getBitmap2(int resId, float scale) {

        return getBitmapWithOptions(resId, null, scale);
    }

    public Bitmap getBitmapWithOptions(int resId, BitmapFactory.Options options, float scale) {
        // 构建包含配置的缓存键
        String cacheKey = buildCacheKey(resId, options, scale);

        // A recycled bitmap found here counts as a miss; it is decoded again and replaced. The
        // lookup and the put below lock separately, so two threads missing at once both decode and
        // the later put wins.
        synchronized (lock) {
            // 尝试从缓存获取
            Bitmap bitmap = bitmapCache.get(cacheKey);
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }

        // 加载新的Bitmap
        Bitmap newBitmap = decodeBitmap(resId, options, scale);
        // A failed decode is not cached, so the next call for this key tries to decode again.
        if (newBitmap != null) {
            synchronized (lock) {
                bitmapCache.put(cacheKey, newBitmap);
            }
        }

        return newBitmap;
    }


    /**
     * 从资源加载bitmap
     */
    public final Bitmap decodeBitmap(int resId, BitmapFactory.Options options, float scale) {
        // Returns null once the application context has been collected, and nothing is cached.
        Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context已回收，无法加载资源: " + resId);
            return null;
        }

        try {
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            // This overwrites the caller's own options object. Reusing that object for a later
            // getBitmapWithOptions call adds "_ARGB_8888" to its key.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inMutable = false;  // 不需要可变Bitmap

            Bitmap bitmap = BitmapFactory.decodeResource(
                    context.getResources(), resId, options);

            // Only an exact 1f skips scaling. Otherwise a 200x100 bitmap at scale 0.5 is scaled to
            // 100x50 by BitmapUtils.scaleBitmap.
            if (scale == 1f) return bitmap;
            return BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "内存不足，加载资源失败: " + resId, e);

            // 内存不足，尝试清理缓存后重试
            clearAll();
            // All cached bitmaps are dropped before one retry. A second OutOfMemoryError returns
            // null.
            System.gc();

            // The retry reuses the same options and scale, so its result matches what the first
            // attempt would have returned.
            try {
                // 重试一次
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), resId, options);
                if (scale == 1f) return bitmap;
                return BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
            } catch (OutOfMemoryError e2) {
                Log.e(TAG, "重试后仍然内存不足", e2);
                return null;
            }
        } catch (Exception e) {
            // If decodeResource yields null at a scale other than 1, getWidth throws a
            // NullPointerException, which ends up here and also returns null.
            Log.e(TAG, "加载Bitmap资源异常: " + resId, e);
            return null;
        }
    }
}
