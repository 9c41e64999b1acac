/*
 * Shared base for the attendance ranking tabs: it holds the chosen date and ranking mode, reloads
 * when asked, and binds each ranked row. Both updateDateAndWay and a RefreshData.ATTENDANCE event
 * call getData, which picks the subclass's earlyList, lateList or hardworkingList from way. Those
 * methods fetch the data and hand the JSON to updateData. On success, updateData replaces the
 * shared items list, records the user's own position, and tells the host activity and any
 * listener, tagging each with getTabId. showItemView then draws each row from items and asks the
 * subclass only for the time text, through showTime.
 */
package com.quavatec.android.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.StringSignature;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AttendanceActivity;
import com.quavatec.android.client.activity.StaffAttendanceDetail;
import com.quavatec.android.client.databinding.AttendanceRankItemBinding;
import com.quavatec.android.client.eventmodel.RefreshData;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AttendanceBaseFragment extends BaseFragment  {

    /**
     * Argument key under which each subclass's newInstance stores the ranking mode; the subclass
     * onCreate reads it back into way.
     */
    protected static final String RANK_WAY = "rank_way";
    /**
     * Ranking mode 0, 1 or 2; any other value makes getData fetch nothing and leaves the rank
     * images unchanged.
     */
    protected int way;
    /**
     * Day or month being ranked; its epoch millis goes with every request and is passed to the
     * detail screen when a row is clicked.
     */
    protected Date date = new Date();
    /**
     * Set by the swipe-to-refresh listener so the fetch skips the progress dialog; every response
     * and error callback clears it again.
     */
    protected boolean isRefresh;
    /**
     * Glide cache signature for portraits. It starts empty and onCreate replaces it when the saved
     * "image_signature" is non-empty, so a newly saved value makes Glide treat cached portraits as
     * different entries.
     */
    protected Key signature;//刷新图片用的
    protected LinearLayoutManager layoutManager;
    public AttendanceRecord attendanceRecord;
    /**
     * Rows the list adapter is built on; they are replaced as a whole, and only on a successful
     * response.
     */
    public ObservableArrayList<AttendanceRecord.AttendanceRecordListBean> items= new ObservableArrayList<>();
    /**
     * Refreshed from getSelfPosition each time showFootView runs while a parsed record exists.
     */
    public int selfPos;//自己的位置
    protected OnDataChangedListener onDataChangedListener;
    /**
     * Host activity, cast in onCreate; the fragment must be attached to an AttendanceActivity, or
     * that cast throws ClassCastException.
     */
    protected AttendanceActivity attendanceActivity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(RefreshData refreshData) {
        LogUtil.d("refreshData:" + refreshData, DBG);
        // Other RefreshData values are ignored; ATTENDANCE reloads with the current date and way.
        if (refreshData == RefreshData.ATTENDANCE) {
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // as long as it exists.
        EventBus.getDefault().register(this);
        signature = EmptySignature.obtain();
        String imageSignature = (String) SPUtils.get(getActivity(),"image_signature","");
        if(!TextUtils.isEmpty(imageSignature)){
            signature= new StringSignature(imageSignature);
        }
        attendanceActivity= (AttendanceActivity) getActivity();
    }

    protected abstract void showTime(AttendanceRankItemBinding binding,AttendanceRecord.AttendanceRecordListBean item);


    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    /**
     * Both values are stored before fetching so the subclass request uses the new date and mode.
     */
    public void updateDateAndWay(Date date, int way){
        this.date = date;
        this.way = way;
        getData();
    }

    protected void getData(){
        switch (way){
            case 0://早到
                earlyList();
                break;
            case 1://晚到
                lateList();
                break;
            case 2://最勤劳
                hardworkingList();
                break;
        }
    }

    protected abstract void earlyList();

    protected abstract void lateList();

    protected abstract void hardworkingList();

    protected void updateData(String responseInfo) {
        // On errorCode 0 the rows are cleared and refilled, then the footer and the listener are
        // updated in that order. Any other code keeps the old rows and shows the server's alert
        // text.
        attendanceRecord= GsonUtil.toObject(responseInfo, AttendanceRecord.class);
        if(attendanceRecord.errorCode==0) {
            items.clear();
            items.addAll(attendanceRecord.getAttendanceRecordList());
            showFootView();
            if (onDataChangedListener!=null){
                onDataChangedListener.onChanged(attendanceRecord,getTabId());
            }
        }else {
            CommonUtils.showLongMessage(attendanceRecord.alert);
        }
    }

    /**
     * The activity is told which tab changed so it can update its bottom view for that tab.
     */
    protected void showFootView(){
        if(attendanceRecord!=null){
            selfPos=attendanceRecord.getSelfPosition();
        }
        if(attendanceActivity!=null) {
            attendanceActivity.showBottomView(getTabId());
        }
    }

    /**
     * Sets the first-place medal that matches the current way; the rank 2 and rank 3 methods
     * follow the same pattern.
     */
    public void showRank1Image(ImageView iv){
        switch (way){
            case 0://早到
                iv.setImageResource(R.mipmap.ic_early_small_no1);
                break;
            case 1://晚到
                iv.setImageResource(R.mipmap.ic_late_small_no1);
                break;
            case 2://最勤劳
                iv.setImageResource(R.mipmap.ic_hardworking_small_no1);
                break;
        }
    }

    public void showRank2Image(ImageView iv){
        switch (way){
            case 0://早到
                iv.setImageResource(R.mipmap.ic_early_small_no2);
                break;
            case 1://晚到
                iv.setImageResource(R.mipmap.ic_late_small_no2);
                break;
            case 2://最勤劳
                iv.setImageResource(R.mipmap.ic_hardworking_small_no2);
                break;
        }
    }

    public void showRank3Image(ImageView iv){
        switch (way){
            case 0://早到
                iv.setImageResource(R.mipmap.ic_early_small_no3);
                break;
            case 1://晚到
                iv.setImageResource(R.mipmap.ic_late_small_no3);
                break;
            case 2://最勤劳
                iv.setImageResource(R.mipmap.ic_hardworking_small_no3);
                break;
        }
    }

    /**
     * 绑定界面数据
     */
    protected void showItemView(CommomViewHolder holder, final AttendanceRecord.AttendanceRecordListBean item, int i) {
        // Position i becomes the shown rank, so index 0 displays "1". The badge is hidden when the
        // whole record has no data for this tab and way. Otherwise, indexes 0 to 2 get the first,
        // second or third medal if that row has data, and index 3 or later hides it.
        AttendanceRankItemBinding viewDataBinding= (AttendanceRankItemBinding) holder.getItemBinding();
        viewDataBinding.setAttendRecord(item);
        viewDataBinding.tvRank.setText(String.valueOf(i + 1));
        if (attendanceRecord.isNoData(getTabId(), way)) {//没有排名
            viewDataBinding.ivRank.setVisibility(View.GONE);
        }else {//有排名
            switch (i) {
                case 0://排名
                    if (!item.isNoData(getTabId(), way)) {//有排名
                        viewDataBinding.ivRank.setVisibility(View.VISIBLE);
                        showRank1Image(viewDataBinding.ivRank);
                    }
                    break;
                case 1://排名
                    if (!item.isNoData(getTabId(), way)) {//有排名
                        viewDataBinding.ivRank.setVisibility(View.VISIBLE);
                        showRank2Image(viewDataBinding.ivRank);
                    }
                    break;
                case 2://排名
                    if (!item.isNoData(getTabId(), way)) {//有排名
                        viewDataBinding.ivRank.setVisibility(View.VISIBLE);
                        showRank3Image(viewDataBinding.ivRank);
                    }
                    break;
                default:
                    viewDataBinding.ivRank.setVisibility(View.GONE);
            }
        }
        int type=item.getAttendanceType();
        // Cancels any load still pending on this recycled portrait view before a new image is
        // chosen, so an earlier row's avatar cannot arrive late.
        Glide.clear(viewDataBinding.portrait);
        // Type 1 loads the photo from the head URL, caching the resized result on disk under
        // signature. Types 2 to 4 use fixed icons, and any other type leaves the view as cleared.
        switch (type){
            case 1:
                Glide.with(getActivity()).load(item.getHeadurl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).
                        fitCenter().placeholder(R.mipmap.portrait).error(R.mipmap.portrait).signature(signature).into(viewDataBinding.portrait);
                break;
            case 2://钥匙
                viewDataBinding.portrait.setImageResource(R.mipmap.ic_record_passcode);
                break;
            case 3://ic
                viewDataBinding.portrait.setImageResource(R.mipmap.ic_record_ic);
                break;
            case 4://人脸
                viewDataBinding.portrait.setImageResource(R.mipmap.ic_record_fr);
                break;
        }
        showTime(viewDataBinding,item);
        // The listener is set again on every bind, so a recycled view opens the detail for its
        // current item and the fragment's current date.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaffAttendanceDetail.launch(getActivity(),item,AttendanceActivity.companyForScienerId,date);
            }
        });
    }
    /**
     * AttendanceDayRecordFragment returns 0 and AttendanceMonthRecordFragment returns 1; the value
     * feeds the no-data checks, the listener and the bottom view.
     */
    public abstract int getTabId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives each successfully parsed record together with the tab that loaded it.
     */
    public interface OnDataChangedListener{
        void onChanged(AttendanceRecord attendanceRecord,int tabId);
    }
}
