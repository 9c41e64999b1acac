/*
 * Models a passcode unlock log entry and builds a list of them from the "list" array of a JSON
 * response. Each entry keeps only the success flag, the formatted time and the record type.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.utils.DateUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PasswordOpenDoorRecord implements Serializable {

	private boolean isOpenDoor;

	private String opendoortime;// 开锁时间

	public int recordType;

	public boolean isOpenDoor() {
		return isOpenDoor;
	}

	public void setOpenDoor(boolean isOpenDoor) {
		this.isOpenDoor = isOpenDoor;
	}

	public String getOpendoortime() {
		return opendoortime;
	}

	public void setOpendoortime(String opendoortime) {
		this.opendoortime = opendoortime;
	}

	/**
	 * Returns an empty list when the key is absent; otherwise it builds one record per array
	 * element, in order. The response must not be null.
	 */
	public static List<PasswordOpenDoorRecord> parseList(JSONObject response) {
		List<PasswordOpenDoorRecord> resultList = new ArrayList<PasswordOpenDoorRecord>();

		if (response.has("list")) {

			JSONArray datas = GsonUtil.getJsonArray(response, "list");
			for (int i = 0; i < datas.length(); i++) {
				resultList.add(parseJsonToOpenRecord(datas, i));
			}
		}

		return resultList;
	}

	public static PasswordOpenDoorRecord parseJsonToOpenRecord(JSONArray datas, int i) {
		JSONObject data = GsonUtil.getJsonObject(datas, i);
		PasswordOpenDoorRecord openRecord = new PasswordOpenDoorRecord();
		int isOpen = GsonUtil.getJsonIntegerValue(data, "success");
		long optdate = GsonUtil.getJsonLongValue(data, "appDate");
		GsonUtil.getJsonStringValue(data, "keyboardPwd");
		// The appDate long is rendered with the pattern yyyy.MM.dd HH:mm:ss for display.
		String opendoortime = DateUtil.getFormatTimeString(optdate, "yyyy.MM.dd HH:mm:ss");
		openRecord.recordType = GsonUtil.getJsonIntegerValue(data,"recordType");
		openRecord.setOpendoortime(opendoortime);
		// Only success equal to 1 counts as opened; every other value gives false.
		if (isOpen == 1)
			openRecord.setOpenDoor(true);
		else
			openRecord.setOpenDoor(false);

		return openRecord;
	}

}
