/*
 * Typed handle for the customer-contact layout. It holds one final field for each view that code
 * needs, plus two bindable values, isReply and customer, whose setters a subclass implements.
 * Callers get an instance through inflate, which builds R.layout.activity_customer, or through
 * bind, which wraps a view that is already inflated. Every overload ends in ViewDataBinding, with
 * either an explicit component or DataBindingUtil's default one. After isReply or customer is set,
 * the concrete binding pushes their values into these views.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CustomerInfoObj;

/**
 * Abstract so that only a subclass decides how setIsReply and setCustomer refresh the views; the
 * getters here just read the protected fields those setters write.
 */
public abstract class ActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout customerEmail;

  @NonNull
  public final RelativeLayout customerPhone;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final RelativeLayout llFeedback;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout llVideo;

  @NonNull
  public final LinearLayout llWebAddress;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView problem;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlBusinessPhone;

  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlSmartCustom;

  @NonNull
  public final RelativeLayout rlWebSys;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvBusinessEmail;

  @NonNull
  public final TextView tvBusinessPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView video;

  /**
   * Last value passed to setIsReply; null is allowed and getIsReply returns it unchanged.
   */
  @Bindable
  protected Boolean mIsReply;

  /**
   * Last customer passed to setCustomer, possibly null; getCustomer returns it as stored.
   */
  @Bindable
  protected CustomerInfoObj mCustomer;

  /**
   * Receives views the subclass has already located and stores each one unchanged.
   * _localFieldCount, the number of observable fields the subclass tracks, goes straight to
   * ViewDataBinding.
   */
  protected ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout customerEmail, RelativeLayout customerPhone, TextView email, TextView feedback,
      RelativeLayout llFeedback, LinearLayout llTopView, RelativeLayout llVideo,
      LinearLayout llWebAddress, TextView phone, TextView problem, RelativeLayout rlBusiness,
      RelativeLayout rlBusinessPhone, RelativeLayout rlOfficialWebsite,
      RelativeLayout rlSmartCustom, RelativeLayout rlWebSys, SwipeRefreshLayout srFresh,
      View toolbar, TextView tvBusinessEmail, TextView tvBusinessPhone, TextView tvEmail,
      TextView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerEmail = customerEmail;
    this.customerPhone = customerPhone;
    this.email = email;
    this.feedback = feedback;
    this.llFeedback = llFeedback;
    this.llTopView = llTopView;
    this.llVideo = llVideo;
    this.llWebAddress = llWebAddress;
    this.phone = phone;
    this.problem = problem;
    this.rlBusiness = rlBusiness;
    this.rlBusinessPhone = rlBusinessPhone;
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlSmartCustom = rlSmartCustom;
    this.rlWebSys = rlWebSys;
    this.srFresh = srFresh;
    this.toolbar = toolbar;
    this.tvBusinessEmail = tvBusinessEmail;
    this.tvBusinessPhone = tvBusinessPhone;
    this.tvEmail = tvEmail;
    this.video = video;
  }

  public abstract void setIsReply(@Nullable Boolean isReply);

  @Nullable
  public Boolean getIsReply() {
    return mIsReply;
  }

  public abstract void setCustomer(@Nullable CustomerInfoObj customer);

  @Nullable
  public CustomerInfoObj getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. If root is null, nothing is
    // attached and the caller must place the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument overload but with a caller-chosen component; it is deprecated, so
    // new code should use the overload without a component.
    return ViewDataBinding.<ActivityCustomerBinding>inflateInternal(inflater, 
            R.layout.activity_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached until
    // the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityCustomerBinding>inflateInternal(inflater, R.layout.activity_customer, null, false, component);
  }

  public static ActivityCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view, and the result is cast to
    // this type.
    return (ActivityCustomerBinding)bind(component, view, R.layout.activity_customer);
  }
}
