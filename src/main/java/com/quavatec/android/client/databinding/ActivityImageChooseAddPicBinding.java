/*
 * Abstract data binding class for the activity_image_choose_add_pic layout. That layout exposes no
 * views as fields and declares no variables, so the class is only a typed handle. Its static
 * inflate and bind overloads all call ViewDataBinding with that layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityImageChooseAddPicBinding extends ViewDataBinding {

    /**
     * Nothing is stored beyond what ViewDataBinding keeps, because there are no fields to assign.
     */
    protected ActivityImageChooseAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    @NonNull
    public static ActivityImageChooseAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageChooseAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImageChooseAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_choose_add_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageChooseAddPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageChooseAddPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityImageChooseAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_choose_add_pic, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated activity_image_choose_add_pic layout.
     */
    public static ActivityImageChooseAddPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImageChooseAddPicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityImageChooseAddPicBinding)bind(bindingComponent, view, R.layout.activity_image_choose_add_pic);
    }

}
