/*
 * Runs a slider captcha for one account. The account comes in through the launch intent and is
 * stored on the view model. The puzzle images are fetched once on start and decoded from Base64
 * into the two bitmaps the captcha view draws. When the user finishes a slide, the resulting
 * string is checked by the view model. A pass is reported to other screens through an EventBus
 * SliderCheck event and closes the screen, while a miss resets the slider for another try.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivitySliderVerifyBinding;
import com.quavatec.android.client.eventmodel.SliderCheck;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.vm.SliderVerifyViewModel;
import com.ttlock.bl.sdk.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 滑动校验
 */
public class SliderVerifyActivity extends BaseActivity {

    private SliderVerifyViewModel mViewModel;
    private ActivitySliderVerifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init attaches the captcha callback to
        // binding.captCha.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider_verify);
        init(getIntent());
    }

    public static void launch(Activity activity, String account) {
        Intent intent = new Intent(activity, SliderVerifyActivity.class);
        intent.putExtra("user_account", account);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        mViewModel = obtainViewModel(SliderVerifyViewModel.class);
        // The key matches the one launch writes, so the account is null if the activity is started
        // any other way.
        mViewModel.account = intent.getStringExtra("user_account");
        initActionBar(R.string.words_safe_terify);
        // Without a network connection no request is made and no loading dialog is shown, so the
        // captcha gets no bitmaps.
        getSliderVerifyImg();
        binding.captCha.setCallback(sliderStr -> {
            showLoadingDialog();
            mViewModel.sliderVerify(sliderStr, success -> {
                dismissLoadingDialog();
                if (success) {
                    // The result goes back to the caller only as this event carrying the slider
                    // string, because the activity then finishes with no activity result.
                    EventBus.getDefault().post(new SliderCheck(sliderStr));
                    finish();
                } else {
                    // A failed check only resets the slider, with no new image request, so the
                    // same puzzle is tried again.
                    binding.captCha.reset(true);
                }
            });
        });
    }

    private void getSliderVerifyImg() {
        if (NetworkUtil.isNetConnected()) {
            showLoadingDialog();
            mViewModel.getSliderVerifyImg(success -> {
                dismissLoadingDialog();
                if (success) {
                    updateUI();
                }
            });
        }
    }

    private void updateUI() {
        // A Base64 decode error, or a null bitmap reaching getWidth below, is caught here and only
        // logged.
        try {
            byte[] byte1 = Base64.decode(mViewModel.sliderObj.bigImg, Base64.DEFAULT);
            Bitmap bigBitmap = BitmapFactory.decodeByteArray(byte1, 0, byte1.length);
            byte[] byte2 = Base64.decode(mViewModel.sliderObj.smallImg, Base64.DEFAULT);
            Bitmap smallBitmap = BitmapFactory.decodeByteArray(byte2, 0, byte2.length);
            binding.captCha.setBitmap(bigBitmap, smallBitmap, mViewModel.sliderObj.yHeight);
            LogUtil.d("width:" + bigBitmap.getWidth());
            LogUtil.d("Height:" + bigBitmap.getHeight());
            // Multiplying by 1.0 forces floating division, so a 300x150 image logs 2.0 rather than
            // an integer quotient.
            LogUtil.d("w/h:" + 1.0 * bigBitmap.getWidth() / bigBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
