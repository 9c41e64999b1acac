/*
 * Loads the user's security questions from the server and shows three question and answer pairs.
 * onCreate sets the action bar and starts the request. The JSON reply is parsed into the question
 * field, and showQuestion reads that field to fill the six text views.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityShowSafeQuestionBinding;
import com.quavatec.android.client.model.MyQuestion;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class ShowSafeQuestionActivity extends BaseActivity {
    /**
     * Holds the last parsed reply; it is read by showQuestion after a zero errorCode.
     */
    private MyQuestion question;

    private ActivityShowSafeQuestionBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_safe_question);
        init();
        getQuestionList();
    }

    protected void init(){
        initActionBar(R.string.words_safe_problem); // 初始化actionbar
    }

    private void getQuestionList() {

        // Without a connection this returns at once with no message and no progress dialog, so the
        // screen stays empty.
        if(!NetworkUtil.isNetConnected()){
            return;
        }
        pd.show();

        ScienerApi.getMyQuestionList(2).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                // The progress dialog is closed before the body is parsed, so a parsing error does
                // not leave it showing.
                pd.cancel();
                String json = response.body().string().toString();
                LogUtil.d("json:" + json, DBG);
                question = GsonUtil.toObject(json, MyQuestion.class);
                LogUtil.d("questin:" + GsonUtil.toJson(question), DBG);
                // A non-zero errorCode shows the server's alert text and leaves the views blank.
                if(question.errorCode != 0){
                    CommonUtils.showLongMessage(question.alert);
                }else{
                    showQuestion();
                }

            }

            @Override
            public void onError(boolean isFromCache, final Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if(pd != null){
                    pd.cancel();
                }

                // Every failure shows the network-check message, whatever the cause.
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });






    }

    private void showQuestion(){
        // Views are filled only when exactly three entries come back; with two, for example, all
        // six views stay blank.
        if(question.getList().size() == 3){
            binding.question1.setText(question.getList().get(0).getQuestion());
            binding.answer1.setText(question.getList().get(0).getAnswer());
            binding.question2.setText(question.getList().get(1).getQuestion());
            binding.answer2.setText(question.getList().get(1).getAnswer());
            binding.question3.setText(question.getList().get(2).getQuestion());
            binding.answer3.setText(question.getList().get(2).getAnswer());
        }
    }
}
