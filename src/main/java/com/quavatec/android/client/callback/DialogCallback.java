/*
 * Adds a waiting dialog to JsonCallback. The dialog is created only when the given context is an
 * Activity. onBefore shows it and onAfter dismisses it; with any other context, dialog stays null
 * and requests run with no dialog.
 */
package com.quavatec.android.client.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.utils.AppUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * JsonCallback that shows a waiting dialog while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    protected Dialog dialog;

    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        // A context that is not an Activity, such as the application context, leaves dialog null.
        if (context instanceof Activity) {
            dialog = AppUtil.greProgressDialog(context);
        }
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The dialog is not shown again while it is already showing, and not shown at all once its
        // Activity is finishing.
        if (dialog != null && !dialog.isShowing() && isAlive(dialog)) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        // Only a dialog that is still showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity; for example, a
     * ContextThemeWrapper around an Activity leads to that Activity. If no Activity is found, the
     * dialog counts as alive.
     */
    private static boolean isAlive(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
