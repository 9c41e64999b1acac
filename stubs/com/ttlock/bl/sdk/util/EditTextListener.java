// Stand-in for the lock SDK's text watcher that reports an EditText's text with the view's id.
package com.ttlock.bl.sdk.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextListener implements TextWatcher {

    public interface TextChangedListener {
        void afterChanged(String content, int viewId);
    }

    private final EditText editText;
    private final TextChangedListener listener;

    public EditTextListener(EditText editText, TextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.afterChanged(s.toString(), editText.getId());
        }
    }
}
