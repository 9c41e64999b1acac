/*
 * Shows the company's work start and end times in two TextViews. setCompany stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes the flags, reads both times as
 * longs, formats each with DateUtil.getHHmm and writes the results to the views. A second bit, set
 * by invalidateAll, forces the same pass, so the texts are written once at start-up even if no
 * company has been assigned.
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
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityWorkingTimeSettingBindingImpl extends ActivityWorkingTimeSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWorkingTimeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0 and the two TextViews at 1 and 2, found by tag
    // because there is no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWorkingTimeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means changes inside the same CompanyAttendance do not reach this
    // binding until setCompany is called again.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags on the root and both TextViews are cleared once each view is captured from the bindings
    // array.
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
      // 0x2 marks a full refresh and discards the all-ones start value.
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
    // 47 is the id of the company variable
    if (47 == variableId) {
      setCompany((CompanyAttendance) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCompany(@Nullable CompanyAttendance Company) {
    this.mCompany = Company;
    synchronized(this) {
      // Or-ing keeps a pending full-refresh bit, so a setCompany before the first pass still
      // writes both texts.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told of the new company before the rebind is scheduled.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: nothing is observed, so field callbacks never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CompanyAttendance company = mCompany;
    long companyWorkStartTime = 0L;
    String companyWorkStartTimeHHmm = null;
    long companyWorkEndTime = 0L;
    String companyWorkEndTimeHHmm = null;

    // Mask 0x3 matches either bit; for example flags 0x2 with company null still enter, leaving
    // both times at 0L.
    if ((dirtyFlags & 0x3L) != 0) {
      // With company null both longs stay 0L and are still formatted, so the views show
      // DateUtil.getHHmm(0L) rather than being cleared.
      if (company != null) {
        // read company.getWorkStartTime()
        companyWorkStartTime = company.getWorkStartTime();
      }
      // read DateUtil.getHHmm(companyWorkStartTime)
      companyWorkStartTimeHHmm = DateUtil.getHHmm(companyWorkStartTime);
      // The end time follows the same read-then-format path as the start time.
      if (company != null) {
        // read company.getWorkEndTime()
        companyWorkEndTime = company.getWorkEndTime();
      }
      // read DateUtil.getHHmm(companyWorkEndTime)
      companyWorkEndTimeHHmm = DateUtil.getHHmm(companyWorkEndTime);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // mboundView1 gets the start text and mboundView2 the end text, through
      // TextViewBindingAdapter, which leaves a view untouched when the new text matches the old.
      TextViewBindingAdapter.setText(this.mboundView1, companyWorkStartTimeHHmm);
      TextViewBindingAdapter.setText(this.mboundView2, companyWorkEndTimeHHmm);
    }
  }
  /* flag mapping
      flag 0 (0x1L): company
      flag 1 (0x2L): null
  flag mapping end*/
}
