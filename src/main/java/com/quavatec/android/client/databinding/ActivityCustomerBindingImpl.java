/*
 * Concrete binding for the customer layout. It locates the views, records which inputs changed in
 * mDirtyFlags, and in executeBindings copies customer fields into texts and visibilities and picks
 * the feedback icon from isReply. setIsReply and setCustomer store the value, set their dirty bit,
 * notify listeners and request a rebind; invalidateAll instead marks everything stale.
 * executeBindings reads and clears the flags under the object lock, so a setter racing with it
 * keeps its bit for the next pass. Only the groups whose bits are set are recomputed.
 */
package com.quavatec.android.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CustomerInfoObj;

public class ActivityCustomerBindingImpl extends ActivityCustomerBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 17 to 25, for views that have an id but get no value
     * from this binding. The lower slots hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ll_top_view, 18);
        sViewsWithIds.put(R.id.problem, 19);
        sViewsWithIds.put(R.id.ll_video, 20);
        sViewsWithIds.put(R.id.video, 21);
        sViewsWithIds.put(R.id.ll_feedback, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.rl_web_sys, 24);
        sViewsWithIds.put(R.id.rl_smart_custom, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Private views that still receive values: 12 shows officalWebsite, 14 shows lockWebsite, 15
     * is hidden when hotelWebsite is empty, and 16 shows hotelWebsite.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * 26 is one more than the highest mapped slot, 25 for rl_smart_custom, so every view located
     * by mapBindings fits in the array.
     */
    public ActivityCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the matching base field expects. Argument order must follow
     * the base constructor exactly: many arguments share the RelativeLayout or TextView type, so
     * swapping two would still compile and bind the wrong view. Local field count 0 means no
     * observable fields are watched.
     */
    private ActivityCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags on the views that take bound values, once mapBindings has used them to
        // find those views.
        this.customerEmail.setTag(null);
        this.customerPhone.setTag(null);
        this.email.setTag(null);
        this.feedback.setTag(null);
        this.llWebAddress.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.phone.setTag(null);
        this.rlBusiness.setTag(null);
        this.rlBusinessPhone.setTag(null);
        this.rlOfficialWebsite.setTag(null);
        this.srFresh.setTag(null);
        this.tvBusinessEmail.setTag(null);
        this.tvBusinessPhone.setTag(null);
        // Records this binding on the root view so that later lookups on that view can find it.
        setRootTag(root);
        // Schedules a first full pass, so that even before any setter runs, the views show what a
        // null customer and a null isReply produce.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 2 alone. Both masks 0x5 and 0x6 include bit
                // 2, so the next pass recomputes both the isReply and the customer groups.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by construction, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 38 and 63 are accepted; any other id returns false so the caller knows nothing
        // was applied. A value of the wrong type makes the cast throw ClassCastException.
        if (38 == variableId) {
            setIsReply((Boolean) variable);
        }
        else if (63 == variableId) {
            setCustomer((CustomerInfoObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsReply(@Nullable Boolean IsReply) {
        // The field is written before the bit is set, so the pass this call requests reads the new
        // value.
        this.mIsReply = IsReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id that setVariable routes here. The requested pass
        // then redraws only the feedback icon, unless bits 1 or 2 are also set.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setCustomer(@Nullable CustomerInfoObj Customer) {
        // A null customer is accepted; bit 1 then makes the next pass blank every customer text
        // and hide every customer row.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs after this gets its
        // bit recorded again and its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so a concurrent setter cannot change them between the checks of
        // this pass.
        java.lang.Boolean isReply = mIsReply;
        boolean isReplyUnboxed = false;
        java.lang.String customerSalesEmail = null;
        android.graphics.drawable.Drawable feedbackIsReplyRlImgFeedbackRedPotRlImgFeedback = null;
        java.lang.String customerLockWebsite = null;
        boolean customerTelephoneSoutIsEmpty = false;
        boolean customerEmailSoutIsEmpty = false;
        java.lang.String customerHotelWebsite = null;
        boolean customerOfficalWebsiteSoutIsEmpty = false;
        com.quavatec.android.client.model.CustomerInfoObj customer = mCustomer;
        boolean customerHotelWebsiteSoutIsEmpty1 = false;
        java.lang.String customerSalesTelephone = null;
        int isReplyFeedbackIsReplyRlImgFeedbackRedPotRlImgFeedback = 0;
        java.lang.String customerOfficalWebsite = null;
        int customerLockWebsiteJavaLangObjectNullLlWebAddressInt0LlWebAddressInt8 = 0;
        boolean customerLockWebsiteJavaLangObjectNullCustomerLockWebsite = false;
        int customerEmailSoutIsEmptyCustomerEmailInt0CustomerEmailInt8 = 0;
        int customerTelephoneSoutIsEmptyCustomerPhoneInt0CustomerPhoneInt8 = 0;
        java.lang.String customerEmail1 = null;
        int customerHotelWebsiteSoutIsEmpty1JavaLangObjectNullRlSmartCustomInt0RlSmartCustomInt8 = 0;
        int customerSalesTelephoneSoutIsEmptyTvBusinessPhoneInt0TvBusinessPhoneInt8 = 0;
        int customerOfficalWebsiteSoutIsEmptyRlWebSysInt0RlWebSysInt8 = 0;
        java.lang.String customerTelephone = null;
        boolean customerSalesTelephoneSoutIsEmpty = false;
        boolean customerSalesEmailSoutIsEmpty = false;
        boolean customerEmailJavaLangObjectNull = false;
        int customerSalesEmailSoutIsEmptyTvBusinessEmailInt0TvBusinessEmailInt8 = 0;

        // Mask 0x5 covers bit 0 (isReply) and bit 2 (full rebind). safeUnbox turns a null isReply
        // into false. For example, null or false selects ic_feedback, and true selects
        // ic_feedback_red_pot.
        if ((dirtyFlags & 0x5L) != 0) {
                isReplyUnboxed = ViewDataBinding.safeUnbox(isReply);

                if((dirtyFlags & 0x5L) != 0) {
                    if(isReplyUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read isReply ? @drawable/ic_feedback_red_pot : @drawable/ic_feedback
                    isReplyFeedbackIsReplyRlImgFeedbackRedPotRlImgFeedback = isReplyUnboxed ? R.drawable.ic_feedback_red_pot : R.drawable.ic_feedback;
                    // Loads the drawable through the feedback view's resources; it is only applied
                    // at the end of the method.
                    feedbackIsReplyRlImgFeedbackRedPotRlImgFeedback = getDrawableFromResource(feedback, isReplyFeedbackIsReplyRlImgFeedbackRedPotRlImgFeedback);
        }
        // Mask 0x6 covers bit 1 (customer) and bit 2. Each string is read only when customer is
        // non-null and otherwise stays null, which TextUtils.isEmpty treats as empty.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read customer != null
                    customerEmailJavaLangObjectNull = (customer) != (null);
                    // read (customer) != (null) ? (customer.salesEmail) : (null)
                    customerSalesEmail = ((customerEmailJavaLangObjectNull) ? (customer.getSalesEmail()) : (null));
                    // read (customer) != (null) ? (customer.lockWebsite) : (null)
                    customerLockWebsite = ((customerEmailJavaLangObjectNull) ? (customer.getLockWebsite()) : (null));
                    // read (customer) != (null) ? (customer.telephone) : (null)
                    customerTelephone = ((customerEmailJavaLangObjectNull) ? (customer.getTelephone()) : (null));
                    // read (customer) != (null) ? (customer.salesTelephone) : (null)
                    customerSalesTelephone = ((customerEmailJavaLangObjectNull) ? (customer.getSalesTelephone()) : (null));
                    // read (customer) != (null) ? (customer.email) : (null)
                    customerEmail1 = ((customerEmailJavaLangObjectNull) ? (customer.getEmail()) : (null));
                    // read (customer) != (null) ? (customer.officalWebsite) : (null)
                    customerOfficalWebsite = ((customerEmailJavaLangObjectNull) ? (customer.getOfficalWebsite()) : (null));
                    // read (customer) != (null) ? (customer.hotelWebsite) : (null)
                    customerHotelWebsite = ((customerEmailJavaLangObjectNull) ? (customer.getHotelWebsite()) : (null));
                    // read TextUtils.isEmpty(customer.salesEmail)
                    customerSalesEmailSoutIsEmpty = android.text.TextUtils.isEmpty(customerSalesEmail);
                    // read TextUtils.isEmpty(customer.lockWebsite)
                    customerLockWebsiteJavaLangObjectNullCustomerLockWebsite = android.text.TextUtils.isEmpty(customerLockWebsite);
                    // read TextUtils.isEmpty(customer.telephone)
                    customerTelephoneSoutIsEmpty = android.text.TextUtils.isEmpty(customerTelephone);
                    // read TextUtils.isEmpty(customer.salesTelephone)
                    customerSalesTelephoneSoutIsEmpty = android.text.TextUtils.isEmpty(customerSalesTelephone);
                    // read TextUtils.isEmpty(customer.email)
                    customerEmailSoutIsEmpty = android.text.TextUtils.isEmpty(customerEmail1);
                    // read TextUtils.isEmpty(customer.officalWebsite)
                    customerOfficalWebsiteSoutIsEmpty = android.text.TextUtils.isEmpty(customerOfficalWebsite);
                    // read TextUtils.isEmpty(customer.hotelWebsite)
                    customerHotelWebsiteSoutIsEmpty1 = android.text.TextUtils.isEmpty(customerHotelWebsite);

                if((dirtyFlags & 0x6L) != 0) {
                    if(customerSalesEmailSoutIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerLockWebsiteJavaLangObjectNullCustomerLockWebsite) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerTelephoneSoutIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerSalesTelephoneSoutIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerEmailSoutIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerOfficalWebsiteSoutIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerHotelWebsiteSoutIsEmpty1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read TextUtils.isEmpty(customer.salesEmail) ? View.GONE : View.VISIBLE
                    customerSalesEmailSoutIsEmptyTvBusinessEmailInt0TvBusinessEmailInt8 = ((customerSalesEmailSoutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.lockWebsite) ? View.GONE : View.VISIBLE
                    customerLockWebsiteJavaLangObjectNullLlWebAddressInt0LlWebAddressInt8 = ((customerLockWebsiteJavaLangObjectNullCustomerLockWebsite) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.telephone) ? View.GONE : View.VISIBLE
                    customerTelephoneSoutIsEmptyCustomerPhoneInt0CustomerPhoneInt8 = ((customerTelephoneSoutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.salesTelephone) ? View.GONE : View.VISIBLE
                    customerSalesTelephoneSoutIsEmptyTvBusinessPhoneInt0TvBusinessPhoneInt8 = ((customerSalesTelephoneSoutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.email) ? View.GONE : View.VISIBLE
                    customerEmailSoutIsEmptyCustomerEmailInt0CustomerEmailInt8 = ((customerEmailSoutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.officalWebsite) ? View.GONE : View.VISIBLE
                    customerOfficalWebsiteSoutIsEmptyRlWebSysInt0RlWebSysInt8 = ((customerOfficalWebsiteSoutIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(customer.hotelWebsite) ? View.GONE : View.VISIBLE
                    customerHotelWebsiteSoutIsEmpty1JavaLangObjectNullRlSmartCustomInt0RlSmartCustomInt8 = ((customerHotelWebsiteSoutIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each row is GONE when its source string is null or empty and VISIBLE otherwise, and each
        // text is set to the raw string. Example: with email "" and telephone "555", customerEmail
        // is hidden, customerPhone is shown, email gets "" and phone gets "555". With a null
        // customer, every row here is hidden and every text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                this.customerEmail.setVisibility(customerEmailSoutIsEmptyCustomerEmailInt0CustomerEmailInt8);
                this.customerPhone.setVisibility(customerTelephoneSoutIsEmptyCustomerPhoneInt0CustomerPhoneInt8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, customerEmail1);
                // llWebAddress follows lockWebsite, the same string mboundView14 displays.
                this.llWebAddress.setVisibility(customerLockWebsiteJavaLangObjectNullLlWebAddressInt0LlWebAddressInt8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, customerOfficalWebsite);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, customerLockWebsite);
                // mboundView15 follows hotelWebsite, even though the local holding its visibility
                // mentions rlSmartCustom; rlSmartCustom itself is never changed by this method.
                this.mboundView15.setVisibility(customerHotelWebsiteSoutIsEmpty1JavaLangObjectNullRlSmartCustomInt0RlSmartCustomInt8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, customerHotelWebsite);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, customerTelephone);
                // rlBusiness follows salesEmail, rlBusinessPhone follows salesTelephone and
                // rlOfficialWebsite follows officalWebsite, each with the same empty-means-GONE
                // rule.
                this.rlBusiness.setVisibility(customerSalesEmailSoutIsEmptyTvBusinessEmailInt0TvBusinessEmailInt8);
                this.rlBusinessPhone.setVisibility(customerSalesTelephoneSoutIsEmptyTvBusinessPhoneInt0TvBusinessPhoneInt8);
                this.rlOfficialWebsite.setVisibility(customerOfficalWebsiteSoutIsEmptyRlWebSysInt0RlWebSysInt8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessEmail, customerSalesEmail);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessPhone, customerSalesTelephone);
        }
        // The icon is applied only when bit 0 or bit 2 was set, so changing only customer leaves
        // it untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.feedback, feedbackIsReplyRlImgFeedbackRedPotRlImgFeedback);
        }
    }
    // dirty flag: bit 0 isReply, bit 1 customer, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
