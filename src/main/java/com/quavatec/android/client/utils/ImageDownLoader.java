/*
 * Keeps one process-wide loader whose LRU cache maps an image URL to its decoded Bitmap.
 * downloadImage checks the cache, fetches and decodes on a miss, and stores only successful
 * decodes. getCachedBitmap lets UI code read the cache without touching the network.
 */
package com.quavatec.android.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads pictures and keeps them in a memory cache.
 */
public class ImageDownLoader {

    private static ImageDownLoader instance;

    private final LruCache<String, Bitmap> cache;

    private ImageDownLoader() {
        // The budget is one eighth of the heap limit in KiB, e.g. a 256 MiB limit gives 262144 / 8
        // = 32768 KiB; sizeOf also counts in KiB so the units match.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageDownLoader getInstance() {
        if (instance == null) {
            instance = new ImageDownLoader();
        }
        return instance;
    }

    /**
     * The cached picture of the url, null when not loaded yet.
     */
    public Bitmap getCachedBitmap(String url) {
        return url == null ? null : cache.get(url);
    }

    /**
     * Loads the picture (blocking; call off the main thread) and caches it.
     */
    public Bitmap downloadImage(String url) {
        Bitmap bitmap = getCachedBitmap(url);
        // A cache hit returns at once, and a null url returns null without opening a connection.
        if (bitmap != null || url == null) {
            return bitmap;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream gives null for data it cannot decode, so a failed decode is not cached
            // and the next call downloads again.
            if (bitmap != null) {
                cache.put(url, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            // Malformed-URL and network errors are both IOException and yield null, the same as a
            // failed decode.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
