/*
 * Collects the receiver account for transferring the plugs held in a TransferGatewayObj, whether
 * typed, picked from contacts, or given as an apartment account. The radio group sets isApartment,
 * which decides what the next button does. Apartment accounts go to getBranch and on to
 * PlugSelectBranchActivity, while personal accounts go through transferConfirm, which stores the
 * returned user and shows a confirmation dialog. Confirming calls transferAction, which either
 * runs transferGateway at once or opens verification and waits for a VerificationSuccesssEvent;
 * isVerifying makes sure only a verification started here triggers the transfer. The user field is
 * shared state: transferGateway reads its uid, so it has to follow a successful transferConfirm.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityReceiverInfoBinding;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.Branch;
import com.quavatec.android.client.model.TransferGatewayObj;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.TransferDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PlugReceiverInfoActivity extends BaseActivity implements TextWatcher {
    private TransferGatewayObj transfer;
    /**
     * Receiver returned by transferConfirm; transferGateway sends its uid, so this stays null
     * until a confirm call succeeds.
     */
    private User user;
    private ActivityReceiverInfoBinding binding;
    private String receiverAccount;
    /**
     * Prefix cut from the front of a number picked from contacts; read once in onCreate from
     * SPUtils, falling back to the default_area_code string.
     */
    private String areaCode;
    /**
     * False until the apartment radio button is checked; onClick uses it to choose between
     * getBranch and transferConfirm.
     */
    private boolean isApartment;
    /**
     * True only between transferAction opening verification and the matching
     * VerificationSuccesssEvent, so events this screen did not start, or repeated ones, cannot
     * start a transfer.
     */
    private boolean isVerifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receiver_info);
        areaCode = (String) SPUtils.get(mContext, "area_code", getString(R.string.default_area_code));
        // Registered before init so a verification result cannot arrive unheard; onDestroy
        // unregisters.
        registerEventBus();
        init(getIntent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent event) {
        if (!isVerifying) {
            return;
        }
        // Cleared before transferGateway so a second event for the same verification does nothing.
        isVerifying = false;
        transferGateway();
    }

    private void init(Intent intent) {
        initActionBar(R.string.receiver_info);
        // Read with the class name as key, matching launch; the plug id list and checkedNum used
        // later both come from this object.
        transfer = intent.getParcelableExtra(TransferGatewayObj.class.getName());
        binding.receiver.addTextChangedListener(this);
        binding.move.setVisibility(View.GONE);
        binding.tvTransferInfo.setText(R.string.transfer_gateway_info);
        ridioGroupUI();
    }

    /**
     * 监听两个RadioButton的状态
     */
    private void ridioGroupUI() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other id leaves isApartment and the hint as they were.
                switch (checkedId) {
                    case R.id.rd_personal:
                        isApartment = false;
                        binding.receiver.setHint(R.string.words_input_sendpeople);
                        break;
                    case R.id.rd_apartment:
                        isApartment = true;
                        binding.receiver.setHint(R.string.words_input_apartment_account);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void launch(Activity activity, TransferGatewayObj transfer) {
        final Intent intent = new Intent(activity, PlugReceiverInfoActivity.class);
        // The extra key must be the same class-name key that init reads back.
        intent.putExtra(TransferGatewayObj.class.getName(), transfer);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Drops any unfinished verification, so a late event from an earlier attempt
                // cannot fire a transfer for this new one.
                isVerifying = false;
                if (isApartment) {
                    getBranch();
                } else {
                    transferConfirm(binding.receiver.getText().toString().trim());
                }
                break;
            case R.id.people_image:
                // When requestPermission returns true the picker opens here; otherwise it is
                // opened from onRequestPermissionsResult once READ_CONTACTS is granted.
                if (requestPermission(Manifest.permission.READ_CONTACTS)) {
                    openContact();
                }
                break;
        }
    }

    private void transferDialog(final User user) {
        final TransferDialog transferDialog = new TransferDialog(this);
        transferDialog.show();
        transferDialog.setDialogTitle(R.string.transfer_confirm);
        // checkedNum and the confirmed user fill the dialog; the branch screen passes true as the
        // third argument where this screen passes false.
        transferDialog.setData(transfer.checkedNum, user, false, true);
        transferDialog.setPositiveClickListener(new TransferDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String data) {
                transferDialog.cancel();
                // The dialog is closed before transferAction, which may start the verification
                // screen.
                transferAction();
            }
        });
    }

    private void transferAction() {
        // The flag is set before verification starts, so the VerificationSuccesssEvent that
        // follows is accepted by onEventMainThread.
        if (OperationVerificationUtil.isNeedVerify()) {
            isVerifying = true;
            OperationVerificationUtil.toVerActivity(this);
        } else {
            transferGateway();
        }
    }

    private void transferGateway() {
        // With no connection nothing is sent and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            showLoadingDialog();
            ScienerApi.transferPlug(user.uid, transfer.getPlugIdList())
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            // Parsed into a local User that hides the field; only its errorCode
                            // and alert are read, and the field keeps the receiver.
                            User user = GsonUtil.toObject(response.body().string().trim(), User.class);
                            if (user.errorCode == 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                // On success the app moves on to SystemSettingActivity; on failure
                                // the server's alert text is shown.
                                start_activity(SystemSettingActivity.class);
                            } else {
                                CommonUtils.showLongMessage(user.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                            super.onError(isFromCache, call, response, exception);
                            pd.cancel();
                            // An HTTP 504 or an exception whose text contains timeout shows the
                            // time-out message; every other failure shows the generic network
                            // error.
                            if ((response != null && response.code() == 504) || (exception != null && exception.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }

    /**
     * 获取社区
     */
    private void getBranch() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // The typed apartment account is trimmed for the lookup, and trimmed again when passed
            // on to PlugSelectBranchActivity with the branch list and transfer.
            ScienerApi.getBranchList(binding.receiver.getText().toString().trim())
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            Branch branch = GsonUtil.toObject(response.body().string().trim(), Branch.class);
                            if (branch.errorCode == 0) {
                                PlugSelectBranchActivity.launch(PlugReceiverInfoActivity.this, branch, transfer, binding.receiver.getText().toString().trim());
                            } else {
                                CommonUtils.showLongMessage(branch.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                            super.onError(isFromCache, call, response, exception);
                            pd.cancel();
                            if ((response != null && response.code() == 504) || (exception != null && exception.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }

    }

    private void openContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 120 is the request code that onActivityResult checks before reading the picked contact.
        startActivityForResult(intent, 120);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permission result is ignored.
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Only the first permission in the result is checked, so READ_CONTACTS must be the first
        // one asked for.
        if (permissions[0].equals(Manifest.permission.READ_CONTACTS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContact();
        } else {
            LogUtil.d("permission denied", DBG);
        }

    }

    public String[] getPhoneContacts(Uri uri) {
        // Slot 0 holds the display name and slot 1 the phone number; either stays null when not
        // found.
        String[] contact = new String[2];

        ContentResolver resolver = getContentResolver();
        // 查询所选联系人的光标
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            LogUtil.d("nameFieldColumnIndex:" + nameFieldColumnIndex, DBG);
            LogUtil.d("cursor:" + cursor.getCount(), DBG);

            if (cursor.getCount() > 0) {
                contact[0] = cursor.getString(nameFieldColumnIndex);
                LogUtil.e("name:" + contact[0], DBG);
                // The contact's _ID is used below to find its rows in the phone data table.
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                LogUtil.e("ContactId:" + ContactId, DBG);
                int i = cursor.getInt(0);
                LogUtil.e("id:" + i, DBG);
                // Phone rows are filtered by a CONTACT_ID selection built from the id; the loop
                // stops at the first number that is non-null and non-empty, otherwise keeping the
                // last one read.
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                if (phone != null && phone.getCount() > 0) {
                    while (phone.moveToNext()) {
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        LogUtil.e("phone:" + contact[1], DBG);
                        if (contact[1] != null && !"".equals(contact[1])) {
                            break;
                        }
                    }
                }
                if (phone != null) {
                    phone.close();
                }
            } else {
                // A picked URI that returns no rows shows the read_contact_note message and leaves
                // both slots null.
                CommonUtils.showLongMessage(R.string.read_contact_note);

            }
            cursor.close();
        } else {
            LogUtil.d("cursor is null", DBG);
        }

        return contact;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 120) {
                // The picked contact's URI is resolved to name and number; only the number is used
                // here.
                String[] contact = getPhoneContacts(data.getData());
                String phone = contact[1];
                // With no number found, the receiver field is left unchanged.
                if (null != phone) {
                    char symbolCenter = '(', symbolRight = ')', dash = '-';
                    // Example with areaCode 44: (44) 712-345 becomes 44712345 once brackets,
                    // dashes and spaces are removed, then 712345 after the prefix is cut.
                    phone = phone.replace(symbolCenter, ' ').replace(symbolRight, ' ').replace(dash, ' ');
                    phone = phone.replace(" ", "");
                    // A number that does not start with areaCode is kept whole.
                    if (phone.startsWith(areaCode)) {
                        phone = phone.substring(areaCode.length(), phone.length());
                    }
                    binding.receiver.setText(phone);
                }
            }
        }
    }

    private void transferConfirm(final String account) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Personal transfers pass 3 as the second argument; the branch screen passes 4 to the
            // same call.
            ScienerApi.transferPlugConfirm(account, 3)
                    .execute(new JsonCallback() {
                        @Override
                        public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                            pd.cancel();
                            String u = response.body().string().trim();
                            // Stored in the field, not a local, because transferGateway later
                            // sends this user's uid.
                            user = GsonUtil.toObject(u, User.class);
                            if (user.errorCode == 0) {
                                transferDialog(user);
                            } else {
                                CommonUtils.showLongMessage(user.alert);
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                            super.onError(isFromCache, call, response, exception);
                            pd.cancel();
                            if ((response != null && response.code() == 504) || (exception != null && exception.toString().contains("timeout"))) {
                                CommonUtils.showLongMessage(R.string.common_time_out);
                            } else {
                                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                            }
                        }
                    });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The next button is enabled only while the receiver field has text.
        binding.next.setEnabled(s.length() > 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in onCreate so the finished activity receives no more events.
        unregisterEventBus();
    }
}
