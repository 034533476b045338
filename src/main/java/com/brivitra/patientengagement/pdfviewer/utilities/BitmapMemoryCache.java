/*
 * Holds up to four bitmaps by string key, evicting the least recently used, and stores a bitmap
 * only when it is non-null and its key is absent.
 */
package com.brivitra.patientengagement.pdfviewer.utilities;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Small in-memory LRU cache of bitmaps keyed by string.
 */
public class BitmapMemoryCache {

    public final LruCache<String, Bitmap> cache = new LruCache<>(4);

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        // An existing entry is never replaced, and the lookup also marks it as most recently used.
        if (bitmap != null && getBitmap(key) == null) {
            cache.put(key, bitmap);
        }
    }

}
