/*
 * Runs the feedback screen, where the user lists their own suggestions with any replies, writes a
 * new suggestion, replies to one, or deletes one. The screen switches between a list mode and a
 * create mode through listUI and createUI, and the create flag records which one is showing. Pages
 * come in through fetchData into getList, which fills the list, or opens the create form when the
 * first page is empty. A successful upload or reply reloads from the first page, and deleting the
 * last item returns to create mode. The toolbar arrow and the back key share one rule: leave
 * create mode for the list when items exist, otherwise finish.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ReplyAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityFeedbackBinding;
import com.quavatec.android.client.databinding.ItemChatBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.model.Suggestion;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.BaseRvAdapter;
import com.quavatec.android.client.view.recycler.PagingRecyclerView;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, PagingRecyclerView.SampleActionListener{

	private EditText mEditTextContent;
	private TextView tvText;
	/**
	 * Upper limit for the new-suggestion text, enforced in EditChangedListener; the counter text
	 * in onTextChanged hard-codes "/255", so both must change together.
	 */
	private final int charMaxNum = 255;
	/**
	 * True while the create form is showing; createUI sets it, listUI clears it, and both back
	 * handlers read it.
	 */
	private boolean create;//是否创建Suggestion
	/**
	 * Assigned in onPrepareOptionsMenu; listUI and createUI dereference it, so they rely on the
	 * menu having been prepared first.
	 */
	private MenuItem menuItem;
	private ActivityFeedbackBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
		// Registers this activity as the paging listener with a page size of 20, the same size
		// that reply and upload use when they reload.
		binding.recycler.init(this,20);
		binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL));
		binding.recycler.setLayoutManager(new LinearLayoutManager(this));
		init();
	}

	private void init(){
		initActionBar(getString(R.string.words_feedback), getResources().getColor(R.color.white));
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With items already loaded, leaving the create form returns to the list; with
				// none, the form is the only content, so the screen closes.
				if (create && binding.recycler.getSize() > 0) {
					listUI();
				}else {
					finish();
				}
			}
		});
		initView();
	}

	private void initView() {
		mEditTextContent = (EditText) findViewById(R.id.editTextContent);
		tvText = (TextView) getView(R.id.tv_fb_yishuru);
		// The watcher keeps the counter label current and trims input beyond charMaxNum.
		mEditTextContent.addTextChangedListener(new EditChangedListener());
	}

	@Override
	public void fetchData(int start, int pageSize) {
		LogUtil.d("start:" + start, DBG);
		LogUtil.d("pageSize:" + pageSize, DBG);
		getList(start, pageSize);
	}


	/**
	 * Shows the list and the "create" menu item; the reply bar's visibility is left unchanged.
	 */
	private void listUI() {
		setTitle(R.string.words_feedback);
		create = false;
		menuItem.setVisible(true);
		binding.createSuggestion.setVisibility(View.GONE);
		binding.list.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the list together with the reply bar, so a half-written reply is not visible over the
	 * create form.
	 */
	private void createUI() {
		setTitle(R.string.words_create_feedback);
		create = true;
		menuItem.setVisible(false);
		binding.createSuggestion.setVisibility(View.VISIBLE);
		binding.list.setVisibility(View.GONE);
		binding.feedbackLl.setVisibility(View.GONE);
	}

	private void getList(int start, int pageSize) {
		if (!NetworkUtil.isNetConnected()) {
			return;
		}
		// The server pages are 1-based; for example start 40 with pageSize 20 gives page 3, and
		// start 0 gives page 1.
		int pageNo = start / pageSize + 1;
		pd.show();
		ScienerApi.suggestionList(pageNo, pageSize).execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
				try {
					pd.cancel();
					String content = response.body().string();
					Suggestion suggestion = GsonUtil.toObject(content, new TypeToken<Suggestion>(){});
					if (suggestion.errorCode == 0) {
						// A non-empty page means suggestions exist, so list mode is shown and the
						// create box is cleared, since a successful upload also reloads through
						// here.
						if (suggestion.getList().size() > 0) {
							listUI();
							binding.editTextContent.setText("");
							binding.recycler.dataFetchDone(suggestion.getList());
						}else if (start > 0) {
							binding.recycler.dataFetchDone(suggestion.getList());
						}else {
							// An empty first page means the user has no suggestions yet, so the
							// create form is shown instead.
							createUI();
						}
					}else {
						ErrorUtil.showErrorMsg(content);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A missing body, a parse failure or any other exception marks the fetch as
					// failed, so the recycler shows the retry message.
					binding.recycler.dataFetchFail(R.string.Network_error_please_try_again);
				}
			}

			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				super.onError(isFromCache, call, response, e);
				CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
				pd.cancel();
			}
		});
	}

	private void deleteSuggestion(int position, Suggestion.ListBean item) {
		if (!NetworkUtil.isNetConnected()) {
			return;
		}
		pd.show();
		ScienerApi.deleteSuggestion(item.getId()).execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
				try {
					pd.cancel();
					String content = response.body().string();
					ResponseResult responseResult = GsonUtil.toObject(content, new TypeToken<ResponseResult>(){});
					if (responseResult.errorCode == 0) {
						CommonUtils.showLongMessage(R.string.words_deleted);
						// Removes the row by the position captured when the row was bound.
						binding.recycler.remove(position);
						// Deleting the last suggestion leaves nothing to list, so the screen falls
						// back to the create form.
						if (binding.recycler.getSize() == 0) {
							createUI();
						}
					}else {
						ErrorUtil.showErrorMsg(content);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				super.onError(isFromCache, call, response, e);
				CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
				pd.cancel();
			}
		});
	}

	private void deleteDialog(int position, Suggestion.ListBean item) {
		final MultiButtonDialog dialog = new MultiButtonDialog(this);
		dialog.show();
		dialog.setContentText(R.string.words_delete_info);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
			@Override
			public void onPositiveClick(String pwd) {
				dialog.cancel();
				deleteSuggestion(position, item);
			}
		});
	}

	private void reply(int position, Suggestion.ListBean item, String content) {
		if (!NetworkUtil.isNetConnected()) {
			return;
		}
		pd.show();
		ScienerApi.replySuggestion(item.getId(), content).execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
				try {
					pd.cancel();
					String result = response.body().string();
					ResponseResult responseResult = GsonUtil.toObject(result, new TypeToken<ResponseResult>(){});
					if (responseResult.errorCode == 0) {
						// On success the reply bar is hidden and cleared, then the first page is
						// fetched again so the new reply appears.
						binding.feedbackLl.setVisibility(View.GONE);
						binding.feedbackEdit.setText("");
						CommonUtils.showLongMessage(R.string.words_submitted);
						getList(0, 20);
					}else {
						ErrorUtil.showErrorMsg(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				super.onError(isFromCache, call, response, e);
				CommonUtils.showShortMessage(mContext, getString(R.string.Network_error_please_try_again));
				pd.cancel();
			}
		});
	}

	@Override
	public BaseRvAdapter.SampleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(this).inflate(R.layout.item_chat, parent, false);
		return new ChatViewHolder(view);
	}

	@Override
	public void bindData(BaseRvAdapter.SampleViewHolder h, int position, Object item) {
		// Every item reaching the recycler comes from the Suggestion lists that getList passes in,
		// so the cast to ListBean holds.
		ChatViewHolder holder = (ChatViewHolder) h;
		holder.setBinding(position, (Suggestion.ListBean)item);
	}

	/**
	 * Holds one suggestion row: its text, its time, a delete button, a nested list of replies, and
	 * taps that open the reply bar.
	 */
	public class ChatViewHolder extends BaseRvAdapter.SampleViewHolder {
		private ItemChatBinding binding;

		public ChatViewHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}

		public void setBinding(int position, Suggestion.ListBean item) {
			binding.meMsg.setText(item.getContent());
			binding.time.setText(DateUtil.getFormatTimeString(item.getCreateDate(), "MM.dd HH:mm"));
			// Listeners are created again on each bind and capture the current position and item,
			// so a recycled holder acts on the row it now shows.
			binding.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					deleteDialog(position, item);
				}
			});
			// The cast needs getReplyList to return a non-null ArrayList, since size() is called
			// on it next.
			ArrayList<Suggestion.ListBean.ReplyListBean> replyList
					= (ArrayList<Suggestion.ListBean.ReplyListBean>) item.getReplyList();
			if (replyList.size() > 0) {
				binding.recycler.setVisibility(View.VISIBLE);
				binding.recycler.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
				ReplyAdapter adapter = new ReplyAdapter(FeedbackActivity.this, replyList);
				binding.recycler.setAdapter(adapter);
				// Returning true consumes every touch, so the nested reply list never scrolls or
				// takes clicks itself; lifting the finger opens the reply bar, as tapping the row
				// does.
				binding.recycler.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent motionEvent) {
						switch (motionEvent.getAction()) {
							case MotionEvent.ACTION_DOWN:
								LogUtil.d("DOWN", true);
								break;
							case MotionEvent.ACTION_MOVE:
								LogUtil.d("ACTION_MOVE", true);
								break;
							case MotionEvent.ACTION_UP:
								LogUtil.d("ACTION_UP", true);
								popupSend(position, item);
								break;
							default:
								break;
						}
						return true;
					}
				});
			}else {
				binding.recycler.setVisibility(View.GONE);
			}

			// Tapping anywhere on the row opens the reply bar for this suggestion.
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					popupSend(position, item);
				}
			});
		}
	}

	private void upload() {
		if (!NetworkUtil.isNetConnected()) {
			return;
		}
		// Holds the trimmed feedback text; an empty result is rejected below.
		String imeiStr = mEditTextContent.getText().toString().trim();
		// The first check returns silently; this one tells the user to check the network.
		if (CommonUtils.isNetworkAvailable(mContext)) {
			if (TextUtils.isEmpty(imeiStr)) {
				CommonUtils.showShortMessage(mContext, getString(R.string.common_not_null));
			} else {
				pd.show();
				(new ScienerApi(mContext, OkHttpUtils.getInstance())).suggest(
								MyApplication.appCache.getUserId(), imeiStr).execute(
						new MethodCallBack(this, RequestInfo.class));
			}
		} else {
			CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
		}
	}

	private class MethodCallBack<T> extends DialogCallback<T> {

		public MethodCallBack(Context context, Class<T> clazz) {
			super(context, clazz);
		}

		@Override
		public void onResponse(boolean isFromCache, T t, Request request,
		                       Response response) {
			pd.cancel();
			try {
				String content = response.body().string();
				JSONObject object = new JSONObject(content);
				Log.e(TAG, object.toString());
				// A missing errorCode defaults to 0, so it counts as success.
				int errorCode = object.optInt("errorCode", 0);
				object.optString("description", "");
				if (errorCode != 0) {
					ErrorUtil.showErrorMsg(object);
					CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
				} else {
					CommonUtils.showShortMessage(mContext, getString(R.string.words_submitted));
					// Reloading the first page lets getList switch to list mode and clear the text
					// box.
					getList(0, 20);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onError(isFromCache, call, response, e);
			pd.cancel();
		}
	}

	/**
	 * Updates the length counter and cuts text that passes charMaxNum.
	 */
	class EditChangedListener implements TextWatcher {

		private CharSequence temp;//监听前的文本
		private int editStart;//光标开始位置
		private int editEnd;//光标结束位置

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
		                              int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
		                          int count) {
			// Shows the current length, for example "12/255".
			tvText.setText(s.length() + "/255");
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = mEditTextContent.getSelectionStart();
			editEnd = mEditTextContent.getSelectionEnd();
			// When the text grows past the limit, the characters from one before the cursor to the
			// selection end are deleted: typing a 256th character at the end with the cursor at
			// 256 deletes 255 to 256, leaving 255.
			if (temp.length() > charMaxNum) {
				s.delete(editStart - 1, editEnd);
				// setText runs the watcher again; on that pass the length is within the limit, so
				// nothing more is deleted and the cursor is moved to the end.
				mEditTextContent.setText(s);
				mEditTextContent.setSelection(s.length());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.upload) {
			upload();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_actionbar_myaccount, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Gives the save item the "create" title and starts it hidden; listUI shows it once
		// suggestions exist.
		menuItem = menu.findItem(R.id.action_save);
		menuItem.setTitle(getString(R.string.words_create));
		menuItem.setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_save) {
			// The "create" item opens the new-suggestion form.
			createUI();
		}
		return super.onOptionsItemSelected(item);
	}

	private void popupSend(int position, Suggestion.ListBean item) {
		binding.feedbackLl.setVisibility(View.VISIBLE);
		softInput(binding.feedbackEdit, true);
		binding.feedbackEdit.requestFocus();
		// Setting a new listener replaces the previous one, so the send key always replies to the
		// suggestion tapped last.
		binding.feedbackEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) { //发送
					String content = binding.feedbackEdit.getText().toString().trim();
					if (TextUtils.isEmpty(content)) {
						CommonUtils.showLongMessage(R.string.common_not_null);
					}else {
						reply(position, item, content);
					}
				}
				// Returning true consumes every editor action, not only send.
				return true;
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Handled on key-down only, and true is returned so the default back handling does not
		// also close the screen.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (create && binding.recycler.getSize() > 0) {
				listUI();
			}else {
				finish();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
