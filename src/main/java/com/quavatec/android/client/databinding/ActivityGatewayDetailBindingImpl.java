/*
 * Concrete binding for the gateway detail screen: it maps eleven slots, passes the six views with
 * ids to the superclass and keeps the root and four unnamed text views itself. setPlug, or
 * setVariable with id 35, stores a Plug, raises dirty bit 0x1 and requests a rebind; invalidateAll
 * raises bit 0x2 instead. executeBindings takes and clears the flags under the instance lock,
 * then, when either bit is set, reads name, MAC, network name and lock count from the plug and
 * writes them into the four text views.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;

public class ActivityGatewayDetailBindingImpl extends ActivityGatewayDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the six views with ids are listed, in slots 5 to 10; slots 1 to 4 hold the text
        // views without ids that executeBindings fills.
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.rl_signal, 6);
        sViewsWithIds.put(R.id.tv_signal, 7);
        sViewsWithIds.put(R.id.binded_lock, 8);
        sViewsWithIds.put(R.id.upgrade, 9);
        sViewsWithIds.put(R.id.delete, 10);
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
    @NonNull
    private final TextView mboundView4;

    public ActivityGatewayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, four bound text views and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGatewayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot map, for example bindings[8] is binded_lock; the argument
        // order must match the superclass parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 receive, in order, the plug's name, MAC, network name and lock count during
        // a binding pass.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags go from all ones to 0x2 and one full pass
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the plug bit 0x1 so setPlug can
                // mark only its own change.
                mDirtyFlags = 0x2L;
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
        // 35 is the same id setPlug notifies with; any other id leaves everything unchanged and
        // makes the method return false.
        if (35 == variableId) {
            setPlug((Plug) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlug(@Nullable Plug Plug) {
        // The plug is stored before the bit is raised, so the pass scheduled below reads the new
        // value.
        this.mPlug = Plug;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners observing id 35 know the plug was replaced.
        notifyPropertyChanged(35);
        // Without this request the new plug would not reach the texts until some other rebind
        // happened.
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
        // mPlug is read after the lock is released; a setPlug landing now raises a fresh bit and
        // schedules another pass, so its value is not lost.
        Plug plug = mPlug;
        String plugPlugName = null;
        String plugPlugMac = null;
        String plugNetworkName = null;
        String mboundView4Text = null;

        // 0x3 covers both bits, so either one refreshes all four texts; after setPlug alone the
        // flags are 0x1, 0x1 & 0x3 = 0x1, and the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null plug leaves all four strings null, so the text views are given null text.
            if (plug != null) {
                // read plug.getPlugName()
                plugPlugName = plug.getPlugName();
            }
            if (plug != null) {
                // read plug.getPlugMac()
                plugPlugMac = plug.getPlugMac();
            }
            if (plug != null) {
                // read plug.getNetworkName()
                plugNetworkName = plug.getNetworkName();
            }
            // String.valueOf turns the lock count into text, so a count of 3 shows as "3".
            if (plug != null) {
                // read String.valueOf(plug.getLockNum())
                mboundView4Text = String.valueOf(plug.getLockNum());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The four views share one dirty condition, so they are always written together.
            TextViewBindingAdapter.setText(this.mboundView1, plugPlugName);
            TextViewBindingAdapter.setText(this.mboundView2, plugPlugMac);
            TextViewBindingAdapter.setText(this.mboundView3, plugNetworkName);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plug
        flag 1 (0x2L): null
    flag mapping end*/
}
