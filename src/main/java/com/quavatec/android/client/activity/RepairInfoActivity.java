/*
 * Shows one repair record, passed in as a serializable extra, with its pictures in a two-column
 * grid, and lets the user delete it. initView decodes the record's picture URL list from JSON into
 * the view model's items, which back the adapter. Tapping a picture builds one ImageSourceObj per
 * URL, records the on-screen bounds of the thumbnails from the first visible one onward, and opens
 * a zoomable dot-indicator preview at that index. The menu item opens a confirm dialog; a
 * confirmed delete calls the server, posts the deleted record on EventBus and finishes.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityImageShowPicBinding;
import com.quavatec.android.client.databinding.ActivityRepairInfoBinding;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.ImageSourceObj;
import com.quavatec.android.client.model.RepairObj;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.PreviewImageLoader;
import com.quavatec.android.client.view.recycler.DividerGridItemDecorationBottom;
import com.quavatec.android.client.vm.ImageEditViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class RepairInfoActivity extends BaseActivity {
    private ActivityRepairInfoBinding binding;
    /**
     * Read from and written to the intent under the ListBean class name, a key shared by init and
     * launch.
     */
    private RepairObj.ListBean repair;
    private ImageEditViewModel mViewModel;
    private CommomRvAdapter<String> adapter;
    private GridLayoutManager mLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_repair_info);
        init(getIntent());
        // Hands the preview library its image loader after init. This is done before any tap on a
        // picture can open a preview.
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
    }

    private void init(Intent intent) {
        repair= (RepairObj.ListBean) intent.getSerializableExtra(RepairObj.ListBean.class.getName());
        // When the extra is missing, nothing is bound and the action bar is not initialised.
        if (repair!=null){
            initView();
        }
    }

    private void initView() {
        initActionBar(R.string.words_repair_info);
        mLayoutManager = new GridLayoutManager(this, 2);
        binding.rvList.setLayoutManager(mLayoutManager);
        binding.rvList.addItemDecoration(new DividerGridItemDecorationBottom(this, 8.0F));
        mViewModel=new ImageEditViewModel(getApplication());
        // The record's picture list is a JSON string array. A null result from the parse leaves
        // items empty.
        ArrayList<String> list = GsonUtil.toObject(repair.getPictureUrlList(), new TypeToken<ArrayList<String>>() {});

        // The items are cleared first, so the grid holds only this record's pictures.
        mViewModel.items.clear();
        if (list!=null)mViewModel.items.addAll(list);
        adapter=new CommomRvAdapter<String>(mViewModel.items,R.layout.activity_image_show_pic) {
            @Override
            public void onBind(CommomViewHolder holder, String item, int pos) {
                ActivityImageShowPicBinding itemBinding = (ActivityImageShowPicBinding) holder.getItemBinding();
                itemBinding.setImagePath(item);
                // The lambda captures the bind position, so each thumbnail opens the preview at
                // its own index.
                itemBinding.setClickListener(view -> showImgPreview(pos));
            }
        };
        binding.setRepair(repair);
        binding.setViewModel(mViewModel);
        binding.rvList.setAdapter(adapter);
    }

    /**
     *查看放大照片
     */
    private void showImgPreview(int pos){
        // The list follows the order of items, so index pos in videos is the tapped picture.
        ArrayList<ImageSourceObj> videos = new ArrayList<>();
        int itemCount = mViewModel.items.size();
        for (int i=0;i<itemCount;i++){
            ImageSourceObj e = new ImageSourceObj();
            e.setUrl(mViewModel.items.get(i));
            videos.add(e);
        }
        int endPos=itemCount;
        // lastItem holds the first visible position; bounds are computed from there to the end of
        // the list.
        int lastItem = mLayoutManager.findFirstVisibleItemPosition();
        computeBoundsBackward(endPos,lastItem,videos);
        GPreviewBuilder.from(this)
                .setData(videos)
                .setCurrentIndex(pos)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();

    }

    /**
     * For each position from lastItem up to endPos - 1, stores the thumbnail's global visible
     * rect. A position with no laid-out view gets an empty Rect, and positions before lastItem are
     * left untouched. Example: with 5 pictures and first visible position 2, only indices 2, 3 and
     * 4 get bounds.
     */
    private void computeBoundsBackward(int endPos,int lastItem,ArrayList<ImageSourceObj> videos) {
        for (int i=lastItem;i<endPos;i++){
            View itemView = mLayoutManager.findViewByPosition(i);
            Rect bounds=new Rect();
            if (itemView!=null){
                ImageView thumbView=itemView.findViewById(R.id.iv_preview_img);
                thumbView.getGlobalVisibleRect(bounds);
            }
            videos.get(i).setmBounds(bounds);
        }
    }

    public static void launch(Activity activity, RepairObj.ListBean repair) {
        Intent intent=new Intent(activity,RepairInfoActivity.class);
        intent.putExtra(RepairObj.ListBean.class.getName(),repair);
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single item with id 0, which findItem(0) then fetches so it is always shown in
        // the action bar.
        menu.add(0,0,0,R.string.words_delete);
        menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any selected item, whatever its id, opens the delete confirmation.
        showDeleteDialog();
        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog(){
        // The dialog is shown before its text and listener are set.
        MultiButtonDialog multiButtonDialog = new MultiButtonDialog(mContext,false);
        multiButtonDialog.show();
        multiButtonDialog.setContentText(R.string.words_delete_info);
        multiButtonDialog.setRightBtnText(R.string.words_delete);
        multiButtonDialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                // The dialog is closed before the request starts, so only the progress dialog is
                // visible during the call.
                multiButtonDialog.cancel();
                deleteRepair();
            }
        });
    }

    /**
     *删除报修
     */
    private void deleteRepair() {
        // Without a network nothing is sent and no message is shown.
        if (NetworkUtil.isNetConnected(mContext)){
            pd.show();
            ScienerApi.deleteRepair(repair.getRepairRecordId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object c, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json=response.body().string().trim();
                    Error error=GsonUtil.toObject(json,Error.class);
                    if (error.errorCode==0){
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                        // The event posted is the deleted ListBean object itself.
                        EventBus.getDefault().post(repair);
                        finish();
                    }else {
                        CommonUtils.showLongMessage(error.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }
}
