/*
 * Wraps one SharedPreferences file with typed getters and setters, plus a process-wide instance
 * that is created on first use from the application context. Every typed setter writes into one
 * Editor created in the constructor and kept for the object's life. The two-argument setters
 * commit at once, while passing immediately=false only stages the value in that editor until some
 * later commit on it. removeKey and clearAllSharePreferenceData each open a fresh editor and do
 * not touch values staged in the shared one.
 */
package com.quavatec.android.client;

import android.content.Context;
import android.content.SharedPreferences;

public class AppGlobalSetting {
	public static  AppGlobalSetting prefS = null;
	private SharedPreferences preferences;
    /**
     * Because this one editor is reused, a value staged with immediately=false is written by the
     * next committing setter call of any type, together with that call's own value.
     */
    private SharedPreferences.Editor editor;
	private Context context;
	private final static String DEFAULT_GLOBALSETTING = "AppGlobalSetting";

	/**
	 * The first call builds the instance from WatchApplication's application context, using the
	 * default file name and private mode; every later call returns that same object.
	 */
	public static AppGlobalSetting getInstance() {
        if (prefS == null)
            prefS = new AppGlobalSetting(WatchApplication.getInstance().getApplicationContext());
        return prefS;
    }

    public AppGlobalSetting(Context context) {
        this(context, DEFAULT_GLOBALSETTING, Context.MODE_PRIVATE);
    }

    public AppGlobalSetting(Context context, String name, int mode) {
        // Only the application context is kept, so holding this object never keeps a caller's
        // Activity alive.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(name, mode);
        editor = preferences.edit();
    }

    public boolean getBooleanGlobalItem(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * With immediately=false, getBooleanGlobalItem still returns the old value until something
     * commits the shared editor; the other typed setters behave the same way.
     */
    public void setBooleanGlobalItem(String key, boolean value, boolean immediately) {
        editor.putBoolean(key, value);
        if(immediately)editor.commit();
    }

    public void setBooleanGlobalItem(String key, boolean value) {
        setBooleanGlobalItem(key,value, true);
    }

    public String getStringGlobalItem(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setStringGlobalItem(String key, String value, boolean immediately) {
        editor.putString(key, value);
        if(immediately)editor.commit();
    }

    public void setStringGlobalItem(String key, String value) {
        setStringGlobalItem(key,value, true);
    }

    public int getIntGlobalItem(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setIntGlobalItem(String key, int value, boolean immediately) {
        editor.putInt(key, value);
        if(immediately)editor.commit();
    }

    public void setIntGlobalItem(String key, int value) {
        setIntGlobalItem(key,value, true);
    }

    public long getLongGlobalItem(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLongGlobalItem(String key, long value, boolean immediately) {
        editor.putLong(key, value);
        if(immediately)editor.commit();
    }

    public void setLongGlobalItem(String key, long value) {
        setLongGlobalItem(key,value, true);
    }

    public float getFloatGlobalItem(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void setFloatGlobalItem(String key, float value, boolean immediately) {
        editor.putFloat(key, value);
        if(immediately)editor.commit();
    }

    public void setFloatGlobalItem(String key, float value) {
        setFloatGlobalItem(key,value, true);
    }
    
    public boolean hasKey(String key){
    	return preferences.contains(key);
    }
    
    /**
     * Uses its own editor and apply(), which writes asynchronously, unlike the setters'
     * synchronous commit.
     */
    public void removeKey(String key){
    	SharedPreferences sp = preferences;
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }
    
    /**
	 * 清除SharePereference设置的所有数据
	 */
	public void clearAllSharePreferenceData() {
		// Removes every key in this file and commits synchronously; values still staged in the
		// shared editor are written by that editor's next commit and reappear.
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
}
