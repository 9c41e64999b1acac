/*
 * Shows a list of country or area dialing codes fetched from the server, headed by up to three
 * recently chosen entries kept in shared preferences. A letter index bar jumps to the first row of
 * a group and shows a floating overlay letter for 700 ms. Typing in the search box filters the
 * server list by name or group. Tapping a row saves it as the newest recent entry and starts the
 * activity class passed in the "CLAZZ" extra, with the chosen entry as an extra. Each new
 * ListAdapter rebuilds the shared alphaIndexer and sections that the letter listener reads.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.MyLetterListView;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the TextWatcher for searchView, so the filter runs on every edit.
 */
public class SelectCity extends BaseActivity implements TextWatcher {
    @Bind(R.id.city_list)
    protected ListView mCityLit;
    @Bind(R.id.search_view)
    protected EditText searchView;
    @Bind(R.id.cityLetterListView)
    protected MyLetterListView letterListView;
    /**
     * Recent entries: one to three loaded from preferences, with newly selected entries pushed to
     * the front in memory.
     */
    private List<CityAreaCode> citys;

    private BaseAdapter adapter;
    private Handler handler;
    private OverlayThread overlayThread;
    private TextView overlay;
    /**
     * Has the same length as the adapter's list; an index holds the group name only at the first
     * row of each group and is null elsewhere.
     */
    private String[] sections;
    /**
     * Maps each group name to the position of its first row, so the letter bar can scroll there.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Activity started once an entry is chosen; read from the "CLAZZ" extra.
     */
    private Class originClazz;
    /**
     * Server list as parsed; the search filter reads it and never changes it.
     */
    private ArrayList<CityAreaCode> allCityNames;//所有的地区列表
    /**
     * Backing list of the current adapter; it is cleared and refilled on each search edit.
     */
    private ArrayList<CityAreaCode> mCityNames;//搜索后展示的地区列表



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        LogUtil.d("intent:" + getIntent().getComponent().getClassName(), DBG);
        // onNewIntent also runs init, so a relaunch picks up a new "CLAZZ" value.
        init(getIntent());
    }

    private void init(Intent intent) {
        originClazz = (Class) intent.getSerializableExtra("CLAZZ");
        initActionBar(getString(R.string.title_select_country_area));
        // Must run before getCityNames, because the server response prepends citys to the list.
        recentCity();
        getCityNames();
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Cleared here; ListAdapter fills it once the server list arrives.
        alphaIndexer = new HashMap<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        initOverlay();
        mCityLit.setOnItemClickListener(new CityListOnItemClick());
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                searchView.setCursorVisible(true);
            }
        });
        searchView.addTextChangedListener(this);
    }

    /**
     * Slot 0 falls back to the "area_code" and "city" preferences (and then to the default
     * strings), so the list has at least one recent entry. Slots 1 and 2 are added only when their
     * stored code is non-empty. All recent entries share the recent_search group, so they appear
     * under one header.
     */
    private void recentCity(){
        citys=new ArrayList<>();
        /*最近搜索*/
        String group=getString(R.string.recent_search);
        String area_code0= (String) SPUtils.get(this,"area_code0","");//国际区域代码
        String city0= (String) SPUtils.get(this,"city0","");//城市简拼
        if (TextUtils.isEmpty(area_code0)){
            area_code0= (String) SPUtils.get(this,"area_code",getString(R.string.default_area_code));
            city0= (String) SPUtils.get(this,"city",getString(R.string.default_country));
        }
        citys.add(new CityAreaCode(group,city0,area_code0));
        String area_code1= (String) SPUtils.get(this,"area_code1","");//国际区域代码
        String city1= (String) SPUtils.get(this,"city1","");//城市简拼
        if (!TextUtils.isEmpty(area_code1)){
            citys.add(new CityAreaCode(group,city1,area_code1));
        }
        String area_code2= (String) SPUtils.get(this,"area_code2","");//国际区域代码
        String city2= (String) SPUtils.get(this,"city2","");//城市简拼
        if (!TextUtils.isEmpty(area_code2)){
            citys.add(new CityAreaCode(group,city2,area_code2));
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending hide and takes the overlay window off the window manager, so the added
        // view does not outlive the activity.
        if (overlay != null) {
            handler.removeCallbacks(overlayThread);
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(overlay);
            overlay = null;
        }
    }

    /**
     * Call this to open the screen; clazz is the activity that receives the selected entry.
     */
    public static void launch(Activity activity, Class clazz) {
        Intent intent = new Intent(activity, SelectCity.class);
        intent.putExtra("CLAZZ", clazz);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * 构造地区数据
     */
    private void getCityNames() {
        // The progress dialog is cancelled in the finally block on success and in onError on
        // failure.
        pd.show();
        ScienerApi api = new ScienerApi(this, OkHttpUtils.getInstance());
        api.getCountryList().execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object requestInfo, Request request, @Nullable Response response) throws IOException, JSONException {
                try {
                    // Expects a JSON object whose "list" array holds the entries; the array is
                    // turned back into a string so Gson can parse it as a typed list.
                    String result = new JSONObject(response.body().string()).getJSONArray("list").toString();
                    /*国际区域代吗列表*/
                    allCityNames = GsonUtil.toObject(result, new TypeToken<ArrayList<CityAreaCode>>() {
                    });
                    // Row order is recent entries first, then every server entry. Row positions
                    // depend on this order.
                    mCityNames=new ArrayList<>();
                    mCityNames.addAll(citys);//添加近期搜索列表
                    mCityNames.addAll(allCityNames);//添加所有的国际区域代码列表
                    setAdapter(mCityNames);
                } finally {
                    pd.cancel();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
            }
        });
    }

    /**
     * 选中国际区域代码
     * @param cityAreaCode 国际区域代码
     */
    private void selectCity(CityAreaCode cityAreaCode){
        // The recent list is saved before the target activity starts, so the next open of this
        // screen shows the choice first.
        updateCity(cityAreaCode);
        Intent intent = new Intent(this, originClazz);
        intent.putExtra(CityAreaCode.class.getName(),cityAreaCode);
        startActivity(intent);
    }

    /**
     * 更新选择的国际区域代码
     * @param cityAreaCode 国际区域代码
     */
    private void updateCity(CityAreaCode cityAreaCode){
        // Inserts at the front, then removes the first later entry with the same code. Example:
        // with [A,B,C], choosing B gives [B,A,B,C] and then [B,A,C]; choosing a new D gives
        // [D,A,B,C]. Only positions 0 to 2 are written, so C stays in memory but drops out of
        // preferences.
        citys.add(0,cityAreaCode);
        for (int i=1; i<citys.size();i++){
            if (cityAreaCode.getCode().equals(citys.get(i).getCode())){
                citys.remove(i);
                break;
            }
        }
        for (int position=0; position<citys.size() && position<3;position++){
            CityAreaCode recentCityAreaCode=citys.get(position);
            String key="area_code"+position;//国际区域代码
            String valu=recentCityAreaCode.getCode();
            SPUtils.put(mContext,key,valu);
            key="city"+position;//城市缩拼
            valu=recentCityAreaCode.getName();
            SPUtils.put(mContext,key,valu);
        }
    }

    /**
     * 适配器
     */
    private void setAdapter(List<CityAreaCode> list) {
        // A null list is ignored. Building the adapter also rebuilds alphaIndexer and sections as
        // a side effect.
        if (list != null) {
            adapter = new ListAdapter(this, list);
            mCityLit.setAdapter(adapter);
        }
    }

    /**
     * 行点击监听
     */
    class CityListOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's positions match the list rows directly, so the item at the clicked
            // position is the entry shown.
            CityAreaCode cityAreaCode = (CityAreaCode) mCityLit.getAdapter()
                    .getItem(position);
            selectCity(cityAreaCode);
        }
    }

    /**
     * 适配器
     */
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<CityAreaCode> list;

        /**
         * Example: groups [R,R,A,A,B] give alphaIndexer {R:0, A:2, B:4} and sections
         * [R,null,A,null,B]. A group that appears again later, not next to its first run,
         * overwrites the index with its later start.
         */
        public ListAdapter(Context context, List<CityAreaCode> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<>();
            sections = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).getGroup();
                // 上一个汉语拼音首字母，如果不存在为" "
                String previousStr = (i - 1) >= 0 ? list.get(i - 1).getGroup() : " ";
                if (!previousStr.equals(currentStr)) {
                    String name = list.get(i).getGroup();
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.view_item_top_line = convertView.findViewById(R.id.view_item_top_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(this.list.get(position).getName());
            holder.code.setText(this.list.get(position).getCode());
            // 获取当前汉语拼音首字母
            String currentStr = this.list.get(position).getGroup();
            // 获取上一个城市的首字母,如果不存在则设为" "
            String previousStr = (position - 1) >= 0 ? this.list.get(position - 1).getGroup(): " ";

            // 判断是否需要显示同一拼音开头的相同的索引字母
            if (!previousStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
                holder.view_item_top_line.setVisibility(View.GONE);
            } else {
                holder.alpha.setVisibility(View.GONE);
                holder.view_item_top_line.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha, name, code;
            View view_item_top_line;
        }
    }

    /**
     * Adds a TextView straight to the window as an application-level window that is not focusable,
     * not touchable and translucent, so touches pass through it. It starts invisible, the letter
     * listener shows it, and onDestroy removes it.
     */
    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        overlay = (TextView) inflater.inflate(R.layout.overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        //WRAP_CONTENT--TYPE_APPLICATION--FLAG_NOT_FOCUSABLE|FLAG_NOT_TOUCHABLE--TRANSLUCENT
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters with no matching group are ignored.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                mCityLit.setSelection(position);
                // sections[position] holds the group name, because alphaIndexer positions are set
                // at the same index in the constructor.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first means each new letter restarts the 700 ms timer
                // instead of hiding the overlay early.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 700);
            }
        }

    }

    /**
     * Not a separate thread; the handler runs it on the main thread to hide the overlay.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    //TextChanged
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.d("s:" + s + " start:" + start + " count:" + count + " after:" + after, DBG);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.d("s:" + s + " start:" + start + " count:" + count + " before:" + before, DBG);
        // Edits made before the server list arrives are ignored.
        if (allCityNames==null){
            return;
        }
        ArrayList<CityAreaCode> list = new ArrayList<>();
        if (s.length() > 0) {
            LogUtil.d("allCityNames:" + allCityNames.size(), DBG);
            for (CityAreaCode cityAreaCode : allCityNames) {
                // Case-insensitive substring match on name or group; typing "an" keeps an entry
                // whose name or group contains "an", "AN" or "An". Only server entries are
                // searched, so recent entries are left out of results.
                if (cityAreaCode.getName().toLowerCase().contains(s.toString().toLowerCase()) ||
                        cityAreaCode.getGroup().toLowerCase().contains(s.toString().toLowerCase())) {
                    list.add(cityAreaCode);
                }
            }

        } else {
            // An empty query shows every server entry but no recent entries. addAll below copies
            // it, so clearing mCityNames never empties allCityNames.
            list = allCityNames;
        }
        /*UI绑定*/
        LogUtil.d("更新数据:"+list.size(), DBG);
        mCityNames.clear();
        mCityNames.addAll(list);
        setAdapter(mCityNames);
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.d("s:" + s, DBG);
    }

}
