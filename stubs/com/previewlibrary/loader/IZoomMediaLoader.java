// Stands in for the preview library's IZoomMediaLoader: the app's image loader that the preview loads through.
package com.previewlibrary.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {
    void displayImage(Fragment fragment, String path, MySimpleTarget<Bitmap> target);

    void onStop(Fragment fragment);

    void clearMemory(Context context);
}
