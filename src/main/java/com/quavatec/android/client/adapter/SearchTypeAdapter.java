/*
 * Offers unlock-record type filters as a list of tappable labels. Each integer code in `types` is
 * turned into a string resource when bound. Tapping a label hands that code back to the hosting
 * `UnlockRecordSearchActivity` through `setRecordType`. The adapter therefore only works when the
 * context it was given is that activity.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.UnlockRecordSearchActivity;
import com.quavatec.android.client.databinding.ItemSearchTypeBinding;

import java.util.List;

public class SearchTypeAdapter extends RecyclerView.Adapter<SearchTypeAdapter.SearchTypeHolder> {

    private Context mContext;
    private List<Integer> types;

    /**
     * `context` must be an `UnlockRecordSearchActivity`, because the click handler casts it. Any
     * other context throws a `ClassCastException` on the first tap, not here.
     */
    public SearchTypeAdapter(Context context, List<Integer> types) {
        mContext = context;
        this.types = types;
    }

    @Override
    public SearchTypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_search_type, viewGroup, false);
        SearchTypeHolder searchTypeHolder = new SearchTypeHolder(view);
        return searchTypeHolder;
    }

    @Override
    public void onBindViewHolder(SearchTypeHolder holder, final int position) {
        int type = types.get(position);
        // Only the seven codes listed set a label. Example: a types list of `[4, 55]` shows
        // `opendoor_password` in the first row and `wireless_key_fob` in the second.
        switch (type) {
            case 1:
                holder.binding.type.setText(R.string.words_operator_manual);
                break;
            case 4:
                holder.binding.type.setText(R.string.opendoor_password);
                break;
            case 7:
                holder.binding.type.setText(R.string.words_ic);
                break;
            case 8:
                holder.binding.type.setText(R.string.tab_item_finger_print);
                break;
            case 9:
                holder.binding.type.setText(R.string.words_wristband);
                break;
            case 11:
                holder.binding.type.setText(R.string.words_app_lock);
                break;
            case 55:
                holder.binding.type.setText(R.string.wireless_key_fob);
                break;
        }
        // A new listener is set on every bind, and it captures this row's `type`. A recycled
        // holder therefore reports the code of the item it now shows.
        holder.binding.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UnlockRecordSearchActivity) mContext).setRecordType(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class SearchTypeHolder extends RecyclerView.ViewHolder {

        private ItemSearchTypeBinding binding;

        public SearchTypeHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
