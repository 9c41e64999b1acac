/*
 * Concrete binding for activity_select_branch that finds the recycler and next views by id and
 * tracks the branch variable through two dirty bits: 0x1 when setBranch runs and 0x2 for a full
 * invalidation. setVariable routes the branch id to setBranch and rejects any other id.
 * executeBindings takes and clears the flags under the lock before reading mBranch.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Branch;

public class ActivitySelectBranchBindingImpl extends ActivitySelectBranchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // recycler occupies slot 1 and next slot 2 in the array that mapBindings fills; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.recycler, 1);
    sViewsWithIds.put(R.id.next, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySelectBranchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root, recycler and next.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivitySelectBranchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are watched, hence the 0; next comes from slot 2 and recycler from slot
    // 1, matching the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the invalidation bit 0x2, which is distinct from the 0x1 bit that setBranch adds.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 8 is the id of the branch variable
    if (8 == variableId) {
      setBranch((Branch) variable);
    } else {
      // Any other id reports false, so the caller learns this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBranch(@Nullable Branch Branch) {
    this.mBranch = Branch;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the branch property hear of the change right away, while the views update later
    // when the scheduled rebind runs.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset under the lock so a setBranch call racing with this pass leaves its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    Branch branch = mBranch;

  }
  /* flag mapping
      flag 0 (0x1L): branch
      flag 1 (0x2L): null
  flag mapping end*/
}
