// Stands in for cn.jpush.android.api.CustomMessage: a custom (not shown) push message.
package cn.jpush.android.api;

public class CustomMessage {

    public String extra;

    public CustomMessage(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{extra=" + extra + "}";
    }
}
