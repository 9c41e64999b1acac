/*
 * Shows the user's expired keys in a ListView that loads more pages as the user scrolls to the
 * end. requestExpireKey fetches page currentPage, pageSize rows long, for the cached user id.
 * MethodCallBack parses the reply, appends its list to jsonArray (the same array the adapter
 * displays) and refreshes the list. A failed or empty reply rolls currentPage back, so the next
 * scroll to the end asks for that page again.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.MyPromptAdapter;
import com.quavatec.android.client.callback.DialogCallback;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class MyPromptActivity extends BaseActivity implements AbsListView.OnScrollListener {
	private ListView listView;
	private JsonArray jsonArray;
	/**
	 * Rows per page; also used to tell whether the last load filled a whole page.
	 */
	private int pageSize = 20;
	private int currentPage;
	private MyPromptAdapter adapter;

	private JsonParser jsonParser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_prompt);
		jsonParser=new JsonParser();
		init();
	}

	private void init() {
        initActionBar(getString(R.string.words_my_prompt),getResources().getColor(R.color.white));
		listView = (ListView) getView(R.id.prompt_listview);
		jsonArray = new JsonArray();
		adapter = new MyPromptAdapter(this, jsonArray);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setEmptyView(findViewById(R.id.empty));
		
		currentPage = 1;
		requestExpireKey();
	}
	
	/**
	 * 获取过期密钥
	 */
	private void requestExpireKey() {
		// The progress dialog, when present, is shown here and dismissed in
		// MethodCallBack.onResponse.
		if (pd != null)
			pd.show();
		String userId = MyApplication.appCache.getUserId();
		ScienerApi api = new ScienerApi(mContext,OkHttpUtils.getInstance());
		api.getExpireKeyList(userId, currentPage, pageSize).execute(new MethodCallBack<RequestInfo>(this,RequestInfo.class));
	}
	
	private class MethodCallBack<T> extends DialogCallback<T>{

		public MethodCallBack(Context context, Class<T> c) {
			super(context, c);
		}

		@Override
		public void onResponse(boolean fromCache, T body, Request request, @Nullable Response response) throws IOException, JSONException {
			if (pd != null)
				pd.cancel();
			String response1 = response.body().string();
			// The reply body is parsed by hand; any errorCode field marks the request as failed,
			// whatever else the object holds.
			JsonObject jsonObject2 = jsonParser.parse(response1).getAsJsonObject();
			if (jsonObject2.get("errorCode") != null) {
				if(currentPage>1)currentPage--;
				CommonUtils.showShortMessage(mContext, getString(R.string.words_operator_fail));
				return;
			}
			JsonArray array = jsonObject2.get("list").getAsJsonArray();
			if(array.size()==0){
				// Page 1 is never rolled back, so currentPage stays at least 1.
				if(currentPage>1)currentPage--;
				return;
			}
			// Appending keeps the earlier pages; the adapter holds this same array, so
			// notifyDataSetChanged is enough to show the new rows.
			jsonArray.addAll(array);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onError(boolean fromCache, Call call, @Nullable Response response, @Nullable Exception e) {
			super.onError(fromCache, call, response, e);
			// roll back, so the next scroll to the end asks for this page again
			if(currentPage>1)currentPage--;
		}

	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More is requested only when the last row is visible and the row count is a whole
		// multiple of pageSize. For example, 40 rows after page 2 asks for page 3, while 35 rows
		// means the last page was short, so nothing is requested.
		if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
			int count = view.getCount();
			if (count % pageSize == 0 && count / pageSize == currentPage) {
				currentPage++;
				requestExpireKey();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
