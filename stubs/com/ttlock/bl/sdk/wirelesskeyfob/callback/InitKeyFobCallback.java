// Stand-in for the key-fob client's initialisation callback.
package com.ttlock.bl.sdk.wirelesskeyfob.callback;

import com.ttlock.bl.sdk.wirelesskeyfob.model.InitKeyFobResult;
import com.ttlock.bl.sdk.wirelesskeyfob.model.KeyFobError;

public interface InitKeyFobCallback {
    void onInitSuccess(InitKeyFobResult initKeyFobResult);

    void onFail(KeyFobError error);
}
