package com.quavatec.android.client.utils;

import android.app.Dialog;
import android.content.Context;

import com.quavatec.android.client.widgets.dialog.CommonDeleteDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.quavatec.android.client.widgets.dialog.SingleFontIconAlertDialog;

/**
 * The app's standard dialogs. The last one shown is kept so that dismissDialog() and the setters act
 * on it.
 */
public class DialogUtils {

    private static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private static void keep(Dialog shown) {
        dismissDialog();
        dialog = shown;
    }

    public static void showMultiButtonDialog(Context context, int content, MultiButtonDialog.PositiveClickListener listener) {
        MultiButtonDialog multiButtonDialog = new MultiButtonDialog(context);
        multiButtonDialog.setContentText(content);
        multiButtonDialog.setPositiveClickListener(listener);
        keep(multiButtonDialog);
        multiButtonDialog.show();
    }

    public static void showMultiButtonDialog(Context context, int content, MultiButtonDialog.PositiveClickListener listener,
                                             MultiButtonDialog.LeftButtonClickListener leftListener) {
        showMultiButtonDialog(context, content, listener);
        setLeftBtnClickListener(leftListener);
    }

    public static void showMultiButtonDialog(Context context, int content, int rightButtonText,
                                             MultiButtonDialog.PositiveClickListener listener) {
        showMultiButtonDialog(context, content, listener);
        setRightBtnText(rightButtonText);
    }

    public static void showMultiButtonDialog(Context context, int title, int content, int rightButtonText,
                                             MultiButtonDialog.PositiveClickListener listener) {
        showMultiButtonDialog(context, content, rightButtonText, listener);
        ((MultiButtonDialog) dialog).setDialogTitle(title);
    }

    /**
     * A dialog with a title and an input field; the listener gets the typed text.
     */
    public static void showEditDialog(Context context, int title, int hint, MultiButtonDialog.PositiveClickListener listener) {
        MultiButtonDialog multiButtonDialog = new MultiButtonDialog(context, true);
        multiButtonDialog.setDialogTitle(title);
        multiButtonDialog.setEditInputHint(hint);
        multiButtonDialog.setPositiveClickListener(listener);
        keep(multiButtonDialog);
        multiButtonDialog.show();
    }

    /**
     * Like showEditDialog, with the field filled with the current content.
     */
    public static void showDialogWithEditHintAndContent(Context context, int title, int hint, String content,
                                                        MultiButtonDialog.PositiveClickListener listener) {
        MultiButtonDialog multiButtonDialog = new MultiButtonDialog(context, true);
        multiButtonDialog.setDialogTitle(title);
        multiButtonDialog.setEditInputHint(hint);
        multiButtonDialog.setInputText(content);
        multiButtonDialog.setPositiveClickListener(listener);
        keep(multiButtonDialog);
        multiButtonDialog.show();
    }

    /**
     * Limits the input of the current edit dialog.
     */
    public static void setContentLength(int maxLength) {
        if (dialog instanceof MultiButtonDialog) {
            ((MultiButtonDialog) dialog).setInputMaxLength(maxLength);
        }
    }

    public static void setRightBtnText(int resId) {
        if (dialog instanceof MultiButtonDialog) {
            ((MultiButtonDialog) dialog).setRightBtnText(resId);
        }
    }

    public static void setLeftBtnClickListener(MultiButtonDialog.LeftButtonClickListener listener) {
        if (dialog instanceof MultiButtonDialog) {
            ((MultiButtonDialog) dialog).setLeftClickListener(listener);
        }
    }

    public static void showSingleButtonDialog(Context context, int content, SingleButtonAlertDialog.PositiveClickListener listener) {
        SingleButtonAlertDialog singleButtonAlertDialog = new SingleButtonAlertDialog(context);
        keep(singleButtonAlertDialog);
        singleButtonAlertDialog.show();
        singleButtonAlertDialog.setContentText(content);
        singleButtonAlertDialog.setPositiveClickListener(listener);
    }

    public static void showSingleIconAlertDialog(Context context, int iconGlyph, int iconColor, int content,
                                                 SingleFontIconAlertDialog.PositiveClickListener listener) {
        SingleFontIconAlertDialog iconDialog = new SingleFontIconAlertDialog(context);
        keep(iconDialog);
        iconDialog.show();
        iconDialog.setIcon(iconGlyph, iconColor);
        iconDialog.setContentText(content);
        iconDialog.setPositiveClickListener(listener);
    }

    public static void showTitleContentDialog(Context context, int title, int content, CommonDeleteDialog.PositiveClickListener listener) {
        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(context);
        keep(deleteDialog);
        deleteDialog.show();
        deleteDialog.setTitle(title);
        deleteDialog.setContext(content);
        deleteDialog.setPositiveClickListener(listener);
    }
}
