package com.draverio.applock.other;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri of a stored photo into a file path that Glide can load.
 */
public class ImageManager {
    private static ImageManager instance;
    private final Context context;

    private ImageManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageManager(context);
        }
        return instance;
    }

    /**
     * A content Uri gives the media store's file path, or the Uri itself when it has none; a file
     * Uri or a plain path gives its path.
     */
    public String getRealPathFromURI(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            }
            return uri.toString();
        }
        return uri.getPath();
    }
}
