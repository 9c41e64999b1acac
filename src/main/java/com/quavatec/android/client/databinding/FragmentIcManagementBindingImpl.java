/*
 * Creates the concrete binding for fragment_ic_management. mapBindings fills six slots: slot 0 is
 * the LinearLayout root and slots 1 to 5 are the ids in sViewsWithIds. The private constructor
 * then casts them into FragmentIcManagementBinding's parameter order. Since nothing is bound,
 * invalidateAll just sets the flag and requests a rebind, and executeBindings clears the flag
 * without changing any view.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;

public class FragmentIcManagementBindingImpl extends FragmentIcManagementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index per id. For example, ic_manage_listview at 5 becomes bindings[5], cast to ListView.
    sViewsWithIds.put(R.id.cl_search, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.swipte_refresh, 4);
    sViewsWithIds.put(R.id.ic_manage_listview, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 marks all bits dirty until invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentIcManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six entries: the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentIcManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list (slot 5) is passed before the refresh layout (slot 4) to match the superclass
    // parameters.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (EditText) bindings[2]
        , (ListView) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No value is stored; the method answers true for every id.
    boolean variableSet = true;
    return variableSet;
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
        // Reset under the lock so the pending state and the flag stay consistent across threads.
        mDirtyFlags = 0;
    }

  }
}
