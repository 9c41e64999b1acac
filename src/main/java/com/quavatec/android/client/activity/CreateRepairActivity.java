/*
 * Collects a repair request. The photo grid reads its paths from viewModel.items; the add tile
 * opens the gallery through a CreateBmpFactory, and the picked path comes back in onActivityResult
 * to be added to the view model. Deleting a photo removes it from the view model, and both kinds
 * of change redraw the whole grid. On submit, the key and the description go to
 * viewModel.uploadImg, and its result, moved to the main thread, either closes the screen or shows
 * an error.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityCreateRepailBinding;
import com.quavatec.android.client.databinding.ActivityImageChooseShowPicBinding;
import com.quavatec.android.client.model.RepairObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.CreateBmpFactory;
import com.quavatec.android.client.vm.ImageEditViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * A tenant's repair request for the apartment of a key: a description and up to four photos.
 * The photos go to the upload service (Qiniu) and the request with their addresses to the
 * server, through ImageEditViewModel.
 */
public class CreateRepairActivity extends BaseActivity {

    /**
     * Serves both as the grid's column count and as the number of photos at which the add tile
     * disappears.
     */
    private static final int MAX_PHOTOS = 4;
    /**
     * View types of the grid: a chosen photo, or the add tile at the end.
     */
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    private ActivityCreateRepailBinding binding;
    private ImageEditViewModel viewModel;
    private CommomRvAdapter<String> adapter;
    /**
     * Kept from the last pick so onActivityResult can ask it for the file path; null until the
     * first pick.
     */
    private CreateBmpFactory bmpFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_repail);
        initActionBar(R.string.words_repail);
        mDoorkey = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        viewModel = obtainViewModel(ImageEditViewModel.class);
        initPhotos();
    }

    public static void launch(Activity activity, VirtualKey key) {
        Intent intent = new Intent(activity, CreateRepairActivity.class);
        intent.putExtra(VirtualKey.class.getName(), key);
        activity.startActivity(intent);
    }

    /**
     * The photo grid: the chosen photos, then a tile to add one while there are fewer than four.
     */
    private void initPhotos() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, MAX_PHOTOS));
        adapter = new CommomRvAdapter<String>(viewModel.items, R.layout.activity_image_choose_show_pic) {
            @Override
            public int getItemCount() {
                // Example: with two photos there are three cells, the last one the add tile; with
                // four photos there are four cells and no tile.
                return mData.size() + (mData.size() < MAX_PHOTOS ? 1 : 0);
            }

            @Override
            public int getItemViewType(int position) {
                return position < mData.size() ? TYPE_PHOTO : TYPE_ADD;
            }

            @NonNull
            @Override
            public CommomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Photos use the layout given to the adapter; the add tile uses its own layout.
                return CommomViewHolder.get(parent, viewType == TYPE_PHOTO ? mLayoutId : R.layout.activity_image_choose_add_pic);
            }

            @Override
            public void onBindViewHolder(@NonNull CommomViewHolder holder, int position) {
                if (position < mData.size()) {
                    onBind(holder, mData.get(position), position);
                } else {
                    // The add tile gets no data binding, only a click that opens the gallery.
                    holder.itemView.setOnClickListener(v -> pickPhoto());
                }
            }

            @Override
            public void onBind(CommomViewHolder holder, String path, int position) {
                ActivityImageChooseShowPicBinding itemBinding = (ActivityImageChooseShowPicBinding) holder.getItemBinding();
                itemBinding.setImagePath(path);
                // Only a click coming from the delete icon removes the photo; clicks with other
                // view ids do nothing.
                itemBinding.setClickListener(v -> {
                    if (v.getId() == R.id.iv_delete_img) {
                        viewModel.deleteImage(path);
                        // The whole grid is redrawn because a removal shifts the positions and may
                        // bring back the add tile.
                        notifyDataSetChanged();
                    }
                });
                // Applies the path and listener now instead of at the next frame.
                itemBinding.executePendingBindings();
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    private void pickPhoto() {
        // Each pick makes a new factory, and onActivityResult uses the latest one.
        bmpFactory = new CreateBmpFactory(this);
        bmpFactory.OpenGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any pick, or with another request code, are left to the
        // superclass.
        if (bmpFactory == null || requestCode != CreateBmpFactory.REQUEST_GALLERY) {
            return;
        }
        String path = bmpFactory.getBitmapFilePath(requestCode, resultCode, data);
        // A null or empty path adds nothing.
        if (!TextUtils.isEmpty(path)) {
            viewModel.addImage(path);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Submits the request.
     */
    public void onClick(View view) {
        if (mDoorkey == null) {
            return;
        }
        String description = binding.etDescription.getText().toString().trim();
        // Example: a description of only spaces trims to empty, and with no photo either the
        // request is refused; either one of the two is enough.
        if (TextUtils.isEmpty(description) && viewModel.items.isEmpty()) {
            CommonUtils.showLongMessage(R.string.common_not_null);
            return;
        }
        showLoadingDialog();
        // The callback is wrapped in runOnUiThread so the dialog and messages are handled on the
        // main thread; on failure the screen stays open with the text and photos for another try.
        viewModel.uploadImg(mDoorkey, description, success -> runOnUiThread(() -> {
            dismissLoadingDialog();
            if (success) {
                CommonUtils.showLongMessage(R.string.words_submitted);
                // the list of requests loads again
                EventBus.getDefault().post(new RepairObj.ListBean());
                finish();
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        }));
    }
}
