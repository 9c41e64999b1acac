/*
 * Shows a paged list of repair requests for the key's company and opens screens to create or view
 * them. The VirtualKey arrives in the arguments under "mDoorkey". PagingRecyclerView calls
 * fetchData with an offset and a page size; getRepairList turns these into a page number for
 * ScienerApi.getRepairList and passes the parsed list back through dataFetchDone. Rows are created
 * by createItemViewHolder and filled by bindData through RepairViewHolder. A RepairObj.ListBean
 * posted on EventBus resets paging and reloads from the first page.
 */
package com.quavatec.android.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.CreateRepairActivity;
import com.quavatec.android.client.activity.RepairInfoActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.FragmentRepairBinding;
import com.quavatec.android.client.databinding.ItemRepairBinding;
import com.quavatec.android.client.model.RepairObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 报修列表
 * Use the {@link RepairFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RepairFragment extends BaseFragment implements PagingRecyclerView.SampleActionListener {
    private FragmentRepairBinding binding;
    /**
     * Worked out again for each request and read in the callback to tell whether the first page
     * came back empty.
     */
    private int pageNo = 1;
    /**
     * The same size is given to the recycler in initView and used when reloading after an event.
     */
    private int pageSize = 20;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment RepairFragment.
     */
    public static RepairFragment newInstance(VirtualKey mDoorkey) {
        RepairFragment fragment = new RepairFragment();
        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", mDoorkey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key supplies the companyId for every list request and is passed to the create
            // screen.
            mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
            // The subscription opens here only when arguments are present, and it is closed in
            // onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repair, container, false);
        // initView runs here because it needs the binding that was just inflated.
        initView();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RepairObj.ListBean event) {
        // Paging state is reset first so that the reload from offset 0 is treated as a fresh first
        // page.
        binding.recyclerView.initLoadParams();
        fetchData(0, pageSize);
    }

    @Override
    protected void initView() {
        binding.recyclerView.init(this, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // onClick checks no view id, so every click routed here opens the create screen for this
        // key.
        CreateRepairActivity.launch(getActivity(), mDoorkey);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void fetchData(int offset, int size) {
        getRepairList(offset, size);
    }

    private void getRepairList(int offset, int size) {
        // With no network, the request is skipped without showing progress or any message.
        if (!NetworkUtil.isNetConnected())
            return;
        pd.show();
        // Converts the offset to a 1-based page number. For example, offset 40 with size 20 gives
        // page 3, and offset 0 gives page 1.
        pageNo = offset / size + 1;
        ScienerApi.getRepairList(mDoorkey.getCompanyId(), pageNo, size).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean success, Object response, Request request, @Nullable Response response1) throws IOException, JSONException {
                // If the fragment is no longer attached, the result is dropped before the dialog
                // or the views are touched.
                if (getActivity() == null) return;
                pd.cancel();
                // The JSON is read from the raw response body rather than from the response
                // argument.
                String jsonPage = response1.body().string().trim();
                LogUtil.d("json:" + jsonPage, DBG);
                RepairObj repairObj = GsonUtil.toObject(jsonPage, RepairObj.class);
                if (repairObj.errorCode == 0) {
                    binding.recyclerView.dataFetchDone(repairObj.getList());
                    // Only an empty first page shows the empty view; an empty later page is just
                    // handed to the recycler.
                    if (pageNo == 1 && repairObj.getList().size() == 0) {
                        showEmptyView((ViewGroup) binding.getRoot());
                    }
                } else {
                    // A non-zero errorCode shows the server's alert text, and no data is passed to
                    // the recycler.
                    CommonUtils.showLongMessage(repairObj.alert);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The base error handling runs first, then the same detach check as onResponse
                // applies.
                super.onError(isFromCache, call, response, e);
                if (getActivity() == null) return;
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_repair, parent, false);
        return new RepairViewHolder(itemView);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int position, Object item) {
        RepairViewHolder repairViewHolder = (RepairViewHolder) holder;
        RepairObj.ListBean lockBean = (RepairObj.ListBean) item;
        // A null item is skipped rather than bound.
        if (lockBean != null) {
            repairViewHolder.bind((RepairObj.ListBean) item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class RepairViewHolder extends BaseRvAdapter.SampleViewHolder {

        private ItemRepairBinding itemRepairBinding;

        public RepairViewHolder(View view) {
            super(view);
            itemRepairBinding = DataBindingUtil.bind(view);
        }

        public void bind(RepairObj.ListBean lockBean) {
            itemRepairBinding.setRepair(lockBean);
            // Statuses 1 to 3 each map to a label, and any other value leaves tvStatus unchanged.
            switch (lockBean.getStatus()) {
                case 1:
                    itemRepairBinding.tvStatus.setText(R.string.words_to_do);
                    break;
                case 2:
                    itemRepairBinding.tvStatus.setText(R.string.words_doing);
                    break;
                case 3:
                    itemRepairBinding.tvStatus.setText(R.string.words_has_done);
                    break;
            }
            // Tapping a row opens the detail screen for the bean bound to that row.
            itemRepairBinding.getRoot().setOnClickListener(v -> RepairInfoActivity.launch(mContext, lockBean));
        }
    }
}
