/*
 * Binds a LinearLayout root holding a PagingRv to a GatewayListViewModel, so the list view shows
 * the model's items list. Setting the view model, or a change reported by the observed items list,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the instance lock. It reads viewModel.items, re-registers that list as local field 0
 * and passes it to DataBindingCustomAdapter.setItems.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.vm.GatewayListViewModel;

public class ActivityGatewayListBindingImpl extends ActivityGatewayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGatewayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root layout and index 1 is the list view,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGatewayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single
        // registration slot 0 used for the items list.
        super(bindingComponent, root, 1
            , (PagingRv) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current items, even when
        // no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 stands for a full refresh; since executeBindings tests the mask 0x7,
                // this bit alone is enough to rerun every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is routed to setViewModel; any other id returns false so the caller knows
        // this binding did not take it. A value of another type fails the cast with
        // ClassCastException.
        if (34 == variableId) {
            setViewModel((GatewayListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GatewayListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<Plug>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<Plug> ViewModelItems, int fieldId) {
        // Only field id 0 on the list marks it dirty; returning true lets the base class schedule
        // a rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GatewayListViewModel viewModel = mViewModel;
        ObservableList<Plug> rvContentItems = null;

        // Example: after setViewModel only 0x2 is set, and 0x2 & 0x7 is nonzero, so items are read
        // again; with a null view model the list passed on stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                rvContentItems = viewModel.items;
            }
            // Registering even a null list drops the listener on any previous list, so changes to
            // an old view model's list no longer mark this binding dirty.
            updateRegistration(0, rvContentItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingCustomAdapter.setItems(this.rvContent, rvContentItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
