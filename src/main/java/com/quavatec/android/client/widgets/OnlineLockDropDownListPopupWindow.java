/*
 * Pop-up listing keys with a check per key bound to appUnlockMustOnline, where 1 means checked and
 * 2 means unchecked. setItems keeps the caller's list as originList and shows clones in items, so
 * taps change only the clones. Submit copies each clone's value back into originList by index and
 * dismisses; dismissing any other way leaves originList unchanged. The constructor inflates the
 * layout, wraps it through setMenuView, binds it, then calls initView, which needs both the
 * binding and mMenuView.
 */
package com.quavatec.android.client.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemOnlineLockBinding;
import com.quavatec.android.client.databinding.OnlineLockDropDownListViewPopWindowBinding;
import com.quavatec.android.client.model.VirtualKey;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class OnlineLockDropDownListPopupWindow extends PopupWindow{

    private RecyclerView recyclerView;
    private OnlineLockDropDownListViewPopWindowBinding binding;

    /**
     * Backs the adapter and holds the clones, in the same order and at the same indexes as
     * originList.
     */
    public ObservableArrayList<VirtualKey> items = new ObservableArrayList<>();
    @Nullable
    private List<VirtualKey> originList;
    private CommomRvAdapter<VirtualKey> adapter;
    protected View mMenuView;
    protected Context mContext;
    protected Handler mHandle = new Handler();

    /**
     * Filled in after the first layout pass by the runnable posted in setMenuView; it stays 0
     * until then.
     */
    private int mMenuViewHeight;

    public OnlineLockDropDownListPopupWindow(Activity context) {
        super(context, null);
        this.mContext = context;
        initAnimation();
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.online_lock_drop_down_list_view_pop_window, null);
        setMenuView(mMenuView);
        binding = DataBindingUtil.bind(mMenuView);
        initView();
    }

    public void setItems(ArrayList<VirtualKey> list) {
        try {
            if (list != null) {
                // The caller's list is kept for write-back, and the clones are what the rows edit.
                originList = list;
                ArrayList<VirtualKey> copyList = new ArrayList<>();
                for (VirtualKey virtualKey : originList) {
                    copyList.add((VirtualKey) virtualKey.clone());
                }
                items.clear();
                items.addAll(copyList);
            }else{
                originList = null;
                items.clear();
            }
            // The content area is hidden whenever no items are shown, which includes the case of a
            // null list.
            binding.clContent.setVisibility(items.isEmpty()?View.GONE:View.VISIBLE);
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void initView() {
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new CommomRvAdapter<VirtualKey>(items, R.layout.item_online_lock) {
            @Override
            public void onBind(CommomViewHolder holder, VirtualKey info, int position) {
                ItemOnlineLockBinding itemBinding = (ItemOnlineLockBinding) holder.getItemBinding();
                itemBinding.setName(info.getKeyName());

                itemBinding.setCheck(info.getAppUnlockMustOnline() == 1);

                // Toggles the row's check, writes 1 or 2 into the clone, then rebinds every row so
                // the check is derived from the stored value again.
                itemBinding.getRoot().setOnClickListener(v -> {
                    itemBinding.setCheck(!itemBinding.getCheck());
                    info.setAppUnlockMustOnline(itemBinding.getCheck()?1:2);
                    adapter.notifyDataSetChanged();
                });

                itemBinding.executePendingBindings();
            }
        };

        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(this);
        binding.submit.setOnClickListener(v -> doSubmit());
    }

    /**
     * Write-back is by index, which relies on setItems having built items in the same order and
     * size as originList. For example, if originList is [A=1, B=2] and the user checks B, B
     * becomes 1 here.
     */
    private void doSubmit() {
        if(originList != null) {
            for (int i = 0; i < originList.size(); i++) {
                originList.get(i).setAppUnlockMustOnline(items.get(i).getAppUnlockMustOnline());
            }
        }
        dismiss();
    }

    /**
     * Wraps the menu in a full-width RelativeLayout and makes a full-width, wrap-height window
     * that is not focusable, is not closed by outside touches and has a translucent black
     * background (alpha 0x40, about 25%). It resizes for the soft keyboard.
     */
    private void setMenuView(View menuView) {
        if (menuView == null) {
            return;
        }
        // PopupWindow 的根容器
        final RelativeLayout rootView = new RelativeLayout(mContext);
        // 布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(menuView, params);
        this.mMenuView = menuView;
        // Height is read in a posted runnable because getHeight returns 0 before the view has been
        // laid out.
        mMenuView.post(new Runnable() {
            @Override
            public void run() {
                OnlineLockDropDownListPopupWindow.this.mMenuViewHeight = mMenuView.getHeight();
            }
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        setInputMethodMode(android.widget.PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void dismiss() {
        dismissPopupWindow();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /** 关闭窗口 */
    private void dismissPopupWindow() {
        backgroundAlpha(1f);
        try {
            super.dismiss();
        } catch (Exception e) {}
    }

    private void initAnimation() {
    }

    private void backgroundAlpha(float alpha) {
    }
}
