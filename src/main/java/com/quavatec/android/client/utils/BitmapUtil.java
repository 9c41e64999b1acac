package com.quavatec.android.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavatec.android.client.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loading a picture file and writing a smaller copy of it for upload.
 */
public class BitmapUtil {

    /** longest side of a picture scaled without a given size */
    private static final int DEFAULT_SIZE = 1280;

    /** JPEG quality of the scaled copies */
    private static final int QUALITY = 85;

    /**
     * The picture of the file, null when it cannot be read.
     */
    public static Bitmap getLoacalBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static String scalePictureBitmap(String path) {
        return scalePictureBitmap(path, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    /**
     * Writes a copy of the picture that fits in width x height as JPEG in the cache folder and
     * returns its path; "" when the picture cannot be read or written.
     */
    public static String scalePictureBitmap(String path, int width, int height) {
        if (path == null) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File out = new File(MyApplication.getContext().getCacheDir(), "scaled_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return "";
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
