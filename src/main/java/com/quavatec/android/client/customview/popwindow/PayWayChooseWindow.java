/*
 * The bottom window of a purchase: the fee, a payment channel choice and a pay button, all built
 * in code. The one channel button is Alipay, and its tag holds its pay type. Tapping pay closes
 * the window and gives the checked button's pay type to the listener. Callers set the amount with
 * updateFee.
 */
package com.quavatec.android.client.customview.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.pay.AlipayUtils;

import java.util.Locale;

/**
 * Bottom window of the purchase screen: the fee, the payment channel and the pay button.
 */
public class PayWayChooseWindow extends PopupWindow {

    private final TextView feeView;
    private final RadioGroup wayGroup;
    /**
     * May be null; then the pay button only closes the window.
     */
    private final onPayWayChooseResult listener;

    public PayWayChooseWindow(Context context, onPayWayChooseResult listener) {
        super(context);
        this.listener = listener;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        feeView = new TextView(context);
        feeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        feeView.setTextColor(Color.BLACK);
        feeView.setGravity(Gravity.CENTER);
        root.addView(feeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wayGroup = new RadioGroup(context);
        RadioButton alipay = new RadioButton(context);
        // RadioGroup tracks its buttons by id, so the button needs a real id for check() and
        // getCheckedRadioButtonId to find it.
        alipay.setId(View.generateViewId());
        alipay.setText(R.string.pay_by_alipay);
        // The Integer tag is read back as the pay type when pay is tapped.
        alipay.setTag(AlipayUtils.PAY_TYPE_ALIPAY);
        wayGroup.addView(alipay);
        // Alipay starts checked, so a tap on pay always has a channel.
        wayGroup.check(alipay.getId());
        root.addView(wayGroup, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView pay = new TextView(context);
        pay.setText(R.string.purchase);
        pay.setTextColor(Color.WHITE);
        pay.setBackgroundColor(0xFF1E90FF);
        pay.setGravity(Gravity.CENTER);
        pay.setPadding(pad, pad / 2, pad, pad / 2);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (PayWayChooseWindow.this.listener != null) {
                    View checked = wayGroup.findViewById(wayGroup.getCheckedRadioButtonId());
                    // When nothing is checked, no view is found and Alipay is used. Every button's
                    // tag has to be an Integer for this cast to work.
                    int payWay = checked != null ? (Integer) checked.getTag() : AlipayUtils.PAY_TYPE_ALIPAY;
                    PayWayChooseWindow.this.listener.onSelectPayWay(payWay);
                }
            }
        });
        root.addView(pay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background drawable set, lets a touch
        // outside or the back key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the amount to pay.
     */
    public void updateFee(double fee) {
        // ENGLISH keeps a point as the decimal mark whatever the device language, and two places
        // are always shown: 12.5 becomes "12.50".
        feeView.setText(String.format(Locale.ENGLISH, "%.2f", fee));
    }

    public interface onPayWayChooseResult {
        void onSelectPayWay(int payWay);
    }
}
