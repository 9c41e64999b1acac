/*
 * Concrete binding for activity_wireless_key_fob_detail that writes the key fob's getName() into a
 * TextView without an id (slot 1) and otherwise only exposes the views found by id. setKeyFob sets
 * dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings rewrites the name whenever either
 * bit is pending. No observable fields are tracked, so a name changed inside the same KeyFobObj
 * shows only after setKeyFob or invalidateAll is called again.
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
import com.quavatec.android.client.model.KeyFobObj;

public class ActivityWirelessKeyFobDetailBindingImpl extends ActivityWirelessKeyFobDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 2 to 7; slot 0 is the root and slot 1 the name TextView, which has no id,
    // so mapBindings needs 8 slots.
    sViewsWithIds.put(R.id.tv_mac_id, 2);
    sViewsWithIds.put(R.id.battery, 3);
    sViewsWithIds.put(R.id.text_validity, 4);
    sViewsWithIds.put(R.id.ll_cyclic_content, 5);
    sViewsWithIds.put(R.id.tv_valid_day, 6);
    sViewsWithIds.put(R.id.tv_valid_time, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWirelessKeyFobDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityWirelessKeyFobDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parameter order, not slot order: battery is slot 3, llCyclicContent 5,
    // textValidity 4, tvMacId 2, tvValidDay 6 and tvValidTime 7. Swapping two entries either
    // throws ClassCastException or wires a field to the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // Clears the tag that mapBindings used to find the untagged-by-id name view.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: construction leaves 0x2, and 0x2 & 0x3 = 2, so the first pass runs with a null
      // key fob and sets a null name.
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
    // 5 is the id of the keyFob variable
    if (5 == variableId) {
      // A variable that is not a KeyFobObj throws ClassCastException here.
      setKeyFob((KeyFobObj) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyFob(@Nullable KeyFobObj KeyFob) {
    // The field is written before the flag and the rebind request, so the next pass reads the new
    // object.
    this.mKeyFob = KeyFob;
    synchronized(this) {
      // ORed so that a pending 0x2 refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    // 5 must match the id checked in setVariable.
    notifyPropertyChanged(5);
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
    // Read once so a concurrent setKeyFob cannot change the object partway through the pass.
    KeyFobObj keyFob = mKeyFob;
    String keyFobName = null;

    // Example: setKeyFob alone leaves 0x1, and 0x1 & 0x3 = 1, so getName() is called; a null key
    // fob skips the call and leaves the name null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (keyFob != null) {
        // read keyFob.getName()
        keyFobName = keyFob.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs on the same condition, so a null key fob or a null name reaches the TextView as null.
      TextViewBindingAdapter.setText(this.mboundView1, keyFobName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): keyFob
      flag 1 (0x2L): null
  flag mapping end*/
}
