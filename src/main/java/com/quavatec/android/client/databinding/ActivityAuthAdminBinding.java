/*
 * Gives typed access to the admin list layout: a paging recycler view, a swipe refresh container,
 * a toolbar and a header text. It holds an AuthAdminViewModel variable for an implementation
 * subclass to bind. The static inflate and bind factories pass this layout's resource id to the
 * base class and cast the result back to this type. Factories without a component argument fall
 * back to DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.AuthAdminViewModel;

public abstract class ActivityAuthAdminBinding extends ViewDataBinding {

    /**
     * The subclass fills this list from the view model's items.
     */
    @NonNull
    public final PagingRv rvContent;
    @NonNull
    public final SwipeRefreshLayout srFresh;
    /**
     * Typed only as View, so callers cast it before using it as any specific toolbar class.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvHead;

    // variables
    @Bindable
    protected AuthAdminViewModel mViewModel;

    protected ActivityAuthAdminBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        PagingRv rvContent
        , SwipeRefreshLayout srFresh
        , View toolbar
        , TextView tvHead
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
        this.srFresh = srFresh;
        this.toolbar = toolbar;
        this.tvHead = tvHead;
    }

    public abstract void setViewModel(@Nullable AuthAdminViewModel ViewModel);

    @Nullable
    public AuthAdminViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds because inflateInternal is given this class's own layout id.
        return (ActivityAuthAdminBinding)inflateInternal(inflater, R.layout.activity_auth_admin, container, attachToParent, component);
    }
    @NonNull
    public static ActivityAuthAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container and no attach, the caller is responsible for placing the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthAdminBinding)inflateInternal(inflater, R.layout.activity_auth_admin, null, false, component);
    }

    public static ActivityAuthAdminBinding bind(@NonNull View view) {
        // This wraps an existing view inflated from activity_auth_admin instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthAdminBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthAdminBinding)bind(component, view, R.layout.activity_auth_admin);
    }
}
