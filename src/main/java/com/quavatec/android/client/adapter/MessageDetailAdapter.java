/*
 * Supplies the rows of a list view of message details, filling each row from the Message at its
 * position with an icon, a timestamp and the content text. update swaps in a new list and asks for
 * a redraw, and every other method reads that same list field.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
    private List<Message> messageList;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public MessageDetailAdapter(Context mContext, List<Message> messageList) {
        this.mContext = mContext;
        init();
        this.messageList = messageList;
    }

    public void update(List<Message> messageList){
        // Stores the caller's list as is, so changes the caller makes to it later appear on the
        // next redraw.
        this.messageList = messageList;
        this.notifyDataSetChanged();
    }
    /**
     * 初始化数据
     */
    private void init() {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }else{
            messageList.clear();
        }

    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(mContext,convertView,parent,R.layout.activity_message_detail_item, position);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
        ImageView iv_user_image = (ImageView) viewHolder.getView(R.id.iv_user_image);
        TextView tv_content = (TextView) viewHolder.getView(R.id.tv_content);

        Message msg = messageList.get(position);


        // A nonzero key id selects the door logo and zero falls back to the portrait. Both
        // branches set the image, so a recycled row never keeps the previous row's icon.
        if(msg.getKeyId() != 0){
            iv_user_image.setImageResource(R.mipmap.door_logo);
        } else {
            iv_user_image.setImageResource(R.mipmap.portrait);
        }
        // The pattern gives year.month.day followed by 24-hour time with seconds.
        tv_time.setText(DateUtil.getFormatTimeString(msg.getDate(),"yyyy.MM.dd HH:mm:ss"));
        tv_content.setText(msg.getContent());
        return viewHolder.getConvertView();

    }
}
