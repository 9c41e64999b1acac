/*
 * Base type for the company-creation layout binding: it holds four id-found views (create button
 * text, company name field and two RelativeLayout rows) and one bindable CompanyAttendance.
 * setCompany is abstract; the subclass stores the value into mCompany and schedules a rebind, and
 * getCompany reads the same field back. Static inflate and bind factories load
 * R.layout.activity_create_company and use DataBindingUtil's default component when none is given.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CompanyAttendance;

public abstract class ActivityCreateCompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView createCompany;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final RelativeLayout workTime;

  @NonNull
  public final RelativeLayout workdaySetting;

  @Bindable
  protected CompanyAttendance mCompany;

  /**
   * The subclass passes 0 local fields because the company object is not observed for changes.
   */
  protected ActivityCreateCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createCompany, EditText etCompanyName, RelativeLayout workTime, RelativeLayout workdaySetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createCompany = createCompany;
    this.etCompanyName = etCompanyName;
    this.workTime = workTime;
    this.workdaySetting = workdaySetting;
  }

  /**
   * An implementation has to write mCompany and mark the binding dirty so the next pass formats
   * the new value.
   */
  public abstract void setCompany(@Nullable CompanyAttendance company);

  @Nullable
  public CompanyAttendance getCompany() {
    // The method returns the last value given to setCompany, or null if none has been given.
    return mCompany;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; root may be null, and the view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCreateCompanyBinding>inflateInternal(inflater, R.layout.activity_create_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated detached and has no parent.
    return ViewDataBinding.<ActivityCreateCompanyBinding>inflateInternal(inflater, R.layout.activity_create_company, null, false, component);
  }

  public static ActivityCreateCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_create_company for the cast to hold.
    return (ActivityCreateCompanyBinding)bind(component, view, R.layout.activity_create_company);
  }
}
