/*
 * Monthly attendance ranking tab, built like the daily tab but calling the month endpoints and
 * showing summary text instead of a time window. The mode comes in through newInstance's arguments
 * and is restored in onCreate. onCreateView inflates the layout and runs initView, which starts
 * the first fetch and builds the adapter over the shared items. Each fetch rewrites the response's
 * "list" key before handing it to updateData, so one model parses every endpoint.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AttendanceActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.AttendanceRankItemBinding;
import com.quavatec.android.client.databinding.FragmentAttendanceMonthRecordBinding;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class AttendanceMonthRecordFragment extends AttendanceBaseFragment {

    private FragmentAttendanceMonthRecordBinding binding;

    /**
     * The way goes into the arguments so it survives the fragment being recreated.
     */
    public static AttendanceMonthRecordFragment newInstance(int way) {
        AttendanceMonthRecordFragment fragment=new AttendanceMonthRecordFragment();
        Bundle args = new Bundle();
        args.putInt(RANK_WAY, way);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Restored after super.onCreate and before the view exists, so the first fetch uses
            // the right mode.
            way = getArguments().getInt(RANK_WAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // binding is assigned before initView because the list setup and the fetch callbacks both
        // use it.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_month_record,container,false);
        initView();
        return binding.getRoot();

    }

    @Override
    protected void initView(){
        // Fetch begins before the adapter is set; the async response fills the items list the
        // adapter is built on below.
        getData();
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        binding.recyclerView.setOnCreateContextMenuListener(this);
        binding.refersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a swipe refresh so the fetch does not open the progress dialog too.
                isRefresh=true;
                getData();
            }
        });
        // Every bind goes through the base showItemView, and pending bindings run right away so
        // the row shows its data at once.
        CommomRvAdapter<AttendanceRecord.AttendanceRecordListBean> adapter = new CommomRvAdapter<AttendanceRecord.AttendanceRecordListBean>(items,R.layout.attendance_rank_item){
            @Override
            public void onBind(CommomViewHolder holder,AttendanceRecord.AttendanceRecordListBean itemBinding, int pos) {
                showItemView(holder,itemBinding,pos);
                holder.getItemBinding().executePendingBindings();
            }
        };
        binding.setViewModel(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void hardworkingList() {
        // Without a connection, nothing is requested and no message is shown.
        if(!NetworkUtil.isNetConnected())return;
        if(!isRefresh) {
            pd.show();
        }
        // The last argument is 2 here, while the day tab passes 1 to the same call.
        ScienerApi.getAttendanceHardworking(AttendanceActivity.companyForScienerId,date.getTime(),2).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                // Indicators are cleared and isRefresh reset before parsing, so they stop even
                // when the server returns an error code.
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                String responseInfo=response.body().string();
                // Renames each "list" key to "attendanceRecordList" so AttendanceRecord parses it;
                // for example, {"list" : []} becomes {"attendanceRecordList":[]}.
                responseInfo=responseInfo.replaceAll("\"list\"\\s*:","\"attendanceRecordList\":");
                updateData(responseInfo);
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    protected void lateList() {
        if(!NetworkUtil.isNetConnected())return;
        if(!isRefresh) {
            pd.show();
        }
        // Month late-arrival endpoint; its body gets the same key rename before parsing.
        ScienerApi.getAttendanceMonthLateList(AttendanceActivity.companyForScienerId,date.getTime()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                String responseInfo=response.body().string();
                responseInfo=responseInfo.replaceAll("\"list\"\\s*:","\"attendanceRecordList\":");
                updateData(responseInfo);
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    protected void earlyList() {
        if(!NetworkUtil.isNetConnected())return;
        if(!isRefresh) {
            pd.show();
        }
        // Month early-arrival endpoint; unlike the day tab's early list, its body is also renamed.
        ScienerApi.getAttendanceMonthEarlyList(AttendanceActivity.companyForScienerId,date.getTime()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                String responseInfo=response.body().string();
                responseInfo=responseInfo.replaceAll("\"list\"\\s*:","\"attendanceRecordList\":");
                updateData(responseInfo);
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    protected void showTime(AttendanceRankItemBinding viewDataBinding, AttendanceRecord.AttendanceRecordListBean item) {
        String sTime=null;
        // Early shows the start-time string, late shows the late-times string, and hardworking
        // shows an empty string; any other way leaves sTime null, which also leaves the text
        // empty.
        switch (way){
            case 0://早到
                sTime= item.getOpeningTimeStartStr();
                break;
            case 1://晚到
                sTime= item.getLateTimesStr();
                break;
            case 2://最勤劳
                sTime="";
                break;
        }
        viewDataBinding.time.setText(sTime);
    }

    @Override
    public int getTabId() {
        // Tab id 1 marks month data for the base class's no-data checks, the listener and the
        // bottom view.
        return 1;
    }
}
