/*
 * A Dialog type with a nested Builder that collects a title, a message, a content view, two button
 * labels with their click listeners, and a MyDialogListener. Each setter stores its value and
 * returns the builder so calls can be chained. The int overloads turn string resource ids into
 * text through the builder's context.
 */
package com.quavatec.android.client.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public MyDialog(Context context) {
		super(context);
	}

	public static class Builder {

		private Context context;
		/**
		 * Each stays null until its setter is called.
		 */
		private String title, confirmButtonText, backButtonText, message;
		private View contentView;
		private DialogInterface.OnClickListener confirmButtonClickListener, backButtonClickListener;
		private MyDialogListener myDialogListener;

		/**
		 * The context is needed by every int overload to resolve resource ids, so it must be a
		 * valid context for as long as the builder is used.
		 */
		public Builder(Context context, MyDialogListener myDialogListener) {
			this.context = context;
			this.myDialogListener = myDialogListener;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Each button setter replaces the label and the listener together, so calling it again
		 * overwrites both.
		 */
		public Builder setBackButton(int backButtonText, DialogInterface.OnClickListener listener) {
			this.backButtonText = (String) context.getText(backButtonText);
			this.backButtonClickListener = listener;
			return this;
		}

		public Builder setBackButton(String backButtonText, DialogInterface.OnClickListener listener) {
			this.backButtonText = backButtonText;
			this.backButtonClickListener = listener;
			return this;
		}

		public Builder setConfirmButton(int confirmButtonText,
				DialogInterface.OnClickListener listener) {
			this.confirmButtonText = (String) context.getText(confirmButtonText);
			this.confirmButtonClickListener = listener;
			return this;
		}

		public Builder setConfirmButton(String confirmButtonText,
				DialogInterface.OnClickListener listener) {
			this.confirmButtonText = confirmButtonText;
			this.confirmButtonClickListener = listener;
			return this;
		}

		/**
		 * Callback that hands a single string back to the code that created the builder.
		 */
		public interface MyDialogListener {
			void dialogEvent(String str);
		}
	}
}
