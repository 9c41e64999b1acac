// Stands in for cn.jpush.android.api.CmdMessage: a command from the push host (none is sent here).
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {

    public int cmd;
    public Bundle extra;
}
