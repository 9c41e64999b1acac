/*
 * Concrete binding for a repair item. Two text views without ids show the description and the
 * creation date, while tvStatus is found by id and not bound here. The single variable is a
 * RepairObj.ListBean. setRepair sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes both bits under the lock; when either is set, it reads the description and formatted date
 * from the repair and writes them to the two views in one batch.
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
import com.quavatec.android.client.model.RepairObj;

public class ItemRepairBindingImpl extends ItemRepairBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tvStatus is found by id, in slot 3. Slots 1 and 2 are the two bound text views and slot
    // 0 is the root, so mapBindings needs 4 slots.
    sViewsWithIds.put(R.id.tv_status, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1L;

  public ItemRepairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls inside the 0x3 mask, so a full invalidation rebinds both texts.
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
    // 41 is the same id that setRepair passes to notifyPropertyChanged; other ids return false.
    if (41 == variableId) {
      setRepair((RepairObj.ListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRepair(@Nullable RepairObj.ListBean Repair) {
    // There is no equality check, so passing the same object again still marks it dirty and
    // rebinds.
    this.mRepair = Repair;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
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
    RepairObj.ListBean repair = mRepair;
    String repairDescription = null;
    String repairCreateDate = null;

    // Example: a fresh binding has flags 0x2 from invalidateAll. 0x2 & 0x3 is non-zero, so both
    // values are computed, and with no repair set they stay null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (repair != null) {
            // read repair.getDescription()
            repairDescription = repair.getDescription();
        }
        // The date comes from DateUtil.getyyMMddHHmm applied to getCreateDate; the null check
        // keeps the formatter from running without a repair.
        if (repair != null) {
            // read com.quavatec.android.client.utils.DateUtil.getyyMMddHHmm(repair.getCreateDate())
            repairCreateDate = com.quavatec.android.client.utils.DateUtil.getyyMMddHHmm(repair.getCreateDate());
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Both texts are written in the same step, so they always come from the same repair
        // object.
        TextViewBindingAdapter.setText(this.mboundView1, repairDescription);
        TextViewBindingAdapter.setText(this.mboundView2, repairCreateDate);
    }
  }
}
