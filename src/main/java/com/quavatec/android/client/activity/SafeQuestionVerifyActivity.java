/*
 * Verifies the user through three security questions for the account passed in the launch intent,
 * and logs them in when the answers pass. Startup loads the question list for that account and
 * shows the first three questions. Submit stays disabled until all three answer fields are
 * non-empty. A submit writes the trimmed answers into the loaded question objects and posts them
 * as JSON. A failed check turns the wrong answers red. A passed check stores the profile in
 * preferences and the local database, sets the app cache, and opens either the single key's
 * control panel or the main screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bugtags.library.Bugtags;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivitySafeQuestionBinding;
import com.quavatec.android.client.model.MyQuestion;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.JPushUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeQuestionVerifyActivity extends BaseActivity {

    /**
     * Intent extra key under which launch passes the account whose questions are checked.
     */
    private static final String RECEIVER_ACCOUNT = "receiver_account";
    private ActivitySafeQuestionBinding binding;
    /**
     * Holds the loaded question list; checkAnswer writes the answers into these same objects and
     * sends them back, so question order and ids come from the server response.
     */
    private MyQuestion question;

    private String receiverAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safe_question);
        init(getIntent());
        getQuestionList();

    }

    public static void launch(Activity context, String receiverAccount) {
        Intent intent = new Intent(context, SafeQuestionVerifyActivity.class);
        intent.putExtra(RECEIVER_ACCOUNT, receiverAccount);
        context.startActivity(intent);
    }


    /**
     * Must run before getQuestionList, which returns early while receiverAccount is still null.
     */
    protected void init(Intent intent) {
        initActionBar(R.string.words_safe_terify);


        receiverAccount = intent.getStringExtra(RECEIVER_ACCOUNT);
        binding.answer1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEnable(binding.answer1);
            }
        });

        binding.answer2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEnable(binding.answer2);
            }
        });
        binding.answer3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeEnable(binding.answer3);
            }
        });
    }

    /**
     * Does nothing when offline or when no account was passed. The response body is parsed
     * straight into MyQuestion, and a non-zero errorCode shows the server's alert instead of the
     * questions.
     */
    private void getQuestionList() {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        if (receiverAccount == null) {
            return;
        }
        pd.show();
        ScienerApi.getMyQuestionList(receiverAccount, 1).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string().toString();
                LogUtil.d("json:" + json, DBG);
                question = GsonUtil.toObject(json, MyQuestion.class);
                LogUtil.d("questin:" + GsonUtil.toJson(question), DBG);
                if (question.errorCode != 0) {
                    CommonUtils.showLongMessage(question.alert);
                } else {
                    showQuestion();
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) {
                    pd.cancel();
                }
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }

    /**
     * Reads indexes 0 to 2 directly, so it relies on the server returning at least three
     * questions.
     */
    private void showQuestion() {
        binding.question1.setText(question.getList().get(0).getQuestion());
        binding.question2.setText(question.getList().get(1).getQuestion());
        binding.question3.setText(question.getList().get(2).getQuestion());
    }

    /**
     * Compares every returned wrong id with each of the three question ids and colours the
     * matching answer field red. For example, the list [12] when the second question's id is 12
     * turns answer2 red. A malformed array entry stops the loop at that point.
     */
    private void errorUI(JSONArray questionErrorArray) {
        try {
            for (int i = 0; i < questionErrorArray.length(); i++) {
                for (int j = 0; j < 3; j++) {
                    if (questionErrorArray.getInt(i) == question.getList().get(j).getQuestionId()) {
                        switch (j) {
                            case 0:
                                binding.answer1.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 1:
                                binding.answer2.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                            case 2:
                                binding.answer3.setTextColor(mContext.getResources().getColor(R.color.red));
                                break;
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        checkAnswer();
    }

    /**
     * Returns silently when offline or when no account was passed. If the questions never loaded,
     * it reloads them instead of submitting, so the first click after a failed load only fetches
     * the questions.
     */
    private void checkAnswer() {
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        if (receiverAccount == null) {
            return;
        }
        if (question == null || question.getList() == null || question.getList().size() == 0) {
            getQuestionList();
            return;
        }
        question.getList().get(0).setAnswer(binding.answer1.getText().toString().trim());
        question.getList().get(1).setAnswer(binding.answer2.getText().toString().trim());
        question.getList().get(2).setAnswer(binding.answer3.getText().toString().trim());
        pd.show();

        ScienerApi.checkAnswer(receiverAccount, GsonUtil.toJson(question.getList())).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string().toString();
                JSONObject jsonObject = new JSONObject(json);
                // A missing errorCode defaults to 0 and is treated as success, so the success
                // branch then expects every profile field to be present.
                int errorCode = jsonObject.optInt("errorCode", 0);
                if (errorCode != 0) {
                    String alert = jsonObject.getString("alert");
                    LogUtil.d("alert:" + alert, DBG);
                    CommonUtils.showLongMessage(alert);
                    // The list of wrong question ids is optional; without it, only the alert is
                    // shown.
                    if (jsonObject.has("errorQuestionIdList")) {
                        JSONArray questionErrorArray = jsonObject.getJSONArray("errorQuestionIdList");
                        errorUI(questionErrorArray);
                    }
                } else {
                    String nickname = jsonObject.getString("nickname");
                    String mobile = jsonObject.getString("mobile");
                    String uid = jsonObject.getString("uid");
                    String headUrl = jsonObject.getString("headUrl");
                    String account = jsonObject.getString("userid");
                    String email = jsonObject.getString("email");
                    // The access token is optional in the response, and an empty string is stored
                    // when it is missing.
                    String access_token = "";
                    if (jsonObject.has("accessToken")) {
                        access_token = jsonObject.getString("accessToken");
                    }

                    // These preference writes mark the session as logged in; image_signature gets
                    // the current time in milliseconds, so each login stores a new value.
                    SPUtils.put(mContext, "nickname", nickname);
                    SPUtils.put(mContext, "email", email);
                    SPUtils.put(mContext, "mobile", mobile);
                    SPUtils.put(mContext, "headUrl", headUrl);
                    SPUtils.put(mContext, "isLogin", true);
                    SPUtils.put(mContext,
                            "access_token", access_token);
                    SPUtils.put(mContext,
                            "image_signature", String.valueOf(System.currentTimeMillis()));

                    User user = new User();

                    user.setNickname(nickname);
                    user.setMobile(mobile);
                    user.setAccount(account);
                    user.setHeadUrl(headUrl);
                    LogUtil.e("uid:" + uid, DBG);
                    // The uid goes into the app cache and the user record only when it is
                    // non-empty, yet the update-or-save check just below still uses it either way.
                    if (CommonUtils.isNotEmpty(uid)) {
                        MyApplication.appCache.setUserId(uid);
                        user.setUid(uid);
                    }
                    user.setEmail(email);
                    // Updates the stored user when one already exists for this uid and saves a new
                    // record otherwise, so logging in again does not duplicate the user.
                    if (DBService.getInstance(mContext).isExistCurrentUser(uid))
                        DBService.getInstance(mContext).updateUser(user);
                    else
                        DBService.getInstance(mContext).saveUser(user);

                    MyApplication.appCache.setUserAccount(account);
                    Bugtags.setUserData("user", account);
                    JPushUtil.setJpushTag(mContext);

                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    showUserAndStarAct();

                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) {
                    pd.cancel();
                }
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });

    }

    /**
     * Counts the keys stored for the cached user id. Exactly one key opens its control panel with
     * that key and single_page set to true; zero or several keys open the main screen. This
     * activity then finishes, so back navigation does not return to verification.
     */
    private void showUserAndStarAct() {
        boolean isSingle = DBService.getInstance(mContext).getKeyCount(MyApplication.appCache.getUserId()) == 1;
        Intent intent;
        //如果只有一把锁就开启钥匙界面
        if (isSingle) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mDoorkey", (Serializable) DBService.getInstance(mContext).getAllKeyListByUid(MyApplication.appCache.getUserId()).get(0));
            bundle.putBoolean("single_page", true);
            intent = new Intent(this, DoorkeyControlPanelActivity.class);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        start_activity(intent);
        finish();
    }

    /**
     * Resets the edited field to the normal text colour, clearing any red marking from errorUI as
     * soon as the user edits that answer. It then enables submit only while all three fields are
     * non-empty.
     */
    private void judgeEnable(TextView view) {
        view.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        if (binding.answer1.getText().length() > 0 && binding.answer2.getText().length() > 0 && binding.answer3.getText().length() > 0) {
            binding.submit.setEnabled(true);
        } else {
            binding.submit.setEnabled(false);
        }
    }

}
