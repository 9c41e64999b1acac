/*
 * Keeps an unlock-result screen in step with an UnlockViewModel: an icon shows success or failure
 * from the view model's boolean, and a text view shows its description string. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose inputs changed. The flag
 * mapping comment at the end names each bit.
 */
package com.quavatec.android.client.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.UnlockViewModel;

public class ActivityUnlockResultBindingRoundImpl extends ActivityUnlockResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits of pending work, read and written under the instance lock. Starting at -1 marks every bit
   * dirty until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ActivityUnlockResultBindingRoundImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 views of the layout into an array: index 0 is the root
    // LinearLayout, 1 the icon and 2 the text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityUnlockResultBindingRoundImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 passed up is the number of observable fields this binding tracks, matching the local
    // ids 0 and 1 used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.ivResultIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvUnlockResult.setTag(null);
    setRootTag(root);
    // Runs last so that the first executeBindings refreshes both views even before any view model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because flag 0x8 alone already selects both the text path (mask
        // 0xd) and the icon path (mask 0xe), so other pending bits add nothing.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including a lone 0x8 from invalidateAll, means executeBindings still has
        // work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "viewmodel" variable
    if (1 == variableId) {
      setViewmodel((UnlockViewModel) variable);
    }
    else {
      // Unknown ids leave the binding untouched and report false, so the caller can tell the
      // variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable UnlockViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x4 falls in both masks, so a new view model re-reads both of its fields and
      // re-registers listeners on them.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings: 0 for the description
    // field and 1 for the result flag. Any other id is not handled and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelUnlockResultDes((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelUnlockResult((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelUnlockResultDes(ObservableField<java.lang.String> ViewmodelUnlockResultDes,
      int fieldId) {
    // 0 means the whole observable changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelUnlockResult(ObservableBoolean ViewmodelUnlockResult,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared under the lock, so a change arriving while views are
      // being set raises fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable ivResultIconAndroidDrawableIcSuccessViewmodelUnlockResultDrawableIcFail = null;
    boolean viewmodelUnlockResultGet = false;
    com.quavatec.android.client.UnlockViewModel viewmodel = mViewmodel;
    ObservableBoolean viewmodelUnlockResult = null;
    ObservableField<java.lang.String> viewmodelUnlockResultDes = null;
    java.lang.String viewmodelUnlockResultDesJavaLangObjectNull = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xd covers the description bit, the view-model bit and the invalidate bit. For
        // example, a description change sets only 0x1, which passes here but fails the 0xe test
        // below, so only the text is reread.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // read viewmodel.unlockResultDes
            viewmodelUnlockResultDes = null;
            // read viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelUnlockResultDes = viewmodel.unlockResultDes;
            }
            // Registering under id 0 ties this field's future changes to
            // onChangeViewmodelUnlockResultDes. With a null view model the field is null, and the
            // text ends up null too.
            updateRegistration(0, viewmodelUnlockResultDes);


            if (viewmodelUnlockResultDes != null) {
                viewmodelUnlockResultDesJavaLangObjectNull = viewmodelUnlockResultDes.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


            // read viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // read viewmodel.unlockResult
            viewmodelUnlockResult = null;
            // read viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelUnlockResult = viewmodel.unlockResult;
            }
            updateRegistration(1, viewmodelUnlockResult);


            if (viewmodelUnlockResult != null) {
                // With no view model or no field the value stays false, so the fail drawable is
                // chosen.
                viewmodelUnlockResultGet = viewmodelUnlockResult.get();
            }
        if((dirtyFlags & 0xeL) != 0) {
            if(viewmodelUnlockResultGet) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
            ivResultIconAndroidDrawableIcSuccessViewmodelUnlockResultDrawableIcFail = viewmodelUnlockResultGet ? getDrawableFromResource(ivResultIcon, R.drawable.ic_success) : getDrawableFromResource(ivResultIcon, R.drawable.ic_fail);
        }
    }
    // The views are written after all reads, each only when its mask matches, so a change to one
    // field leaves the other view as it is.
    if ((dirtyFlags & 0xeL) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.ivResultIcon, ivResultIconAndroidDrawableIcSuccessViewmodelUnlockResultDrawableIcFail);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.tvUnlockResult, viewmodelUnlockResultDesJavaLangObjectNull);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewmodel.unlockResultDes
      flag 1 (0x2L): viewmodel.unlockResult
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
      flag 5 (0x20L): viewmodel.unlockResult ? @drawable/ic_success : @drawable/ic_fail
    flag mapping end*/
}
