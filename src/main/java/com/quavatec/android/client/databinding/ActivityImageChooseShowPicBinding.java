/*
 * Abstract data binding class for the activity_image_choose_show_pic layout. It exposes a delete
 * image view and a preview image view, and holds two bindable variables: an image path string and
 * a click listener. Setters are abstract; ActivityImageChooseShowPicBindingImpl implements them by
 * storing the value, marking it dirty and requesting a rebind. Getters return the stored fields.
 * Static inflate and bind overloads all call ViewDataBinding with that layout's id, using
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

public abstract class ActivityImageChooseShowPicBinding extends ViewDataBinding {
    /**
     * Receives the shared click listener during binding.
     */
    @NonNull
    public final ImageView ivDeleteImg;
    /**
     * Receives the same click listener and shows the thumbnail for mImagePath.
     */
    @NonNull
    public final ImageView ivPreviewImg;
    /**
     * Read by the subclass's executeBindings; it stays null until setImagePath is called.
     */
    @Bindable
    protected java.lang.String mImagePath;
    /**
     * One listener instance is attached to both image views.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityImageChooseShowPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteImg, ImageView ivPreviewImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteImg = ivDeleteImg;
        this.ivPreviewImg = ivPreviewImg;
    }
    /**
     * Callers should use this setter rather than write the field, because the subclass's version
     * also sets the dirty bit that triggers a rebind.
     */
    public abstract void setImagePath(@Nullable java.lang.String imagePath);
    @Nullable
    public java.lang.String getImagePath() {
        return mImagePath;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ActivityImageChooseShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageChooseShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImageChooseShowPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_choose_show_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageChooseShowPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageChooseShowPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityImageChooseShowPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_choose_show_pic, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_image_choose_show_pic layout.
     */
    public static ActivityImageChooseShowPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageChooseShowPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityImageChooseShowPicBinding)bind(bindingComponent, view, R.layout.activity_image_choose_show_pic);
    }

}
