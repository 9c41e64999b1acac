/*
 * Shows the point total passed in the intent and fetches the point record list from the server to
 * fill a recycler view. init sets up the action bar and header, then calls getPointDetail, which
 * parses the JSON reply into PointDetail and binds its list to PointDetailAdapter. The class is
 * marked deprecated.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.PointDetailAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityPointDetailBinding;
import com.quavatec.android.client.model.PointDetail;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

@Deprecated
public class PointDetailActivity extends BaseActivity {
    /**
     * Intent key for the int point total written by launch and read by init.
     */
    public static final String POINT = "point";
    private ActivityPointDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_detail);
        init(getIntent());
    }

    public static void launch(Activity activity, int point) {
        Intent intent = new Intent(activity, PointDetailActivity.class);
        intent.putExtra(POINT, point);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_point_xiangqing);
        // Only API level 19 and newer get a translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        // With no extra, the header shows 0.
        int point = intent.getIntExtra(POINT, 0);
        binding.point.setText(String.valueOf(point));
        getPointDetail();
    }

    /**
     * 获取积分明细
     */
    private void getPointDetail() {
        // When offline it returns silently, without the dialog or a message, and the list stays
        // empty.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        pd.show();
        // Calls getPointRecordList with 0 and runs it with a JsonCallback whose methods handle
        // both outcomes.
        ScienerApi.getPointRecordList(0).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean status, Object object, Request requestAction, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // Reads the body once as a string, logs it and parses it with Gson; errorCode 0
                // means the list is usable, and otherwise the server's alert text is shown.
                String str = response.body().string().toString();
                LogUtil.d("json:" + str, DBG);
                PointDetail pointDetail = GsonUtil.toObject(str, PointDetail.class);
                if (pointDetail.errorCode == 0) {
                    PointDetailAdapter adapter = new PointDetailAdapter(pointDetail.getList());
                    // The divider, layout manager and adapter are set only after a successful
                    // reply, so the recycler is empty until then.
                    binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
                    binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    binding.recycler.setAdapter(adapter);
                } else {
                    CommonUtils.showLongMessage(pointDetail.alert);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Calls the base handler first, then shows a short network message and closes the
                // progress dialog.
                super.onError(isFromCache, call, response, e);
                CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
                pd.cancel();
            }
        });
    }
}
