/*
 * Concrete binding for the activity_terify layout. It resolves its seven named views in one tree
 * walk. It keeps only a dirty flag, because no variables or observable fields are bound.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityTerifyBindingImpl extends ActivityTerifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the ids' order here, 1 to 7, while the super call below picks the slots
    // out by position. Changing a number here requires changing the matching cast there.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.code, 2);
    sViewsWithIds.put(R.id.get_code, 3);
    sViewsWithIds.put(R.id.account, 4);
    sViewsWithIds.put(R.id.change, 5);
    sViewsWithIds.put(R.id.problem_verify, 6);
    sViewsWithIds.put(R.id.check, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityTerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityTerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, account is slot 4 and toolbar is slot 1, yet account comes first, because the
    // parent's parameters are ordered by field name.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (View) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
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
        mDirtyFlags = 0;
    }
  }
}
