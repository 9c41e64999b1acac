/*
 * Binds the passage-mode screen. It locates the layout's views, keeps dirty bits for its two
 * variables and pushes their values into the views. setDevice and setPassageMode store a value,
 * set one bit in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and refreshes only the views that depend on what changed: the device drives the
 * visibility of the auto-unlock row, and the passage mode drives the check icons, their colors and
 * whether the start/end time block is shown. Every read or write of mDirtyFlags happens under the
 * object lock, so a set that races with a rebind is kept for the next pass.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;

public class ActivityPassageModeBindingImpl extends ActivityPassageModeBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 5 through 16 for views found only by id; slots 0 to 4
        // hold the views the layout marks for binding, which mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_passage_mode, 5);
        sViewsWithIds.put(R.id.cb_passage_mode, 6);
        sViewsWithIds.put(R.id.ll_on_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.rl_all_day, 9);
        sViewsWithIds.put(R.id.rl_start_time, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.rl_end_time, 12);
        sViewsWithIds.put(R.id.tv_end_time, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.time_zone_info, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }
    /**
     * Root LinearLayout in slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ConstraintLayout in slot 3 whose visibility follows the device's auto-unlock support.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityPassageModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size: one slot per numbered view, 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPassageModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (com.quavatec.android.client.customview.FontTextView) bindings[1]
            , (com.quavatec.android.client.customview.FontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Drops the binding markers from the views found by tag; the views found by id keep their
        // tags.
        this.ftvAllDay.setTag(null);
        this.ftvAutoUnlockCheck.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view, then forces a first full bind so the views show the
        // null-variable defaults before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale. It falls inside both the 0x5 device mask and
                // the 0x6 passage-mode mask, so the next pass refreshes every bound view. It
                // replaces rather than ORs the flags because a full pass covers the per-variable
                // bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 37 and 54 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        boolean variableSet = true;
        if (37 == variableId) {
            // Unchecked cast: a value of the wrong type throws ClassCastException here.
            setDevice((com.quavatec.android.client.model.VirtualKey) variable);
        }
        else if (54 == variableId) {
            setPassageMode((com.quavatec.android.client.model.PassageModeObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.quavatec.android.client.model.VirtualKey Device) {
        // The field is written before the bit is set, so the pass that sees 0x1 also sees the new
        // device.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings; several sets made
        // before that pass runs are handled by one pass.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPassageMode(@Nullable com.quavatec.android.client.model.PassageModeObj PassageMode) {
        this.mPassageMode = PassageMode;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask but not the 0x5 mask, so only the check icons, their
            // colors and the time block are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs after this point sets its bit
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so each pass works with one value per variable, even if a setter runs
        // meanwhile.
        com.quavatec.android.client.model.VirtualKey device = mDevice;
        com.quavatec.android.client.model.PassageModeObj passageMode = mPassageMode;
        boolean devicePassageModeAutoUnlock = false;
        java.lang.String passageModeJavaLangObjectAllDayJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked = null;
        int passageModeAllDayViewGONEViewVISIBLE = 0;
        int passageModeJavaLangObjectAllDayViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue = 0;
        int devicePassageModeAutoUnlockViewVISIBLEViewGONE = 0;
        java.lang.String passageModeJavaLangObjectAutoUnlockCheckedJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked = null;
        int passageModeAutoUnlockViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue = 0;
        boolean passageModeAutoUnlockChecked = false;
        boolean passageModeAllDayCheckedPassageModeAllDayAllDayChecked = false;
        boolean passageModeAllDayChecked = false;

            // Example: after setDevice alone, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and this
            // block runs while the 0x6 block below is skipped. A null device leaves support false
            // and the row GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                if (device != null) {
                    devicePassageModeAutoUnlock = device.isSupportPassageModeAutoUnlock();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(devicePassageModeAutoUnlock) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the auto-unlock row is only shown when the lock supports it
                devicePassageModeAutoUnlockViewVISIBLEViewGONE = ((devicePassageModeAutoUnlock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for 0x2 or 0x4. With a null passage mode all three flags stay false, so both icons
        // show the unchecked string in the hint color and the time block stays visible.
        if ((dirtyFlags & 0x6L) != 0) {
                if (passageMode != null) {
                    passageModeAutoUnlockChecked = passageMode.isAutoUnlockOn();
                    // All-day is read into two locals that end up equal; one feeds the time-block
                    // visibility, the other the all-day icon and its color.
                    passageModeAllDayChecked = passageMode.isAllDayOn();
                    passageModeAllDayCheckedPassageModeAllDayAllDayChecked = passageMode.isAllDayOn();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(passageModeAutoUnlockChecked) {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(passageModeAllDayChecked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(passageModeAllDayCheckedPassageModeAllDayAllDayChecked) {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                }
            }

                // Icon glyphs are loaded from string resources through each target view's
                // resources.
                passageModeJavaLangObjectAllDayJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked = ((passageModeAllDayCheckedPassageModeAllDayAllDayChecked) ? (ftvAllDay.getResources().getString(R.string.icon_circle_checked)) : (ftvAllDay.getResources().getString(R.string.icon_circle_unchecked)));
                passageModeJavaLangObjectAutoUnlockCheckedJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked = ((passageModeAutoUnlockChecked) ? (ftvAutoUnlockCheck.getResources().getString(R.string.icon_circle_checked)) : (ftvAutoUnlockCheck.getResources().getString(R.string.icon_circle_unchecked)));
                // getColorFromResource resolves a color id against the view's context: checked
                // uses scienerblue, unchecked uses textColorHint.
                passageModeAutoUnlockViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue = ((passageModeAutoUnlockChecked) ? (getColorFromResource(ftvAutoUnlockCheck, R.color.scienerblue)) : (getColorFromResource(ftvAutoUnlockCheck, R.color.textColorHint)));
                passageModeJavaLangObjectAllDayViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue = ((passageModeAllDayCheckedPassageModeAllDayAllDayChecked) ? (getColorFromResource(ftvAllDay, R.color.scienerblue)) : (getColorFromResource(ftvAllDay, R.color.textColorHint)));
                // the start/end time rows are hidden while "all day" is on
                passageModeAllDayViewGONEViewVISIBLE = ((passageModeAllDayChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Views are written only under the same masks used to compute their values, so values from
        // a skipped block, still at their defaults, are never applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.ftvAllDay, passageModeJavaLangObjectAllDayJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked);
            this.ftvAllDay.setTextColor(passageModeJavaLangObjectAllDayViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue);
            TextViewBindingAdapter.setText(this.ftvAutoUnlockCheck, passageModeJavaLangObjectAutoUnlockCheckedJavaLangStringIconCircleCheckedJavaLangStringIconCircleUnchecked);
            this.ftvAutoUnlockCheck.setTextColor(passageModeAutoUnlockViewColorScienerblueViewColorTextColorHintViewColorTextColorHintViewColorScienerblue);
            this.llTime.setVisibility(passageModeAllDayViewGONEViewVISIBLE);
        }
        // Example: setPassageMode alone gives 0x2, and 0x2 & 0x5 is 0, so the auto-unlock row
        // keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVisibility(devicePassageModeAutoUnlockViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
