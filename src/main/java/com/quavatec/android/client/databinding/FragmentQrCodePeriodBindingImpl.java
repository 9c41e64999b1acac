/*
 * Concrete binding for the period QR code layout that applies one click listener to the start row,
 * the end row and the submit view. setOnClickListener sets bit 0x1 and invalidateAll sets bit 0x2,
 * and each then requests a rebind. executeBindings clears the flags and reapplies the listener
 * when either bit was set. Views are gathered once into a seven-slot array and passed to the
 * parent constructor.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class FragmentQrCodePeriodBindingImpl extends FragmentQrCodePeriodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 4 to 6 come from this id table. Slots 1 to 3 (rlStartTime, rlEndTime and submit) are
    // found through binding tags, and slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edt_name, 4);
    sViewsWithIds.put(R.id.tv_start_time, 5);
    sViewsWithIds.put(R.id.tv_end_time, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentQrCodePeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers slot indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentQrCodePeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the slot-to-field mapping: slot 2 is cast to RelativeLayout and becomes
    // rlEndTime, slot 1 becomes rlStartTime, and slot 6 becomes tvEndTime.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These three views carried binding tags used for lookup; clearing them after mapping removes
    // those markers.
    this.rlStartTime.setTag(null);
    this.rlEndTime.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, kept separate from the listener bit 0x1.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 25 is accepted; any other id returns false and leaves the listener unchanged.
    if (25 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // The OR preserves a pending 0x2, so a queued full refresh survives a listener change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    // Calls the base requestRebind directly to schedule executeBindings.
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
        // Flags are read and zeroed under the lock, so a setter that runs after the swap leaves
        // its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // Either bit triggers the same three assignments, so in this binding the start row, end row
    // and submit view always share one listener.
    if ((dirtyFlags & 0x3L) != 0) {
        this.rlStartTime.setOnClickListener(onClickListener);
        this.rlEndTime.setOnClickListener(onClickListener);
        this.submit.setOnClickListener(onClickListener);
    }
  }
}
