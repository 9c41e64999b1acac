/*
 * Shows a lock's operation records, loaded from the server page by page, and lets the user pull
 * fresh records off the lock. onCreate reads the key, search text and record type from the intent,
 * then getLockRecord loads page 1. Scrolling to the end of the loaded rows raises pageNo and
 * appends the next page. The menu action asks the server whether a plug is bound to the lock: if
 * so it reloads page 1, otherwise readLogByBle reads over Bluetooth, and the READ_OPERATE_LOG
 * event delivered on the main thread uploads the log and then reloads page 1.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.UnlockRecordAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityOperateRecordBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.UnlockRecordEntity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.FloatingItemDecoration;
import com.ttlock.bl.sdk.entity.OperateLogType;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开门记录
 */
public class OperateRecordActivity extends BaseKeyActivity {
    /**
     * Intent extra keys read in init; launch sets neither, so a launch from there has a null
     * search string and record type 0.
     */
    public static final String SEARCH_STR="search_str";
    public static final String RECORD_TYPE="record_type";
    private UnlockRecordEntity unlockRecordEntity;
    private UnlockRecordAdapter unlockRecordAdapter;
    private FloatingItemDecoration floatingItemDecoration;
    private LinearLayoutManager layoutManager;
    private ActivityOperateRecordBinding binding;
    private String searchStr;
    private int recordType;
    /**
     * pageNo is 1-based: page 1 replaces the list and rebuilds the adapter, and any higher page is
     * appended to the rows already loaded. Each request asks for pageSize rows.
     */
    private int pageNo=1;
    private int pageSize=100;
    private boolean loadingPage;
    private int recordRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_operate_record);
        init(getIntent());
        // Registration must come before any Bluetooth read so onEventMainThread receives the
        // READ_OPERATE_LOG result.
        EventBus.getDefault().register(this);
        getLockRecord();
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockRecordSearchActivity.launch((Activity) mContext, mDoorkey);//跳转到搜索查询页面
            }
        });
        scrollListener();
        registerReceiver(mReceiver,getIntentFilter());
    }

// 上拉加载更多功能
    private void scrollListener() {
        // When scrolling stops, the next page is fetched only if the last visible row is the last
        // loaded row and the server total is larger than that.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.getItemCount();
                    int childCount=layoutManager.getChildCount();
                    if (layoutManager != null) {
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        if (childCount>0) {
                            // Example: 100 rows loaded, total 250, last visible position 99: 100
                            // >= 100 and 100 < 250, so pageNo becomes 2 and rows 101 to 200 are
                            // requested.
                            if (!loadingPage&&NetworkUtil.isNetConnected()&&unlockRecordEntity!=null&&lastVisibleItem+1>=unlockRecordEntity.getList().size()&&lastVisibleItem+1<unlockRecordEntity.getTotal()) {
                                pageNo++;
                                LogUtil.d("翻页",DBG);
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


    /**
     * Must run before getLockRecord, which reads mDoorkey, searchStr and recordType for the
     * request.
     */
    private void init(Intent intent) {
        initActionBar(R.string.words_operator_record);
        mDoorkey= (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        searchStr=intent.getStringExtra(SEARCH_STR);
        recordType=intent.getIntExtra(RECORD_TYPE,0);
    }

    /**
     * Passes only the key under the VirtualKey class name; the page then lists every record with
     * no search filter.
     */
    public static void launch(Activity activity, VirtualKey doorKey) {//键值传递
        Intent intent = new Intent(activity, OperateRecordActivity.class);
        intent.putExtra(VirtualKey.class.getName(), doorKey);
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added with id 0 and found again by that id, so it can be set to always show
        // in the action bar.
        menu.add(0,0,0,R.string.read_records);
        menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==0 && NetworkUtil.isNetConnected())
            hasPlug();//读取记录
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses how to refresh records: with any plug bound, only the server copy is reloaded; with
     * none, or if the plug query fails, the log is read from the lock over Bluetooth.
     */
    private void hasPlug() {
        pd.show();
        ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String reponse=response.body().string();
                JSONObject jsonObject=new JSONObject(reponse);
                String plugList=jsonObject.getJSONArray("list").toString();
                List<PlugName>plugNameList=GsonUtil.toObject(plugList,new TypeToken<List<PlugName>>(){});
                if (plugNameList.size()>0){
                    // Resetting to page 1 makes the response replace the list rather than append
                    // to it.
                    pageNo=1;
                    getLockRecord();
                }else {
                    readLogByBle();//读取记录
                }
            }

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(b, call, response, e);
                readLogByBle();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // opStatus is set to 2 while reading, 1 once the read succeeds and 0 on failure. A
        // successful read passes the log string on to the server upload.
        if (event.getEvent()== Operation.READ_OPERATE_LOG) {
            if (event.getError() == com.ttlock.bl.sdk.entity.Error.SUCCESS){
                opStatus=1;
                uploadOperateLog((String)event.getEventContent());
            }else{
                pd.cancel();
                opStatus=0;
                // Clearing operation keeps the success toast in getLockRecord from showing after a
                // failed read.
                operation=null;
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        }
    }

    /**
     * When Bluetooth is off, operation is remembered and enabling is requested. onActivityResult
     * retries this read when request code 1 comes back with RESULT_OK.
     */
    private void readLogByBle() {//蓝牙读取记录
        if(MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            pd.show();
            opStatus=2;
            // Asks the session for the NEW log type before connecting to the lock by its MAC
            // address.
            MyApplication.bleSession.operateLogType= OperateLogType.NEW;
            operation = Operation.READ_OPERATE_LOG;
            MyApplication.getInstance().doActionAndConnect(Operation.READ_OPERATE_LOG, mDoorkey.getLockMac());
        }else
        {
            operation= Operation.READ_OPERATE_LOG;
            MyApplication.mTTLockAPI.requestBleEnable ( this );
        }
    }

    private void uploadOperateLog(final String records) {
        // When offline the dialog is closed and a network error shown, so the read records are not sent.
        if(!NetworkUtil.isNetConnected()) {
            pd.cancel();
            operation=null;
            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            return;
        }
        pd.show();
        ScienerApi.sendLockRecords(MyApplication.appCache.getUserId(), mDoorkey.getLockId(), records ).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                String data =response.body().string().trim();
                JSONObject jsonObject=new JSONObject(data);
                int errorCode=jsonObject.getInt("errorCode");
                LogUtil.e ( "records:" + records,DBG );
                // errorCode 0 means the server stored the records, so page 1 is reloaded to show
                // them; any other code shows the server's alert text.
                if (errorCode==0){
                    pageNo=1;
                    getLockRecord();
                }else{
                    pd.cancel();
                    String alert=jsonObject.getString("alert");
                    CommonUtils.showLongMessage ( alert );
                }
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                pd.cancel();
            }
        });
    }

    public void showEmptyView(boolean show){//显示空的界面
        if (show){
            showEmptyView((ViewGroup) binding.getRoot());
        }else{
            removeEmptyView();
        }
    }

    private void getLockRecord(){//获取记录
        if(!NetworkUtil.isNetConnected())
            return;
        pd.show();
        loadingPage=true;
        final int requestId=++recordRequest;
        // Both time bounds are passed as 0. The last argument is the device zone's current offset
        // in milliseconds, e.g. UTC+8 gives 28800000.
        ScienerApi.getLockRecords(mDoorkey.getLockId(), searchStr, recordType,0L,0L
                , pageNo, pageSize, TimeZone.getDefault().getOffset(System.currentTimeMillis())
        ).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                if (requestId!=recordRequest)
                    return;
                loadingPage=false;
                pd.cancel();
                String data=response.body().string().toString().trim();
                // Any body containing the text errorCode is treated as an error and shown,
                // returning before the list or adapter is touched.
                if (data.contains( "errorCode" )){
                    if (pageNo>1)
                        pageNo--;
                    ErrorUtil.showErrorMsg(data);
                    return;
                }
                if (pageNo==1) {
                    // The decoration is created and added only on the first load, while no decoration
                    // exists yet, so later page-1 reloads do not stack more decorations on the
                    // list.
                    if (floatingItemDecoration==null){
                        floatingItemDecoration =new FloatingItemDecoration(mContext,getResources ().getColor(R.color.unable_color), 1, 0.5f);
                        binding.recyclerView.addItemDecoration(floatingItemDecoration);
                    }
                    unlockRecordEntity = GsonUtil.toObject(data, UnlockRecordEntity.class);
                    // A null entity, a null list or an empty list all show the empty view.
                    if (unlockRecordEntity==null||unlockRecordEntity.getList()==null||unlockRecordEntity.getList().size()==0){
                        showEmptyView(true);
                        if (unlockRecordEntity==null){
                            operation=null;
                            return;
                        }
                    }else{
                        showEmptyView(false);
                    }
                    LogUtil.d("response:"+data,DBG);
                    LogUtil.d("total:"+unlockRecordEntity.getTotal(),DBG);
                    unlockRecordAdapter = new UnlockRecordAdapter(mContext, unlockRecordEntity, mDoorkey);
                    // A fresh layout manager is set on each page-1 load, and the scroll listener
                    // reads this field to find the last visible row.
                    layoutManager=new LinearLayoutManager(mContext);
                    // Header height is 50dp in pixels, e.g. 150 px at density 3.
                    floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            50, getResources().getDisplayMetrics()));
                    // The title map is rebuilt from the current rows and given to the decoration
                    // as its header keys. The append branch does the same after merging, so
                    // headers match the whole list.
                    unlockRecordEntity.removeTitle();
                    floatingItemDecoration.setKeys(unlockRecordEntity.getTitleMap());
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setAdapter(unlockRecordAdapter);
                    LogUtil.d("operation:"+operation);
                    // Only readLogByBle sets operation, so the success toast follows a reload
                    // caused by a Bluetooth read.
                    if (operation!=null){
                        CommonUtils.showLongMessage(R.string.words_operator_success);
                    }
                }else{
                    // The local entity shadows the field. Its total and error fields are copied
                    // and its rows appended to the field's list, which the adapter already holds,
                    // so notifyDataSetChanged is enough to redraw.
                    UnlockRecordEntity unlockRecordEntity =GsonUtil.toObject(data,UnlockRecordEntity.class);
                    OperateRecordActivity.this.unlockRecordEntity.errorCode =unlockRecordEntity.errorCode;
                    OperateRecordActivity.this.unlockRecordEntity.alert =unlockRecordEntity.alert;
                    OperateRecordActivity.this.unlockRecordEntity.setTotal(unlockRecordEntity.getTotal());
                    OperateRecordActivity.this.unlockRecordEntity.getList().addAll(unlockRecordEntity.getList());
                    OperateRecordActivity.this.unlockRecordEntity.removeTitle();
                    floatingItemDecoration.setKeys(OperateRecordActivity.this.unlockRecordEntity.getTitleMap());
                    unlockRecordAdapter.notifyDataSetChanged();
                }
                // Uses the field entity, whose errorCode the append branch has just overwritten
                // with the latest page's value.
                if (unlockRecordEntity.errorCode !=0)
                    CommonUtils.showLongMessage(unlockRecordEntity.alert);
                operation=null;
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (requestId==recordRequest){
                    loadingPage=false;
                    if (pageNo>1)
                        pageNo--;
                }
                // Cleared on failure too, so a later reload does not show the success toast.
                operation=null;
                pd.cancel();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );
        // request code 1: result of the Bluetooth enable request
        if(requestCode == 1 ){
            // Only READ_OPERATE_LOG is retried, and only when the user enabled Bluetooth.
            if(resultCode == RESULT_OK && operation != null ){
                switch (operation){
                    case READ_OPERATE_LOG:
                        readLogByBle ();
                        break;
                    default:
                        break;
                }
            }
            else {
                // Cleared when the prompt is refused or nothing is pending.
                operation = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the receiver registered in onCreate.
        unregisterReceiver(mReceiver);
    }
}
