// Stand-in for the lock SDK's JSON helpers: Gson conversion and org.json reads that never throw.
package com.ttlock.bl.sdk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T toObject(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static JSONArray getJsonArray(JSONObject object, String name) {
        return object == null ? null : object.optJSONArray(name);
    }

    public static JSONObject getJsonObject(JSONObject object, String name) {
        return object == null ? null : object.optJSONObject(name);
    }

    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static int getJsonIntegerValue(JSONObject object, String name) {
        return object == null ? 0 : object.optInt(name);
    }

    public static long getJsonLongValue(JSONObject object, String name) {
        return object == null ? 0 : object.optLong(name);
    }

    public static String getJsonStringValue(JSONObject object, String name) {
        return object == null || object.isNull(name) ? null : object.optString(name);
    }
}
