/*
 * Concrete binding for activity_add_holiday that copies a Vacation's name and formatted start and
 * end dates into three views, and uses a boolean to switch four views on or off and show or hide a
 * fifth. Each setter stores its value, sets a bit in mDirtyFlags, notifies property listeners and
 * requests a rebind. executeBindings later reads and clears those bits under the lock and updates
 * only the groups of views whose inputs changed. Bit 0x1 marks the vacation, 0x2 the enable flag
 * and 0x4 a full refresh, so the masks 0x5 and 0x6 each also react to a full refresh.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityAddHolidayBindingImpl extends ActivityAddHolidayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all six views are found without id lookup and land in the slots the
        // private constructor reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;

    public ActivityAddHolidayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and the five child views at 1 to 5, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddHolidayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once they are captured,
        // which leaves each view's tag free.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.startTime.setTag(null);
        this.endTime.setTag(null);
        this.workTime.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass write every view even if no variable is set:
        // with a null vacation and enable false, the three texts are cleared, four views are
        // disabled and mboundView5 is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x5 and the
                // 0x6 checks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was requested that executeBindings has not yet applied
            // and cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false so the caller knows the variable was not
        // taken; a null Boolean for the enable id becomes false through safeUnbox.
        if (46 == variableId) {
            setVacation((Vacation) variable);
        }
        else if (12 == variableId) {
            setEnable(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVacation(@Nullable Vacation Vacation) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new reference.
        this.mVacation = Vacation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setVacation, so observers of this binding are
        // told which property changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setEnable(boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            // Bit 0x2 alone passes only the 0x6 check, so a change to enable leaves the three
            // texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means that a setter running during the pass sets
            // its bit again for a later pass instead of having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vacation vacation = mVacation;
        boolean enable = mEnable;
        String vacationVacationName = null;
        String startTimeText = null;
        String endTimeText = null;

        // Example: after setVacation alone, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the
        // texts are recomputed, while 0x1 & 0x6 is 0 and enabled state is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vacation != null) {
                // read vacation.getVacationName()
                vacationVacationName = vacation.getVacationName();
            }
            // A date of 0 yields null text rather than a formatted date; a null vacation leaves
            // all three strings null, which clears the views.
            if (vacation != null) {
                // read vacation.getVacationStartDate() == 0 ? null : DateUtil.getyyMMdd(vacation.getVacationStartDate())
                startTimeText = vacation.getVacationStartDate() == 0 ? null : DateUtil.getyyMMdd(vacation.getVacationStartDate());
            }
            if (vacation != null) {
                // read vacation.getVacationEndDate() == 0 ? null : DateUtil.getyyMMdd(vacation.getVacationEndDate())
                endTimeText = vacation.getVacationEndDate() == 0 ? null : DateUtil.getyyMMdd(vacation.getVacationEndDate());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.name, vacationVacationName);
            TextViewBindingAdapter.setText(this.startTime, startTimeText);
            TextViewBindingAdapter.setText(this.endTime, endTimeText);
        }
        // When enable is false, the four input views are disabled and mboundView5 becomes GONE
        // rather than INVISIBLE, so it takes no space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            this.name.setEnabled(enable);
            this.startTime.setEnabled(enable);
            this.endTime.setEnabled(enable);
            this.workTime.setEnabled(enable);
            this.mboundView5.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vacation
        flag 1 (0x2L): enable
        flag 2 (0x4L): null
    flag mapping end*/
}
