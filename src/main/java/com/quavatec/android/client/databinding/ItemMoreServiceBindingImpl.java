/*
 * Shows a MoreServiceObj in a service row: its logo URL goes to the icon image, its name to the
 * title label and its description to the description label. setService stores the object, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later copies and clears the bits under the
 * object lock, then refreshes all three views at once. The arrow icon is captured but never
 * written by this class.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ItemMoreServiceBindingImpl extends ItemMoreServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the arrow view's id to slot 4, so mapBindings finds that view by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ftv_right_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMoreServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 logo image, 2 title, 3 description, 4 arrow. The constructor
        // passes them to the base in a different order, with slot 4 first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMoreServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavatec.android.client.customview.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views that expressions fill; the arrow, found by id, is
        // left as it is.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvServiceDescribe.setTag(null);
        this.tvServiceTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Matches the id that setService announces; any other id leaves state alone and returns
        // false.
        if (57 == variableId) {
            setService((com.quavatec.android.client.model.MoreServiceObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.quavatec.android.client.model.MoreServiceObj Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Nothing is observed field by field, so this always reports no change.
     */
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
        String serviceName = null;
        com.quavatec.android.client.model.MoreServiceObj service = mService;
        String serviceDescription = null;
        String serviceLogoUrl = null;

        // 0x3 joins the service bit with the full-refresh bit 0x2. With a null service the three
        // strings stay null and are still written, so the row is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (service != null) {
                    // read service.name
                    serviceName = service.getName();
                    // read service.description
                    serviceDescription = service.getDescription();
                    // read service.logoUrl
                    serviceLogoUrl = service.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quavatec.android.client.utils.DataBindingAdapter.loadImage(this.ivIcon, serviceLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceDescribe, serviceDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceTitle, serviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
    flag mapping end*/
}
