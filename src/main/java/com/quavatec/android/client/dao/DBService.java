/*
 * Stores and queries the app's local SQLite data through the LitePal ORM: users, virtual keys and
 * their groups, lock versions, passcode and reset records, unlock and operation records, bonded
 * repeaters, and messages. Keys and groups are scoped by a uid column, while messages use operator
 * and passcode data uses operatorUid. A key's groupid links it to a KeyGroup row, and 0 means
 * ungrouped. Some lookups return the first match or null; others call get(0) directly and require
 * that a matching row exists. Callers obtain the single instance through getInstance before
 * calling any method.
 */
package com.quavatec.android.client.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.model.BondPwdRepeater;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.KeyOperator;
import com.quavatec.android.client.model.KeyboardPwdData;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.ModifyPwdData;
import com.quavatec.android.client.model.OperateRecord;
import com.quavatec.android.client.model.ResetEKeyData;
import com.quavatec.android.client.model.UnlockRecord;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DBService {
    /**
     * Lazily created single instance shared by all callers once getInstance has run.
     */
    private static DBService instance;
    /**
     * Read only by getMessageTime, which passes it back to getInstance.
     */
    private Context mContext;

    private DBService(Context context) {
        mContext=context;
    }

    /**
     * Creates the instance on the first call only, so the Context from that first call is kept and
     * Contexts passed later are ignored.
     */
    public static DBService getInstance(Context context) {
        if (instance == null) {
            instance = new DBService(context);
        }
        return instance;
    }

    /**
     * 保存user
     */
    public void saveUser(User user) {
        // LitePal's save inserts the row if the model has not been stored yet; otherwise it
        // updates the existing row.
        user.save();
    }

    /**
     * 根据uid获取用户
     * @param Uid
     * @return
     */
    public User getUserByUid(String Uid) {
        // More than one row can share a uid; only the first one found is returned, and null is
        // returned when there is none.
        List<User> users=LitePal.where("uid=?",Uid).find(User.class);
        if (users.size()>0){
            return users.get(0);
        }else {
            return null;
        }
    }

    /**
     * 判断数据库是否存在当前登录的用户
     *
     * @param Uid
     * @return
     */
    public boolean isExistCurrentUser(String Uid) {
        return LitePal.where("uid=?",Uid).count(User.class)>0;
    }
    
    /**
     * 获取当前所有的钥匙名称
     * 
     * @param Uid
     * @return
     */
    @Deprecated
    public synchronized List<String> getAllKeyNameList(String Uid){
        // Synchronized on the singleton. Only the keyname column of the user's keys is read, and
        // names that CommonUtils.isNotEmpty rejects are skipped.
        List<String> keyNames = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // If the query or a read throws, the exception is swallowed and the names collected so
            // far are returned; the finally block still closes the cursor.
            cursor = LitePal.findBySQL("select keyname from virtualkey where uid=?",Uid);
            while (cursor.moveToNext()) {
                String keyName = cursor.getString(cursor.getColumnIndex("keyname"));
                if (CommonUtils.isNotEmpty(keyName)) {
                    keyNames.add(keyName);
                }
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keyNames;
    }

    /**
     * 更新user
     */
    public void updateUser(User user) {
        // Writes this user's fields into every row whose uid matches, not just the row with this
        // object's primary id.
        user.updateAll("uid=?",user.getUid());
    }

    /**
     * 获取用户数据的异步时间
     */
    public long getAsynDataTime(String Uid) {
        // Returns 0 when no user row exists, so a missing user reads the same as one never synced.
        List<User> users=LitePal.where("uid=?",Uid).find(User.class);
        if (users == null || users.size() == 0)
            return 0;
        return users.get(0).getAsyncTime();
    }

    /**
     * 异步用户数据后更新数据
     */
    public void updateAsyncDataByUserId(String Uid, long asyncTime) {
        // The user row must already exist, because get(0) throws on an empty result. The row is
        // then updated by its primary id.
        User user=LitePal.where("uid=?",Uid).find(User.class).get(0);
        user.setAsyncTime(asyncTime);
        user.update(user.getId());
    }
    /**
     * 保存数据
     * 
     * @param virtualKey
     */
    public void saveKey(VirtualKey virtualKey) {
        virtualKey.save();
    }

    /**
     * 判断数据库是否存在钥匙
     *
     * @param Uid
     * @param keyid
     * @return
     */
    public boolean isExitCurrentKey(String Uid, int keyid) {
        // LitePal where arguments are strings, so the int keyid is converted before binding.
        return LitePal.where("uid=? and keyId=?",Uid,String.valueOf(keyid)).count(VirtualKey.class)>0;
    }

    /**
     * 从数据库找出当前的钥匙
     *
     * @param Uid
     * @param keyid
     * @return
     */
    public VirtualKey getCurrentKeyByUidAndKeyId(String Uid, int keyid) {
        // Returns null when nothing matches, unlike the lockid lookup below.
        List<VirtualKey> virtualKeys = LitePal.where("uid=? and keyId=?",Uid,String.valueOf(keyid)).find(VirtualKey.class);
        if (virtualKeys != null && virtualKeys.size() > 0) {
            return virtualKeys.get(0);
        }
        return null;
    }

    /**
     * 根据用户和lockid获取钥匙
     *
     * @param Uid
     * @param lockId
     * @return
     */
    public VirtualKey getCurrentKeyByUidAndLockId(String Uid, int lockId) {
         // Throws IndexOutOfBoundsException when the user has no key for this lock, so callers
         // must check first, for example with isExistLock.
         return LitePal.where("uid=? and lockid=?",Uid,String.valueOf(lockId)).find(VirtualKey.class).get(0);
    }

    /**
     * 删除当前用户当前钥匙的消息
     *
     * @param Uid
     * @param keyid
     */
    public void deleteMessageByUidAndKeyId(String Uid, int keyid) {
        // Message rows store the user id in the operator column rather than uid.
        LitePal.deleteAll(Message.class,"operator=? and keyid=?",Uid,String.valueOf(keyid));
    }

    /**
     * 根据用户id删除用户
     *
     * @param Uid
     * @return
     */
    public int deleteUser(String Uid) {
        // Returns the number of rows deleted, which is 0 when the uid is unknown.
        return LitePal.deleteAll(User.class,"uid =?",Uid);
    }

    /**
     * 根据主键id获取当前钥匙
     *
     * @param id
     * @return
     */
    public VirtualKey getKeyById(int id) {
        // Looks up by the table's primary id. Throws if no row has that id.
        return LitePal.where("id=?",String.valueOf(id)).find(VirtualKey.class).get(0);
    }

    /**
     * 根据Uid获取用户的钥匙列表
     *
     * @param Uid
     * @return
     */
    public List<VirtualKey> getKeyListByUid(String Uid) {
        // Sorted by key name with Android's locale-aware collation, so names follow the device
        // language's order rather than raw byte order.
        return LitePal.where("uid=?",Uid).order("keyname collate localized asc").find(VirtualKey.class);
    }
    /**
     * 获取用户的所有钥匙
     * @param Uid
     * @return
     */
    public List<VirtualKey> getAllKeyListByUid(String Uid) {
        return LitePal.where("uid = ?",Uid).find(VirtualKey.class);
    }
    // 查询所有带锁的钥匙
    public List<VirtualKey> getAllValidLocksByUid() {
        // Uses the logged-in user id from the application cache instead of a parameter, and keeps
        // only rows with the fixed userType and keyStatus codes shown.
        return  LitePal.where("uid = ? and userType = 110301 and keyStatus = 110401",MyApplication.appCache.getUserId()).order("keyname collate localized asc").find(VirtualKey.class);
    }

    public List<VirtualKey> searchAllValidLocksByUid(String searchStr) {
        // The search text is wrapped in % wildcards, so any key name containing it as a substring
        // matches.
        return LitePal
                .where("uid = ? and userType = 110301 and keyStatus = 110401 and keyName like ?", MyApplication.appCache.getUserId(), "%" + searchStr + "%").order("keyname collate localized asc").find(VirtualKey.class);
    }

    public List<VirtualKey> searchAllValidLocksByUid(String searchStr, String exceptLockMac) {
        // Same filter and order as the single-argument overload, but drops the key whose lockmac
        // equals exceptLockMac.
        return LitePal
                .where("uid = ? and userType = 110301 and keyStatus = 110401 and lockmac <> ? and keyName like ?", MyApplication.appCache.getUserId(), exceptLockMac,"%" + searchStr + "%").order("keyname collate localized asc").find(VirtualKey.class);
    }

    // 查询所有钥匙
    public List<VirtualKey> getAllKeyList() {
        // Returns keys of every user stored on the device, with no uid filter.
        return LitePal.findAll(VirtualKey.class);
    }

    /**
     * 获取当前用户钥匙已分组的所有钥匙
     *
     * @param Uid
     * @return
     */
    public List<VirtualKey> getGroupKeyList(String Uid) {
        // Grouped keys are those with a positive groupid, while getNoGroupKeyList takes groupid
        // exactly 0.
        return LitePal.where("uid=? and groupid>0",Uid).find(VirtualKey.class);
    }

    /**
     * 获取当前用户钥匙未分组的所有钥匙
     *
     * @param Uid
     * @return
     */
    public List<VirtualKey> getNoGroupKeyList(String Uid) {// 未分组
        return LitePal.where("uid=? and groupid=0",Uid).find(VirtualKey.class);
    }

    /**
     * 根据用户id删除用户的所有钥匙锁
     *
     * @param Uid
     */
    public void deleteAllKeyByUid(String Uid) {
        // deleteAll returns the affected row count, which is written to the debug log.
        LogUtil.d("delete:"+LitePal.deleteAll(VirtualKey.class,"uid=?",Uid));
    }

    /**
     * 根据用户id删除用户的已添加的所有钥匙锁
     *
     * @param Uid
     */
    public void deleteAllKeyByUidAndLockIdNotNull(String Uid) {
        // Keeps the user's keys whose lockId is still 0, which are the rows getUnuploadLock
        // returns.
        LitePal.deleteAll(VirtualKey.class,"uid=? and lockId <> 0",Uid);
    }

    /**
     * 获取当前用户lockId为0的锁
     *
     * @param Uid
     * @return
     */
    public List<VirtualKey> getUnuploadLock(String Uid) {
        return LitePal.where("uid=? and lockId=0",Uid).find(VirtualKey.class);
    }

    /**
     * 保存钥匙列表
     *
     * @param virtualkeys
     */
    public void saveKeyList(List<VirtualKey> virtualkeys) {
        // Saves the whole list in one LitePal batch call.
        LitePal.saveAll(virtualkeys);
    }

    /**
     * 保存分组
     *
     * @param keyGroup
     */
    public void saveGroup(KeyGroup keyGroup) {
        keyGroup.save();
    }

    /**
     * 判断此分组是否存在
     *
     * @param Uid
     * @param id
     * @return
     */
    public boolean isExistCurrentGroupByUidAndGroupId(String Uid, int id) {
       // A group is identified by uid plus groupid, not by its primary id.
       return LitePal.where("uid=? and groupid=?",Uid,String.valueOf(id)).count(KeyGroup.class)>0;
    }

    /**
     * 根据分组id查找分组名称
     *
     * @param groupid
     * @param Uid
     * @return
     */
    public String getKeyGroupIdAndUIdByGroup(int groupid, String Uid) {// 根据分组id查找分组名称
        Cursor cursor=null;
        String currental=null;
        try {
            cursor = LitePal.findBySQL("select groupname from keygroup where groupid=? and uid =?",String.valueOf(groupid),Uid);
            // On an empty result moveToFirst returns false, getString then throws, and the catch
            // leaves currental null, so callers get null for an unknown group.
            cursor.moveToFirst();
            currental = cursor.getString(cursor.getColumnIndex("groupname"));
        }catch (Exception e){
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return currental;
    }

    /**
     * 修改分组名称
     *
     * @param keyGroup
     */
    public void updateKeyGroup(KeyGroup keyGroup) {
        // Overwrites groupid, groupname and uid on the row whose primary id matches
        // keyGroup.getId(); other columns are left alone.
        ContentValues values = new ContentValues();
        values.put("groupid",keyGroup.getGroupId());
        values.put("groupname",keyGroup.getGroupName());
        values.put("uid",keyGroup.getUid());
        LitePal.update(KeyGroup.class,values,keyGroup.getId());
    }

    /**
     * 根据groupid删除分组
     *
     * @param groupId
     * @param Uid
     */
    public void deleteGropByGroupIdAndUid(int groupId, String Uid) {
        // After deleting the group, its keys get groupid 0, so they fall into the ungrouped list
        // instead of pointing at a group that no longer exists.
        LitePal.deleteAll(KeyGroup.class,"uid=? and groupid=?",Uid,String.valueOf(groupId));
        ContentValues values = new ContentValues();
        values.put("groupid",0);
        LitePal.updateAll(VirtualKey.class,values,"uid = ? and groupid = ?",Uid,String.valueOf(groupId));
    }

    /**
     * 获取当前锁中生成的密码列表
     *
     * @param clientId
     * @param lockId
     * @return
     */
    public List<KeyboardPwdData> getKeyboardPwdDatas(int clientId, int lockId) {
       // clientId is matched against operatorUid, so only passcodes recorded by this operator for
       // this lock are returned.
       return LitePal.where("operatorUid = ? and lockid = ?",String.valueOf(clientId),String.valueOf(lockId)).find(KeyboardPwdData.class);
    }

    /**
     * 根据MAC获取当前锁中生成的密码列表
     *
     * @param clientId
     * @param lockMac
     * @return
     */
    public List<KeyboardPwdData> getKeyboardPwdDatas(int clientId, String lockMac) {
        // Same as the lockId overload but matches the lock by MAC address.
        return LitePal.where("operatorUid = ? and lockmac = ?",String.valueOf(clientId),lockMac).find(KeyboardPwdData.class);
    }

    /**
     * 删除当前锁中生成的密码列表
     *
     * @param clientId
     * @param lockMac
     */
    public void deleteKeyboardPwdData(int clientId, String lockMac) {
        // Removes this operator's passcode rows for one lock, selected by MAC; the next overload
        // does the same by lockId.
        LitePal.deleteAll(KeyboardPwdData.class,"operatorUid=? and lockmac=?",String.valueOf(clientId),lockMac);
    }

    /**
     * 删除当前锁密码
     *
     * @param clientId
     * @param lockId
     */
    public void deleteKeyboardPwdData(int clientId, int lockId) {
        LitePal.deleteAll(KeyboardPwdData.class,"operatorUid = ? and lockid = ?",String.valueOf(clientId),String.valueOf(lockId));
    }

    /**
     * 获取当前锁中生成的重置密码
     *
     * @param clientId
     * @param lockId
     * @return
     */
    public List<ResetEKeyData> getResetEKeyDatas(int clientId, int lockId) {
        // Reset records are scoped by operator and lockId, like the passcode data above.
        return LitePal.where("operatorUid = ? and lockid = ?",String.valueOf(clientId),String.valueOf(lockId)).find(ResetEKeyData.class);
    }

    /**
     * 获取所有重置密码
     *
     * @return
     */
    public List<ResetEKeyData> getAllResetEKeyDatas() {
       // Returns reset records of all operators with no filter.
       return  LitePal.findAll(ResetEKeyData.class);
    }

    /**
     * 删除重置密码
     *
     * @param item
     */
    public void deleteResetEKeyData(ResetEKeyData item) {
        // Deletes by the item's primary id only; its other fields are not compared.
        LitePal.delete(ResetEKeyData.class,item.getId());
    }

    /**
     * 获取全部修改密码
     *
     * @return
     */
    public List<ModifyPwdData> getAllPwdDatas() {
        // Returns every ModifyPwdData row of all operators.
        return LitePal.findAll(ModifyPwdData.class);
    }

    /**
     * 删除修改密码
     *
     * @param item
     */
    public void deletePwdData(ModifyPwdData item) {
        LitePal.delete(ModifyPwdData.class,item.getId());
    }

    /**
     * 根据clientId、lockId、passwordType删除修改密码
     *
     * @param clientId
     * @param lockId
     * @param passwordType
     */
    public void deletePwdData(int clientId, int lockId, int passwordType) {
        // All three values must match, so records of other password types for the same lock are
        // kept.
        LitePal.deleteAll(ModifyPwdData.class,"operatorUid = ? and lockid = ? and passwordType = ?",String.valueOf(clientId),String.valueOf(lockId),String.valueOf(passwordType));
    }

    public boolean isExistLock(int uid, int lockId) {
        // Same check as the String-uid lookups, but takes an int uid and converts it.
        return LitePal.where("uid = ? and lockid = ?", String.valueOf(uid), String.valueOf(lockId)).count(VirtualKey.class)>0;
    }

    /**
     * 删除清除重置密码
     *
     * @param clientId
     * @param lockId
     */
    public void deleteResetEKeyData(int clientId, int lockId) {
        // Deletes every reset record for this operator and lock.
        LitePal.deleteAll(ResetEKeyData.class,"operatorUid = ? and lockid = ?",String.valueOf(clientId),String.valueOf(lockId));
    }

    /**
     * 根据groupid获分组名
     *
     * @param groupId
     * @param Uid
     * @return
     */
    public String getGroupNameByGroupIdAndUid(int groupId, String Uid) {// 根据groupid获分组名
       // Throws when no matching group exists, whereas getKeyGroupIdAndUIdByGroup returns null in
       // that case.
       return LitePal.where("uid = ? and groupid =?",Uid,String.valueOf(groupId)).find(KeyGroup.class).get(0).getGroupName();
    }

    /**
     * 根据用户id获取分组列表
     *
     * @param Uid
     * @return
     */
    public List<String> getGroupNameListByUid(String Uid) {// 根据用户id获取分组列表
        List<String> groupNameList = new ArrayList<String>();
        Cursor cursor=null;
        try {
            // Groups come back sorted by name with localized collation. A failure during reading
            // is swallowed, and the names read so far are returned.
            cursor = LitePal.findBySQL("select groupname from keygroup where uid=? order by groupname collate localized asc",Uid);
            while (cursor.moveToNext()) {
                groupNameList.add(cursor.getString(cursor.getColumnIndex("groupname")));
            }
        }catch (Exception e){
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupNameList;
    }

    /**
     * 判断是否没有分组
     *
     * @param Uid
     * @return
     */
    public boolean isExistNoGroup(String Uid) {
        // True when every key of the user has groupid 0. A user with no keys also gives true,
        // because both counts are 0.
        return LitePal.where("uid=? and groupid=?",Uid,"0").count(VirtualKey.class)
                ==LitePal.where("uid=?",Uid).count(VirtualKey.class);
    }

    /**
     * 获取此分组的个数
     *
     * @param Uid
     * @param groupId
     * @return
     */
    public int getGroupKeyCount(String Uid, int groupId) {
        // Counts the user's keys in one group; groupId 0 counts the ungrouped keys.
        return LitePal.where("uid=? and groupid=?",Uid,String.valueOf(groupId)).count(VirtualKey.class);
    }

    /**
     * 获取此分组信息
     *
     * @param groupId
     * @return
     */
    public KeyGroup getGroup(int groupId) {
        // Scoped to the logged-in user from the application cache. Returns the first match, or
        // null when none exists.
        List<KeyGroup> keyGroups = LitePal.where("uid=? and groupid=?",MyApplication.appCache.getUserId(),String.valueOf(groupId)).find(KeyGroup.class);
        LogUtil.d("uid:"+MyApplication.appCache.getUserId());
        LogUtil.d("keyGroups:"+keyGroups);
        if (keyGroups != null && keyGroups.size() > 0) {
            return keyGroups.get(0);
        }
        return null;
    }

    /**
     * 获取钥匙的个数
     *
     * @param Uid
     * @return
     */
    public int getKeyCount(String Uid) {
        return LitePal.where("uid=?",Uid).count(VirtualKey.class);
    }

    /**
     * 获得当前用户的分组列表
     *
     * @param Uid
     * @return
     */
    public List<KeyGroup> getGroupListByUid(String Uid) {
        // The ORDER BY is placed inside the where string, so the groups come back sorted by name
        // with localized collation.
        return LitePal.where("uid=? order by groupName collate localized asc",Uid).find(KeyGroup.class);
     }

    /**
     * 根据当前用户和分组id查找钥匙
     *
     * @param Uid
     * @param groupId
     * @return
     */
    public List<VirtualKey> getKeyListByUidAndGroupId(String Uid, int groupId) {
        return LitePal.where("uid=? and groupid=?",Uid,String.valueOf(groupId)).find(VirtualKey.class);
    }

    /**
     * 根据uid删除全部分组
     *
     * @param Uid
     */
    public void deleteKeyGroupByUid(String Uid) {
        LitePal.deleteAll(KeyGroup.class,"uid=?",Uid);
    }

    /**
     * 根据当前用户和钥匙名模糊查找钥匙
     *
     * @param Uid
     * @param keyName
     * @return
     */
    public List<VirtualKey> getKeyFromUidAndKeyName(String Uid, String keyName) {
        // Substring match on keyname, using the same % wrapping as the search methods above.
        return LitePal.where("uid=? and keyname like ?",Uid,"%" + keyName + "%").find(VirtualKey.class);
        }

    /**
     * 根据用户id和lockid获取lockmac
     *
     * @param Uid
     * @param lockId
     * @return
     */
    public String getLockMacByUidAndLockId(String Uid, int lockId) {
        // Returns the lock MAC of the first key matching uid and lockid. Throws when none exists.
        return  LitePal.where("uid=? and lockid=?",Uid,String.valueOf(lockId)).find(VirtualKey.class).get(0).getLockMac();
     }

    public int getLockVersionByKeyId(String lockVersionId){// 根据lockVersionId获取协议类型
        // Treats the string as a LockVersion primary id and returns that row's protocolType.
        // Throws if the id is unknown.
        return  LitePal.where("id = ?", lockVersionId).find(LockVersion.class).get(0).getProtocolType();
    }

    /**
     * 根据锁版本id获取协议类型,协议版本号、协议的场景值,生成对应的值
     *
     * @param lockId
     * @return
     */
    public int getLockVersionByLockVersionId(int lockId) {
        // The argument is matched against LockVersion's primary id. Throws if no row has that id.
        LockVersion lockVersions =LitePal.where("id=?",String.valueOf(lockId)).find(LockVersion.class).get(0);
        int protocolType = lockVersions.getProtocolType();
        int protocolVersion = lockVersions.getProtocolVersion();
        int scene = lockVersions.getScene();
        // Return values unused; only the three fields read above affect the result.
        lockVersions.getGroupId();
        lockVersions.getOrgId();
        int lockVersion = 0;
        // Branches are checked in order, so the scene 7 case must come before the general type 5
        // version 3 case. For example, type 5, version 3, scene 7 gives 8, and the same with scene
        // 2 gives 5. Type 3 gives 2 for any version. Unlisted combinations return 0.
        if (protocolType == 5 && protocolVersion == 1) {
            lockVersion = 3;
        } else if (protocolType == 10 && protocolVersion == 1) {
            lockVersion = 6;
        } else if (protocolType == 5 && protocolVersion == 3 && scene == 7) {
            lockVersion = 8;
        } else if (protocolType == 11 && protocolVersion == 1) {
            lockVersion = 7;
        } else if (protocolType == 5 && protocolVersion == 3) {
            lockVersion = 5;
        } else if (protocolType == 5 && protocolVersion == 4) {
            lockVersion = 4;
        } else if (protocolType == 3) {
            lockVersion = 2;
        }
        return lockVersion;
    }

    /**
     * 根据锁版本id获取锁版本
     *
     * @param key
     * @return
     */
    public LockVersion getLockVersionByLockVersionId(VirtualKey key) {
            // Uses the key's lockVersionId and returns null when no LockVersion row has it.
            List<LockVersion> lockVersions = LitePal.where("id=?", String.valueOf(key.getLockVersionId())).find(LockVersion.class);
            if (lockVersions != null && lockVersions.size()>0) {
                return lockVersions.get(0);
            }
        return null;
    }

    /**
     * 获取当前MAC所对应的钥匙
     *
     * @param lockMac
     * @param Uid
     * @return
     */
    public List<VirtualKey> getKeyFromUidAndLockMac(String lockMac, String Uid) {
        // Note the argument order: MAC first, then uid.
        return LitePal.where("lockMac=? and uid=?",lockMac,Uid).find(VirtualKey.class);
     }

    /**
     * 检查是否重名
     *
     * @param Uid
     * @param namekey 检测重名
     * @return
     */
    public boolean isExistSameName(String Uid, VirtualKey key, String namekey) {/// 检测重名
        // Only names on other locks count as a clash, so keeping a key's current name on the same
        // lock MAC returns false.
        return LitePal.where("uid = ? and lockmac<>? and keyname=?",Uid,key.getLockMac(),namekey).count(VirtualKey.class)>0;
        }

    /**
     * 根据uid和锁名或者锁MAC获得钥匙
     *
     * @param Uid
     * @param lockname
     * @param lockMac
     * @return
     */
    public VirtualKey getKeyFromUidAndLocknameOrLockmac(String Uid, String lockname, String lockMac) {// 根据钥匙锁名或者锁MAC判断钥匙是否存在
        // The MAC query always runs first. The lockName query runs only if the MAC is empty,
        // nothing matched, and lockname is non-empty.
        List<VirtualKey> virtualKeys = LitePal.where("uid=? and lockMac=? ", Uid,lockMac).find(VirtualKey.class);
        if(TextUtils.isEmpty(lockMac)){
            if ((virtualKeys == null ||virtualKeys.size() == 0) && (lockname != null && !"".equals(lockname))) {
                virtualKeys = LitePal.where("uid=? and lockName=? ", Uid, lockname).find(VirtualKey.class);
            }
        }
        if (virtualKeys == null || virtualKeys.size() == 0) {
            return null;
        } else {
            // Duplicates for one user are logged, with the first two rows' keyId, MAC and name,
            // but the first row is still returned.
            if (virtualKeys.size() > 1) {
                LogUtil.w("同个用户出现多把相同的锁",true);
                LogUtil.d(virtualKeys.get(0).getKeyId() + " - " + virtualKeys.get(0).getLockMac() + " - "
                        + virtualKeys.get(0).getLockName(),true);
                LogUtil.d(virtualKeys.get(1).getKeyId() + " - " + virtualKeys.get(1).getLockMac() + " - "
                        + virtualKeys.get(1).getLockName(),true);
            }
            return virtualKeys.get(0);
        }
    }

    /**
     * 根据当前用户搜索钥匙列表keyid
     *
     * @param Uid
     * @return
     */
    public List<String> getKeyIdListForUid(String Uid) {
        List<String> keyIdList = new ArrayList<String>();
         // Every column is selected, but only keyId is read, as a string. The cursor is closed
         // after the loop.
         Cursor cursor = LitePal.findBySQL("select * from virtualkey where uid=?",Uid);
        while (cursor.moveToNext()){
            keyIdList.add(cursor.getString(cursor.getColumnIndex("keyId")));
        }
        cursor.close();
        return keyIdList;
    }

    /**
     * 根据分组id和当前用户获取钥匙列表
     *
     * @param groupId
     * @param Uid
     * @return
     */
    public List<VirtualKey> getCurrentKeyListFromGroupIdAndUid(int groupId, String Uid) {
        return LitePal.where("uid=? and groupid=?",Uid,String.valueOf(groupId)).find(VirtualKey.class);
    }

    /**
     * 判断当前锁的版本，根据此版本进行钥匙锁的判断和设置
     *
     * @param vk
     * @return
     */
    public LockVersion getLockTypeByVersionId(VirtualKey vk) {/// 判断当前锁的版本，根据此版本进行钥匙锁的判断和设置
        // Throws if the key's lockVersionId has no LockVersion row;
        // getLockVersionByLockVersionId(VirtualKey) returns null instead.
        return LitePal.where("id=?",String.valueOf(vk.getLockVersionId())).find(LockVersion.class).get(0);
    }

    /**
     * 获取所有开锁记录
     *
     * @return
     */
    public List<UnlockRecord> getUnlockRecords() {
        // Returns unlock records with no user filter.
        return LitePal.findAll(UnlockRecord.class);
     }

    /**
     * 获取关于指定锁的操作记录
     *
     * @param key
     * @return
     */
    public List<OperateRecord> getOperateRecords(VirtualKey key) {
        // The key's uid and lockId are converted to strings to match the record's uid and lockId
        // columns.
        return LitePal.where("uid=? and lockId=?",String.valueOf(key.getUid()),String.valueOf(key.getLockId())).find(OperateRecord.class);
     }

    /**
     * 删除指定的开锁记录
     *
     * @param item
     */
    public void deleteUnlockRecord(UnlockRecord item) {
        LitePal.delete(UnlockRecord.class,item.getId());
    }

    /**
     * 删除指定的操作记录
     *
     * @param item
     */
    public void deleteOperateRecord(OperateRecord item) {
        // Logs the number of rows deleted for the item's primary id.
        LogUtil.d(""+LitePal.delete(OperateRecord.class,item.getId()),true);
    }

    /**
     * 根据当前用户和钥匙的ID删除钥匙
     *
     * @param Uid
     * @param keyid
     */
    public void deleteKeyByKeyIdAndUid(String Uid, int keyid) {
         // Removes the user's key rows with this keyId; message rows for it are deleted
         // separately.
         LitePal.deleteAll(VirtualKey.class,"uid=? and keyId=?",Uid,String.valueOf(keyid));
    }

    /**
     * 根据当前用户和钥匙ID修改钥匙
     *
     * @param virtualKey
     * @param Uid
     */
    public void updateVirtualKeyByKeyIdAndUid(VirtualKey virtualKey, String Uid) {
        // Finds the stored row by uid and keyId, then writes the passed key's fields into that
        // row's primary id, so the passed object's own id does not matter. Throws if no row
        // matches.
        VirtualKey tempKey =  LitePal.where("uid=? and keyId=?",Uid,String.valueOf(virtualKey.getKeyId())).find(VirtualKey.class).get(0);
        LogUtil.d("tempKey:"+tempKey.toString(),true);
        virtualKey.update(tempKey.getId());
    }

    /**
     * 根据lockmac判断是否存在相同的锁且keyid不相同
     *
     * @param Uid
     * @param lockmac 锁的MAC
     * @param keyid
     * @return
     */
    public boolean isExistKeyWithSameLockmacAndDiffKeyid(String Uid, String lockmac, int keyid) {
        // True when the user holds another key for the same lock MAC under a different keyId.
        return LitePal.where("uid=? and lockmac=? and keyId<>?",Uid,lockmac,String.valueOf(keyid)).count(VirtualKey.class)>0;

     }

    /**
     * 根据lockId修改钥匙
     *
     * @param virtualKey
     * @param Uid        根据此id修改钥匙
     */
    public void updateKeyByLockIdAndUid(VirtualKey virtualKey, String Uid) {
        // Same pattern as updateVirtualKeyByKeyIdAndUid, but the target row is located by lockId.
        // Throws when none exists.
        VirtualKey key = LitePal.where("uid=? and lockId=?",Uid,String.valueOf(virtualKey.getLockId())).find(VirtualKey.class).get(0);
        virtualKey.update(key.getId());
    }

    /**
     * 修改钥匙
     *
     * @param virtualKey
     */
    public void updateKey(VirtualKey virtualKey) {
        // Updates the row with the key's own primary id and logs how many rows changed.
        LogUtil.d("update num:"+virtualKey.update(virtualKey.getId()),true);
    }

    /**
     * 根据当前用户和锁id查找绑定的repeater
     *
     * @param Uid
     * @param lockid
     * @return
     */
    public List<BondPwdRepeater> getBondRepeaterWithUidAndLockId(String Uid, String lockid) {
        // Here Uid and lockid are already strings and are bound as given against operatorUid and
        // lockId.
        return LitePal.where("operatorUid = ? and lockId = ?",Uid,lockid).find(BondPwdRepeater.class);
        }

    /**
     * 根据当前用户和锁id查找绑定的PwdRepeater
     *
     * @param bondPwdRepeater
     * @return
     */
    public List<BondPwdRepeater> getBondRepeaterWithUidAndLockId(BondPwdRepeater bondPwdRepeater) {
        // Takes the filter values from the repeater object's operatorUid and lockId.
        return LitePal.where("operatorUid = ? and lockId = ?",bondPwdRepeater.getOperatorUid(),bondPwdRepeater.getLockId()).find(BondPwdRepeater.class);
        }

    /**
     * 获取所有和当前用户绑定的repeater
     *
     * @param Uid
     * @return
     */
    public List<BondPwdRepeater> getAllBondRepeaterWithUid(String Uid) {
        return LitePal.where("operatorUid = ?",Uid).find(BondPwdRepeater.class);
    }

    /**
     * 根据当前用户和锁id清除绑定的repeater
     *
     * @param bondPwdRepeater
     * @return
     */
    public int clearBondRepeaterWithUidAndLockId(BondPwdRepeater bondPwdRepeater) {
        // Returns the number of bonded-repeater rows removed for that operator and lock.
        return LitePal.deleteAll(BondPwdRepeater.class,"operatorUid=? and lockId=?",bondPwdRepeater.getOperatorUid(),bondPwdRepeater.getLockId());
        }

    /**
     * 修改当前钥匙的名字
     *
     * @param virtualKey
     */
    public void updateKeyName(VirtualKey virtualKey) {
        // Writes all of the key's fields by primary id, not only the name.
        virtualKey.update(virtualKey.getId());
    }

    /**
     * 修改当前钥匙的分组id
     *
     * @param virtualKey
     */
    public void updateKeyGroupId(VirtualKey virtualKey) {
        // Only the groupid column is written, so other fields of this object are not saved.
        ContentValues values = new ContentValues();
        values.put("groupid",virtualKey.getGroupId());
       LitePal.update(VirtualKey.class,values,virtualKey.getId());
    }

    /**
     * 修改分组信息
     *
     * @param keyGroup
     */
    public void updateGroupInfo(KeyGroup keyGroup) {
        // Unlike updateKeyGroup, the uid column is not touched.
        ContentValues values = new ContentValues();
        values.put("groupid",keyGroup.getGroupId());
        values.put("groupname",keyGroup.getGroupName());
        LitePal.update(KeyGroup.class,values,keyGroup.getId());
    }

    @Deprecated
    /**
     * 判断用户是否已经拥有相同MAC地址的锁
     *
     * @param lockMac
     * @param Uid
     * @return
     */
    public VirtualKey getKeyIfExistLockMac(String lockMac, String Uid) {/// 判断用户是否已经拥有的相同mac地址的锁
        // Returns the first key for this MAC and user, or null when none exists.
        List<VirtualKey> virtualKeys = LitePal.where("lockmac=? and uid=?",lockMac,Uid).find(VirtualKey.class);
        if (virtualKeys.size() == 0) {
            return null;
        } else {
            return virtualKeys.get(0);
        }
    }

    /**
     * 判断用户是否已经拥有相同MAC地址的锁
     *
     * @param lockMac
     * @param Uid
     * @return
     */
    public boolean isExistCurrentKeyForLockMacAndUid(String lockMac, String Uid) {/// 判断用户是否已经拥有的相同mac地址的锁
        // Existence check only; use getKeyFromUidAndLockMac to get the rows.
        return LitePal.where("lockmac=? and uid=?",lockMac,Uid).count(VirtualKey.class)>0;
        }

    /**
     * 判断当前钥匙id与用户是否存在
     *
     * @param keyId
     * @param Uid
     * @return
     */
    public boolean isExistCurrentKeyForKeyIdAndUid(int keyId, String Uid) {/// 判断当前钥匙与用户是否存在
        // Counts the user's keys with this keyId.
        return LitePal.where("keyid=? and uid=?",String.valueOf(keyId),Uid).count(VirtualKey.class)>0;
        }

    /**
     * 保存当前得unlockrecord
     *
     * @param unlockRecord
     */
    public void saveUnLockKey(UnlockRecord unlockRecord) {
        unlockRecord.save();
    }

    /**
     * 删除unlockrecord
     */
    public void deleteUnLockRecordListByUid() {
        // Deletes every unlock record in the table; no user filter is applied.
        LitePal.deleteAll(UnlockRecord.class);
    }

    /**
     * 保存消息
     *
     * @param message
     */
    public void saveMessage(Message message) {
        message.save();
    }

    /**
     * 根据当前用户清除message
     *
     * @param Uid
     */
    public void clearMessage(String Uid) {
        // Clears all of the user's messages, matched through the operator column.
        LitePal.deleteAll(Message.class,"operator=?",Uid);
    }

    /**
     * 根据当前用户拿出消息列表
     *
     * @param Uid
     * @return
     */
    public List<Message> getMessageListFromUid(String Uid) {
        // Newest first, because messages are ordered by date descending.
        return LitePal.where("operator=?",Uid).order("date desc").find(Message.class);
     }

    /**
     * 根据当前用户获取消息列表中第一个元素的时间
     *
     * @param Uid
     * @return
     */
    public long getMessageTime(String Uid) {/// 根据当前用户获取消息列表中第一个元素的时间
        // Because the list is sorted newest first, this returns the latest message's date. Throws
        // when the user has no messages. getInstance returns this same singleton.
        return this.getInstance(mContext).getMessageListFromUid(Uid).get(0).getDate();
    }

    /**
     * 根据当前用户查找消息
     *
     * @param Uid
     * @return
     */
    public List<Message> getMessageByUid(String Uid) {
        return LitePal.where("operator=?",Uid).find(Message.class);
    }

    /**
     * 查当前用户没有读的消息数目
     *
     * @param Uid
     * @return
     */
    public int getUnReadMessageCount(String Uid) {/// 查询该用户未读消息数目
        // Counts the user's messages whose readed column equals 0.
        return LitePal.where("operator=? and readed=?",Uid,"0").count(Message.class);
    }

    /**
     * 判断当前消息ID
     *
     * @param Uid
     * @param messageId
     * @return
     */
    public boolean isExistCurrentMessage(String Uid, int messageId) {/// 判断当前消息id是否存在
        // A message is identified by operator plus messageid.
        return LitePal.where("operator=? and messageid=?",Uid,String.valueOf(messageId)).count(Message.class)>0;
        }

    /**
     * 判断当前用户是否有消息
     *
     * @param Uid
     * @return
     */
    public boolean isExistMessageByUid(String Uid) {
        return LitePal.where("operator=?",Uid).count(Message.class)>0;
    }

    /**
     * 从当前用户和钥匙拿出消息
     *
     * @param Uid
     * @param keyId
     * @return
     */
    public Message getCurrentMessageByUidAndKeyId(String Uid, int keyId) {
        // Returns the newest message for this key. Throws if there is none.
        return LitePal.where("operator=? and keyid=?",Uid,String.valueOf(keyId)).order("date desc").find(Message.class).get(0);
    }

    /**
     * 修改已读状态
     *
     * @param message
     */
    public void updateisRead(Message message) {
        ContentValues values = new ContentValues();
        // Only the readed flag is written, by the message's primary id.
        values.put("readed",message.isReaded());
        LitePal.update(Message.class,values,message.getId());
    }

    /**
     * 根据当前用户和钥匙拿出消息按时间排序
     *
     * @param Uid
     * @param keyId
     * @return
     */
    public List<Message> getMessageByKeyIdAndUid(String Uid, int keyId) {
        return LitePal.where("operator=? and keyid=?",Uid,String.valueOf(keyId)).order("date desc").find(Message.class);
     }

    /**
     * 删除当前用户和钥匙所有消息
     *
     * @param Uid
     * @param keyId
     */
    public void removeMessageByKeyIdAndUid(String Uid, int keyId) {
        LitePal.deleteAll(Message.class,"operator=? and keyId=?",Uid,String.valueOf(keyId));
    }

    /**
     * 修改消息的信息
     *
     * @param message
     * @param Uid
     */
    public void updateMessageInfo(Message message, String Uid) {
        // Copies the listed fields into a fresh Message with operator set to Uid, then applies
        // them to every row matching that operator and messageId, rather than to the passed
        // message's primary id.
        Message message1 = new Message();
        message1.setKeyId(message.getKeyId());
        message1.setOperator(Uid);
        message1.setMessageId(message.getMessageId());
        message1.setStartdate(message.getStartdate());
        message1.setContent(message.getContent());
        message1.setEnddate(message.getEnddate());
        message1.setLockname(message.getLockname());
        message1.setLockmac(message.getLockmac());
        message1.setDate(message.getDate());
        message1.setReaded(message.isReaded());
        message1.setBattery(message.getBattery());
        message1.setTitle(message.getTitle());
        message1.setType(message.getType());
        message1.updateAll("operator=? and messageId=?",Uid,String.valueOf(message.getMessageId()));
    }

    /**
     * 从当前Uid和keyid中拿出消息，按时间排序
     *
     * @param Uid
     * @param keyId
     * @return
     */
    public List<Message> getMessageItemFromKeyIdAndUidByTime(String Uid, int keyId) {
        // Same query and order as getMessageByKeyIdAndUid.
        return LitePal.where("operator=? and keyid=?",Uid,String.valueOf(keyId)).order("date desc").find(Message.class);
    }

    /**
     * 从数据库拿出消息的keyid，根据当前用户id
     *
     * @param Uid
     * @return
     */
    public List<Integer> getKeyIdByUid(String Uid) {
        List<Integer> keyIdlist = new ArrayList<Integer>();
        Cursor cursor =null;
        try {
            // Returns one keyid per message row, so a key with several messages appears several
            // times. Read errors are swallowed, and the partial list is returned.
            cursor = LitePal.findBySQL("select keyid from message where operator=?",Uid);
            while (cursor.moveToNext()) {
                keyIdlist.add(cursor.getInt(cursor.getColumnIndex("keyid")));
            }
        }catch (Exception e){
        }finally {
            if(cursor !=null)
                {
                    cursor.close();
                }
        }
        return keyIdlist;
    }

    /**
     * 保存操作锁的人
     *
     * @param keyOperator
     */
    public void saveLockOperator(KeyOperator keyOperator) {
        // Inserts the operator record, or updates it if it was saved before.
        keyOperator.save();
    }
}
