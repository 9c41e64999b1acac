/*
 * Turns the signed-in user's account name into a JPush tag. setJpushTag reads the user id from the
 * app cache and looks the user up through DBService. It then rewrites the account into a tag-safe
 * form and checks it with isValidTagAndAlias before sending it.
 */
package com.quavatec.android.client.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.dao.DBService;

import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtil {
    private final static String TAG = JPushUtil.class.getSimpleName();

    public static boolean isValidTagAndAlias(String s) {
        // Accepts only a range of CJK ideographs, ASCII letters, digits, underscore and hyphen;
        // the {0,} count means an empty string also matches.
        Pattern p = Pattern.compile("^[一-龥0-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }


    public static void setJpushTag(Context context){
        String uid = MyApplication.appCache.getUserId();
        if(DBService.getInstance(context).isExistCurrentUser(uid)){
            String account = DBService.getInstance(context).getUserByUid(uid).getAccount();
            if (account!=null&&account.length()>0){
                String alias=account.replace('@','_').replace('.','_').replace(' ','_').replace('+','_');
                // 调用JPush API设置Tag
                LinkedHashSet<String> set=new LinkedHashSet<>();
                if (JPushUtil.isValidTagAndAlias(alias)){
                    set.add(alias);
                }
                // Runs even when the alias failed the check, in which case the set is empty; it
                // uses sequence number 1, the same one PrivacyPolicyDialogUtil passes to
                // cleanTags.
                JPushInterface.setTags(context, 1, set);
            }
        }
    }
}
