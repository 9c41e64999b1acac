/*
 * Reads and deletes one user's locally stored keys and key groups in the SQLite database from
 * DBOpenHelper. getVirtualKeyList maps rows of keys to VirtualKey objects, turning each password
 * blob into Base64 text. getGroupInfos builds a GroupInfo whose group list is a JSON array string,
 * calling getKeyIdsByUserGroupId for each group row to join group_key to keys and collect kid
 * values. Both readers first check sqlite_master through tableIsExist and return null when their
 * table is absent. Every method is static synchronized, so calls from different threads run one at
 * a time.
 */
package com.quavatec.android.client.old.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavatec.android.client.model.GroupInfo;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBService {

    /**
     * Table and column names used to build the SQL strings; they must match the database schema.
     */
    private static final String TABLE_KEYS = "keys";

    private static final String ID = "id";
    private static final String ROOM_ID = "roomid";
    private static final String KID = "kid";
    private static final String ADMIN_PWD = "password";
    private static final String ADMIN_KEYBOARD_PWD = "nokeyPassword";
    private static final String DELETE_PWD = "deletePwd";
    private static final String UID = "uid";

    private final static String TABLE_GROUP_KEY = "group_key";
    private final static String DOORKEY_ID = "doorkey_id";
    private final static String USER_GROUP_ID = "user_group_id";
    private final static String TABLE_USER_GROUP = "user_group";
    private final static String GROUP_NAME = "group_name";
    
    public static synchronized List<VirtualKey> getVirtualKeyList(Context context,String uid){  //根据用户id查询所拥有的virtualkeylist
        // Null means the keys table is missing, while an empty list means the table exists but has
        // no rows for uid or the query failed.
        if(!tableIsExist(context, TABLE_KEYS)){
            return null;
        }
        List<VirtualKey> virtualKeyList = new ArrayList<>();
        // The database is closed when this try block ends, also on exceptions.
        try(SQLiteDatabase db = DBOpenHelper.getInstance(context).getWritableDatabase()){
            String sql = "select * from " + TABLE_KEYS + " where " + UID +" = ?";
            if(db != null) {
                // uid is bound as a query parameter, not joined into the SQL text.
                Cursor cursor = db.rawQuery(sql, new String[]{uid});
                if(cursor != null && cursor.getCount() > 0) {
                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(ID));
                        int roomid = cursor.getInt(cursor.getColumnIndex(ROOM_ID));
                        int kid = cursor.getInt(cursor.getColumnIndex(KID));
                        byte[] pwd = cursor.getBlob(cursor.getColumnIndex(ADMIN_PWD));
                        byte[] nokeyPwd = cursor.getBlob(cursor.getColumnIndex(ADMIN_KEYBOARD_PWD));
                        byte[] deletePwd = cursor.getBlob(cursor.getColumnIndex(DELETE_PWD));
                        VirtualKey vk = new VirtualKey();
                        vk.setId(id);
                        vk.setLockId(roomid);
                        vk.setKeyId(kid);
                        // Each blob is turned into text by DigitUtil.byteArrayToStringDividerByDot
                        // and then Base64-encoded with NO_WRAP, so the VirtualKey holds a
                        // single-line string.
                        vk.setAdminPs(android.util.Base64.encodeToString(DigitUtil.byteArrayToStringDividerByDot(pwd).getBytes(), android.util.Base64.NO_WRAP));
                        vk.setAdminKeyboardPs(android.util.Base64.encodeToString(DigitUtil.byteArrayToStringDividerByDot(nokeyPwd).getBytes(), android.util.Base64.NO_WRAP));
                        vk.setDeletePs(android.util.Base64.encodeToString(DigitUtil.byteArrayToStringDividerByDot(deletePwd).getBytes(), android.util.Base64.NO_WRAP));
                        virtualKeyList.add(vk);
                    }
                }
                cursor.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return virtualKeyList;
    }

    public static synchronized void deleteGroupInfos(Context context,String uid){
        try (SQLiteDatabase db = DBOpenHelper.getInstance(context).getWritableDatabase()){
            String sql = "delete from " + TABLE_USER_GROUP + " where "+UID+" = ?";
            // Removes only this user's user_group rows; group_key rows pointing to those groups
            // are not touched here.
            db.execSQL(sql,new Object[]{uid});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static synchronized void deleteKeyInfos(Context context,String uid){
        String sql = "delete from "+TABLE_KEYS+" where "+UID+" = ?";
        // Unlike the other methods, there is no table check and no catch, so a missing keys table
        // or SQL error reaches the caller.
        DBOpenHelper.getInstance(context).getWritableDatabase().execSQL(sql,new Object[]{uid});
    }


    public static synchronized GroupInfo getGroupInfos(Context context, String uid) {  //根据用户id查询所拥有的分组信息和virtualkeylist（json的格式）
        if(!tableIsExist(context, TABLE_USER_GROUP)){
            return null;
        }
        GroupInfo groupInfo = new GroupInfo();
        try(SQLiteDatabase db = DBOpenHelper.getInstance(context).getWritableDatabase()){
            // The id read here is the user_group_id used below to fetch each group's key ids.
            String sql = "select "+ ID+","+ GROUP_NAME +" from " + TABLE_USER_GROUP + " where " + UID + " = ?";
            if (db != null) {
                Cursor cursor = db.rawQuery(sql, new String[]{uid});
                JSONArray groupInfos = new JSONArray();
                // A non-numeric uid makes valueOf throw; the outer catch then returns groupInfo
                // with neither uid nor group list set.
                groupInfo.setUid(Integer.valueOf(uid));
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        JSONObject groupInfoJson = new JSONObject();
                        int user_group_id = cursor.getInt(cursor.getColumnIndex(ID));
                        String group_name = cursor.getString(cursor.getColumnIndex(GROUP_NAME));
                        // Runs one extra query per group row while this cursor is still open.
                        JSONArray kidArray = getKeyIdsByUserGroupId(context,user_group_id);
                        try {
                            groupInfoJson.put("keyGroupName",group_name);
                            // Each entry looks like {"keyGroupName":"Home","keyIds":[3,7]}; when
                            // the user has no groups the stored string is "[]".
                            groupInfoJson.put("keyIds",kidArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        groupInfos.put(groupInfoJson);
                    }
                }
                groupInfo.setKeyGroupInfos(groupInfos.toString());
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return groupInfo;
    }

    private synchronized static JSONArray getKeyIdsByUserGroupId(Context context,int userGroupId) {
        JSONArray kidArray = new JSONArray();
        try{
            SQLiteDatabase db = DBOpenHelper.getInstance(context).getWritableDatabase();
            // The left join keeps every group_key row of the group, and only the kid column of the
            // joined keys row is selected.
            String sql = "select "+TABLE_KEYS+"."+KID+" from "+TABLE_GROUP_KEY+" left join "+TABLE_KEYS+" on "+TABLE_GROUP_KEY+"."+DOORKEY_ID+" = "+TABLE_KEYS+"."+ID
                    +" where "+USER_GROUP_ID+" = ?";
            // On any error the array built so far, possibly empty, is returned instead of failing
            // the caller.
            Cursor cursor = db.rawQuery(sql,new String[]{userGroupId+""});
            if(cursor != null && cursor.getCount() > 0){
                while(cursor.moveToNext()){
                    int kid = cursor.getInt(cursor.getColumnIndex(KID));
                    kidArray.put(kid);
                }
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return kidArray;

    }

    private static synchronized boolean tableIsExist(Context context, String tableName) {
        if (tableName == null) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DBOpenHelper.getInstance(context).getWritableDatabase();
            // Counts tables with the given name; the name is trimmed first, so " keys " matches
            // the keys table.
            String sql = "select count(*) from sqlite_master where type ='table' and name = ?";
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToFirst()) {
                // A count of exactly 1 returns true; 0 or an empty cursor falls through to false,
                // and a count above 1 logs a warning and also returns false.
                if (cursor.getInt(0) == 1) {
                    return true;
                }
                if(cursor.getInt(0) > 1){
                    LogUtil.w("multiply table",true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The finally block closes the cursor and database even on the early return true.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return false;
    }
}
