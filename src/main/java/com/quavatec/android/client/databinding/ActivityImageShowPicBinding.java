/*
 * Abstract data binding class for the activity_image_show_pic layout. It exposes one preview
 * ImageView and holds two bindable variables: an image path string and a click listener. The
 * setters are abstract, and the getters return the stored fields. Static inflate and bind
 * overloads all call ViewDataBinding with the activity_image_show_pic layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityImageShowPicBinding extends ViewDataBinding {
    /**
     * The only view this class exposes; it is set once in the constructor.
     */
    @NonNull
    public final ImageView ivPreviewImg;
    /**
     * Stays null until setImagePath runs; a subclass reads it when binding.
     */
    @Bindable
    protected java.lang.String mImagePath;
    /**
     * Stays null until setClickListener runs.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityImageShowPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreviewImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreviewImg = ivPreviewImg;
    }
    /**
     * Writing mImagePath directly would skip whatever dirty marking and rebind the implementing
     * subclass performs in this setter.
     */
    public abstract void setImagePath(@Nullable java.lang.String imagePath);
    @Nullable
    public java.lang.String getImagePath() {
        // Returns the last value stored, or null if none was set.
        return mImagePath;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ActivityImageShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImageShowPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_show_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageShowPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityImageShowPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_show_pic, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_image_show_pic layout.
     */
    public static ActivityImageShowPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageShowPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityImageShowPicBinding)bind(bindingComponent, view, R.layout.activity_image_show_pic);
    }

}
