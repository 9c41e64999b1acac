/*
 * Lets the user pick three security questions from lists fetched from the server, type an answer
 * to each, and submit them. onCreate seeds three empty answer slots, starts the question-list
 * request and applies the launch flag. Tapping a problem row records its view id in selViewId and
 * shows a popup of that row's questions. Picking one writes the question id into the matching
 * slot, and judgeEnable gates the submit button. setAnswer uploads the slots as JSON and, on
 * success, stores "has_safe_answer" as true. The isRegister flag decides whether leaving the
 * screen goes to MainActivity or just closes it.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityRegisterSuccessBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.Question;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.ListPopWindow;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class RegisterSuccessActivity extends BaseActivity implements TextWatcher {
    private static final String IS_REGISTER = "is_register";
    private ActivityRegisterSuccessBinding binding;
    private boolean isRegister; // 是否是注册成功进入
    private Question question;
    /**
     * View id of the problem row whose popup is pending, or 0 when none is. setProblem resets it
     * to 0 after a pick, and the question-list response checks it before auto-opening the popup.
     */
    private int selViewId;
    private ListPopWindow mChooseWindow;

    /**
     * Exactly three slots, indexed 0..2 to match problem_1..problem_3. judgeEnable treats a
     * questionId of 0 as a question not yet chosen.
     */
    private List<Question.Answer> answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
        initActionBar(R.string.words_safe_problem_setting);
        // The slots are created before anything else runs, so setProblem and setAnswer can index
        // 0..2 without any size checks.
        answers = new ArrayList<>();
        answers.add(new Question.Answer());
        answers.add(new Question.Answer());
        answers.add(new Question.Answer());
        // The list is fetched once here. showProblem fetches it again if any of its three lists is
        // still missing when a row is tapped.
        getQuestionList();
        init(getIntent());
        LogUtil.d("", DBG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Runs from both onCreate and onNewIntent. A missing extra reads as false, which means a plain
     * settings visit rather than the registration flow.
     */
    private void init(Intent intent) {
        binding.answer1.addTextChangedListener(this);
        binding.answer2.addTextChangedListener(this);
        binding.answer3.addTextChangedListener(this);
        isRegister = intent.getBooleanExtra(IS_REGISTER, false);
        binding.setShow(isRegister);
        if (isRegister) {
            getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the registration flow, leaving through the toolbar arrow records that no
                    // safe answers exist before going to the main screen.
                    SPUtils.put(mContext, "has_safe_answer", false);
                    start_activity(MainActivity.class);
                    finish();
                }
            });
        }
    }
    /**
     * @param isRegister 是否是注册时跳转
     */
    public static void launch(Activity activity, boolean isRegister) {
        // The boolean travels as the IS_REGISTER extra and is read back in init.
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        intent.putExtra(IS_REGISTER, isRegister);
        activity.startActivity(intent);
    }

    private void getQuestionList() {
        // When offline this returns silently, with no dialog and no message.
        if (!NetworkUtil.isNetConnected()) return;
        pd.show();
        ScienerApi.getQuestionList().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String body = response.body().string().toString();
                LogUtil.d("json:" + body, DBG);
                // The parsed response replaces any earlier question object. A non-zero errorCode
                // only shows the server's alert, and the lists stay as they were.
                question = GsonUtil.toObject(body, Question.class);
                LogUtil.d("questin:" + GsonUtil.toJson(question), DBG);
                if (question.errorCode != 0) {
                    CommonUtils.showLongMessage(question.alert);
                    return;
                } else if (selViewId != 0) {
                    showProblem();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }

    /**
     * The id is stored first for every view, including submit and rtn. showProblem and setProblem
     * rely on it to know which slot and list to use.
     */
    public void onClick(View view) {
        selViewId = view.getId();
        switch (view.getId()) {
            case R.id.problem_1:
                showProblem();
                binding.answer1.requestFocus();
                break;
            case R.id.problem_2:
                showProblem();
                binding.answer2.requestFocus();
                break;
            case R.id.problem_3:
                showProblem();
                binding.answer3.requestFocus();
                break;
            case R.id.submit:
                setAnswer();
                break;
            case R.id.rtn:
                SPUtils.put(mContext, "has_safe_answer", false);
                start_activity(MainActivity.class);
                finish();
                break;
        }
    }


    /**
     * Only the answer text is filled in here, trimmed. The question ids were already written by
     * setProblem, so all three slots go out together as one JSON array.
     */
    private void setAnswer() {
        if (!NetworkUtil.isNetConnected()) return;
        answers.get(0).answer = binding.answer1.getText().toString().trim();
        answers.get(1).answer = binding.answer2.getText().toString().trim();
        answers.get(2).answer = binding.answer3.getText().toString().trim();
        pd.show();
        ScienerApi.answer(GsonUtil.toJson(answers)).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String body = response.body().string().toString();
                Error error = GsonUtil.toObject(body, Error.class);
                if (error.errorCode == 0) {
                    SPUtils.put(mContext, "has_safe_answer", true);
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    // In the registration flow, success continues to the main screen. Otherwise
                    // the activity just finishes and returns to its caller.
                    if (isRegister)
                        start_activity(MainActivity.class);
                    finish();
                } else
                    CommonUtils.showLongMessage(error.alert);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (pd != null) pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }

    private void showProblem() {
        // A missing list triggers a refetch instead of a popup. Because selViewId stays set, the
        // response handler reopens the popup once the data arrives.
        if (question == null || question.getFirstList() == null || question.getSecondList() == null || question.getThirdList() == null) {
            getQuestionList();
            return;
        }
        List<Question.ListBean> list = null;
        switch (selViewId) {
            case R.id.problem_1:
                list = question.getFirstList();
                break;
            case R.id.problem_2:
                list = question.getSecondList();
                break;
            case R.id.problem_3:
                list = question.getThirdList();
                break;
        }
        if (list == null) return;
        // Question texts are copied in list order, so a popup position equals the list index that
        // setProblem later reads.
        String s[] = new String[list.size()];
        for (int i = 0; i < s.length; i++)s[i] = list.get(i).getQuestion();
        showChooseWindow(s);
    }

    /**
     * position indexes the same list the popup was built from. For example, picking position 2 on
     * problem_2 copies secondList.get(2)'s question id into answers[1] and shows its text in
     * question2.
     */
    private void setProblem(int position, String name) {
        switch (selViewId) {
            case R.id.problem_1:
                answers.get(0).questionId = question.getFirstList().get(position).getQuestionId();
                binding.question1.setText(name);
                break;
            case R.id.problem_2:
                answers.get(1).questionId = question.getSecondList().get(position).getQuestionId();
                binding.question2.setText(name);
                break;
            case R.id.problem_3:
                answers.get(2).questionId = question.getThirdList().get(position).getQuestionId();
                binding.question3.setText(name);
                break;
        }
        // Clearing the selection stops a later question-list response from reopening the popup.
        selViewId = 0;
    }


    /**
     * The popup and its listener are created once and reused. Each call only replaces the data, so
     * the listener reads selViewId at the moment of the pick.
     */
    private void showChooseWindow(String s[]) {
        if (mChooseWindow == null) {
            mChooseWindow = new ListPopWindow(this);
            mChooseWindow.setWindowTitle(R.string.words_select_problem);
            mChooseWindow.setOnCheckedListener(new ListPopWindow.onCheckedListener() {
                @Override
                public void onChecked(int position, String str) {
                    setProblem(position, str);
                    judgeEnable();
                }
            });
        }
        mChooseWindow.setListData(s);
        mChooseWindow.showAtLocation(binding.toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Submit is enabled only when all three slots have a non-zero question id and all three answer
     * fields have text. The first failing check disables it and returns.
     */
    private void judgeEnable() {
        for (Question.Answer answer : answers) {
            if (answer.questionId == 0) {
                binding.submit.setEnabled(false);
                return;
            }
        }
        // These checks use the raw text length, while setAnswer trims the text before sending it.
        if (binding.answer1.getText().length() == 0) {
            binding.submit.setEnabled(false);
            return;
        }
        if (binding.answer2.getText().length() == 0) {
            binding.submit.setEnabled(false);
            return;
        }
        if (binding.answer3.getText().length() == 0) {
            binding.submit.setEnabled(false);
            return;
        }
        binding.submit.setEnabled(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back press is consumed on key-down. Unlike the toolbar arrow and rtn, this path
        // leaves "has_safe_answer" unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isRegister)/* 若是注册之后的跳转，点击返回则直接跳转到主界面*/
                start_activity(MainActivity.class);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The submit state is re-evaluated on every edit to any of the three answer fields.
        judgeEnable();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
