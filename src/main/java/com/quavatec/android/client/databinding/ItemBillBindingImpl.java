/*
 * Concrete bill row binding that copies three values from the bound bill into three text views,
 * which are found by binding tags rather than ids. setBill stores the bill, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags out under
 * the object's lock. If either bit is set, it formats the amount and two dates from the bill and
 * writes all three texts.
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
import com.quavatec.android.client.model.Bill;

public class ItemBillBindingImpl extends ItemBillBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the views with ids are listed, at slots 4 to 6. Slots 1 to 3 are filled from binding
    // tags on the text views that show bill data.
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.ll_real_date, 5);
    sViewsWithIds.put(R.id.status, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  /**
   * Bit 0x1 means the bill changed and bit 0x2 means a full rebind. Both are tested together
   * through the mask 0x3.
   */
  private long mDirtyFlags = -1L;

  public ItemBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only variable id 22, the same id setBill reports to notifyPropertyChanged, is accepted. Any
    // other id returns false and leaves the bill untouched.
    if (22 == variableId) {
      setBill((Bill.ListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBill(@Nullable Bill.ListBean Bill) {
    this.mBill = Bill;
    synchronized(this) {
      // ORs the bit in rather than assigning, so a pending 0x2 from invalidateAll survives: 0x2 |
      // 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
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
    // Reads the field once, so all three texts come from the same bill even if setBill runs during
    // this pass.
    Bill.ListBean bill = mBill;
    String billAmount = null;
    String billRentCollectDate = null;
    String billRentPaidDate = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null bill the three strings stay null and the views end up showing no text.
        if (bill != null) {
            // read String.valueOf(bill.getAmount())
            billAmount = String.valueOf(bill.getAmount());
        }
        if (bill != null) {
            // read com.quavatec.android.client.utils.DateUtil.getyyMMdd(bill.getRentCollectDate())
            billRentCollectDate = com.quavatec.android.client.utils.DateUtil.getyyMMdd(bill.getRentCollectDate());
        }
        if (bill != null) {
            // read com.quavatec.android.client.utils.DateUtil.getyyMMdd(bill.getRentPaidDate())
            billRentPaidDate = com.quavatec.android.client.utils.DateUtil.getyyMMdd(bill.getRentPaidDate());
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so all three
        // texts are written even if only one value changed.
        TextViewBindingAdapter.setText(this.mboundView1, billAmount);
        TextViewBindingAdapter.setText(this.mboundView2, billRentCollectDate);
        TextViewBindingAdapter.setText(this.mboundView3, billRentPaidDate);
    }
  }
}
