/*
 * Gives typed access to the views of the attendance setting layout and holds the company
 * attendance variable that an implementation subclass binds into them. The static inflate and bind
 * factories all funnel into the base class's inflateInternal or bind with this layout's resource
 * id and cast the result to this type. Factories without a component argument use
 * DataBindingUtil's default component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

public abstract class ActivityAttendanceSettingBinding extends ViewDataBinding {

    /**
     * Public view fields are assigned once in the constructor and give callers direct handles,
     * such as click targets, without a findViewById lookup.
     */
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView deleteCompany;
    @NonNull
    public final RelativeLayout holiday;
    @NonNull
    public final RelativeLayout staff;
    @NonNull
    public final TextView workDayContent;
    @NonNull
    public final RelativeLayout workTime;
    @NonNull
    public final RelativeLayout workdaySetting;

    // variables
    @Bindable
    protected CompanyAttendance mCompany;

    protected ActivityAttendanceSettingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        TextView companyName
        , TextView deleteCompany
        , RelativeLayout holiday
        , RelativeLayout staff
        , TextView workDayContent
        , RelativeLayout workTime
        , RelativeLayout workdaySetting
    ) {
        // localFieldCount comes from the subclass and tells the base class how many observable
        // slots to reserve.
        super(bindingComponent, root, localFieldCount);
        this.companyName = companyName;
        this.deleteCompany = deleteCompany;
        this.holiday = holiday;
        this.staff = staff;
        this.workDayContent = workDayContent;
        this.workTime = workTime;
        this.workdaySetting = workdaySetting;
    }

    public abstract void setCompany(@Nullable CompanyAttendance Company);

    @Nullable
    public CompanyAttendance getCompany() {
        return mCompany;
    }

    @NonNull
    public static ActivityAttendanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default component, so any binding adapters registered there apply to this
        // layout.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The cast holds because inflateInternal is given this class's own layout id.
        return (ActivityAttendanceSettingBinding)inflateInternal(inflater, R.layout.activity_attendance_setting, container, attachToParent, component);
    }
    @NonNull
    public static ActivityAttendanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no container and no attach, the root is inflated standalone, and the caller adds it
        // to a parent or sets it as content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendanceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAttendanceSettingBinding)inflateInternal(inflater, R.layout.activity_attendance_setting, null, false, component);
    }

    public static ActivityAttendanceSettingBinding bind(@NonNull View view) {
        // For a view already inflated from activity_attendance_setting, this builds the binding
        // around it without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAttendanceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAttendanceSettingBinding)bind(component, view, R.layout.activity_attendance_setting);
    }
}
