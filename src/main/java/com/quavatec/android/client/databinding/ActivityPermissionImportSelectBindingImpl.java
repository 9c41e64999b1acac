/*
 * Drives the permission import selection screen: the view model's observable items list feeds a
 * RecyclerView, and an included search layout is bound as a child binding. Changes are recorded as
 * bits in mDirtyFlags and applied in executeBindings. The child is invalidated, checked for
 * pending work, given the lifecycle owner and executed along with this binding. Local field 0
 * watches the search binding and field 1 watches the items list.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityPermissionImportSelectBindingImpl extends ActivityPermissionImportSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots match the mapBindings call below; the include sits under the root at index 0 and
    // its binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_search"},
        new int[] {2},
        new int[] {R.layout.layout_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(R.id.submit, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPermissionImportSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionImportSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 counts observable local fields: the search binding at 0 and the items list at 1.
    super(bindingComponent, root, 2
        , (com.quavatec.android.client.databinding.LayoutSearchBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside mask 0xe, so the first pass after construction always fills the list.
        mDirtyFlags = 0x8L;
    }
    // Invalidating the child too means a full refresh also redraws the search layout.
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work while the child has any, even when this binding's own flags are clear.
    if (layoutSearch.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (34 == variableId) {
      setViewModel((com.quavatec.android.client.vm.PermissionImportSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.quavatec.android.client.vm.PermissionImportSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included search layout observes with the same lifecycle owner as this
    // binding.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearch((com.quavatec.android.client.databinding.LayoutSearchBinding) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.VirtualKey>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSearch(com.quavatec.android.client.databinding.LayoutSearchBinding LayoutSearch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 is outside mask 0xe, so a change in the search binding schedules a pass that
        // leaves the list alone but still runs executeBindingsOn for the child.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.VirtualKey> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quavatec.android.client.vm.PermissionImportSelectViewModel viewModel = mViewModel;
    androidx.databinding.ObservableArrayList<com.quavatec.android.client.model.VirtualKey> viewModelItems = null;

    // 0xe covers items, view model and full invalidation; after setViewModel the flags are 0x4,
    // 0x4 & 0xe is nonzero, and the list is re-read and re-registered.
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.items;
        }
        // Moves the list observer to the current list; with a null view model the observer is
        // cleared and the adapter receives null.
        updateRegistration(1, viewModelItems);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        com.brirozo.rvmvvmlib.DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
    }
    // Runs on every pass whatever the flags, after the parent's own updates, so the child applies
    // its pending bindings too.
    executeBindingsOn(layoutSearch);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutSearch
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
