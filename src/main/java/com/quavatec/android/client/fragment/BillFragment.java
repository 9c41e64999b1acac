/*
 * Shows a key's rent bills as a paged list. The key comes in as an argument. PagingRecyclerView
 * calls fetchData for each page; getBillList turns the start index into a page number, asks
 * ScienerApi for that company's bills, and passes the parsed list back with dataFetchDone. Each
 * row is styled by overdue flag and status, and a tap opens RentDetailActivity. Any Bill.ListBean
 * posted on EventBus restarts loading from the first page.
 */
package com.quavatec.android.client.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.RentDetailActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.FragmentBillBinding;
import com.quavatec.android.client.databinding.ItemBillBinding;
import com.quavatec.android.client.model.Bill;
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
 * fixme:账单
 */
public class BillFragment extends BaseFragment implements PagingRecyclerView.SampleActionListener {
    //Fragment初始化参数
    private static final String ARG_KEY_OBJECT = "mDoorkey";


    /**
     * The key travels as a Serializable argument, so it is restored in onCreate, including after
     * the fragment is recreated.
     */
    public static BillFragment newInstance(VirtualKey key) {
        BillFragment fragment = new BillFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEY_OBJECT, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration happens only when arguments exist, which newInstance always
        // supplies.
        if (getArguments() != null) {
            EventBus.getDefault().register(this);
            mDoorkey = (VirtualKey) getArguments().getSerializable(ARG_KEY_OBJECT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, which configures the recycler view it holds.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill, container, false);
        initView();
        return binding.getRoot();
    }

    private FragmentBillBinding binding;

    /**
     * 1-based page number, derived from the start index in getBillList.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Any posted Bill.ListBean resets the paging state and reloads page one, whatever its
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Bill.ListBean listBean) {
        //刷新列表
        binding.recyclerView.initLoadParams();
        fetchData(0, pageSize);
    }

    @Override
    protected void initView() {
        // Sets 20 items per page; the recycler view calls back into fetchData.
        binding.recyclerView.init(this, pageSize);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    //获取账单
    private void getBillList(int pageStart, int pageSize) {
        // When offline nothing is requested and no message is shown.
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // Converts the start index to a 1-based page. For example, start 40 with size 20 gives
            // 40/20+1 = 3. The request itself always uses the field pageSize.
            pageNo = pageStart / pageSize + 1;

            ScienerApi.getRentBillList(mDoorkey.getCompanyId(), pageNo, this.pageSize).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean fromCache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    // If the fragment has been detached, the response is dropped, along with the
                    // dialog cancel.
                    if (getActivity() != null) {
                        pd.cancel();
                        String json = response.body().string().trim();
                        LogUtil.d("json:" + json, DBG);
                        Bill bill = GsonUtil.toObject(json, Bill.class);
                        // errorCode 0 means success; otherwise the server's alert text is shown.
                        if (bill.errorCode == 0) {
                            binding.recyclerView.dataFetchDone(bill.getList());

                            // The placeholder appears only when the first page is empty, not when
                            // a later page returns nothing.
                            if (pageNo == 1 && bill.getList().size() == 0) {
                                showEmptyView((ViewGroup) binding.getRoot());
                            }
                        } else {
                            CommonUtils.showLongMessage(bill.alert);
                        }
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception exception) {
                    super.onError(isFromCache, call, response, exception);
                    // Network failure: the dialog closes and a generic retry message is shown.
                    if (getActivity() != null) {
                        pd.cancel();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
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
    public void fetchData(int pageStartIndex, int pageSize) {
        getBillList(pageStartIndex, pageSize);
    }


    @Override
    public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_bill, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void bindData(BaseRvAdapter.SampleViewHolder holder, int pos, Object item) {
        // Holders come from createItemViewHolder, so the cast always holds.
        BillViewHolder billViewHolder = (BillViewHolder) holder;
        Bill.ListBean bean = ((Bill.ListBean) item);
        if (bean != null) {
            billViewHolder.bind(bean);

        }
    }

    public class BillViewHolder extends BaseRvAdapter.SampleViewHolder {
        private ItemBillBinding itemBillBinding;

        public BillViewHolder(View itemView) {
            super(itemView);
            itemBillBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(Bill.ListBean bean) {
            itemBillBinding.setBill(bean);

            // Posted so that it runs after layout, when the root's height is known; before layout
            // the height is still 0.
            itemBillBinding.line.post(new Runnable() {
                @Override
                public void run() {
                    itemBillBinding.line.setHeight(itemBillBinding.getRoot().getHeight());
                }
            });

            // Holders are reused, so the date row, status text and icon are reset before each bill
            // is styled.
            Drawable drawable = null;
            itemBillBinding.llRealDate.setVisibility(View.VISIBLE);
            itemBillBinding.status.setText("");
            // Overdue bills get the overdue color, icon and label first. Status 1 keeps them,
            // while status 2 overwrites them.
            if (bean.getIsOverdue() == 1) {
                itemBillBinding.line.setBackgroundResource(R.color.bill_overdue);
                drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_bill_overdue);
                itemBillBinding.status.setText(R.string.words_overdue);
                itemBillBinding.status.setTextColor(mContext.getResources().getColor(R.color.bill_overdue));
            }
            setClickListener(itemView, bean.getRentCollectRecordId());
            int status = bean.getStatus();
            switch (status) {
                // Unpaid: the date row is hidden. An overdue bill breaks here with its overdue
                // style; otherwise it gets the to-pay color and label.
                case 1: //待支付
                    itemBillBinding.llRealDate.setVisibility(View.INVISIBLE);
                    if (bean.getIsOverdue() == 1) {
                        break;
                    }
                    itemBillBinding.line.setBackgroundResource(R.color.bill_to_pay);
                    drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_bill_to_pay);
                    itemBillBinding.status.setText(R.string.wait_to_pay);
                    itemBillBinding.status.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                    break;
                // Paid: this style replaces any overdue style, so a paid bill never shows as
                // overdue.
                case 2: //已支付
                    itemBillBinding.line.setBackgroundResource(R.color.bill_paid);
                    drawable = mContext.getResources().getDrawable(R.drawable.shape_oval_bill_paid);
                    itemBillBinding.llRealDate.setVisibility(View.INVISIBLE);
                    itemBillBinding.status.setText(R.string.words_already_paid);
                    itemBillBinding.status.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                    break;
                // Other statuses keep the overdue style if the bill is overdue, and otherwise have
                // no icon and empty text.
                default:
                    break;
            }
            // 其他状态且未逾期时没有图标
            if (drawable != null) {
                // setCompoundDrawables draws only drawables whose bounds are set, so the bounds
                // are set to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            itemBillBinding.status.setCompoundDrawables(drawable, null, null, null);

        }

        private void setClickListener(View view, int id) {
            // Opens the detail screen for this bill's record id with the current key; the host
            // activity is read when the row is tapped.
            view.setOnClickListener(v -> RentDetailActivity.launch(getActivity(), mDoorkey, id));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters even if onCreate never registered.
        EventBus.getDefault().unregister(this);
    }
}
