/*
 * Renders the import-finish screen in two parts: a summary text built from the result object's
 * total, success and failure counts, and a RecyclerView fed from the view model's observable
 * items. Setters and list-change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * views whose inputs changed. The items list is observed as local field 0, so both swapping the
 * view model and mutating the list reach the RecyclerView.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityPermissionImportFinishBindingImpl extends ActivityPermissionImportFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 3 to 6 of the array mapBindings fills; slots 0 to 2, the root,
    // summary text and list, are located through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.ll_top_content, 4);
    sViewsWithIds.put(R.id.ll_failure_content, 5);
    sViewsWithIds.put(R.id.submit, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityPermissionImportFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionImportFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields, only the items list at field 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rvContent.setTag(null);
    setRootTag(root);
    // Starts with every input dirty so the first pass fills both the summary and the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside both masks used in executeBindings, 0xb and 0xc, so it forces every
        // view update.
        mDirtyFlags = 0x8L;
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
    // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
    // false to show the variable is not part of this layout.
    if (34 == variableId) {
      setViewModel((com.quavatec.android.client.vm.PermissionImportFinishViewModel) variable);
    }
    else if (10 == variableId) {
      setResultObj((com.quavatec.android.client.model.PermissionImportResultObj) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.quavatec.android.client.vm.PermissionImportFinishViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  public void setResultObj(@Nullable com.quavatec.android.client.model.PermissionImportResultObj ResultObj) {
    this.mResultObj = ResultObj;
    synchronized(this) {
      // 0x4 falls only in mask 0xc, so a new result object refreshes the summary text and leaves
      // the list alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the items list registered in executeBindings; a true return asks the
        // base class to schedule a rebind.
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.ttlock.bl.sdk.entity.ImportFailureObj>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.ttlock.bl.sdk.entity.ImportFailureObj> ViewModelItems, int fieldId) {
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
      // Copying and clearing the flags under the lock means a change during this pass sets fresh
      // bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quavatec.android.client.vm.PermissionImportFinishViewModel viewModel = mViewModel;
    java.lang.String mboundView1Text = null;
    com.quavatec.android.client.model.PermissionImportResultObj resultObj = mResultObj;
    int resultObjTotal = 0;
    int resultObjFailureCnt = 0;
    int resultObjSuccessCnt = 0;
    androidx.databinding.ObservableArrayList<com.ttlock.bl.sdk.entity.ImportFailureObj> viewModelItems = null;

    // 0xb covers items, view model and full invalidation; after setResultObj alone the flags are
    // 0x4, and 0x4 & 0xb is 0, so the list is not rebound.
    if ((dirtyFlags & 0xbL) != 0) {
        if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.items;
        }
        // Runs even with a null view model, so observation moves off any replaced list and its
        // later changes stop marking this binding dirty.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null result object all three counts stay 0; for total 10, success 8 and failure 2
        // the summary string receives 10, 8, 2 in that order.
        if (resultObj != null) {
            // read resultObj.total
            resultObjTotal = resultObj.total;
            // read resultObj.failureCnt
            resultObjFailureCnt = resultObj.failureCnt;
            // read resultObj.successCnt
            resultObjSuccessCnt = resultObj.successCnt;
        }

        // summary text: total, succeeded, failed
        mboundView1Text = mboundView1.getResources().getString(R.string.permission_import_result, resultObjTotal, resultObjSuccessCnt, resultObjFailureCnt);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        com.brirozo.rvmvvmlib.DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): resultObj
      flag 3 (0x8L): null
    flag mapping end*/
}
