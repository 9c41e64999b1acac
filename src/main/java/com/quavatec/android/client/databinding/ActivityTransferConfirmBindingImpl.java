/*
 * Binds a User and a show flag to three views that have no id entry, and resolves twelve named
 * views in one pass. A setter, or setVariable by id, stores a value, ORs a bit into mDirtyFlags,
 * notifies listeners and requests a rebind. Later, executeBindings copies and clears the flags
 * under the lock and updates only the views whose bits are set. Bit 0x1 marks user, 0x2 marks show
 * and 0x4 marks everything, so the masks 0x5 and 0x6 each catch one variable or a full
 * invalidation.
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
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.view.RoundedImageView;

public class ActivityTransferConfirmBindingImpl extends ActivityTransferConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Named views start at slot 4, because slots 1 to 3 hold the views without ids that
    // executeBindings writes to.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.profile, 5);
    sViewsWithIds.put(R.id.info, 6);
    sViewsWithIds.put(R.id.tv1, 7);
    sViewsWithIds.put(R.id.tv2, 8);
    sViewsWithIds.put(R.id.tv3, 9);
    sViewsWithIds.put(R.id.tv4, 10);
    sViewsWithIds.put(R.id.tv5, 11);
    sViewsWithIds.put(R.id.tv6, 12);
    sViewsWithIds.put(R.id.code_send_to, 13);
    sViewsWithIds.put(R.id.get_code, 14);
    sViewsWithIds.put(R.id.edit, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ActivityTransferConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the root at 0, the three expression views at 1 to 3, and the twelve ids at 4
    // to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityTransferConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[13], (EditText) bindings[15], (TextView) bindings[14], (TextView) bindings[6], (RoundedImageView) bindings[5], (View) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x4 rather than a variable's own bit, so both masks in executeBindings match and
        // every bound view is refreshed.
        mDirtyFlags = 0x4L;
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
    // 61: user, 43: show
    if (61 == variableId) {
      setUser((User) variable);
    }
    else if (43 == variableId) {
      setShow((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id that setVariable maps to this setter, so observers of the binding can tell
    // which property changed.
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setShow(@Nullable Boolean Show) {
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        User user = mUser;
        boolean showGetViewVisibility0 = false;
        int showViewVisibility = 0;
        String userNicknameAndroidStringEmpty = null;
        Boolean show = mShow;
        String userUserid = null;

        // Worked case: after setUser alone the flags are 0x1. This block and the text block run,
        // while both show blocks are skipped, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5) != 0) {

                // A null user leaves both strings null, and the texts below are then set from
                // null.
                if (user != null) {
                    // read user.nickname
                    userNicknameAndroidStringEmpty = user.getNickname();
                    // read user.userid
                    userUserid = user.userid;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read ViewDataBinding.safeUnbox(show)
                showGetViewVisibility0 = ViewDataBinding.safeUnbox(show);
            if((dirtyFlags & 0x6L) != 0) {
                if(showGetViewVisibility0) {
                        // These bits go only into the local copy, after the field was already
                        // cleared, so they leave no pending rebind.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE
                showViewVisibility = ((showGetViewVisibility0) ? (View.VISIBLE) : (View.GONE));
        }
        // Texts are written only when user or a full invalidation is dirty, so toggling show alone
        // never resets them.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userNicknameAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.mboundView3, userUserid);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(showViewVisibility);
        }
  }
}
