/*
 * Binds the popup's view model to its RecyclerView. Setting the view model sets one dirty bit, and
 * a change to the observed items list sets another. Either way requestRebind schedules
 * executeBindings, which reads viewModel.items, registers that list as observed field 0 and passes
 * it to DataBindingCustomAdapter.setItems. All dirty bits live in mDirtyFlags, are read and
 * written under synchronized(this), and are cleared at the start of each pass.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.widgets.OnlineLockDropDownListPopupWindow;

public class OnlineLockDropDownListViewPopWindowBindingImpl extends OnlineLockDropDownListViewPopWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These entries fix the bindings-array slot of each view found by id: slot 2 holds the
        // content layout and slot 3 the submit view. The root (slot 0) and the RecyclerView (slot
        // 1) are not listed here.
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public OnlineLockDropDownListViewPopWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3: root layout, RecyclerView, content layout and submit view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnlineLockDropDownListViewPopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local observable field, which matches the single registration slot 0 that
        // executeBindings uses for viewModel.items.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass before any view model is set, so the adapter first
        // receives null items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. Any bit inside mask 0x7
                // triggers the same full refresh in executeBindings.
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
        // Only variable id 34 is handled; any other id returns false and changes nothing.
        if (34 == variableId) {
            setViewModel((OnlineLockDropDownListPopupWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnlineLockDropDownListPopupWindow ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 34, then schedules a rebind instead of touching the
        // RecyclerView immediately.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<VirtualKey>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<VirtualKey> ViewModelItems, int fieldId) {
        // Only field id 0 marks the items dirty; a change reported with any other field id is
        // ignored and returns false.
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
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<VirtualKey> viewModelItems = null;
        OnlineLockDropDownListPopupWindow viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registration is redone on every pass, so the observer follows the list the
                // current view model holds. If the view model or its items are null, the previous
                // list is no longer observed.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole list is handed over on every pass, even when only its contents changed.
            DataBindingCustomAdapter.setItems(this.recyclerView, viewModelItems);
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
