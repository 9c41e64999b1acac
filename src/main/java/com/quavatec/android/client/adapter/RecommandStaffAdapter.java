/*
 * Shows recommended staff in a RecyclerView. Each row offers an add action, which opens
 * AddStaffActivity with the staff and type 1, and a remove action, which asks for confirmation,
 * calls the delete API and drops the row on success. The head image depends on attendance type:
 * phone entries load a photo through Glide, while passcode and IC card entries show fixed icons.
 * An image signature read once in the constructor goes into Glide's cache key for those photos.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.StringSignature;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddStaffActivity;
import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ItemRecommandStaffBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommandStaffAdapter extends RecyclerView.Adapter<RecommandStaffAdapter.RecommandStaffHolder>{

    private Context mContext;
    private ArrayList<Staff> recommandStaffs;
    /**
     * Defaults to an empty signature, and a non-empty stored image_signature replaces it. Changing
     * that stored value makes Glide treat the photos as new cache entries instead of reusing
     * cached ones.
     */
    private Key signature;

    public RecommandStaffAdapter(Context context, ArrayList<Staff> recommands) {
        mContext = context;
        recommandStaffs = recommands;

        signature = EmptySignature.obtain();
        String value = (String) SPUtils.get(mContext, "image_signature", "");
        if (!TextUtils.isEmpty(value)) {
            signature = new StringSignature(value);
        }
    }

    @Override
    public RecommandStaffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommand_staff, parent, false);
        return new RecommandStaffHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecommandStaffHolder holder, int position) {
        // The listeners are set on every bind, replacing those left from a recycled holder's
        // earlier row.
        holder.bind(recommandStaffs.get(position));
        holder.binding.removeRecommandStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });
        holder.binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddStaffActivity.class);
                // The staff object must implement Parcelable for this cast to succeed.
                intent.putExtra("staff", (Parcelable) recommandStaffs.get(position));
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        });
        // 1: phone (head image), 2: passcode, 3: IC card
        int attendanceType = recommandStaffs.get(position).getAttendanceType();
        // Types outside 1 to 3 leave the image view untouched.
        switch (attendanceType) {
            case 1:
                // Caches both the original and the resized photo on disk. The signature is part of
                // the cache key, so these entries are reused only while it stays the same, and the
                // portrait shows until the load completes.
                Glide.with(mContext)
                        .load(recommandStaffs.get(position).getHeadurl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.portrait)
                        .signature(signature)
                        .into(holder.binding.headImage);
                break;
            case 2:
                holder.binding.headImage.setImageResource(R.mipmap.ic_record_passcode);
                break;
            case 3:
                holder.binding.headImage.setImageResource(R.mipmap.ic_record_ic);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return recommandStaffs.size();
    }

    private void showDeleteDialog(final int position) {
        final MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        // Only the positive button starts the delete, and the dialog is cancelled before the
        // request begins.
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String value) {
                dialog.cancel();
                ((BaseActivity)mContext).pd.show();
                ScienerApi.deleteRecommendStaff(recommandStaffs.get(position)).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        // The reply body is parsed as JSON. A nonzero errorCode shows the server's
                        // message and leaves the list unchanged, while a missing errorCode reads
                        // as 0 and counts as success.
                        String obj_response = response.body().string().trim();
                        JSONObject jsonObject = new JSONObject(obj_response);
                        int errorCode = jsonObject.optInt("errorCode");
                        if (errorCode != 0) {
                            //返回错误码
                            ErrorUtil.showErrorMsg(jsonObject);
                        } else {
                            // Removes the row by index and redraws the whole list.
                            recommandStaffs.remove(position);
                            notifyDataSetChanged();
                        }
                        ((BaseActivity)mContext).pd.cancel();
                    }
                });
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class RecommandStaffHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is created once per holder, and bind only swaps the Staff it shows.
         */
        ItemRecommandStaffBinding binding;
        public RecommandStaffHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Staff staff) {
            binding.setStaff(staff);
        }
    }
}
