/*
 * Fills seven text views of the rent-detail layout with the amounts of a BillDetail, each one
 * formatted through the words_rmb string resource. Setting the detail sets bit 0x2 in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock; when bit
 * 0x2 or the full-refresh bit 0x8 is set (mask 0xa), it reads the seven amounts and writes them to
 * views 1 to 7. The id table is null, so every view is reached by its position in the array that
 * mapBindings returns.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityRentDetailBindingImpl extends ActivityRentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all eight views come from the bindings array by index only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityRentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout at 0 and the seven text views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing in this layout is registered for change tracking, so
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; on its own it passes the 0xa test in
                // executeBindings, so every amount is recomputed.
                mDirtyFlags = 0x8L;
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
        // Any id other than 30, 36 or 60 returns false, which tells the caller this layout has no
        // such variable.
        if (30 == variableId) {
            // The cast throws ClassCastException if variable is not a Boolean; null passes the
            // cast.
            setIsPaid((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setDetail((com.quavatec.android.client.model.BillDetail) variable);
        }
        else if (60 == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPaid(@Nullable java.lang.Boolean IsPaid) {
        this.mIsPaid = IsPaid;
    }
    public void setDetail(@Nullable com.quavatec.android.client.model.BillDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Sets the detail bit; the lock stops executeBindings from reading and clearing the
            // flags at the same moment.
            mDirtyFlags |= 0x2L;
        }
        // 36 is the same id that setVariable maps to setDetail, so observers of this property are
        // notified before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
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
        java.lang.String detailGasFee = null;
        double detailGasFee1 = 0;
        java.lang.String detailPropertyManagementFee = null;
        double detailPropertyManagementFee1 = 0;
        java.lang.String detailElectricityFee = null;
        double detailElectricityFee1 = 0;
        java.lang.String detailBroadbandFee = null;
        double detailBroadbandFee1 = 0;
        java.lang.String detailTotal = null;
        double detailTotal1 = 0;
        java.lang.String detailWaterFee = null;
        double detailWaterFee1 = 0;
        java.lang.String detailRent = null;
        double detailRent1 = 0;
        // Reads the field once, so the whole pass uses one detail even if setDetail runs while it
        // is in progress.
        com.quavatec.android.client.model.BillDetail detail = mDetail;

        // Example: after setDetail the flags are 0x2, and 0x2 & 0xa = 0x2, so this block runs;
        // flags of 0 skip both blocks and leave the views as they were.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null detail the doubles stay 0, so each view still gets a formatted zero
                // amount instead of being cleared. The water fee is the only amount formatted with
                // Locale.ENGLISH; the other six use the device's default locale, so their decimal
                // separator can differ from it.
                if (detail != null) {
                    // read detail.gasFee
                    detailGasFee1 = detail.getGasFee();
                    // read detail.propertyManagementFee
                    detailPropertyManagementFee1 = detail.getPropertyManagementFee();
                    // read detail.electricityFee
                    detailElectricityFee1 = detail.getElectricityFee();
                    // read detail.broadbandFee
                    detailBroadbandFee1 = detail.getBroadbandFee();
                    // read detail.total
                    detailTotal1 = detail.getTotal();
                    // read detail.waterFee
                    detailWaterFee1 = detail.getWaterFee();
                    // read detail.rent
                    detailRent1 = detail.getRent();
                }


                // read String.format(@string/words_rmb, detail.gasFee)
                detailGasFee = java.lang.String.format(mboundView5.getResources().getString(R.string.words_rmb), detailGasFee1);
                // read String.format(@string/words_rmb, detail.propertyManagementFee)
                detailPropertyManagementFee = java.lang.String.format(mboundView6.getResources().getString(R.string.words_rmb), detailPropertyManagementFee1);
                // read String.format(@string/words_rmb, detail.electricityFee)
                detailElectricityFee = java.lang.String.format(mboundView4.getResources().getString(R.string.words_rmb), detailElectricityFee1);
                // read String.format(@string/words_rmb, detail.broadbandFee)
                detailBroadbandFee = java.lang.String.format(mboundView7.getResources().getString(R.string.words_rmb), detailBroadbandFee1);
                // read String.format(@string/words_rmb, detail.total)
                detailTotal = java.lang.String.format(mboundView1.getResources().getString(R.string.words_rmb), detailTotal1);
                // read String.format(java.util.Locale.ENGLISH, @string/words_rmb, detail.waterFee)
                detailWaterFee = java.lang.String.format(java.util.Locale.ENGLISH, mboundView3.getResources().getString(R.string.words_rmb), detailWaterFee1);
                // read String.format(@string/words_rmb, detail.rent)
                detailRent = java.lang.String.format(mboundView2.getResources().getString(R.string.words_rmb), detailRent1);
        }
        // Uses the same mask as the compute block, so views are written only when new strings were
        // just built: view 1 gets the total, 2 rent, 3 water, 4 electricity, 5 gas, 6 property
        // management and 7 broadband.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailRent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailWaterFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailElectricityFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailGasFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailPropertyManagementFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailBroadbandFee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
