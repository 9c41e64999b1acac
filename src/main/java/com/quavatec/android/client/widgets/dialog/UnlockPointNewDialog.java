/*
 * Point-reward popup that plays a sound and reveals "label+N" 800 ms after setPoint. onCreate
 * creates the MediaPlayer and Handler and then positions the window, using the device language and
 * the app's package name. setDim0 only takes effect if it is called before onCreate, because
 * initViews reads it once there. cancel() releases the player.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.AppUtil;

public class UnlockPointNewDialog extends Dialog {
	public final static String TAG = "UnlockPointNewDialog";
	private Context mContext;
	private TextView pointView;
	private MediaPlayer mediaPlayer;
	private Handler handler;
	private boolean isCenter = true;
	private boolean setDim0;

	public UnlockPointNewDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(1);
		this.setContentView(R.layout.unlock_point_dialog_new);
		mediaPlayer = MediaPlayer.create(mContext, R.raw.point);
		handler = new Handler();
		this.initViews();
	}

	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}

	public void setDim0(boolean setDim0) {
		this.setDim0 = setDim0;
	}

	private void initViews() {
		Window window = this.getWindow();
		window.setGravity(17);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The zhCN locale in this package lifts the window 100 px above the center. Every other
		// case moves it 350 px below.
		if (AppUtil.getLocaleLanguage(mContext).equals("zhCN") && AppUtil.getAppPackageName(mContext).equals("com.quavatec.android.client")){
			lp.y = -100;
		}else {
			lp.y = 350 ;
		}
		window.setAttributes(lp);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(0));
		if (setDim0) {
			// A dim amount of 0 turns off the darkening behind the dialog.
			window.setDimAmount(0);
		}
		pointView = (TextView) this.findViewById(R.id.point);
	}

	/**
	 * Sets the host window's alpha back to fully opaque. The cast requires an Activity as the
	 * context.
	 */
	private void setBackgroundAlpha()
    {
        Window window = ((Activity)mContext).getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.alpha = 1.0f;
        window.setAttributes(localLayoutParams);
    }

	public void setPoint(final int point) {
		if (pointView != null) {
			// After 800 ms the sound starts and the label appears. For point 10 the text is the
			// label followed by "+10".
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mediaPlayer != null) {
						mediaPlayer.start();
					}
					pointView.setVisibility(View.VISIBLE);
					pointView.setText(mContext.getResources().getText(R.string.words_point) + "+" + point);
				}
			}, 800l);
		}
	}

	@Override
	public void cancel() {
		// The player is released only after super.cancel(), and the field is nulled so the delayed
		// runnable skips the sound.
		super.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
