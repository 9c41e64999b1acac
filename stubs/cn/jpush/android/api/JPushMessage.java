// Stands in for cn.jpush.android.api.JPushMessage: the result of a tag or alias operation (none is reported here).
package cn.jpush.android.api;

public class JPushMessage {
}
