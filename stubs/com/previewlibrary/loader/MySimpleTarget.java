// Stands in for the preview library's MySimpleTarget: receives what the app's image loader loads.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public abstract class MySimpleTarget<T> {
    public abstract void onResourceReady(T resource);

    public abstract void onLoadStarted();

    public abstract void onLoadFailed(Drawable errorDrawable);
}
