/*
 * Backs a ListView of keyboard passcodes, where each row shows the passcode name (or the code
 * itself), a line combining a date with the passcode type, and a status label. The constructor
 * builds type-label tables from string resources. passwordTypeStr serves version-1 passcodes, and
 * the static pwdTypes_auto table serves versions 2 and 3; both are indexed directly by the
 * passcode's type value. Version-4 labels come from SendPasswordForThreeKeyFragment. getView lays
 * out the time line by keyboardPwdVersion and then maps the pwdStatus code to a label.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.fragment.SendPasswordForThreeKeyFragment;
import com.quavatec.android.client.model.UserPasswordManager;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserPasswordAdapter extends BaseAdapter {

    private List<UserPasswordManager> userMangerList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private String[] passwordTypeStr;
    private static String[] pwdTypes_auto;
    private static String[] pwdThree_type;

    /**
     * init always creates an empty list here, because the field is still null; a non-null list
     * then replaces it. pwdTypes_auto is static, so each construction overwrites the one table
     * shared by all instances.
     */
    public UserPasswordAdapter(Context context, List<UserPasswordManager> list) {
        init();
        if (list != null) {
            this.userMangerList = list;
        }
        mContext = context;
        passwordTypeStr = context.getResources().getStringArray(R.array.pwd_type_2S);
        // Table layout: index 0 is single-use; 1–5 are 10–50 minutes (index 3 gives "30" plus the
        // minute word); 6–28 are 1–23 hours; 29–208 are 1–180 days (index 30 gives 2 days);
        // 209–244 are 1–36 months; 254 is permanent. Indices 245–253 stay null.
        pwdTypes_auto = new String[255];
        pwdTypes_auto[0] = context.getString(R.string.words_single_pwd);
        for (int i = 1; i < 6; i++) {
            pwdTypes_auto[i] = 10 * i + context.getString(R.string.words_minute_pwd);
        }
        for (int i = 6; i < 29; i++) {
            pwdTypes_auto[i] = (i - 5) + context.getString(R.string.words_hour_pwd);
        }
        for (int i = 29; i < 209; i++) {
            pwdTypes_auto[i] = (i - 28) + context.getString(R.string.words_day_pwd);


        }
        for (int i = 209; i < 245; i++) {
            pwdTypes_auto[i] = (i - 208) + context.getString(R.string.words_mounth_pwd);
        }
        pwdTypes_auto[254] = context.getString(R.string.words_permanent_pwd);
    }

    /**
     * The list is replaced without notifyDataSetChanged, so the caller has to trigger the redraw.
     */
    public void update(List<UserPasswordManager> datas) {
        userMangerList = datas;

    }

    private void init() {
        if (userMangerList == null) {
            userMangerList = new ArrayList<UserPasswordManager>();
        } else {
            userMangerList.clear();
        }
    }

    @Override
    public int getCount() {
        return userMangerList.size();
    }

    @Override
    public Object getItem(int i) {
        return userMangerList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.get(mContext, view, viewGroup, R.layout.user_password_manage_listview_item, position);
        ImageView iamgeViw = holder.getView(R.id.image);

        TextView textView = holder.getView(R.id.card_name);
        TextView timeView = holder.getView(R.id.usermanager_item_time_tv);
        TextView statusView = holder.getView(R.id.card_no);
        iamgeViw.setImageResource(R.mipmap.ic_record_passcode);

        UserPasswordManager userEkey = userMangerList.get(position);
        String pwd = userEkey.getKeyboardPwd();
        String pwdName = userEkey.getKeyboardPwdName();
        int pwdType = userEkey.getKeyboardPwdType();
        int version = userEkey.getKeyboardPwdVersion();
        // Version 2 falls through to version 3, so both use pwdTypes_auto with the send date. Any
        // other version outside 1–4 sets no time text.
        switch (version) {
            case 1:

                // pwdType must lie within the pwd_type_2S array, or this lookup throws.
                String pwdTypeStr = passwordTypeStr[pwdType];
                timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getSendDate(), "yyyy.MM.dd HH:mm"), pwdTypeStr));
                break;

            case 2://自动生成

            case 3:
                String pwdTypeStr_ = pwdTypes_auto[pwdType];
                timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getSendDate(), "yyyy.MM.dd HH:mm"), pwdTypeStr_));
                break;

            case 4://三代密码
                String keyBoardPasswordTypeStringForKeyBoardType = SendPasswordForThreeKeyFragment.getKeyBoardPasswordTypeStringForKeyBoardType(pwdType);
                // Types 1 and 4 show the start date-time with the label. Type 2 does the same, but
                // adds the customized word when custom is 1.
                if (pwdType == 1) {
                    timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd HH:mm"), keyBoardPasswordTypeStringForKeyBoardType));
                } else if (pwdType == 2) {
                    int custom = userEkey.getCustom();
                    if (custom == 1) {//定制密码
                        keyBoardPasswordTypeStringForKeyBoardType += "  " + mContext.getString(R.string.words_customized);
                    }
                    timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd HH:mm"), keyBoardPasswordTypeStringForKeyBoardType));
                } else if (pwdType == 3) {//限期密码
                    // Unlike type 2, a customized type-3 passcode shows only the customized word
                    // in place of the type label, after its start–end range.
                    String time = DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd HH:mm") + " - " + DateUtil.getFormatTimeString(userEkey.getEndDate(), "yyyy.MM.dd HH:mm");
                    int custom = userEkey.getCustom();
                    timeView.setText(String.format("%s   %s", time, custom == 1 ? mContext.getString(R.string.words_customized) : keyBoardPasswordTypeStringForKeyBoardType));
                } else if (pwdType >= 5 && pwdType <= 14) {//周期密码
                    // For example, a passcode starting 08:00 and ending 18:00 renders as "<start
                    // date>   <label> 08:00 - 18:00   <cyclic word>". Only the first date is shown
                    // in full; the end contributes just its clock time.
                    String time = " " + DateUtil.getFormatTimeString(userEkey.getStartDate(), "HH:mm") + " - " + DateUtil.getFormatTimeString(userEkey.getEndDate(), "HH:mm");
                    time = keyBoardPasswordTypeStringForKeyBoardType + time + "   " + mContext.getResources().getString(R.string.words_pwd_cyclic);
                    timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd"), time));

                } else if (pwdType == 4) {
                    timeView.setText(String.format("%s   %s", DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd HH:mm"), keyBoardPasswordTypeStringForKeyBoardType));
                }
                break;
        }

        // An unnamed passcode shows the passcode digits themselves.
        if (TextUtils.isEmpty(pwdName)) {
            textView.setText(pwd);
        } else {
            textView.setText(pwdName);
        }
        // Codes 110501 and any unknown code both clear the label. Each other code maps to its own
        // state string.
        switch (userEkey.getPwdStatus()) {
            case "110501":
                statusView.setText("");
                break;
            case "110502":
                statusView.setText(R.string.words_state_reseted);
                break;
            case "110503":
                statusView.setText(R.string.words_state_deleted);
                break;
            case "110504":
                statusView.setText(R.string.ineffective);
                break;
            case "110505":
                statusView.setText(R.string.words_state_wait_shengxiao);
                break;
            case "110506":
                statusView.setText(R.string.adding);
                break;
            case "110507":
                statusView.setText(R.string.words_add_failed);
                break;
            case "110508":
                statusView.setText(R.string.words_modifying);
                break;
            case "110509":
                statusView.setText(R.string.modify_failed);
                break;
            case "110510":
                statusView.setText(R.string.words_state_deleting);
                break;
            case "110511":
                statusView.setText(R.string.delete_failed);
                break;
            default:
                statusView.setText("");
                break;
        }

        return holder.getConvertView();
    }
}
