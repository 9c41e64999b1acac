/*
 * Gives typed access to the four views of the add-lock guide screen (an image, two text views and
 * a next view) and creates this binding either by inflating the layout or by binding a view
 * already inflated from it. The inflate and bind overloads that take no component fetch the
 * default component and pass it to their deprecated partners. Those partners hand the layout id to
 * the data binding base class, which builds the concrete subclass that fills these fields once in
 * its constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddLockGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, passing the views already found in the inflated tree; the fields
   * are final, so they cannot be swapped after construction.
   */
  protected ActivityAddLockGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView instruction, TextView next, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.instruction = instruction;
    this.next = next;
    this.title = title;
  }

  @NonNull
  public static ActivityAddLockGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, yet what comes back is still
    // this binding, not the parent.
    return ViewDataBinding.<ActivityAddLockGuideBinding>inflateInternal(inflater, R.layout.activity_add_lock_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLockGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityAddLockGuideBinding>inflateInternal(inflater, R.layout.activity_add_lock_guide, null, false, component);
  }

  public static ActivityAddLockGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLockGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the add-lock guide layout, because the cast relies on the base class
    // returning the binding registered for that layout id.
    return (ActivityAddLockGuideBinding)bind(component, view, R.layout.activity_add_lock_guide);
  }
}
