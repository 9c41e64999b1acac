/*
 * Shows one QR code's details for a door key and lets the user rename it, change its validity,
 * view its unlock records, share it or delete it. The key and the QR code arrive as serializable
 * extras. The code can later be replaced by a QRCodeObj posted on the EventBus, and each time the
 * binding is refreshed and the validity text rebuilt from the code's type. Rename, share and
 * delete go through QRCodeUtil, with a loading dialog shown before the call and dismissed in its
 * callback. Delete closes the screen only when the callback reports success.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityQRCodeInfoBinding;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.QRCodeUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.ShareUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.entity.CyclicConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRCodeInfoActivity extends BaseActivity {
    private ActivityQRCodeInfoBinding binding;
    /**
     * The code currently shown. It is set from the intent and replaced by EventBus posts or a
     * successful rename. Share, rename, delete and the validity click all read its id or type.
     */
    private QRCodeObj qrCodeObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_q_r_code_info);
        initActionBar(R.string.qr_code_detail);
        // Subscribes this activity so onEventMainThread receives QRCodeObj posts.
        registerEventBus();
        doWithIntent(getIntent());
    }

    public static void launch(Activity activity, VirtualKey key, QRCodeObj qrCodeObj) {
        Intent intent = new Intent(activity,QRCodeInfoActivity.class);
        intent.putExtra(QRCodeObj.class.getName(),qrCodeObj);
        intent.putExtra(VirtualKey.class.getName(),key);
        activity.startActivity(intent);
    }


    /**
     * Runs on the main thread because it touches views. A null post is ignored; any other post
     * replaces the shown code and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QRCodeObj obj){
        if(obj!=null){
            qrCodeObj = obj;
            updateUI();
        }
    }

    /**
     * Only non-null extras overwrite the inherited mDoorkey and the current code, so a missing
     * extra keeps the previous value. updateUI runs either way.
     */
    private void doWithIntent(Intent intent) {
        VirtualKey key = ((VirtualKey)intent.getSerializableExtra(VirtualKey.class.getName()));
        QRCodeObj qrCodeObj = ((QRCodeObj)intent.getSerializableExtra(QRCodeObj.class.getName()));
        if (key != null) {
            mDoorkey = key;
        }
        if (qrCodeObj != null){this.qrCodeObj = qrCodeObj;}
        updateUI();
    }

    /**
     * The binding is updated only when a code exists. setValidity makes its own null check.
     */
    private void updateUI() {
        if (qrCodeObj!=null){
            binding.setQrCode(qrCodeObj);
        }
        setValidity();
    }

    /**
     * Builds the validity text from the type. Type 1 shows start and end on two lines at 12dip.
     * Type 4 shows a start-end date range at 15dip plus the cyclic day and time rows. Type 2 shows
     * the permanent label at 15dip. Any other type sets the text to empty.
     */
    private void setValidity() {

        if (qrCodeObj==null) return;
        int qrType = qrCodeObj.getType();
        String valueText = "";
        switch (qrType) {
            case 1:
                valueText = DateUtil.getyyMMddHHmm(qrCodeObj.getStartDate()) + "\n" + DateUtil.getyyMMddHHmm(qrCodeObj.getEndDate());
                binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12.0f);
                break;
            case 4:
                valueText = DateUtil.getyyMMdd(qrCodeObj.getStartDate()) + "-" +DateUtil.getyyMMdd(qrCodeObj.getEndDate());
                binding.llCyclicContent.setVisibility(View.VISIBLE);
                binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                updateCyclicUI(qrCodeObj.getCyclicConfig());
                break;
            case 2:
                valueText = getResources().getString(R.string.words_pwd_permanent);
                binding.textValidity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                break;
        }
        binding.textValidity.setText(valueText);
    }

    /**
     * Shows the weekdays of every entry but the time range of the first entry only. Each weekDay
     * indexes the seven-entry simple_day array modulo 7, so weekDay 7 and weekDay 0 both map to
     * index 0. With entries for weekDay 1 and 3, the row reads the names at index 1 and 3 joined
     * by '、'. An empty list, or an array whose length is not 7, leaves the day row untouched. An
     * exception such as a null list is printed and swallowed, leaving both times at 0.
     */
    private void updateCyclicUI(List<CyclicConfig> cyclicConfigList) {
        int startTime = 0;
        int endTime = 0;
        try {
            String[] weeks = getResources().getStringArray(R.array.simple_day);
            if (cyclicConfigList.size() > 0 && weeks.length == 7) {
                StringBuilder weekDayLetters = new StringBuilder();
                for (int i = 0; i < cyclicConfigList.size(); i++){
                    if (i==0) {
                        startTime = cyclicConfigList.get(i).startTime;
                        endTime = cyclicConfigList.get(i).endTime;
                    }
                    weekDayLetters.append(weeks[cyclicConfigList.get(i).weekDay % 7]);
                    weekDayLetters.append('、');
                }

                // Each name was followed by a separator, so the trailing one is removed. The list
                // is non-empty here, so at least that separator is present.
                weekDayLetters.delete(weekDayLetters.length()-1,weekDayLetters.length());
                binding.tvValidDay.setText(weekDayLetters.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time range is shown even when the day list could not be built
        String cycTime = DateUtil.getHHmmByMinutes(startTime) + "-" + DateUtil.getHHmmByMinutes(endTime);
        binding.tvValidTime.setText(cycTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single always-visible share icon with id 0 and an empty title.
        MenuItem add = menu.add(Menu.NONE, 0, Menu.NONE, "");
        add.setIcon(R.mipmap.ic_share_pwd);
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever its id, starts the share flow before the default handling
        // runs.
        getShareLink();
        return super.onOptionsItemSelected(item);
    }

    private void getShareLink() {
        showLoadingDialog();
        // A non-null list is turned into share text by QRCodeUtil.getShareText and offered in a
        // chooser. A null list only closes the loading dialog.
        QRCodeUtil.shareQRCode(qrCodeObj.getQrCodeId(), list -> {
            dismissLoadingDialog();
            if (list!=null){
                ShareUtils.showChooseWindow(this,binding.getRoot(),R.string.share,QRCodeUtil.getShareText(list));
            }
        });
    }

    /**
     * Input is limited to 50 characters. An empty entry shows a toast and keeps the dialog open;
     * otherwise the dialog is cancelled and the name is sent.
     */
    private void modifyNameDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setInputMaxLength(50);
        dialog.setEditInputHint(R.string.words_input_name);
        dialog.setDialogTitle(R.string.title_modify_name);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String data) {
                if(CommonUtils.isEmpty(data)){
                    CommonUtils.showShortMessage(mContext,getString(R.string.common_not_null));
                    return;
                }

                dialog.cancel();
                updateName(data);
            }
        });
    }

    /**
     * The local object and the binding change only after the callback reports success, so a
     * failure keeps the old name on screen.
     */
    private void updateName(String name) {
        showLoadingDialog();
        QRCodeUtil.updateQRCodeName(qrCodeObj.getQrCodeId(),name, b -> {
            dismissLoadingDialog();
            if (b){
                qrCodeObj.setName(name);
                binding.setQrCode(qrCodeObj);
            }
        });
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_name:
                modifyNameDialog();
                break;
            case R.id.delete:
                deleteDialog();
                break;
            case R.id.rl_validity:
                // Types 1 and 2 share the period editor and type 4 opens the cyclic editor; any
                // other type does nothing.
                int qrCodeType = qrCodeObj.getType();
                if(qrCodeType==1 || qrCodeType==2){
                    ModifyQRCodePeriodActivity.launch(this,mDoorkey,qrCodeObj);
                }else if(qrCodeType==4){
                    ModifyQRCodeCyclicPeriodActivity.launch(this,mDoorkey,qrCodeObj);
                }

                break;
            case R.id.rl_record:
                QRCodeUnlockRecordActivity.launch(this, mDoorkey, qrCodeObj);
                break;
        }
    }

    /**
     * The confirm callback closes the dialog through DialogUtils and then starts the deletion.
     */
    private void deleteDialog() {
        DialogUtils.showMultiButtonDialog(this, R.string.words_delete_info, R.string.words_delete
                , data -> {
                    DialogUtils.dismissDialog();
                    delete();
                });
    }

    /**
     * The screen closes only on success. On failure it stays open with the loading dialog
     * dismissed.
     */
    private void delete() {
        showLoadingDialog();
        QRCodeUtil.deleteQRCode(qrCodeObj.getQrCodeId(),success -> {
            dismissLoadingDialog();
            if (success) {
                finish();
            }
        });
    }
}
