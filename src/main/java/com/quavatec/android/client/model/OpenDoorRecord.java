/*
 * Models one lock-opening log entry and turns a JSON response into a list of them. parseList reads
 * the "list" array and passes each index to parseJsonToOpenRecord. That method reads each field
 * through GsonUtil, formats the time and fills a new record through its setters. When the response
 * has no "list" key, the result is an empty list rather than null.
 */
package com.quavatec.android.client.model;

import android.text.TextUtils;

import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenDoorRecord implements Serializable {
	public static final int KEY_FOB_UNLOCK = 1;// 钥匙开门
	public static final int KEY_FOB_LOCK = 2;//钥匙关门

	private int success;// 开门结果 0 失败 1 成功
	private long appDate;// 开门时间
	/**
	 * The parser fills this from the JSON "isAutoUnlock" integer, not from a field named after the
	 * mode.
	 */
	private int unlockMode;// 开门方式

	/**
	 * Set by the parser from the JSON "success" value: true only when it equals 1.
	 */
	private boolean isOpenDoor;
	private String nickname; // 用户名

	/**
	 * Display text derived from the raw appDate long with the pattern yyyy.MM.dd HH:mm:ss.
	 */
	private String opendoortime;// 开锁时间
	private String headimageUrl; // 用户头像
	private int recordType;
	private int keyId;
	private String keyboardPassword;
	private String nameForAdmin;
	private String userid;

	public long getAppDate() {
		return appDate;
	}

	public void setAppDate(long appDate) {
		this.appDate = appDate;
	}

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public int getUnlockMode() {
		return unlockMode;
	}

	public void setUnlockMode(int unlockMode) {
		this.unlockMode = unlockMode;
	}

	public boolean isOpenDoor() {
		return isOpenDoor;
	}

	public void setOpenDoor(boolean isOpenDoor) {
		this.isOpenDoor = isOpenDoor;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOpendoortime() {
		return opendoortime;
	}

	public void setOpendoortime(String opendoortime) {
		this.opendoortime = opendoortime;
	}

	public String getHeadimageUrl() {
		return headimageUrl;
	}

	public void setHeadimageUrl(String headimageUrl) {
		this.headimageUrl = headimageUrl;
	}

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public int getKeyId() {
		return keyId;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public String getKeyboardPassword() {
		return keyboardPassword;
	}

	public void setKeyboardPassword(String keyboardPassword) {
		this.keyboardPassword = keyboardPassword;
	}

	public String getNameForAdmin() {
		return nameForAdmin;
	}

	public void setNameForAdmin(String nameForAdmin) {
		this.nameForAdmin = nameForAdmin;
	}

	/**
	 * The response must be non-null, since has() is called on it directly. Records are added in
	 * array order, and the array is fetched only after has() confirms the key.
	 */
	public static List<OpenDoorRecord> parseList(JSONObject response) {
		List<OpenDoorRecord> resultList = new ArrayList<OpenDoorRecord>();

		if (response.has("list")) {
			JSONArray datas = GsonUtil.getJsonArray(response, "list");

			for (int i = 0; i < datas.length(); i++) {
				resultList.add(parseJsonToOpenRecord(datas, i));
			}
		}

		return resultList;
	}

	/**
	 * Reads element i of datas, so the caller must keep i within 0 to length minus 1, as parseList
	 * does.
	 */
	public static OpenDoorRecord parseJsonToOpenRecord(JSONArray datas, int i) {
		JSONObject data = GsonUtil.getJsonObject(datas, i);
		OpenDoorRecord openRecord = new OpenDoorRecord();
		String headimageUrl = GsonUtil.getJsonStringValue(data, "headUrl");
		String nickname = GsonUtil.getJsonStringValue(data, "nickname");
		int isOpenDoor = GsonUtil.getJsonIntegerValue(data, "isAutoUnlock");
		int isOpen = GsonUtil.getJsonIntegerValue(data, "success");
		long optdate = GsonUtil.getJsonLongValue(data, "appDate");
		int recordType = GsonUtil.getJsonIntegerValue(data, "recordType");
		int keyId = GsonUtil.getJsonIntegerValue(data, "keyId");
		String keyboardPwd = GsonUtil.getJsonStringValue(data, "keyboardPwd");
		String nameForAdmin = GsonUtil.getJsonStringValue(data, "nameForAdmin");
		String opendoortime = DateUtil.getFormatTimeString(optdate,
				"yyyy.MM.dd HH:mm:ss");
		String userid = GsonUtil.getJsonStringValue(data, "userid");

		// nameForAdmin and headimageUrl are set only when non-empty, so empty JSON text leaves
		// them null.
		if (!TextUtils.isEmpty(nameForAdmin))
			openRecord.setNameForAdmin(nameForAdmin);

		if (CommonUtils.isNotEmpty(headimageUrl))
			openRecord.setHeadimageUrl(headimageUrl);
		// When nickname is empty the user ID becomes the display name, so an entry without a
		// nickname still shows something, unless userid is empty as well.
		if (CommonUtils.isNotEmpty(nickname))
			openRecord.setNickname(nickname);
		else {
			openRecord.setNickname(userid);
		}
		openRecord.setOpendoortime(opendoortime);
		openRecord.setRecordType(recordType);
		openRecord.setKeyId(keyId);

		openRecord.setUnlockMode(isOpenDoor);
		openRecord.setKeyboardPassword(keyboardPwd);
		openRecord.setUserid(userid);
		// Only a success value of exactly 1 marks the door as opened; 0 or any other code gives
		// false.
		if (isOpen == 1)
			openRecord.setOpenDoor(true);
		else
			openRecord.setOpenDoor(false);

		return openRecord;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
