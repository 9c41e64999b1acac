/*
 * Lets the user pick the app language from a list and applies it on save. The visible names come
 * from the mul_lan string array, while lanLocale holds the matching locales at the same index,
 * with entry 0 being the system language. The selected index lives in selPos: it starts from the
 * saved lan_pos preference and changes as rows are tapped. Only the save menu action applies it,
 * stores language, country and position, and restarts MainActivity in a fresh task.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityMultiLanguageBinding;
import com.quavatec.android.client.databinding.ItemMultiLanBinding;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.SPUtils;

import java.util.Arrays;
import java.util.Locale;

public class MultiLanguageActivity extends BaseActivity {
    private ActivityMultiLanguageBinding binding;
    /**
     * Row labels; row i is paired with lanLocale[i], so this array and lanLocale must keep the
     * same order.
     */
    private String[] lanArray;
    private int selPos;
    /**
     * Binding of the row that currently shows the checked icon, kept so the next tap can uncheck
     * it without rebinding the list.
     */
    ItemMultiLanBinding lastSelItemBinding;
    /**
     * Index 0 follows the device language; the rest are fixed locales, some with a country, such
     * as pt-BR at index 10 or sr-RS.
     */
    private Locale[] lanLocale = new Locale[]{AppUtil.getSystemLanguage(), Locale.SIMPLIFIED_CHINESE, Locale
            .TRADITIONAL_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, new Locale("es"), Locale
            .FRENCH,
            new Locale("ru"), Locale.GERMAN, new Locale("pt"), new Locale("pt", "BR"), Locale.ITALIAN, new Locale("nl"), new Locale("pl"),
            new Locale("sk"), new Locale("sr", "RS"), new Locale("vi"), Locale.JAPANESE, Locale.KOREAN, new Locale("ms", "MY"), new Locale("iw"),
            new Locale("hu"), new Locale("cs"), new Locale("ar"), new Locale("bg"), new Locale("sv"), new Locale("el"), new Locale("tr"), new Locale("lt"),
            new Locale("et"), new Locale("uk")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_language);
        init();
    }

    private void init() {
        initActionBar(R.string.mul_lan);
        lanArray = getResources().getStringArray(R.array.mul_lan);
        // Restores the last saved choice, defaulting to 0, the system-language entry.
        selPos = (int) SPUtils.get(mContext, "lan_pos", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommomRvAdapter commomRvAdapter = new CommomRvAdapter<String>(Arrays.asList(lanArray),
                R.layout.item_multi_lan) {
            @Override
            public void onBind(CommomViewHolder holder, String item, int position) {
                ItemMultiLanBinding itemMultiLanBinding = (ItemMultiLanBinding) holder.getItemBinding();
                itemMultiLanBinding.name.setText(lanArray[position]);
                // Binding the selected row also records it as lastSelItemBinding, so the first tap
                // after opening can clear its check.
                if (selPos == position) {
                    lastSelItemBinding = itemMultiLanBinding;
                    itemMultiLanBinding.ivCheck.setImageResource(R.drawable.checkbox_circle_checked);
                } else {
                    itemMultiLanBinding.ivCheck.setImageResource(R.drawable.checkbox_circle_unchecked);
                }
                itemMultiLanBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap swaps icons on the two bound rows directly: the old row is
                        // unchecked, then the tapped row becomes the selection. Nothing is stored
                        // until save.
                        if (null != lastSelItemBinding) {
                            lastSelItemBinding.ivCheck.setImageResource(R.drawable.checkbox_circle_unchecked);
                        }
                        selPos = position;
                        lastSelItemBinding = itemMultiLanBinding;
                        itemMultiLanBinding.ivCheck.setImageResource(R.drawable.checkbox_circle_checked);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(commomRvAdapter);
    }

    private void updateLan(Locale locale, boolean isSys) {
        // For the system entry the stored language and country are cleared. Otherwise the locale's
        // codes are saved; for example, index 10, new Locale("pt", "BR"), stores pt and BR.
        if (isSys) {
            SPUtils.put(mContext, "language", "");
            SPUtils.put(mContext, "country", "");
        } else {
            SPUtils.put(mContext, "language", locale.getLanguage());
            SPUtils.put(mContext, "country", locale.getCountry());
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK drops every open screen and starts MainActivity as the new
        // root, so the screens are rebuilt under the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single always-visible save item with id 0.
        menu.add(0, 0, 0, R.string.words_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chosen locale is applied to the application context and this activity first and then
        // persisted; lan_pos is stored last so the list reopens on the same row.
        AppUtil.setLan(MyApplication.getInstance().getApplicationContext(), lanLocale[selPos]);
        AppUtil.setLan(this, lanLocale[selPos]);
        updateLan(lanLocale[selPos], selPos == 0);
        SPUtils.put(mContext, "lan_pos", selPos);
        return super.onOptionsItemSelected(item);
    }

}
