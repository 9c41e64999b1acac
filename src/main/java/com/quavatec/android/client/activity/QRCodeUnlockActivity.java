/*
 * Lists the QR codes of one door key in a paging RecyclerView backed by QRCodeUnlockViewModel, and
 * opens screens to create a code or view one. PagingRv requests pages through fetchData and draws
 * each row through bindData. The view model's empty LiveData switches between the list, a
 * search-aware empty view and a create prompt. Searching sets a query on the view model and
 * reloads the first page of 20, and cancelling clears the query and reloads. onResume also
 * reloads, so the list is refreshed whenever the screen comes back.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityQRCodeUnlockBinding;
import com.quavatec.android.client.databinding.ItemQrCodeBinding;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.vm.QRCodeUnlockViewModel;

public class QRCodeUnlockActivity extends BaseActivity implements PagingRv.LoadDataActionListener {
    private ActivityQRCodeUnlockBinding binding;
    private QRCodeUnlockViewModel mViewModel;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent());
    }

    public static void launch(Activity activity,VirtualKey key){
        Intent intent = new Intent(activity,QRCodeUnlockActivity.class);
        intent.putExtra(VirtualKey.class.getName(),key);
        activity.startActivity(intent);
    }


    /**
     * Inflates the layout, reads the key from the intent and wires the view model to the binding
     * and the list. No data is requested here, because onResume, which always follows onCreate,
     * loads the first page.
     */
    public void init(Intent intent){
        binding = DataBindingUtil.setContentView(this,R.layout.activity_q_r_code_unlock);
        initActionBar(R.string.words_qr_code);
        mDoorkey = (VirtualKey)intent.getSerializableExtra(VirtualKey.class.getName());
        mViewModel = new QRCodeUnlockViewModel();
        mViewModel.setKey(mDoorkey);
        binding.setViewModel(mViewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.init(R.layout.item_qr_code,this);
        // When the list is empty during a search, the search bar stays visible so the query can be
        // changed or cancelled, and showEmptyViewWithIndex is called with 2. When it is empty
        // without a search, the bar is hidden and the empty view offers a create button. A
        // non-empty result shows the bar and removes the empty view.
        mViewModel.empty.observe(this,isEmpty->{
            if (isEmpty){
                if(mViewModel.isSearch()){
                    binding.layoutSearch.getRoot().setVisibility(View.VISIBLE);
                    showEmptyViewWithIndex((ViewGroup) binding.getRoot(),2);
                }else {
                    binding.layoutSearch.getRoot().setVisibility(View.GONE);
                    showEmptyView((ViewGroup) binding.getRoot(), R.string.create_qr_code, view -> {
                        AddQRCodeActivity.launch(this,mDoorkey);
                    });
                }
            }else {
                binding.layoutSearch.getRoot().setVisibility(View.VISIBLE);
                removeEmptyView();
            }
        });
        initSearchView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 with 20 items on every resume, such as after returning from
        // AddQRCodeActivity or QRCodeInfoActivity. The reload is skipped while a swipe refresh is
        // already running.
        if(mViewModel!=null&&!binding.srFresh.isRefreshing()){
            mViewModel.loadData(0,20);
        }
    }

    private void initSearchView(){
        // The cursor is made visible on focus and is never hidden again by this listener.
        binding.layoutSearch.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.layoutSearch.etSearch.setCursorVisible(true);
                }
            }
        });
        // Only the search action is handled and consumed. A blank query shows a toast and keeps
        // the current list; otherwise the cancel button appears and the first page is reloaded
        // with the query. Other actions return false and get the default handling.
        binding.layoutSearch.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = binding.layoutSearch.etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    CommonUtils.showLongMessage(R.string.common_not_null);
                } else {
                    binding.layoutSearch.tvCancel.setVisibility(View.VISIBLE);
                    mViewModel.setSearchStr(key);
                    mViewModel.loadData(0,20);
                }
                return true;
            }
            return false;
        });

        // Hides itself with INVISIBLE, which keeps its space, then clears both the view model
        // query and the field before reloading page 0.
        binding.layoutSearch.tvCancel.setOnClickListener(view -> {
            binding.layoutSearch.tvCancel.setVisibility(View.INVISIBLE);
            mViewModel.setSearchStr("");
            binding.layoutSearch.etSearch.setText("");
            mViewModel.loadData(0, 20);
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is matched in onOptionsItemSelected to open AddQRCodeActivity.
        menu.add(Menu.NONE, 0, Menu.NONE, R.string.create_qr_code);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()){
            case 0:
                AddQRCodeActivity.launch(this,mDoorkey);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void fetchData(int pageNo, int pageSize) {
        mViewModel.loadData(pageNo,pageSize);
    }

    @Override
    public void bindData( CommomViewHolder holder, int position,  Object item) {
        QRCodeObj obj = (QRCodeObj)item;
        ItemQrCodeBinding itemBinding = (ItemQrCodeBinding) holder.getItemBinding();
        itemBinding.tvName.setText(obj.getName());
        itemBinding.getRoot().setOnClickListener(view -> {
            QRCodeInfoActivity.launch(this,mDoorkey,obj);
        });
        String validity = "";
        int type =obj.getType();
        switch (type) {
            case 1:
                validity = String.format("%s - %s %s",
                        DateUtil.getFormatTimeString(obj.getStartDate(), "yyyy.MM.dd HH:mm"),
                        DateUtil.getFormatTimeString(obj.getEndDate(), "yyyy.MM.dd HH:mm"),
                        ResGetUtils.getString(R.string.words_pwd_timed));
                break;
            case 4:
                validity = String.format("%s - %s %s",
                        DateUtil.getFormatTimeString(obj.getStartDate(), "yyyy.MM.dd HH:mm"),
                        DateUtil.getFormatTimeString(obj.getEndDate(), "yyyy.MM.dd HH:mm"),
                        ResGetUtils.getString(R.string.words_pwd_cyclic));
                break;
            case 2:
                validity = String.format("%s %s",
                        DateUtil.getFormatTimeString(obj.getCreateDate(), "yyyy.MM.dd HH:mm"),
                        ResGetUtils.getString(R.string.words_pwd_permanent));
                break;
        }
        itemBinding.tvDate.setText(validity);
        // Statuses 3 and 2 get their labels. Status 1 and any other value clear the text, so a
        // recycled row never keeps an old label.
        int status = obj.getStatus();
        switch (status) {
            case 1://(1, "正常有效"),
                itemBinding.tvStatus.setText("");
                break;
            case 3://(3, "延迟生效"),
                itemBinding.tvStatus.setText(R.string.words_state_wait_shengxiao);
                break;
            case 2://(2, "过期无效"),
                itemBinding.tvStatus.setText(R.string.ineffective);
                break;
            default:
                itemBinding.tvStatus.setText("");
                break;
        }
        // Applies the binding at once so a recycled row does not briefly show the previous item's
        // values.
        itemBinding.executePendingBindings();


    }


}
