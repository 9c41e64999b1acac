/*
 * Searches the unlock records of one lock, whose VirtualKey comes from the launching intent. The
 * screen switches between two views. A two-column grid of record-type codes is shown while the
 * search text is empty, and a results list is shown once a query returns. A query runs on the
 * keyboard search action or through setRecordType, and it sends the trimmed text, recordType and
 * the page values to the server. Page 1 builds a fresh UnlockRecordEntity, adapter and layout
 * manager. When scrolling stops at the end of the loaded rows, the next page is fetched and
 * appended to the same entity. FloatingItemDecoration draws section titles taken from that entity.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.SearchTypeAdapter;
import com.quavatec.android.client.adapter.UnlockRecordAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityUnlockRecordSearchBinding;
import com.quavatec.android.client.model.UnlockRecordEntity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.FloatingItemDecoration;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class UnlockRecordSearchActivity extends BaseActivity implements TextWatcher {

    private ActivityUnlockRecordSearchBinding binding;

    private UnlockRecordAdapter unlockRecordAdapter;
    /**
     * Created only once, before the first record entity exists, and reused by later searches, so
     * decorations do not stack up on the list.
     */
    private FloatingItemDecoration floatingItemDecoration;
    private VirtualKey mDoorkey;
    /**
     * pageNo is 1-based and grows only through the scroll listener. Each request asks for pageSize
     * (100) records. recordType defaults to 0 until setRecordType changes it.
     */
    private int pageNo = 1, pageSize = 100, recordType;
    private List<Integer> types;
    private LinearLayoutManager layoutManager;
    /**
     * Holds every record loaded so far. Its list grows with each page, and getTotal is the
     * server's total count that paging compares against.
     */
    private UnlockRecordEntity unlockRecordEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_record_search);
        init(getIntent());
        // The scroll listener is added only in onCreate, not in init.
        scrollListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the key from the new intent and rebuilds the type grid for that lock.
        init(intent);
    }

    private void scrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only once scrolling has stopped, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.getItemCount();
                    int total_visible_items = layoutManager.getChildCount();
                    if (layoutManager != null) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        // The pre-increment turns the last visible index into a count of rows. For
                        // example, with 100 loaded, a total of 250 and last index 99, the count is
                        // 100: 100 >= 100 and 100 < 250, so page 2 is fetched. With a total of
                        // 100, nothing is fetched. A zero visible count also skips paging.
                        if (total_visible_items > 0 && ++lastVisibleItemPosition >= unlockRecordEntity.getList().size()
                                && lastVisibleItemPosition < unlockRecordEntity.getTotal()) {
                            //滑到底部拉取数据
                            if (NetworkUtil.isNetConnected()) {
                                pageNo++;
                                getLockRecord();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        binding.search.setSelected(true);
        binding.search.requestFocus();
        binding.search.addTextChangedListener(this);
        binding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    getLockRecord();
                    return true;
                }

                return false;
            }
        });
        showSearchItem();
    }

    private void getLockRecord() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Sends the lock id, the trimmed text, recordType, 0L for both time arguments, the
            // page values and the device's current UTC offset in milliseconds.
            ScienerApi.getLockRecords(mDoorkey.getLockId(), binding.search.getText().toString().trim(), recordType, 0L, 0L, pageNo, pageSize, TimeZone.getDefault().getOffset(System.currentTimeMillis())).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    // Any response hides the type grid and shows the results list.
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.gridView.setVisibility(View.GONE);
                    String json = response.body().string().toString().trim();
                    // Page 1 replaces the whole entity and installs a new adapter and layout
                    // manager. The decoration is created only when no entity has existed yet.
                    if (pageNo == 1) {
                        if (unlockRecordEntity == null) {
                            floatingItemDecoration = new FloatingItemDecoration(mContext, getResources().getColor(R.color.unable_color), 1f, 0.5f);
                            binding.recyclerView.addItemDecoration(floatingItemDecoration);
                        }
                        unlockRecordEntity = GsonUtil.toObject(json, UnlockRecordEntity.class);
                        LogUtil.d("response:" + json, DBG);
                        // The section title height is 50 dp, converted to pixels for the current
                        // display.
                        floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
                        // removeTitle runs before getTitleMap hands the section keys to the
                        // decoration. The same pair runs again after each appended page.
                        unlockRecordEntity.removeTitle();
                        floatingItemDecoration.setKeys(unlockRecordEntity.getTitleMap());
                        unlockRecordAdapter = new UnlockRecordAdapter(mContext, unlockRecordEntity, mDoorkey);
                        layoutManager = new LinearLayoutManager(mContext);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(unlockRecordAdapter);

                    } else {
                        // Later pages keep the existing entity. The new errorCode, alert and total
                        // are copied in, the records are appended and the titles recomputed, and
                        // the adapter is told to redraw.
                        UnlockRecordEntity optLog = GsonUtil.toObject(json, UnlockRecordEntity.class);
                        unlockRecordEntity.errorCode = optLog.errorCode;
                        unlockRecordEntity.alert = optLog.alert;
                        unlockRecordEntity.setTotal(optLog.getTotal());
                        unlockRecordEntity.getList().addAll(optLog.getList());
                        unlockRecordEntity.removeTitle();
                        floatingItemDecoration.setKeys(unlockRecordEntity.getTitleMap());
                        unlockRecordAdapter.notifyDataSetChanged();
                    }
                    // The error alert is checked after merging, so it reflects the latest page.
                    if (unlockRecordEntity.errorCode != 0) {
                        CommonUtils.showLongMessage(unlockRecordEntity.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            });
        }
    }

    /**
     * 根据锁能力加载不同的查询项
     */
    private void showSearchItem() {
        // The lock's version comes from the local database by version id. For the listed values
        // the type grid is hidden, which leaves only text search.
        int lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey.getLockVersionId());
        if (lockVersion == 6 || lockVersion == 8 || lockVersion == 4
                || lockVersion == 3 || lockVersion == 2) {
            binding.gridView.setVisibility(View.GONE);
        } else {
            // Code 1 is always offered. Each other code is added only when the key's feature
            // values pass the matching check, and the order of adds is the order shown in the
            // grid.
            types = new ArrayList<>();
            types.add(1);
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), mDoorkey.getWirelessKeypadFeatureValue(), 0)) {
                types.add(4);
            }
            if (DigitUtil.isSupportManualLock(mDoorkey.getFeatureValue())) {
                types.add(11);
            }
            if (DigitUtil.isSupportFingerPrint(mDoorkey.getFeatureValue())) {
                types.add(8);
            }
            if (DigitUtil.isSupportIC(mDoorkey.getFeatureValue())) {
                types.add(7);
            }
            if (DigitUtil.isSupportWristband(mDoorkey.getFeatureValue())) {
                types.add(9);
            }
            if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 41)) {
                types.add(55);
            }
            SearchTypeAdapter adapter = new SearchTypeAdapter(this, types);
            binding.gridView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.gridView.setAdapter(adapter);
        }
    }

    /**
     * The key is stored under the VirtualKey class name, which is the same extra name init reads
     * it from.
     */
    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, UnlockRecordSearchActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    /**
     * Any click routed here closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    /**
     * Stores the chosen type and queries immediately, using the current search text from page 1.
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
        pageNo = 1;
        getLockRecord();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text brings back the type grid. Non-empty text leaves the views unchanged
        // until a search runs.
        if (s.length() == 0) {
            binding.gridView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }


}
