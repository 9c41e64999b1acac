/*
 * Supplies the rows of a list view of messages, one row per element of the list passed in or later
 * installed by update. Each getView gets the row's views through ViewHolder and fills them from
 * the Message at that position: the head image shown or hidden by read state, a title chosen by
 * type and key id, a formatted date and the content text. getCount, getItem and getView all read
 * the same list field, so the list that update installs drives every later redraw.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private List<Message> messageList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    public static final String TAG = "MessageAdapter";

    public MessageAdapter(Context mContext, List<Message> messageList) {
        this.mContext = mContext;
        init();
        this.messageList = messageList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then asks the attached view to redraw
     * from it.
     */
    public void update(List<Message> messageList){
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
        // The id is the row index, so ids do not stay with a message when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(mContext,convertView,parent,R.layout.activity_message_item, position);
        ImageView ivleft = (ImageView) viewHolder.getView(R.id.message_item_headimage);
        ImageView readedIv = (ImageView) viewHolder.getView(R.id.img_left_readed);
        TextView tvtitle = (TextView) viewHolder.getView(R.id.message_item_tv);
        TextView intro = (TextView) viewHolder.getView(R.id.message_item_info);
        TextView time = (TextView) viewHolder.getView(R.id.message_item_time);
        Message msg = messageList.get(position);
        // The circle is set again on every bind, so a recycled row that showed the door logo does
        // not keep it.
        readedIv.setImageResource(R.drawable.circle);

        MyApplication.appCache.getUserId();
        // Read messages hide the head image and unread ones show it; both branches set visibility,
        // so recycled rows are always reset.
        if(msg.isReaded()){
            ivleft.setVisibility(View.GONE);
        }else{
            ivleft.setVisibility(View.VISIBLE);
        }
        // Type 100 gets a fixed title string. Otherwise a nonzero key id marks a lock message,
        // which gets the door logo and the lock name, and any other message uses its own title.
        if (msg.getType() == 100) {
            tvtitle.setText(mContext.getString(R.string.words_message));
        }else{
            if(msg.getKeyId() != 0){
                readedIv.setImageResource(R.mipmap.door_logo);
                tvtitle.setText(msg.getLockname());
            }else{
                tvtitle.setText(msg.getTitle());
            }
        }
        time.setText(DateUtil.formatDateTimeForMessage(messageList.get(position).getDate()));
        intro.setText(msg.getContent());
        return viewHolder.getConvertView();
    }
}
