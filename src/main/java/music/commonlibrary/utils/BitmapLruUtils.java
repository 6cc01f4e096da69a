/*
 * Lazy singleton holding an in-memory LRU cache of app icon bitmaps keyed by a logo name.
 * getLogoBitmap checks the cache first. On a miss it scans launcher activities for a matching
 * label-plus-package key and caches the icon it finds. cacheBitmap and clearLogoCache give callers
 * direct control over the same cache.
 */
package music.commonlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.LruCache;

import java.util.List;

public class BitmapLruUtils {

    private static final String TAG = BitmapLruUtils.class.getSimpleName();

    private static BitmapLruUtils INSTANCE = null;
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * Synchronized so that concurrent first calls cannot create two instances with two separate
     * caches.
     */
    public static synchronized BitmapLruUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BitmapLruUtils();
        }
        return INSTANCE;
    }

    private BitmapLruUtils() {
        initLruCache();
    }

    private void initLruCache() {
        final long maxMemory = Runtime.getRuntime().maxMemory();
        // The budget is one eighth of the heap limit in bytes, which matches sizeOf reporting
        // bytes. A 256 MB heap limit gives a 32 MB cache.
        final long cacheSize = maxMemory / 8;
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>((int) cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Row bytes times height is the bitmap's pixel memory, so the budget is
                    // measured in bytes rather than entry count.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }

                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    super.entryRemoved(evicted, key, oldValue, newValue);
                    // Only space-driven evictions are logged; explicit removals and replacements
                    // through put pass silently.
                    if (evicted && oldValue != null) {
                        Log.e(TAG, "recycle");
                    }
                }
            };
        }
    }

    /**
     * app icon
     * <p>
     * 1.先从内存缓存获取
     * 2.没有则从应用信息读取
     */
    public Bitmap getLogoBitmap(Context context, String logoName) {
        Bitmap bitmap = mMemoryCache.get(logoName);
        if (bitmap == null) {
            // On a miss the launcher scan both returns the bitmap and stores it in the cache, so
            // later calls are cache hits.
            bitmap = getBitmapFromAppInfo(context, logoName);
            bitmap = bitmap != null ? bitmap : null;
        }
        return bitmap;
    }

    /**
     * cache logo image
     */
    public void cacheBitmap(String logoName, Bitmap bitmap) {
        mMemoryCache.put(logoName, bitmap);
    }

    private Bitmap getBitmapFromAppInfo(Context context, String logoName) {
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> appList;
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appList = pm.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo resolveInfo : appList) {
            ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
            // The key is the activity label directly followed by the package name, with no
            // separator. Label "Clock" and package "a.b.clock" give "Clocka.b.clock", so callers
            // must build logoName the same way.
            final String appName = resolveInfo.activityInfo.loadLabel(pm).toString() + applicationInfo.packageName;
            if (appName.equals(logoName)) {
                final Drawable drawable = resolveInfo.activityInfo.loadIcon(pm);
                // Only BitmapDrawable icons can be cached and returned; a matching entry whose
                // icon is another drawable type is passed over. The first launcher entry that
                // yields a bitmap wins.
                if (drawable instanceof BitmapDrawable) {
                    final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    mMemoryCache.put(logoName, bitmap);
                    return bitmap;
                }
            }
        }
        return null;
    }

    public void clearLogoCache() {
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
    }

}
