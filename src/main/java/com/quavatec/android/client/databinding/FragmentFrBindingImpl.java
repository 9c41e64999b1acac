/*
 * Builds the concrete binding for fragment_fr by mapping the inflated tree into a seven-slot
 * array. Slot 0 is the FrameLayout root and slots 1 to 6 are the views keyed in sViewsWithIds. The
 * private constructor hands these slots to FragmentFrBinding in that class's parameter order. No
 * variables are bound, so the dirty flag only tracks a requested rebind, and executeBindings
 * resets it without updating any view.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class FragmentFrBindingImpl extends FragmentFrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide which array index each view lands in. For example, tv_update at 6
    // becomes bindings[6], passed as tvUpdate.
    sViewsWithIds.put(R.id.rl_normal_fr, 1);
    sViewsWithIds.put(R.id.tv_validity, 2);
    sViewsWithIds.put(R.id.ll_add_fr, 3);
    sViewsWithIds.put(R.id.ll_update_validity, 4);
    sViewsWithIds.put(R.id.tv_updated_validity, 5);
    sViewsWithIds.put(R.id.tv_update, 6);
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * -1 marks everything dirty until invalidateAll narrows it to 0x1 at the end of construction.
   */
  private long mDirtyFlags = -1L;

  public FragmentFrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 for the root plus six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    // The root of fragment_fr must be a FrameLayout, or this cast throws.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the rebind request happens only after every field is assigned.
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
    // Keeps nothing, and reports true for any id.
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
        // Resetting the flags under the lock clears the pending state that hasPendingBindings
        // reports.
        mDirtyFlags = 0;
    }

  }
}
