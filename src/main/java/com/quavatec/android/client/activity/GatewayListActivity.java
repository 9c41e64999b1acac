/*
 * Lists the user's gateways in a paging RecyclerView backed by GatewayListViewModel. The activity
 * is both the list's data source, with fetchData forwarding page requests to the view model, and
 * its row binder, with bindData filling each row from a Plug. The view model's empty LiveData
 * switches an empty view on and off. onResume reloads the first page unless a load is already
 * running. The menu action opens gateway type selection, and tapping a row opens that gateway's
 * detail screen.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityGatewayListBinding;
import com.quavatec.android.client.databinding.GatewayItemBinding;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.vm.GatewayListViewModel;

public class GatewayListActivity extends BaseActivity implements PagingRv.LoadDataActionListener {

    private ActivityGatewayListBinding binding;
    private GatewayListViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gateway_list);
        initActionBar(getString(R.string.words_gateway));
        init(getIntent());
    }

    private void init(Intent intent) {
        mViewModel = new GatewayListViewModel();
        binding.setViewModel(mViewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Passing gateway_item and this means rows inflate that layout and go through bindData,
        // which relies on it for the GatewayItemBinding cast.
        binding.rvContent.init(R.layout.gateway_item, this);

        mViewModel.empty.observe(this, isEmpty -> {
            if (isEmpty) {
                showEmptyView((ViewGroup) binding.getRoot());
            } else {
                removeEmptyView();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard avoids starting a second load while one runs. This also performs the first
        // load, and it means a rename or deletion made on the detail screen shows up when the user
        // comes back.
        if (!mViewModel.dataLoading.get())
            mViewModel.loadData(0, 20);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action, menu);
        MenuItem menuItem = menu.findItem(R.id.action);
        // The shared action menu is reused, with its single item's icon swapped for the add icon.
        menuItem.setIcon(R.drawable.addgroup_icon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Type selection starts for any selected item, because the item id is not checked.
        start_activity(SelectGatewayTypeActivity.class);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void fetchData(int pageNo, int pageSize) {
        mViewModel.loadData(pageNo, pageSize);
    }

    @Override
    public void bindData(CommomViewHolder holder, int position, Object data) {
        GatewayItemBinding binding = (GatewayItemBinding) holder.getItemBinding();

        final Plug plug = (Plug) data;
        // Versions 2, 3 and 4 get their own icons; 1, 0 or any other value falls to the default
        // icon.
        switch (plug.getPlugVersion()) {
            case 2:
                binding.iconGateway.setText(R.string.icon_gateway_g2);
                break;
            case 3:
                binding.iconGateway.setText(R.string.icon_gateway_g3);
                break;
            case 4:
                binding.iconGateway.setText(R.string.icon_gateway_g4);
                break;
            default:
                binding.iconGateway.setText(R.string.icon_gateway_g1);
                break;
        }
        binding.gatewayName.setText(plug.getPlugName());
        Drawable drawable;
        if (plug.isOnline()) {
            binding.gatewayStatus.setText(mContext.getString(R.string.words_online));
            drawable = mContext.getResources().getDrawable(R.mipmap.online);
        } else {
            binding.gatewayStatus.setText(mContext.getString(R.string.words_offline));
            drawable = mContext.getResources().getDrawable(R.mipmap.offline);
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GatewayDetailActivity.launch((Activity) mContext, plug);
            }
        });
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());// 设置边界
        binding.gatewayStatus.setCompoundDrawables(drawable, null, null, null);// 画在左边
        // String.valueOf is needed because setText with a plain int would look it up as a string
        // resource id.
        binding.bindLockNum.setText(String.valueOf(plug.getLockNum()));
    }
}
