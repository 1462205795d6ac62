/*
 * Keeps string values on disk, one per key, in a fixed folder under the app's cache directory,
 * capped at 10 MiB. newInstance opens the underlying DiskLruCache once. Every read and write first
 * passes the caller's key through hashKey, so any string becomes a fixed-length hex name. If
 * opening fails, the wrapped cache is null and each method then does nothing, returning false or
 * null. IOExceptions are logged and swallowed, so callers never see them.
 */
package com.lorlanex.android.platform.cache;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small string cache on disk (under the app's cache dir), one entry per key, backed by DiskLruCache.
 */
public class SimpleDiskLruCache {

    private static final String TAG = "SimpleDiskLruCache";
    private static final String DIR_NAME = "simple_disk_cache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; once entries exceed this, DiskLruCache evicts the least
     * recently used ones.
     */
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Null when opening failed, which is why every public method checks it first.
     */
    private final DiskLruCache diskLruCache;

    private SimpleDiskLruCache(DiskLruCache diskLruCache) {
        this.diskLruCache = diskLruCache;
    }

    /** Opens the cache of the given context; a cache that can't be opened stores nothing. */
    public static SimpleDiskLruCache newInstance(Context context) {
        DiskLruCache cache = null;
        try {
            File dir = new File(context.getCacheDir(), DIR_NAME);
            // Passes app version 1 and one value per entry; that single value is index 0 in
            // readCache and writeCache.
            cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
        } catch (IOException e) {
            Log.e(TAG, "open disk cache failed", e);
        }
        // An instance is returned even on failure, so callers never need a null check.
        return new SimpleDiskLruCache(cache);
    }

    public boolean hasCache(String key) {
        if (diskLruCache == null) {
            return false;
        }
        try {
            return diskLruCache.get(hashKey(key)) != null;
        } catch (IOException e) {
            Log.e(TAG, "read disk cache failed", e);
            return false;
        }
    }

    /** Returns the stored text, or null when there is none. */
    public String readCache(String key) {
        if (diskLruCache == null) {
            return null;
        }
        try {
            DiskLruCache.Value value = diskLruCache.get(hashKey(key));
            return value == null ? null : value.getString(0);
        } catch (IOException e) {
            Log.e(TAG, "read disk cache failed", e);
            return null;
        }
    }

    public void writeCache(String key, String value) {
        // A null value is ignored rather than stored, so any existing entry keeps its old text.
        if (diskLruCache == null || value == null) {
            return;
        }
        try {
            // edit returns null while another edit of the same entry is open; the write is then
            // skipped.
            DiskLruCache.Editor editor = diskLruCache.edit(hashKey(key));
            if (editor == null) {
                return;
            }
            try {
                editor.set(0, value);
                editor.commit();
            } finally {
                // Does nothing after a successful commit; if set or commit threw, it aborts the
                // edit so the entry is not left locked.
                editor.abortUnlessCommitted();
            }
            diskLruCache.flush();
        } catch (IOException e) {
            Log.e(TAG, "write disk cache failed", e);
        }
    }

    private static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits, so byte -1 gives "ff" and the
                // 16-byte digest gives 32 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Masking clears the sign bit so the name stays non-negative, e.g. hashCode -5 gives
            // 2147483643.
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }
}
