/*
 * Lets the user pick a passcode type, request a passcode for the key passed in the arguments, and
 * share the result. onCreateView binds the layout and wires the clicks. The pwd_type wheel sets
 * pos, and gen_passcode turns pos and the lock version into request codes for
 * getPasswordForServer. MethodCallBack then reads the JSON reply, shows the success panel and
 * copies a formatted text to the clipboard. The shared field requestId tells the callback which
 * request answered, so it must be set before each request is executed.
 */
package com.quavatec.android.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.SendPasswordActivity;
import com.quavatec.android.client.adapter.ContactPhoneAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendpasswordOldBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.PhoneInfo;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.widgets.wheel.WheelView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 发送门锁二代密码
 */
public class SendPasswordForOldKeyFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "SendPasswordForOldKeyFragment";
    /**
     * Labels loaded from R.array.pwd_type_2 in initView; the entry at pos is both the label shown
     * and the label used in the shared text.
     */
    private String[] pwdType;
    private FragmentSendpasswordOldBinding binding;
    /**
     * One of these codes is stored in requestId just before a request is sent;
     * MethodCallBack.onResponse only acts on REQ_GETPASSWORD.
     */
    private static int REQ_GETPASSWORD = 2;
    private static int REQ_SENDPASSWOD = 1;
    private int requestId;
    /**
     * Wheel index chosen by the user, 0 until the wheel is moved; both getPasswordType and the
     * gen_passcode click read it.
     */
    private int pos;
    private VirtualKey mDoorKey;
    private ContactPhoneAdapter adapter;
    /**
     * Obtained in onCreateView and given the formatted passcode text after a successful fetch.
     */
    ClipboardManager cm;
    public static final int PICK_CONTACT_RESULT = 120;
    /**
     * Created on the first showChooseWindow call and reused afterwards, so its wheel listener is
     * registered only once.
     */
    private WheelPopWindow mChooseWindow;

    /**
     * Both are filled from the get-password reply; password stays null until then, and
     * getPasscodeText returns null in that case.
     */
    public int passwordId;
    private String password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a VirtualKey under "mDoorkey"; the
        // gen_passcode click reads its lock id.
        mDoorKey = (VirtualKey) getArguments().getSerializable("mDoorkey");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sendpassword_old, container, false);
        // binding must be assigned before initView, which attaches every listener through it.
        binding = DataBindingUtil.bind(view);
        initView(view);
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Starts in the input state, with the form shown and the success panel hidden;
        // updatePasscodeUI(false) returns to this same state.
        binding.llSuccess.setVisibility(View.GONE);
        binding.llContent.setVisibility(View.VISIBLE);
        return view;
    }

    private void initView(View v) {
        pwdType = getResources().getStringArray(R.array.pwd_type_2);
        binding.pwdType.setOnClickListener(this);
        binding.finish.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.llGetPasscode.genPasscode.setOnClickListener(this);
    }

    /**
     * Every loop pass assigns the same element, so the result is pwdType[pos], or an empty string
     * when the array is empty.
     */
    private String getPasswordType() {
        String mString = "";
        for (int i = 0; i < pwdType.length; i++) {
            mString = pwdType[pos];
        }
        return mString;
    }

    private long getCurrentTime(int type) {
        return type == 0 ? System.currentTimeMillis() + 10 * 60 * 1000 : type * 60 * 60 * 24 * 1000L + System.currentTimeMillis();
    }

    private void showChooseWindow() {
        if (mChooseWindow == null) {
            mChooseWindow = new WheelPopWindow(getActivity());
            mChooseWindow.setWheelData(pwdType);
            mChooseWindow.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Updates the visible label and pos together, so the next gen_passcode click
                    // sends the new index.
                    binding.pwdType.setText(pwdType[newValue]);
                    pos = newValue;
                }
            });
        }
        mChooseWindow.showAtLocation(binding.ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * When there is no network it shows a message and returns without sending anything. Otherwise
     * it sets requestId, shows pd and sends the trimmed name field, the lock id, the lock type,
     * the password type and the two dates. The reply arrives in MethodCallBack.onResponse.
     */
    private void getPasswordForServer(String userId, int lockId, int lockType, int passwordType, long startDate, long endDate) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        requestId = REQ_GETPASSWORD;
        pd.show();

        ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
        api.getKeyBoardPassword(binding.name.getText().toString().trim()
                , lockId, lockType, passwordType
                , 0, startDate, endDate)
                .execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private ContactPhoneAdapter getAdapter(List<PhoneInfo> allContacts, Context mContext) {
        if (adapter == null)
            adapter = new ContactPhoneAdapter(allContacts, mContext);
        else
            adapter.updateContactAdapter(allContacts);
        return adapter;
    }

    /**
     * true shows the success panel and hides the form, and false does the reverse; the two panels
     * always switch together, so exactly one is visible.
     */
    private void updatePasscodeUI(boolean isGetPasscode) {
        binding.llContent.setVisibility(isGetPasscode ? View.GONE : View.VISIBLE);
        binding.llSuccess.setVisibility(isGetPasscode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                // The host is cast to SendPasswordActivity, so the fragment must live in that
                // activity; when the activity is null the call is skipped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    SendPasswordActivity activity1 = (SendPasswordActivity) activity;
                    activity1.showChooseWindow();
                }
                break;
            case R.id.gen_passcode:
                int lockTypeFromLockVersion = VirtualKey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorKey));
                // A lock version that maps to 3 is sent as lock type 1 and any other as 0. Wheel
                // index 0 is sent as password type 8 and other indexes as they are, so pos 0 gives
                // 8 and pos 2 gives 2. Both dates are sent as 0.
                getPasswordForServer(MyApplication.appCache.getUserId(), mDoorKey.getLockId(), lockTypeFromLockVersion == 3 ? 1 : 0, pos == 0 ? 8 : pos, 0l, 0l);
                break;
            case R.id.pwd_type:
                showChooseWindow();
                break;
            case R.id.finish:
                // Only switches back to the form; password, passwordId and the clipboard keep
                // their values.
                updatePasscodeUI(false);
                break;
        }
    }

    private void sendPasswordFromServer(String phone, int lockId, String name, String password, int pos) {
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        requestId = REQ_SENDPASSWOD;
        ScienerApi api = new ScienerApi(mContext, OkHttpUtils.getInstance());
        api.sendKeyBoardPassword(phone, lockId, name, password, pos).execute(new MethodCallBack(getActivity(), RequestInfo.class));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback shared by this fragment's requests; it reads the raw body itself and branches on
     * requestId.
     */
    protected class MethodCallBack<T> extends DialogCallback<T> {
        public MethodCallBack(Context context, Class<T> clazz) {
            super(context, clazz);
        }

        @Override
        public void onResponse(boolean isFromCache, T t, Request request, Response response) {
            try {
                String res = response.body().string();
                JSONObject mJson = new JSONObject(res);
                // A reply without errorCode counts as 0, which means success.
                int errorCode = mJson.optInt("errorCode", 0);//服务器放回的错误码
                String mes = mJson.optString("description", "");//服务器放回的错误信息
                // pd is cancelled before the error check, so it closes for server errors as well
                // as for successes.
                if (pd != null)
                    pd.cancel();

                if (errorCode != 0) {
                    ErrorUtil.showErrorMsg(mJson);
                    return;
                }
                // password is stored before getPasscodeText runs, because that method reads the
                // field. The name field is also cleared for the next request.
                if (requestId == REQ_GETPASSWORD) {
                    password = mJson.getString("keyboardPwd");
                    passwordId = mJson.getInt("keyboardPwdId");
                    updatePasscodeUI(true);
                    binding.name.setText("");
                    binding.tvPasscode.setText(password);
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    cm.setText(getPasscodeText());
                }
            } catch (Exception e) {
                // Any failure while reading or parsing the reply, such as a missing keyboardPwd,
                // is printed and pd is closed; the rest of the screen stays as it was.
                e.printStackTrace();
                if (pd != null)
                    pd.cancel();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            super.onError(isFromCache, call, response, e);
            if (pd != null)
                pd.cancel();
        }
    }

    /**
     * Joins two string resources into one format string and fills it with the password, the
     * selected type label and getKeyName(mDoorKey), in that order.
     */
    public String getPasscodeText(){
        if (TextUtils.isEmpty(password)) {
            return null;
        } else {
            return String.format(mContext.getString(R.string.words_send_second_password_text)
                    + mContext.getString(R.string.words_please_save_password_erdai),
                    password,
                    getPasswordType(), getKeyName(mDoorKey));
        }

    }
}
