/*
 * Lists the staff of one company attendance setup and lets the user add, open or delete a staff
 * entry. launch passes a CompanyAttendance, which init copies into static fields that initView
 * then uses to build the StaffListViewModel. The adapter binds rows straight from the view model's
 * items list. A long press records the row position and opens the context menu. Its delete entry
 * shows a confirmation dialog, and on success deleteStaff sends the request and removes that row
 * from the same list.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.StringSignature;
import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityStaffBinding;
import com.quavatec.android.client.databinding.ItemStaffBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.recycler.OnRecyclerItemClickListener;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.quavatec.android.client.vm.StaffListViewModel;
import com.quavatec.android.client.widgets.dialog.DeleteStaffDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffActivity extends BaseActivity {
    /**
     * These are static, so they keep the last values written by init across instances; initView
     * builds the view model from companyAttendance, so init must run first.
     */
    public static int companyForScienerId;
    public static CompanyAttendance companyAttendance;
    ActivityStaffBinding binding;
    private CommomRvAdapter<Staff> adapter;
    private StaffListViewModel mViewModel;
    /**
     * Holds the row index of the last long press; -1 means no row has been pressed yet, and
     * showDeleteDialog does nothing in that case.
     */
    private int position = -1;
    /**
     * This is a Glide cache signature. Changing the stored image_signature string changes the
     * cache key, so cached head images are fetched again.
     */
    private Key signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff);
        // init runs before initView because the view model built there reads the static
        // companyAttendance that init sets.
        init(getIntent());
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent that carries a company updates the statics and the signature without
        // reloading the list. One without a company reloads the list through the existing view
        // model.
        init(intent);

    }

    public static void launch(Activity activity, CompanyAttendance companyAttendance) {
        Intent intent = new Intent(activity, StaffActivity.class);
        intent.putExtra("company_attendance", companyAttendance);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_staff);
        CompanyAttendance companyAttendance = intent.getParcelableExtra("company_attendance");
        if (companyAttendance != null) {
            StaffActivity.companyAttendance = companyAttendance;
            companyForScienerId = companyAttendance.getCompanyIdForSciener();
            // The empty signature is the default and is replaced only when SharedPreferences holds
            // a non-empty image_signature.
            signature = EmptySignature.obtain();
            String image_signature = (String) SPUtils.get(mContext, "image_signature", "");//Glide缓存 signature
            if (!TextUtils.isEmpty(image_signature)) {
                signature = new StringSignature(image_signature);
            }
        } else {
            // On the first onCreate mViewModel is still null, because initView runs after init, so
            // this reload only happens on onNewIntent.
            if (mViewModel != null) {
                mViewModel.loadData();
            }
        }
    }

    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        // The RecyclerView's context menu is created by this activity, so a long press on a row
        // opens the delete entry from onCreateContextMenu.
        binding.recyclerView.setOnCreateContextMenuListener(this);

        mViewModel = new StaffListViewModel(this, companyAttendance);
        mViewModel.loadData();
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder viewHolder) {
                // The pressed row's position is kept for showDeleteDialog and deleteStaff, which
                // both index mViewModel.items with it.
                position = viewHolder.getPosition();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        // The adapter reads the same items list that the view model loads into and that
        // deleteStaff removes from.
        adapter = new CommomRvAdapter<Staff>(mViewModel.items, R.layout.item_staff) {
            @Override
            public void onBind(CommomViewHolder viewHolder, Staff item, int position) {
                ItemStaffBinding itemBind = (ItemStaffBinding) viewHolder.getItemBinding();
                itemBind.setStaff(item);
                Staff staff = mViewModel.items.get(position);
                itemBind.tvNoAttendance.setVisibility(View.GONE);
                Glide.clear(itemBind.headImage);
                // attendanceType 1 loads the head image URL through Glide, with a placeholder and
                // the cache signature. Types 2, 3 and 4 show fixed record icons, and any other
                // value shows the no-attendance label instead of an image.
                switch (staff.getAttendanceType()) {
                    case 1:
                        Glide.with(StaffActivity.this.mContext).load(staff.getHeadurl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.mipmap.portrait).signature(StaffActivity.this.signature).into(itemBind.headImage);
                        break;
                    case 2:
                        itemBind.headImage.setImageResource(R.mipmap.ic_record_passcode);
                        break;
                    case 3:
                        itemBind.headImage.setImageResource(R.mipmap.ic_record_ic);
                        break;
                    case 4:
                        itemBind.headImage.setImageResource(R.mipmap.ic_record_fr);
                        break;
                    default:
                        itemBind.headImage.setImageResource(R.mipmap.portrait);
                        itemBind.tvNoAttendance.setVisibility(View.VISIBLE);
                        break;
                }
                // A noAttendanceWay of 1 shows the label whatever the attendance type is, so a
                // type 1 staff can show both a photo and the label.
                if (item.getNoAttendanceWay() == 1) {
                    itemBind.tvNoAttendance.setVisibility(View.VISIBLE);
                }
                itemBind.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaffInfoActivity.launch(StaffActivity.this,staff);
                    }
                });
            }
        };

        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
        // The empty LiveData toggles the empty-state view over the root layout.
        mViewModel.empty.observe(this, isEmpty -> {
            if (isEmpty) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The only option item has id 0 and an empty title, and it is always shown as a plus icon
        // in the action bar.
        menu.add(Menu.NONE, 0, 0, "");
        MenuItem add = menu.findItem(0);
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        add.setIcon(R.drawable.icon_plus);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any option item reaching this method opens
        // AddStaffActivity with a new Staff of attendanceType 1 and a mode value of 1.
        Staff staff = new Staff();
        staff.setAttendanceType(1);
        AddStaffActivity.launch(this, staff, 1);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, 0, 0, R.string.words_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every context item, of which only the delete entry exists, goes to the confirmation
        // dialog.
        showDeleteDialog();
        return super.onContextItemSelected(item);
    }

    /**
     * 删除员工
     */
    private void deleteStaff(int isDeleteUser) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // The staff to delete is taken from the position saved on long press. isDeleteUser is
            // 1 or 0, depending on the dialog choice.
            ScienerApi.deleteStaff(mViewModel.items.get(position), isDeleteUser).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheKey, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String json = response.body().string().trim();
                    //{"errorCode":0} 表示删除成功
                    JSONObject object = new JSONObject(json);
                    // Only an errorCode of 0 removes the row; any other response is passed to
                    // ErrorUtil and the list is left unchanged.
                    if (object.getInt("errorCode") == 0) {
                        mViewModel.items.remove(position);
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    } else {
                        ErrorUtil.showErrorMsg(object);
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

    /**
     * 删除弹窗
     */
    private void showDeleteDialog() {
        // This guard prevents indexing the list before any row has been long-pressed.
        if (position >= 0) {
            DeleteStaffDialog deleteRepeatDialog = new DeleteStaffDialog(mContext);
            deleteRepeatDialog.show();
            // Staff whose attendanceType is not 1 get the dialog without its extra content.
            if (mViewModel.items.get(position).getAttendanceType() != 1) {
                deleteRepeatDialog.hideContent();
            }
            deleteRepeatDialog.setPositiveClickListener(new DeleteStaffDialog.PositiveClickListener() {
                @Override
                public void onPositiveClick(boolean choice) {
                    deleteRepeatDialog.close();
                    // A checked choice sends 1 and an unchecked one sends 0 as isDeleteUser.
                    deleteStaff(choice ? 1 : 0);
                }
            });
        }
    }
}
