/*
 * Daily attendance ranking tab that plugs day endpoints and day time text into
 * AttendanceBaseFragment. newInstance stores the mode, onCreate restores it, and onCreateView
 * inflates the layout and runs initView. initView starts the first fetch and builds a list adapter
 * over the shared items. Each fetch method shows progress unless a swipe is running, calls one API
 * with the company and date, clears both progress indicators in either callback, and passes the
 * body to updateData. Swipe-to-refresh repeats the fetch for the current way.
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
import com.quavatec.android.client.databinding.FragmentAttendanceDayRecordBinding;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class AttendanceDayRecordFragment extends AttendanceBaseFragment{
    private  FragmentAttendanceDayRecordBinding binding;


    @Override
    protected void showTime(AttendanceRankItemBinding viewDataBinding, AttendanceRecord.AttendanceRecordListBean item) {
        // Stays null for an unknown way, which leaves the time text empty.
        String sTime=null;
        switch (way){
            case 0://早到
            case 1://晚到
                // Early and late both show the opening window as start and end in hours and
                // minutes, for example "08:55 - 18:02".
                sTime= DateUtil.getHHmm(item.getOpeningTimeStart())+" - "+DateUtil.getHHmm(item.getOpeningTimeEnd());
                break;
            case 2://最勤劳
                // Hardworking shows the server's total-time string as it comes.
                sTime=item.getTotalTime();
                break;
        }
        viewDataBinding.time.setText(sTime);
    }


    /**
     * The way goes into the arguments rather than a field so it survives the system recreating the
     * fragment.
     */
    public static AttendanceDayRecordFragment newInstance(int way) {
        AttendanceDayRecordFragment fragment=new AttendanceDayRecordFragment();
        Bundle args = new Bundle();
        args.putInt(RANK_WAY, way);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            // Read after super.onCreate, so way is set before initView makes the first getData
            // call.
            way = getArguments().getInt(RANK_WAY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // binding must be assigned before initView, because both the list setup and the fetch
        // callbacks use it.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_attendance_day_record,container,false);
        LogUtil.d("初始化",DBG);
        initView();
        return binding.getRoot();
    }

    @Override
    protected void  initView(){
        LogUtil.d("initview",DBG);
        // The request starts before the adapter exists; its response fills the same items list the
        // adapter is built on below.
        getData();
        layoutManager=new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        binding.recyclerView.setOnCreateContextMenuListener(this);
        binding.refersh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is already showing, so this flag keeps the progress dialog
                // from opening as well.
                isRefresh = true;
                getData();
            }
        });
        // Each bind goes through showItemView, then runs pending bindings at once so the row shows
        // its data straight away rather than on a later frame.
        CommomRvAdapter<AttendanceRecord.AttendanceRecordListBean> adapter = new CommomRvAdapter<AttendanceRecord.AttendanceRecordListBean>(items,R.layout.attendance_rank_item){
            @Override
            public void onBind(CommomViewHolder holder,AttendanceRecord.AttendanceRecordListBean itemBinding, int pos) {
                showItemView(holder,itemBinding,pos);
                holder.getItemBinding().executePendingBindings();
            }
        };
        // Exposes this fragment to the layout's binding expressions.
        binding.setViewModel(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void earlyList() {
        LogUtil.d("获取早到列表",DBG);
        // With no connection, the method returns without a request or a message.
        if(!NetworkUtil.isNetConnected())return;
        if(!isRefresh) {
            pd.show();
        }
        ScienerApi.attendanceRecordList(AttendanceActivity.companyForScienerId,date.getTime()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                // Both indicators stop and isRefresh resets before parsing, so they are cleared
                // even when updateData reports a server error.
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                // The body can be read only once, so it is kept in a string for parsing.
                String responseInfo=response.body().string();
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
        ScienerApi.getAttendanceDayLateList(AttendanceActivity.companyForScienerId,date.getTime()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                binding.refersh.setRefreshing(false);
                isRefresh=false;
                String responseInfo=response.body().string();
                // Renames every "list" key, with any spaces before its colon, to
                // "attendanceRecordList" so the AttendanceRecord model can parse this endpoint.
                // For example, {"list" : []} becomes {"attendanceRecordList":[]}. The day
                // early-arrival body is parsed without this step.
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
    protected void hardworkingList() {
        if(!NetworkUtil.isNetConnected())return;
        if(!isRefresh) {
            pd.show();
        }
        // The last argument is 1 here, while the month tab passes 2 to the same call.
        ScienerApi.getAttendanceHardworking(AttendanceActivity.companyForScienerId,date.getTime(),1).execute(new JsonCallback() {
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
    public int getTabId()
    {
        // Tab id 0 marks day data for the base class's no-data checks, the listener and the bottom
        // view.
        return 0;
    }
}
