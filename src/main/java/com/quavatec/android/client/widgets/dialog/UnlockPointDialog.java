/*
 * Point-reward popup with the same time, info and OK views as the plain unlock popup. onCreate
 * also creates a MediaPlayer for a sound and a shared Handler. setPoint writes the point label at
 * once and, 150 ms later, plays the sound and shows "+N". The player is stopped and released on an
 * OK click or on cancel, and the delayed code checks for null so it skips the sound once the
 * player is gone.
 */
package com.quavatec.android.client.widgets.dialog;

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

public class UnlockPointDialog extends Dialog {
	public final static String TAG = "UnlockPointDialog";
	private Context mContext;
	private TextView time;
	private TextView info;
	private TextView ok;
	private TextView pointView;
	private TextView showPointView;
	private MediaPlayer mediaPlayer;
	private Handler handler;

	public UnlockPointDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(1);
		this.setContentView(R.layout.unlock_point_dialog);
		// MediaPlayer.create returns null when the sound cannot be prepared, which is why every
		// use is null-checked.
		mediaPlayer = MediaPlayer.create(mContext, R.raw.point);
		handler = new Handler();
		this.initViews();
	}

	private void initViews() {
		Window window = this.getWindow();
		window.setGravity(17);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(0));
		this.time = (TextView) this.findViewById(R.id.time);
		this.info = (TextView) this.findViewById(R.id.info);
		this.ok = (TextView) this.findViewById(R.id.ok);
		this.ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nulling the field after release stops the delayed runnable and cancel() from
				// touching a released player.
				if (mediaPlayer != null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
				UnlockPointDialog.this.dismiss();
			}
		});
		pointView = (TextView) this.findViewById(R.id.point);
		showPointView = (TextView) this.findViewById(R.id.show_point);
	}

	public void setTime(final String t) {
		// Uses the Handler created in onCreate, so this needs the dialog to be created.
		handler.postDelayed(new Runnable() {
			public void run() {
				info.setVisibility(View.VISIBLE);
				ok.setVisibility(View.VISIBLE);
				time.setText(t);
			}
		}, 100L);
		this.time.setText(t);
	}

	public void setContent(String content) {
		if (this.info != null) {
			this.info.setText(content);
		}
	}

	public void setContent(int strId) {
		if (this.info != null) {
			this.info.setText(strId);
		}
	}

	public void setPoint(final int point) {
		if (showPointView != null) {
			TextView pointTxt = (TextView) showPointView;
			// For point 5 this shows the label, three spaces, then "+5".
			pointTxt.setText(mContext.getResources().getText(R.string.words_point) + "   +" + point);
		}
		if (pointView != null) {
			// If the player has been released before the 150 ms pass, the text is still set but no
			// sound plays.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mediaPlayer != null) {
						mediaPlayer.start();
					}
					pointView.setText("+" + point);
				}
			}, 150l);
		}
	}

	/**
	 * super.cancel() runs first, then the player is stopped and released, just as the OK handler
	 * does it.
	 */
	@Override
	public void cancel() {
		super.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
