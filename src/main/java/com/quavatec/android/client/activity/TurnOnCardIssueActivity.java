/*
 * Shows a button that opens a name-entry dialog and creates a hotel with that name through
 * TurnOnCardIssueViewModel. On success it opens CardIssueActivity and closes itself. On failure,
 * or when offline, the user stays on this screen.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityTurnOnCardIssueBinding;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.TurnOnCardIssueViewModel;

public class TurnOnCardIssueActivity extends BaseActivity {


    private TurnOnCardIssueViewModel viewModel;
    private ActivityTurnOnCardIssueBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        binding=DataBindingUtil.setContentView(this,R.layout.activity_turn_on_card_issue);
        viewModel=obtainViewModel(TurnOnCardIssueViewModel.class);
        initActionBar(R.string.card_issue);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_turn_on:
                showCreateHotelDialog();
                break;
        }

    }

    public void showCreateHotelDialog() {
        // Empty input keeps the dialog open and shows a must-not-be-empty message. Any other text
        // closes the dialog and starts creation.
        DialogUtils.showEditDialog(this, R.string.add_hotel, R.string.words_input_name, string -> {
            if (TextUtils.isEmpty(string)) {
                CommonUtils.showLongMessage(R.string.common_not_null);
                return;
            }
            DialogUtils.dismissDialog();
            createHotel(string);
        });
        // Caps the dialog's input at 50 characters. It is applied after the dialog is shown.
        DialogUtils.setContentLength(50);
    }

    /**
     * 创建酒店
     *
     * @param hotelName 酒店名称
     */
    public void createHotel(String hotelName) {
        // Offline, or with no view model, the call returns without any message.
        if (NetworkUtil.isNetConnected()&&viewModel!=null) {
            showLoadingDialog();
            viewModel.createHotel(hotelName, successFlag -> {
                dismissLoadingDialog();
                // On success this screen is finished, so pressing back from CardIssueActivity does
                // not return here.
                if (successFlag) {
                    //创建酒店成功
                    start_activity(CardIssueActivity.class);
                    finish();
                }
            });
        }
    }
}
