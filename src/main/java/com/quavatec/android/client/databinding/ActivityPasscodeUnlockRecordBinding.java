/*
 * Typed binding for the activity_passcode_unlock_record layout, holding the PagingRecyclerView it
 * contains and declaring no layout variables. The static inflate overloads create the view tree
 * and the binding together, and bind wraps a view already inflated from that layout. Overloads
 * without a component argument forward to their deprecated twins with DataBindingUtil's default
 * component.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;

public abstract class ActivityPasscodeUnlockRecordBinding extends ViewDataBinding {
  @NonNull
  public final PagingRecyclerView recycler;

  /**
   * recycler is final and set once, from the view the subclass found in the inflated hierarchy.
   */
  protected ActivityPasscodeUnlockRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagingRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityPasscodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasscodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, only when attachToRoot is true, also receives the
    // inflated tree.
    return ViewDataBinding.<ActivityPasscodeUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_passcode_unlock_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasscodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasscodeUnlockRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivityPasscodeUnlockRecordBinding>inflateInternal(inflater, R.layout.activity_passcode_unlock_record, null, false, component);
  }

  public static ActivityPasscodeUnlockRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasscodeUnlockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_passcode_unlock_record and casts the result to
    // this type.
    return (ActivityPasscodeUnlockRecordBinding) bind(component, view, R.layout.activity_passcode_unlock_record);
  }
}
