/*
 * Gives typed access to the battery layout's submit text, toolbar view and battery text, and
 * carries no bindable variables. The static inflate overloads and bind methods pass
 * activity_battery's resource id to the base class and cast the result to this type. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityBatteryBinding extends ViewDataBinding {

    @NonNull
    public final TextView submit;
    /**
     * Typed only as View, so a caller that needs a specific toolbar class has to cast it.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvBattery;

    protected ActivityBatteryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        TextView submit
        , View toolbar
        , TextView tvBattery
    ) {
        // With no variables, the local field count passed here is whatever the subclass reports
        // for observable slots.
        super(bindingComponent, root, localFieldCount);
        this.submit = submit;
        this.toolbar = toolbar;
        this.tvBattery = tvBattery;
    }

    @NonNull
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds because inflateInternal is given this class's own layout id.
        return (ActivityBatteryBinding)inflateInternal(inflater, R.layout.activity_battery, container, attachToParent, component);
    }
    @NonNull
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null container and no attach, the returned root has no parent until the caller
        // adds it.
        return (ActivityBatteryBinding)inflateInternal(inflater, R.layout.activity_battery, null, false, component);
    }

    public static ActivityBatteryBinding bind(@NonNull View view) {
        // This wraps a view already inflated from activity_battery without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBatteryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBatteryBinding)bind(component, view, R.layout.activity_battery);
    }
}
