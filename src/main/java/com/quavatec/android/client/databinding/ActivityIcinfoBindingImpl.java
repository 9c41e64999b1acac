/*
 * Binds one ICInfo record to the views of the activity_icinfo screen through Android data binding.
 * The constructor maps the inflated view tree into a slot array, passes those slots to the
 * ActivityIcinfoBinding superclass, and calls invalidateAll so a first bind is queued. setICInfo
 * stores the record, sets a dirty bit and asks for a rebind. executeBindings then takes and clears
 * mDirtyFlags under the object lock. If the ICInfo bit or the invalidate-all bit is set, it writes
 * the card number, card name, formatted creation date, button label, validity clickability and
 * error text into the views.
 */
package com.quavatec.android.client.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityIcinfoBindingImpl extends ActivityIcinfoBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps id-only views, which have no binding expression, to their array slots 7 to 15. Slot
        // 0 is the root and slots 1 to 6 are found by tag, which is why mapBindings is asked for
        // 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rl_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.text_validity, 10);
        sViewsWithIds.put(R.id.ll_cyclic_content, 11);
        sViewsWithIds.put(R.id.tv_valid_time, 12);
        sViewsWithIds.put(R.id.tv_valid_day, 13);
        sViewsWithIds.put(R.id.adder, 14);
        sViewsWithIds.put(R.id.rl_record, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cardNumberView;
    @NonNull
    private final TextView cardNameView;
    @NonNull
    private final TextView dateView;
    /**
     * Bit 0x1 means a new ICInfo and bit 0x2 means a full invalidate. The field starts at -1, with
     * every bit set, so any check made before the first invalidateAll still reports pending work.
     */
    private long mDirtyFlags = -1L;

    public ActivityIcinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityIcinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must follow the superclass constructor's parameter order; a wrong index
        // would cast the wrong view and throw ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[10]
                , (View) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
        );
        // mapBindings used these tags to find the views; they are cleared once the views are held
        // in fields.
        this.delete.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumberView = (TextView) bindings[2];
        this.cardNumberView.setTag(null);
        this.cardNameView = (TextView) bindings[3];
        this.cardNameView.setTag(null);
        this.dateView = (TextView) bindings[5];
        this.dateView.setTag(null);
        this.rlValidity.setTag(null);
        this.tvError.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. 0x2 alone is enough because executeBindings tests
                // the mask 0x3, which also covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the ICInfo variable
        if (6 == variableId) {
            setICInfo((ICInfo) variable);
        }
        else {
            // Any id other than 6 leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setICInfo(@Nullable ICInfo ICInfo) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mICInfo = ICInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified at once, but the views change only when the rebind
        // requested next runs executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter called during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ICInfo icInfo = mICInfo;
        // These defaults remain when icInfo is null: createDate 0, not a hotel card, and null
        // strings. A null record therefore shows empty texts, the words_delete label, a clickable
        // validity row and a hidden error.
        long icInfoCreateDate = 0;
        boolean icInfoIsHotelCard = false;
        java.lang.String icInfoNbErrorMsg = null;
        java.lang.String icInfoCardNumber = null;
        java.lang.String icInfoCardName = null;
        java.lang.String createDateText = null;
        java.lang.String deleteText = null;
        boolean validityClickable = false;
        int errorVisibility = 0;

        // The mask 0x3 matches either a new ICInfo (0x1) or an invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (icInfo != null) {
                // read icInfo.nbErrorMsg
                icInfoNbErrorMsg = icInfo.nbErrorMsg;
                // read icInfo.createDate
                icInfoCreateDate = icInfo.createDate;
                // read icInfo.cardNumber
                icInfoCardNumber = icInfo.cardNumber;
                // read icInfo.isHotelCard()
                icInfoIsHotelCard = icInfo.isHotelCard();
                // read icInfo.cardName
                icInfoCardName = icInfo.cardName;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(icInfoIsHotelCard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // TextUtils.isEmpty treats both null and "" as empty, and either one hides the error
            // view.
            boolean errorMsgEmpty = TextUtils.isEmpty(icInfoNbErrorMsg);
            // Even with no record, createDate 0 is still passed to DateUtil for formatting.
            createDateText = DateUtil.getyyMMddHHmm(icInfoCreateDate);

            // hotel cards are reported lost instead of deleted
            Resources deleteResources;
            int deleteTextId;
            // For example, a hotel card gets the report_loss label and a non-clickable validity
            // row, while any other card gets words_delete and a clickable row.
            if(icInfoIsHotelCard) {
                    deleteResources = delete.getResources();
                    deleteTextId = R.string.report_loss;
            }
            else {
                    deleteResources = delete.getResources();
                    deleteTextId = R.string.words_delete;
            }
            deleteText = deleteResources.getString(deleteTextId);
            validityClickable = !icInfoIsHotelCard;

            if ((dirtyFlags & 0x3L) != 0) {
                if (errorMsgEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // GONE removes the error view from the layout pass, not just from sight.
            errorVisibility = errorMsgEmpty ? View.GONE : View.VISIBLE;
        }

        // When no bit in 0x3 is set, this pass writes to no view at all.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.delete, deleteText);
            TextViewBindingAdapter.setText(this.cardNumberView, icInfoCardNumber);
            TextViewBindingAdapter.setText(this.cardNameView, icInfoCardName);
            TextViewBindingAdapter.setText(this.dateView, createDateText);
            this.rlValidity.setClickable(validityClickable);
            this.tvError.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.tvError, icInfoNbErrorMsg);
        }
    }
}
