/*
 * Declares the server's HTTP endpoints as a Retrofit interface, one method per call: lock
 * settings, fingerprints, cards, keypads, key fobs, QR codes, plugs, hotels, purchases, face
 * checks and user settings. Calling a method only builds a Call; nothing is sent until the caller
 * runs execute or enqueue on it. Most methods are form-encoded POSTs, and their arguments come
 * either as fixed @Field parameters or as a @FieldMap the caller fills. The reply body is turned
 * into the declared type by whatever converter the Retrofit instance in RetrofitAPIManager was
 * built with, so the same method can yield a parsed model or raw text.
 */
package com.quavatec.android.client.retrofit;

import com.quavatec.android.client.eventmodel.KeyFaceAuthObj;
import com.quavatec.android.client.model.AdObj;
import com.quavatec.android.client.model.CustomerInfoObj;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.FaceAuthInfoObj;
import com.quavatec.android.client.model.FaceAuthUsageRecordObj;
import com.quavatec.android.client.model.FrObj;
import com.quavatec.android.client.model.HotelInfoObj;
import com.quavatec.android.client.model.HotelLock;
import com.quavatec.android.client.model.ICObj;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.ListObj;
import com.quavatec.android.client.model.LockFactoryInfo;
import com.quavatec.android.client.model.LockInfo;
import com.quavatec.android.client.model.LockInitObj;
import com.quavatec.android.client.model.LockSwitchState;
import com.quavatec.android.client.model.LockUpdateInfo;
import com.quavatec.android.client.model.MoreServiceObj;
import com.quavatec.android.client.model.NbDeviceInfoObj;
import com.quavatec.android.client.model.OrderRecordObj;
import com.quavatec.android.client.model.PassageModeObj;
import com.quavatec.android.client.model.PasscodeLengthObj;
import com.quavatec.android.client.model.PermissionDataObj;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.model.PlugUpdateInfo;
import com.quavatec.android.client.model.PurchasePackageObj;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.model.RemoteOperateLinkObj;
import com.quavatec.android.client.model.ResponseResult;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.ShareQRCodeObj;
import com.quavatec.android.client.model.SliderObj;
import com.quavatec.android.client.model.TransferGatewayObj;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.WirelessKeyboardListObj;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.pay.model.PayOrderInfoObj;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("/room/binddingAdmin")
    Call<LockInitObj> lockInit(@Field("lockAlias") String lockAlias,
                               @Field("bindingDate") long bindingDate,
                               @Field("lockData") String lockData,
                               @Field("nbInitSuccess") int nbInitSuccess,
                               @Field("hotelMode") int hotelMode);

    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException while
     * building the request if a key or value is null, so absent entries must be left out rather
     * than set to null.
     */
    @FormUrlEncoded
    @POST("/room/binddingAdmin")
    Call<LockInitObj> lockInit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/updateNotifyCheck")
    Call<LockUpdateInfo> lockUpdateNotifyCheck(@Field("lockId") int lockId);

    @FormUrlEncoded
    @POST("/room/queryElectricQuantity")
    Call<LockInfo> getBattery(@Field("lockId") int lockId);

    /**
     * The reply is only a status, typed as the model's Error class. The name is written in full
     * because the simple name Error would resolve to java.lang.Error here.
     */
    @FormUrlEncoded
    @POST("/room/uploadElectricQuantity")
    Call<com.quavatec.android.client.model.Error> uploadBattery(@Field("lockId") int lockId,
                                                            @Field("electricQuantity") int electricQuantity);



    /**
     * records is a single text field, so a batch of records must already be serialized into one
     * string before the call.
     */
    @FormUrlEncoded
    @POST("/lockRecords/fromLock")
    Call<com.quavatec.android.client.model.Error> uploadRecords(@Field("lockId") int lockId,
                                                            @Field("records") String records);

    @FormUrlEncoded
    @POST("/room/changeTimezoneRawOffset")
    Call<ServerError> changeTimezoneRawOffset(@Field("lockId") int lockId, @Field("timezoneRawOffSet") long timezoneRawOffset);

    @FormUrlEncoded
    @POST("/room/getFingerprint")
    Call<FRInfo> getFingerprint(@Field("lockId") int lockId);

    @FormUrlEncoded
    @POST("/fingerprint/add")
    Call<FrObj> addFingerPrint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/addOrUpdateFingerprintSuccess")
    Call<ServerError> addOrUpdateFingerprint(@Field("lockId") int lockId,
                                             @Field("fingerprintId") int fingerprintId,
                                             @Field("fingerprintNumber") String fingerprintNumber);



    /**
     * The period bounds here are long values, while the passage mode overload below takes int
     * dates, so callers must pass each endpoint the form it declares.
     */
    @FormUrlEncoded
    @POST("/fingerprint/updateDateByNb")
    Call<com.quavatec.android.client.model.Error> nbModifyFRPeriod(@Field("lockId") int lockId,
                                                               @Field("fingerprintId") int fingerprintId,
                                                               @Field("startDate") long startDate,
                                                               @Field("endDate") long endDate);

    @POST("/check/getNbPlatformIpAndPort")
    Call<String> getNBData();

    @POST("/hotel/getNameAndDownloadUrl")
    Call<HotelInfoObj> getHotelData();

    /**
     * Pages are requested by pageNo and pageSize, and the reply is parsed into ListObj with
     * HotelLock as its item type.
     */
    @FormUrlEncoded
    @POST("/room/listForHotel")
    Call<ListObj<HotelLock>> getHotelLockList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The package, recharge, cancel and record-list calls all take caller-built maps, so the field
     * names they need are set where the maps are built, not in this interface.
     */
    @FormUrlEncoded
    @POST("/service/listPackage")
    Call<ListObj<PurchasePackageObj>> getPackageList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/service/recharge")
    Call<PayOrderInfoObj> serviceRecharge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/transaction/cancel")
    Call<ServerError> cancelOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/service/listOrderRecord")
    Call<ListObj<OrderRecordObj>> serviceRecordList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/service/listFaceAuthRecord")
    Call<ListObj<FaceAuthUsageRecordObj>> faceAuthUsageRecordList(@FieldMap Map<String, String> params);

    /**
     * This posts to the same path as getFaceAuthInfo further down; this form sends the caller's
     * map, while that one sends an empty body.
     */
    @FormUrlEncoded
    @POST("/user/getFaceAuthInfo")
    Call<FaceAuthInfoObj> getLockFaceAuthTimes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/setAutoLockTime")
    Call<com.quavatec.android.client.model.Error> setAutoLockTime(@Field("lockId") int lockId,
                                                              @Field("autoLockTime") int autoLockTime);

    @FormUrlEncoded
    @POST("/room/configPassageMode")
    Call<com.quavatec.android.client.model.Error> configurePassageMode(@FieldMap Map<String, String> params);

    /**
     * Typed overload of the map form above with the same path; weekDays travels as one text field,
     * and the flags and dates go as int text.
     */
    @FormUrlEncoded
    @POST("/room/configPassageMode")
    Call<com.quavatec.android.client.model.Error> configurePassageMode(@Field("lockId") int lockId,
                                                                   @Field("passageMode") int passageMode,
                                                                   @Field("startDate") int startDate,
                                                                   @Field("endDate") int endDate,
                                                                   @Field("isAllDay") int isAllDay,
                                                                   @Field("weekDays") String weekDays);

    @FormUrlEncoded
    @POST("/room/getPassageModeConfig")
    Call<PassageModeObj> getPassageMode(@Field("lockId") int lockId);

    /**
     * Freeze and unfreeze send the same two fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("/room/freeze")
    Call<com.quavatec.android.client.model.Error> freezeLock(@Field("lockId") int lockId, @Field("type") int type);

    @FormUrlEncoded
    @POST("/room/unfreeze")
    Call<com.quavatec.android.client.model.Error> unfreezeLock(@Field("lockId") int lockId, @Field("type") int type);

    @FormUrlEncoded
    @POST("/room/updateSetting")
    Call<ServerError> updateSwitchSettings(@Field("lockId") int lockId,
                                           @Field("isOn") int isOn,
                                           @Field("type") int type);

    @FormUrlEncoded
    @POST("/wirelessKeypad/add")
    Call<WirelessKeyboardObj> addWirelessKeyboard(@Field("lockId") int lockId,
                                                  @Field("wirelessKeypadName") String wirelessKeypadName,
                                                  @Field("wirelessKeypadNumber") String wirelessKeypadNumber,
                                                  @Field("wirelessKeypadMac") String wirelessKeypadMac,
                                                  @Field("wirelessKeypadFeatureValue") String wirelessKeypadFeatureValue);

    /**
     * Map form of the keypad add above, for callers that build the field set themselves.
     */
    @FormUrlEncoded
    @POST("/wirelessKeypad/add")
    Call<WirelessKeyboardObj> addWirelessKeyboard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/wirelessKeypad/listByLock")
    Call<WirelessKeyboardListObj> wirelessKeyboardList(@Field("lockId") int lockId);

    @FormUrlEncoded
    @POST("/wirelessKeypad/rename")
    Call<com.quavatec.android.client.model.Error> nameWirelessKeyboard(@Field("wirelessKeypadId") int wirelessKeypadId,
                                                                   @Field("wirelessKeypadName") String wirelessKeypadName);

    @FormUrlEncoded
    @POST("/wirelessKeypad/delete")
    Call<com.quavatec.android.client.model.Error> deleteWirelessKeyboard(@Field("wirelessKeypadId") int wirelessKeypadId);

    /**
     * The path has no leading slash. Retrofit resolves it against the base URL, and since that
     * URL's path is just the root, the result is the same URL as "/wirelessKeypad/clear".
     */
    @FormUrlEncoded
    @POST("wirelessKeypad/clear")
    Call<ServerError> clearWirelessKeypad(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/queryState")
    Call<LockSwitchState> queryState(@Field("lockId") int lockId, @Field("type") int type);

    /**
     * Map<String, Object> lets text and numbers share one map; Retrofit converts each value to
     * text with the instance's string conversion, toString by default.
     */
    @FormUrlEncoded
    @POST("/identityCard/add")
    Call<ICObj> addIcCard(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/identityCard/updateDateByNb")
    Call<com.quavatec.android.client.model.Error> nbModifyICPeriod(@Field("lockId") int lockId,
                                                               @Field("cardId") int cardId,
                                                               @Field("startDate") long startDate,
                                                               @Field("endDate") long endDate);

    /**
     * Reads the permission data held for fromLockId on behalf of lockId. The companion
     * importSuccess call below takes the same pair of ids.
     */
    @FormUrlEncoded
    @POST("/room/getImportData")
    Call<PermissionDataObj> getImportData(@Field("lockId") int lockId,
                                          @Field("fromLockId") int fromLockId);

    /**
     * The password and card id lists are single text fields, so each list must be joined into one
     * string before the call.
     */
    @FormUrlEncoded
    @POST("/room/importSuccess")
    Call<ServerError> importDataSuccess(@Field("lockId") int lockId,
                                        @Field("fromLockId") int fromLockId,
                                        @Field("keyboardPwdIdList") String keyboardPwdIdList,
                                        @Field("cardIdList") String cardIdList);

    /**
     * The slider image and validity calls use relative paths and resolve against the root of the
     * base URL.
     */
    @FormUrlEncoded
    @POST("user/getSliderVerifyImg")
    Call<SliderObj> getSliderVerifyImg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/isSliderValid")
    Call<ServerError> sliderVerify(@FieldMap Map<String, String> params);

    @POST("/system/getAppCustomerServiceInfo")
    Call<CustomerInfoObj> getCustomerInfo();

    @POST("/user/logout")
    Call<com.quavatec.android.client.model.Error> logout();

    @FormUrlEncoded
    @POST("/room/registerNb")
    Call<com.quavatec.android.client.model.Error> registerNb(@Field("lockId") int lockId,
                                                         @Field("nbNodeId") String nbNodeId,
                                                         @Field("nbCardNumber") String nbCardNumber,
                                                         @Field("nbRssi") int nbRssi,
                                                         @Field("nbOperator") String nbOperator);

    /**
     * This path resolves to the same URL as uploadAccessoryBattery below, since the leading slash
     * makes no difference against a root base URL.
     */
    @FormUrlEncoded
    @POST("room/updateAccessoryElectricQuantity")
    Call<ServerError> updateAccessoryBattery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/getFactoryDate")
    Call<LockFactoryInfo> getFactoryDate(@Field("lockId") int lockId);

    @POST("/user/getAdvertisement")
    Call<AdObj> getAd();

    @FormUrlEncoded
    @POST("/qrCode/add")
    Call<QRCodeObj> addQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/qrCode/list")
    Call<ListObj<QRCodeObj>> getQRCodeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/qrCode/getLink")
    Call<ShareQRCodeObj> shareQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/qrCode/delete")
    Call<ServerError> deleteQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/qrCode/update")
    Call<ServerError> updateQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/user/updateUserInfo")
    Call<ServerError> updateUserInfo(@FieldMap Map<String, String> params);

    /**
     * The reply is the generic ResponseResult envelope with a String payload, not a status-only
     * type. Only isOn and type are sent, and no lock id.
     */
    @FormUrlEncoded
    @POST("/user/changeSettings")
    Call<ResponseResult<String>> updateSettings(@Field("isOn") int isOn, @Field("type") int type);

    @FormUrlEncoded
    @POST("/hotel/create")
    Call<HotelInfoObj> createHotel(@Field("name") String name);

    /**
     * No form annotation, because there are no fields; the server must tell which hotel is meant
     * from the request headers alone.
     */
    @POST("/hotel/delete")
    Call<ServerError> deleteHotel();

    @FormUrlEncoded
    @POST("/room/setHotelMode")
    Call<ServerError> setHotelMode(@Field("lockId") int lockId, @Field("hotelMode") int hotelMode);

    @FormUrlEncoded
    @POST("/identityCard/update")
    Call<ServerError> updateIcInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/room/getNbDeviceInfo")
    Call<NbDeviceInfoObj> getNbData(@Field("lockId") int lockId);

    /**
     * This is the only GET in the interface, so there is no body and no form annotation; the reply
     * comes wrapped in ResponseResult.
     */
    @GET("/system/getPasscodeMinLength")
    Call<ResponseResult<PasscodeLengthObj>> getPasscodeMinLength();

    @POST("/user/getFaceAuthInfo")
    Call<FaceAuthInfoObj> getFaceAuthInfo();

    @FormUrlEncoded
    @POST("/key/faceAuth")
    Call<KeyFaceAuthObj> faceAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/key/faceAuthUnlocked")
    Call<ServerError> faceAuthUnlocked(@FieldMap Map<String, String> params);

    /**
     * The path is relative, as noted for clearWirelessKeypad, and resolves to the root
     * key/getRemoteOperateLink.
     */
    @FormUrlEncoded
    @POST("key/getRemoteOperateLink")
    Call<RemoteOperateLinkObj> getRemoteOperateLink(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/key/update")
    Call<ServerError> updateKey(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/plug/isBindSuccess")
    Call<Plug> isBindSuccess(@Field("plugName")String plugName, @Field("serialNumber") String serialNumber);

    /**
     * The plug list pages by pageNo and pageSize like the hotel lock list, but it parses into
     * TransferGatewayObj rather than a ListObj.
     */
    @FormUrlEncoded
    @POST("/plug/list")
    Call<TransferGatewayObj> plugList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/plug/setUpgradeMode")
    Call<com.quavatec.android.client.model.Error> plugEnterDFU(@Field("plugId") int plugId);

    @FormUrlEncoded
    @POST("/plug/upgrade")
    Call<PlugUpdateInfo> plugUpgrade(@Field("plugId") int plugId);

    @FormUrlEncoded
    @POST("/plug/upgradeSuccess")
    Call<com.quavatec.android.client.model.Error> plugUpgradeSuccess(@Field("plugId") int plugId);

    @FormUrlEncoded
    @POST("/plug/uploadDetail")
    Call<com.quavatec.android.client.model.Error> plugUploadDetail(@Field("plugId") int plugId,
                                                               @Field("modelNum") String modelNum,
                                                               @Field("hardwareRevision") String hardwareRevision,
                                                               @Field("firmwareRevision") String firmwareRevision,
                                                               @Field("networkName") String networkName);


    @FormUrlEncoded
    @POST("/wirelessKeyFob/add")
    Call<ServerError> addKeyFob(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/wirelessKeyFob/list")
    Call<ListObj<KeyFobObj>> getKeyFobList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/wirelessKeyFob/delete")
    Call<ServerError> deleteKeyFob(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/wirelessKeyFob/clear")
    Call<ServerError> clearKeyFob(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/wirelessKeyFob/update")
    Call<ServerError> updateKeyFobInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/room/updateAccessoryElectricQuantity")
    Call<ServerError> uploadAccessoryBattery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/key/isFaceAuthRequiredToUnlock")
    Call<KeyFaceAuthObj> isNeedFaceAuth(@FieldMap Map<String, String> params);

    /**
     * The plug-based period updates and fingerprint info update take Object-valued maps, so
     * numeric values need not be turned into strings first.
     */
    @FormUrlEncoded
    @POST("/fingerprint/updateDateByPlug")
    Call<ServerError> updateFRPeriodByPlug(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/fingerprint/update")
    Call<ServerError> updateFRInfo(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/identityCard/updateDateByPlug")
    Call<ServerError> updateICPeriodByPlug(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/room/setLightingTime")
    Call<ServerError> setLightingTime(@Field("lockId") int lockId, @Field("lightingTime") int lightingTime);

    /**
     * The path is relative; its values are Object, converted to text as described for addIcCard.
     */
    @FormUrlEncoded
    @POST("room/setAppUnlockMustOnline")
    Call<ServerError> setOnlineLock(@FieldMap Map<String, Object> params);


    /**
     * keyRight selects which key holders are listed, with paging fields as in the other list
     * calls.
     */
    @FormUrlEncoded
    @POST("/key/listUser")
    Call<ListObj<UserEkeyManager>> authAdminList(@Field("lockId") int lockId,@Field("keyRight") int keyRight,@Field("pageNo") int pageNo,@Field("pageSize") int pageSize);

    @POST("/system/listService")
    Call<ListObj<MoreServiceObj>> getMoreService();


}
