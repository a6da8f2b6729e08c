/*
 * Stand-in for the afinal library's FinalBitmap (no registry serves afinal): display() really
 * downloads the URL's image with HttpURLConnection on a background thread, decodes it and posts the
 * bitmap to the main thread, into an ImageView or, for any other View, as its background. The
 * loading image shows meanwhile and the fail image when the URL is empty or the load fails.
 * Decoded bitmaps are kept in a memory cache; there is no disk cache, so clearDiskCache has
 * nothing to remove.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FinalBitmap {
    private static final int TIMEOUT_MS = 15000;
    private static final LruCache<String, Bitmap> CACHE =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    // The URL each view waits for, so a recycled view does not get an older row's image.
    private static final Map<View, String> PENDING = new WeakHashMap<View, String>();
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "FinalBitmap");
            t.setDaemon(true);
            return t;
        }
    });

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private int mLoadingImage;
    private int mLoadFailImage;

    private FinalBitmap(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Every call makes a new instance in this stub, so loading and fail images set on one are not
     * seen by another, unlike afinal, whose create keeps and returns one shared FinalBitmap; the
     * memory cache and the waiting URLs are static here, so those are shared either way.
     */
    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public FinalBitmap configLoadingImage(int resId) {
        mLoadingImage = resId;
        return this;
    }

    public FinalBitmap configLoadfailImage(int resId) {
        mLoadFailImage = resId;
        return this;
    }

    public void display(final View view, final String url) {
        synchronized (PENDING) {
            PENDING.put(view, url);
        }
        if (url == null || url.length() == 0) {
            showResource(view, mLoadFailImage);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            show(view, cached);
            return;
        }
        showResource(view, mLoadingImage);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (PENDING) {
                            if (!url.equals(PENDING.get(view))) {
                                return;
                            }
                        }
                        if (bitmap != null) {
                            show(view, bitmap);
                        } else {
                            showResource(view, mLoadFailImage);
                        }
                    }
                });
            }
        });
    }

    public void clearCache() {
        clearMemoryCache();
        clearDiskCache();
    }

    public void clearDiskCache() {
        // No disk cache is kept.
    }

    public void clearMemoryCache() {
        CACHE.evictAll();
    }

    private static Bitmap download(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = conn.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void show(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
        }
    }

    private static void showResource(View view, int resId) {
        if (resId == 0) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }
}
