/*
 * Concrete binding for the door-key list item: it finds the item's views once, hands them to the
 * parent's final fields, and tracks a single dirty bit. The layout declares no variables and no
 * observed fields, so a rebind only clears the pending flag and writes to no view.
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

import com.quavatec.android.client.R;

public class ActivityDoorkeyItemBindingImpl extends ActivityDoorkeyItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root, so
    // the ids use slots 1 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_item, 1);
    sViewsWithIds.put(R.id.doorname_tv, 2);
    sViewsWithIds.put(R.id.doorkeylist_item_power_tv, 3);
    sViewsWithIds.put(R.id.tv_remote_unlock, 4);
    sViewsWithIds.put(R.id.tv_due_key, 5);
    sViewsWithIds.put(R.id.doorkeylist_item_time_tv, 6);
    sViewsWithIds.put(R.id.tv_divider, 7);
    sViewsWithIds.put(R.id.doorkeylist_item_admin_tv, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityDoorkeyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 sizes the bindings array: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityDoorkeyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order; for example, bindings[8] holds
    // doorkeylist_item_admin_tv and becomes the first view argument.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later bind on the same view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used because the layout has no variables; any nonzero value means a pass
        // is pending.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is declared, so the value is ignored and true is returned for any id.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the lock means a dirty mark made during the pass survives for
        // the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
