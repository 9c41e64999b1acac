/*
 * Shows one row per key record in a Gson array, with the holder's nickname plus a key-state
 * suffix, the lock name, a portrait, the end time and an expiry prompt. getView stores the row's
 * views in instance fields, and showPrompt then writes into two of them. showPrompt must therefore
 * run only after those fields are set in the same getView call. The prompt counts whole calendar
 * days from today to the end date.
 */
package com.quavatec.android.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyPromptAdapter extends BaseAdapter {

    private Context activity;

    private com.google.gson.JsonArray jsonArray;

    /**
     * These are overwritten on each getView call, so they only ever point at the row currently
     * being bound.
     */
    private TextView nicknameView, doornameView, dateView, promptTextView;

    private ImageView portraitView;

    private LayoutInflater layoutInflater;

    public MyPromptAdapter(Activity activity, JsonArray jsonArray) {
        this.activity = activity;
        this.jsonArray = jsonArray;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return jsonArray.size();
    }

    @Override
    public JsonObject getItem(int i) {
        return jsonArray.get(i).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(activity,convertView,parent,R.layout.item_prompt, position);
        nicknameView = (TextView) viewHolder.getView(R.id.nickname);
        doornameView = (TextView) viewHolder.getView(R.id.doorname);
        dateView = (TextView) viewHolder.getView(R.id.date);
        promptTextView = (TextView) viewHolder.getView(R.id.prompt_text);
        portraitView = (ImageView) viewHolder.getView(R.id.portrait);
        portraitView.setImageResource(R.mipmap.portrait);

        // Each element must be an object that holds headUrl, keyStatus, nickName, lockName and
        // endDate. Gson returns null for a missing key, and calling getAsString or getAsLong on
        // that null throws.
        String headUrl = getItem(position).get("headUrl").getAsString();
        String status = getKeyStatus(getItem(position).get("keyStatus").getAsString());

        nicknameView.setText(getItem(position).get("nickName").getAsString() + status);
        doornameView.setText(getItem(position).get("lockName").getAsString());

        // Loads the head image as a bitmap cropped to fill the view, and shows the portrait while
        // it loads and if the load fails.
        Glide.with(activity)
                .load(headUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.portrait)
                .error(R.mipmap.portrait)
                .into(portraitView);

        // endDate is read as milliseconds since the epoch, the unit that Date's constructor takes.
        showPrompt(getItem(position).get("endDate").getAsLong());

        return viewHolder.getConvertView();
    }

    private void showPrompt(long time) {
        //获取当前时间（日期在前）
        Calendar calendar = Calendar.getInstance();
        int presentM = calendar.get(Calendar.MONTH) + 1;
        int presentD = calendar.get(Calendar.DATE);
        int presentDays = calendar.getActualMaximum(Calendar.DATE);

        //结束时间（日期在后）
        calendar.setTime(new Date(time));
        int endM = calendar.get(Calendar.MONTH) + 1;
        int endD = calendar.get(Calendar.DATE);
        int endH = calendar.get(Calendar.HOUR_OF_DAY);
        int endMin = calendar.get(Calendar.MINUTE);

        // MONTH is zero-based, which is why one is added. Example: month 3, day 5 at 14:07 gives
        // "03-05 14:07".
        String dateString = String.format("%02d-%02d %02d:%02d", endM, endD, endH, endMin);
        dateView.setText(dateString);

        //计算期限
        Calendar today = Calendar.getInstance();
        // Both calendars are cut to midnight so the difference counts calendar days, not 24-hour
        // spans. Rounding absorbs 23- or 25-hour days. Example: today at 18:00 and an end time of
        // 09:00 three days later become two midnights 3 days apart, so finalValue is 3.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int finalValue = (int) Math.round((calendar.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);

        String value = String.format(Locale.ENGLISH, activity.getString(R.string.words_expired_in_days), finalValue);

        // Any value under 8 is red, including negative values for end dates already passed. A
        // value of 0 replaces the day count with the expired-today text, and 8 or more uses an
        // amber colour.
        if (finalValue < 8) {
            promptTextView.setTextColor(Color.RED);
            if (finalValue == 0) {
                value = activity.getString(R.string.words_expired_today);
            }
        } else {
            promptTextView.setTextColor(0xFFFFCC66);
        }

        promptTextView.setText(value);
    }

    /**
     * 获取钥匙授权状态
     *
     * @param state 状态码
     */
    private String getKeyStatus(String state) {
        int flag = -1;
        // Maps the three known state codes to an index. Any other code leaves flag at -1 and falls
        // through to the default.
        switch (state) {
            case "110404":
                flag = 0;
                break;
            case "110406":
                flag = 1;
                break;
            case "110405":
                flag = 2;
                break;
        }
        switch (flag) {
            case 0:
                return String.format(" (%s)", (activity.getString(R.string.words_state_blocking)));
            case 1:
                return String.format(" (%s)", (activity.getString(R.string.words_state_unblocking)));
            case 2:
                return String.format(" (%s)", (activity.getString(R.string.words_state_blocked)));
            default:
                // An unknown state appends a single space to the nickname instead of a bracketed
                // label.
                return " ";
        }
    }

}
