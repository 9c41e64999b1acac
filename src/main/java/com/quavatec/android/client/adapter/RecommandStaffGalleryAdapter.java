/*
 * Shows recommended staff as a horizontally browsed list and lets the user add one of them.
 * `getView` reuses rows by keeping each row's data binding in the view's tag. It loads the staff
 * head image with Glide and binds the `Staff` object to the layout. The row's add button starts
 * `AddStaffActivity` with that staff and a type flag of 1, and the staff passed is the one bound
 * to that row at click time.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddStaffActivity;
import com.quavatec.android.client.databinding.ItemRecommandStaffBinding;
import com.quavatec.android.client.model.Staff;

import java.util.ArrayList;

public class RecommandStaffGalleryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Staff> recommandStaffs;

    /**
     * The list is kept by reference, so changes made to it by the caller show up on the next
     * layout pass.
     */
    public RecommandStaffGalleryAdapter(Context context, ArrayList<Staff> staffs) {
        mContext = context;
        recommandStaffs = staffs;
    }

    @Override
    public int getCount() {
        return recommandStaffs.size();
    }

    @Override
    public Staff getItem(int position) {
        return recommandStaffs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across reordering of the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemRecommandStaffBinding binding = null;
        View view;
        // A new row is inflated only when there is no view to recycle. The binding goes into the
        // root's tag so a recycled view can get it back without another lookup.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_recommand_staff, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
            // The click listener is attached once per inflated row rather than on every bind. That
            // is why it reads the staff from the button's tag instead of capturing `position`.
            binding.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, AddStaffActivity.class);
                    // The tag is reset on every bind further down. A recycled row therefore
                    // launches with the staff it currently shows, not the one it showed when it
                    // was inflated.
                    i.putExtra("staff", (Staff) v.getTag());
                    i.putExtra("type", 1);
                    mContext.startActivity(i);
                }
            });
        } else {
            view = convertView;
            binding = (ItemRecommandStaffBinding) view.getTag();
        }

        // `placeholder` shows the default portrait until the bitmap arrives, and
        // `DiskCacheStrategy.ALL` keeps both the source and the resized image on disk.
        Glide
            .with(mContext)
            .load(getItem(position).getHeadurl())
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.portrait)
            .into(binding.headImage);
        binding.setStaff(getItem(position));
        // This must run on every bind, recycled or not, because the click listener above depends
        // on this tag.
        binding.add.setTag(getItem(position));

        return view;
    }
}
