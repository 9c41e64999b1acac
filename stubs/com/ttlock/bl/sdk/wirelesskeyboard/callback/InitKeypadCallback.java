// Stand-in for the wireless keypad client's initialisation callback.
package com.ttlock.bl.sdk.wirelesskeyboard.callback;

import com.ttlock.bl.sdk.wirelesskeyboard.model.InitKeypadResult;
import com.ttlock.bl.sdk.wirelesskeyboard.model.KeypadError;

public interface InitKeypadCallback {
    void onInitKeypadSuccess(InitKeypadResult initResult);

    void onFail(KeypadError error);
}
