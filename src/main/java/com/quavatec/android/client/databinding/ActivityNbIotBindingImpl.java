/*
 * Keeps three text views in step with an NbDeviceInfoObj. setNbData stores the object and sets bit
 * 0x1, invalidateAll sets bit 0x2, and either bit makes executeBindings copy nbNodeId,
 * nbCardNumber and nbOperator into the three text views that have no id. The views with ids
 * (tv_rssi, info, submit) are only handed to the superclass and are never written here. Setters
 * only flip bits under the object lock and call requestRebind, so several changes before the next
 * pass collapse into one executeBindings run.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.NbDeviceInfoObj;

public class ActivityNbIotBindingImpl extends ActivityNbIotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-bearing views take slots 4 to 6 because slots 0 to 3 hold the root and the three
    // expression-bound text views, which gives the array size 7 below.
    sViewsWithIds.put(R.id.tv_rssi, 4);
    sViewsWithIds.put(R.id.info, 5);
    sViewsWithIds.put(R.id.submit, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityNbIotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityNbIotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 1 to 3 are the text views bound to nbData fields; they have no id, so they are reached
    // only through their slot.
    this.mboundView1 = (TextView) bindings[1];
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
      // Sets only bit 0x2, which executeBindings handles like a new nbData, so all three texts are
      // rewritten.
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
    // 42 is the id of the nbData variable
    if (42 == variableId) {
      // The cast throws for a value that is not an NbDeviceInfoObj; null passes and makes all
      // three bound strings null.
      setNbData((NbDeviceInfoObj) variable);
    } else {
      // Unknown ids return false, so the caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNbData(@Nullable NbDeviceInfoObj NbData) {
    // The field is written before the bit is set; executeBindings reads mNbData only after taking
    // the flags, so it sees this object or a later one.
    this.mNbData = NbData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that nbData changed; the view refresh itself comes from
    // requestRebind.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // nbData is not watched as an observable, so edits to its fields show only after another
    // setNbData or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NbDeviceInfoObj nbData = mNbData;
    String nbDataNbNodeId = null;
    String nbDataNbCardNumber = null;
    String nbDataNbOperator = null;

    // Example: after setNbData alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the fields
    // are read; with flags 0 nothing is read or written.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null nbData each string stays null, and the views below are still written.
      if (nbData != null) {
        // read nbData.nbNodeId
        nbDataNbNodeId = nbData.nbNodeId;
      }
      if (nbData != null) {
        // read nbData.nbCardNumber
        nbDataNbCardNumber = nbData.nbCardNumber;
      }
      if (nbData != null) {
        // read nbData.nbOperator
        nbDataNbOperator = nbData.nbOperator;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, nbDataNbNodeId);
      TextViewBindingAdapter.setText(this.mboundView2, nbDataNbCardNumber);
      TextViewBindingAdapter.setText(this.mboundView3, nbDataNbOperator);
    }
  }
  /* flag mapping
      flag 0 (0x1L): nbData
      flag 1 (0x2L): null
  flag mapping end*/
}
