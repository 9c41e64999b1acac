package com.quavatec.android.client.exception;

import android.os.Handler;
import android.os.Looper;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorUtil {
    public static void showErrorMsg(String json){
        try {
            JSONObject err = new JSONObject(json);
            showErrorMsg(err);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public static void showErrorMsg(JSONObject err){
        try {
            final String description = err.getString("description");
            final String errorMsg = err.getString("errorMsg");
            final String alert = err.getString("alert");
            String locale = Locale.getDefault().getLanguage();
            int errorCode = err.getInt("errorCode");
            final int code = errorCode;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.showShortMessage(MyApplication.getContext(), alert);

                    if (code == -4) {
                        MyApplication.getInstance().logout();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
