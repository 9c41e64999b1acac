/*
 * Drives a progress bar, a percent label and a failure text from two values. setProgress sets bit
 * 0x1, setFailed sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings masks the flags so
 * that a progress change rewrites only the bar and the label (mask 0x5) and a failure change
 * rewrites only the failure text's visibility (mask 0x6), while invalidateAll satisfies both
 * masks. tv_status and tv_detail_progress are only passed to the superclass.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;

public class ActivityPermissionImportBindingImpl extends ActivityPermissionImportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 hold the root and three views without ids, so the ids take slots 4 and 5 and
    // the array size below is 6.
    sViewsWithIds.put(R.id.tv_status, 4);
    sViewsWithIds.put(R.id.tv_detail_progress, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPermissionImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityPermissionImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is a ProgressBar rather than a TextView; slots 1 to 3 have no ids and are reached
    // only through their slot.
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the one bit inside both masks in executeBindings, so a full invalidate refreshes
      // the bar, the label and the visibility.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 59 is the id of the progress variable
    if (59 == variableId) {
      // The Object is cast to int by unboxing, so a null or non-Integer value throws instead of
      // returning false.
      setProgress((int) variable);
    // 24 is the id of the failed variable
    } else if (24 == variableId) {
      // The same unboxing rule holds here: null or a non-Boolean value throws.
      setFailed((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgress(int Progress) {
    this.mProgress = Progress;
    synchronized(this) {
      // Only the progress bit is set, so the next pass leaves the failure text's visibility
      // untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setFailed(boolean Failed) {
    this.mFailed = Failed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers that failed changed; requestRebind schedules the view update.
    notifyPropertyChanged(24);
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
      mDirtyFlags = 0;
    }
    // Both fields are read after the flags are cleared, so a setter that races this pass keeps its
    // bit and triggers another pass.
    int progress = mProgress;
    boolean failed = mFailed;
    String progressPercent = null;

    // Example: setProgress(40) leaves flags 0x1; 0x1 & 0x5 is nonzero, so the bar is set to 40 and
    // the label to "40%", while 0x1 & 0x6 is 0, so visibility is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      // read String.valueOf(progress) + "%"
      progressPercent = String.valueOf(progress) + "%";
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setProgress(progress);
      TextViewBindingAdapter.setText(this.mboundView2, progressPercent);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // GONE rather than INVISIBLE, so the failure text takes no space while failed is false.
      this.mboundView3.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): progress
      flag 1 (0x2L): failed
      flag 2 (0x4L): null
  flag mapping end*/
}
