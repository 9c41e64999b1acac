/*
 * Binds a company attendance record into the attendance settings screen, filling in the company
 * name, the staff count and a work time range. Setting the company stores it, raises dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it reads the company fields, formats both times
 * with DateUtil.getHHmm and joins them around the words_fenge string resource. Nothing observable
 * is tracked, so only setter calls or invalidateAll refresh the views.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityAttendanceSettingBindingImpl extends ActivityAttendanceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 come from this id table. mapBindings places the root and the three bound
        // text views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.staff, 4);
        sViewsWithIds.put(R.id.work_time, 5);
        sViewsWithIds.put(R.id.workday_setting, 6);
        sViewsWithIds.put(R.id.work_day_content, 7);
        sViewsWithIds.put(R.id.holiday, 8);
        sViewsWithIds.put(R.id.delete_company, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAttendanceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10-slot array covers indices 0 to 9, matching the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes companyName, which carries a binding expression, unlike the other base
        // fields that come from the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // companyName's tag is cleared as well, because it is bound through the base field rather
        // than a private field.
        this.companyName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the name, count and time range are written even before a
        // company is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with only the invalidate bit 0x2.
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
        // Id 47 matches the id the setter notifies; any other id is rejected with false.
        if (47 == variableId) {
            setCompany((CompanyAttendance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompany(@Nullable CompanyAttendance Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Listeners hear about id 47 first, and then the rebind runs executeBindings with bit 0x1
        // set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is watched, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setCompany's bit for the next pass.
            mDirtyFlags = 0;
        }
        CompanyAttendance company = mCompany;
        int companyStaffNum = 0;
        long companyWorkStartTime = 0;
        java.lang.String companyCompanyForScienerName = null;
        long companyWorkEndTime = 0;
        java.lang.String companyStaffNumInt = null;
        java.lang.String companyWorkStartTimeHHmm = null;
        java.lang.String companyWorkEndTimeHHmm = null;
        java.lang.String companyWorkStartTimeWithSeparator = null;
        java.lang.String companyWorkTimeRange = null;


        // Mask 0x3 combines the company bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null company the staff count stays 0, the name stays null, and both times
                // stay 0 before they are formatted by getHHmm.
                if (company != null) {
                    // read company.workEndTime
                    companyWorkEndTime = company.getWorkEndTime();
                    // read company.companyForScienerName
                    companyCompanyForScienerName = company.getCompanyForScienerName();
                    // read company.staffNum
                    companyStaffNum = company.getStaffNum();
                    // read company.workStartTime
                    companyWorkStartTime = company.getWorkStartTime();
                }


                // read DateUtil.getHHmm(company.workStartTime)
                companyWorkStartTimeHHmm = DateUtil.getHHmm(companyWorkStartTime);
                // read DateUtil.getHHmm(company.workEndTime)
                companyWorkEndTimeHHmm = DateUtil.getHHmm(companyWorkEndTime);
                // read String.valueOf(company.staffNum)
                companyStaffNumInt = java.lang.String.valueOf(companyStaffNum);
                // read DateUtil.getHHmm(company.workStartTime) + @string/words_fenge
                companyWorkStartTimeWithSeparator = (companyWorkStartTimeHHmm) + (mboundView3.getResources().getString(R.string.words_fenge));
                // read (DateUtil.getHHmm(company.workStartTime) + @string/words_fenge) + (DateUtil.getHHmm(company.workEndTime))
                companyWorkTimeRange = (companyWorkStartTimeWithSeparator) + (companyWorkEndTimeHHmm);
        }
        // The three views are written only in passes where the strings above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, companyCompanyForScienerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, companyStaffNumInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, companyWorkTimeRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
