/*
 * Declares the typed handle for the activity_passage_mode layout. Each public final field is a
 * view from that layout, set once by the constructor. The two bindable fields hold the
 * passage-mode settings and the device they are shown for. The setters are abstract:
 * ActivityPassageModeBindingImpl stores the value, marks it dirty and schedules a rebind, while
 * the getters here just return the stored reference. The static inflate and bind methods create or
 * attach a binding for this one layout resource, after which a caller sets the variables.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.VirtualKey;

public abstract class ActivityPassageModeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPassageMode;

  @NonNull
  public final FontTextView ftvAllDay;

  @NonNull
  public final FontTextView ftvAutoUnlockCheck;

  @NonNull
  public final LinearLayout llOnView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAllDay;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlPassageMode;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView timeZoneInfo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Last value passed to setPassageMode, null until one is set; the Impl's executeBindings reads
   * it to pick the icons, their colors and the visibility of the time rows.
   */
  @Bindable
  protected PassageModeObj mPassageMode;

  /**
   * Last value passed to setDevice; its auto-unlock support decides whether the auto-unlock row is
   * shown.
   */
  @Bindable
  protected VirtualKey mDevice;

  /**
   * Only subclasses call this; each view argument is stored unchanged in its matching public
   * field, and the Impl supplies them from fixed slots of its bindings array.
   */
  protected ActivityPassageModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPassageMode, FontTextView ftvAllDay, FontTextView ftvAutoUnlockCheck,
      LinearLayout llOnView, LinearLayout llTime, RecyclerView recyclerView,
      RelativeLayout rlAllDay, RelativeLayout rlEndTime, RelativeLayout rlPassageMode,
      RelativeLayout rlStartTime, TextView timeZoneInfo, TextView tvEndTime, TextView tvName,
      TextView tvStartTime, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPassageMode = cbPassageMode;
    this.ftvAllDay = ftvAllDay;
    this.ftvAutoUnlockCheck = ftvAutoUnlockCheck;
    this.llOnView = llOnView;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.rlAllDay = rlAllDay;
    this.rlEndTime = rlEndTime;
    this.rlPassageMode = rlPassageMode;
    this.rlStartTime = rlStartTime;
    this.timeZoneInfo = timeZoneInfo;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The Impl also requests a rebind so the views follow the new value; passing null shows the
   * unchecked, all-day-off state.
   */
  public abstract void setPassageMode(@Nullable PassageModeObj passageMode);

  @Nullable
  public PassageModeObj getPassageMode() {
    return mPassageMode;
  }

  public abstract void setDevice(@Nullable VirtualKey device);

  @Nullable
  public VirtualKey getDevice() {
    return mDevice;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, so with false
   * the parent only supplies layout params.
   */
  @NonNull
  public static ActivityPassageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPassageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPassageModeBinding>inflateInternal(inflater, R.layout.activity_passage_mode, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and the caller must add it or set it
   * as content.
   */
  @NonNull
  public static ActivityPassageModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPassageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPassageModeBinding>inflateInternal(inflater, R.layout.activity_passage_mode, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPassageModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassageModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityPassageModeBinding)bind(component, view, R.layout.activity_passage_mode);
  }
}
