/*
 * Shows the name of the bound QRCodeObj in the layout's first TextView. setQrCode sets bit 0x1,
 * and invalidateAll sets the full-refresh bit 0x2. executeBindings takes and clears the bits under
 * the lock, reads getName only when either bit is set, and writes the result to the view. The four
 * id-mapped views sit in slots 2 to 5 of a six-slot array and are handed to the base class.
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
import com.quavatec.android.client.model.QRCodeObj;

public class ActivityQRCodeInfoBindingImpl extends ActivityQRCodeInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot assignments for the id-mapped views: text_validity 2, ll_cyclic_content 3, tv_valid_day
    // 4, tv_valid_time 5. The size 6 given to mapBindings covers these plus the root and the bound
    // TextView.
    sViewsWithIds.put(R.id.text_validity, 2);
    sViewsWithIds.put(R.id.ll_cyclic_content, 3);
    sViewsWithIds.put(R.id.tv_valid_day, 4);
    sViewsWithIds.put(R.id.tv_valid_time, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityQRCodeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityQRCodeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor's parameters, so slot 3 becomes
    // llCyclicContent and slot 2 becomes textValidity.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-refresh bit 0x2 falls inside the 0x3 mask, so this forces the name to be re-read
      // and rewritten.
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
    // 11 is the id of the qrCode variable
    if (11 == variableId) {
      // Casting a value of another type throws ClassCastException, and any other id returns false
      // without change.
      setQrCode((QRCodeObj) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQrCode(@Nullable QRCodeObj QrCode) {
    this.mQrCode = QrCode;
    synchronized(this) {
      // ORing keeps a queued full refresh when one is already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change inside QRCodeObj does not mark anything
    // dirty here. Only a fresh setQrCode does.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears the bits atomically, so a concurrent setQrCode is left for the next pass.
      mDirtyFlags = 0;
    }
    QRCodeObj qrCode = mQrCode;
    String qrCodeName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null qrCode leaves qrCodeName null, and that null is what the view is given.
      if (qrCode != null) {
        // read qrCode.getName()
        qrCodeName = qrCode.getName();
      }
    }
    // The value is read first and the view written afterwards, both under the same 0x3 mask. For
    // example, flags 0x1 trigger both the read and the write.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, qrCodeName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): qrCode
      flag 1 (0x2L): null
  flag mapping end*/
}
