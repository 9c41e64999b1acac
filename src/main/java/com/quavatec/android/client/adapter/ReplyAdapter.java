/*
 * Lists the replies to a suggestion in a `RecyclerView`. Each row is labelled by comparing the
 * reply author's uid with the signed-in user id from the app cache. The row shows `words_me` when
 * the ids match and `words_customer_with_colon` otherwise, followed by the reply content.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemReplyBinding;
import com.quavatec.android.client.model.Suggestion;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder> {

    private Context mContext;
    private ArrayList<Suggestion.ListBean.ReplyListBean> replyList;

    /**
     * The list is stored by reference, and the context is kept but never read by the methods
     * shown.
     */
    public ReplyAdapter(Context mContext, ArrayList<Suggestion.ListBean.ReplyListBean> replyList) {
        this.mContext = mContext;
        this.replyList = replyList;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_reply, parent, false);
        ReplyHolder repeatOrdersHolder = new ReplyHolder(view);
        return repeatOrdersHolder;
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        Suggestion.ListBean.ReplyListBean replyListBean = replyList.get(position);
        holder.bind(replyListBean);
    }

    @Override
    public int getItemCount() {
        return replyList.size();
    }

    public static class ReplyHolder extends RecyclerView.ViewHolder {

        /**
         * This is read once when each holder is constructed. A later change to the cached user id
         * is only seen by holders created after it.
         */
        private int uid = Integer.valueOf(MyApplication.appCache.getUserId());
        private ItemReplyBinding binding;

        public ReplyHolder(View itemView) {
            super(itemView);
            // `DataBindingUtil.bind` attaches a binding to a view that has already been inflated,
            // which is what `onCreateViewHolder` passes in.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Suggestion.ListBean.ReplyListBean replyListBean){
            // Example: with a cached user id of 42, a reply whose uid is 42 is titled `words_me`,
            // and a reply whose uid is 7 gets `words_customer_with_colon`.
            binding.title.setText(replyListBean.getUid() == uid ? R.string.words_me : R.string.words_customer_with_colon);
            binding.content.setText(replyListBean.getContent());
        }
    }
}
