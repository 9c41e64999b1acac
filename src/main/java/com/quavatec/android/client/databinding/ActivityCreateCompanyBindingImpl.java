/*
 * Binds a CompanyAttendance to a text view that shows the work period: the start and end times are
 * each formatted with DateUtil.getHHmm and joined by the string resource words_fenge. setCompany
 * stores the model, sets a dirty bit and schedules a rebind. executeBindings builds the text only
 * when company is non-null and otherwise sets null text. No fields are observed, so edits inside
 * the company do not refresh the text until setCompany or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityCreateCompanyBindingImpl extends ActivityCreateCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mboundView1 has no id entry; it still receives slot 1 from mapBindings and has its tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.et_company_name, 2);
        sViewsWithIds.put(R.id.work_time, 3);
        sViewsWithIds.put(R.id.workday_setting, 4);
        sViewsWithIds.put(R.id.create_company, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityCreateCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, and the base order createCompany, etCompanyName,
        // workTime, workdaySetting maps to slots 5, 2, 3, 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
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
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings treats it the same
                // as a company change.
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
        // 47 is the variable id this binding accepts for company; any other id returns false.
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
            // OR-ing the bit keeps a pending 0x2 instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this always returns false and requests no rebind.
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
        String mboundView1Text = null;

        // The 0x3 mask covers both bits. For example, after only setCompany the flags are 0x1, 0x1
        // & 0x3 = 1, so the text is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null company leaves the text null, which clears the view. Otherwise both times are
            // formatted and the resource string is read from the text view's resources on every
            // pass.
            if (company != null) {
                // read DateUtil.getHHmm(company.getWorkStartTime()) + this.mboundView1.getResources().getString(R.string.words_fenge) + DateUtil.getHHmm(company.getWorkEndTime())
                mboundView1Text = DateUtil.getHHmm(company.getWorkStartTime()) + this.mboundView1.getResources().getString(R.string.words_fenge) + DateUtil.getHHmm(company.getWorkEndTime());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
