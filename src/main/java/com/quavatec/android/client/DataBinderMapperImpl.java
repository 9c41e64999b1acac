/*
 * Turns Android layout resource ids and view tags into data-binding objects, and also maps tags
 * back to layout ids and binding ids to property names. getDataBinder first looks the R.layout id
 * up in INTERNAL_LAYOUT_ID_LOOKUP to get a dense internal id from 1 to 262. It requires the view
 * to carry a non-null tag, then picks one of six internalGetViewDataBinding helpers by (id - 1) /
 * 50. That helper compares the tag with the expected string and either builds the matching binding
 * or throws IllegalArgumentException. getLayoutId reads InnerLayoutIdLookup to go from a tag
 * string back to an R.layout id, and convertBrIdToString reads InnerBrLookup; all tables are
 * static, filled once and only read afterwards.
 */
package com.quavatec.android.client;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.databinding.ActBindMobileBindingImpl;
import com.quavatec.android.client.databinding.ActivityAboutusBindingImpl;
import com.quavatec.android.client.databinding.ActivityAccessoryBatteryBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddFailedBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddFingerPrintBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddFrBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddHolidayBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddIcBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddIccardOrFingerPrintBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddKeyFobBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddKeypadSuccessAndNameBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddLockInstructionBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddQRCodeBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddStaffBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddSuccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyFobGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuide2BindingImpl;
import com.quavatec.android.client.databinding.ActivityAddWirelessKeyboardGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityAlexaBindingImpl;
import com.quavatec.android.client.databinding.ActivityApartRepairBindingImpl;
import com.quavatec.android.client.databinding.ActivityAttendanceBindingImpl;
import com.quavatec.android.client.databinding.ActivityAttendanceSettingBindingImpl;
import com.quavatec.android.client.databinding.ActivityAuthAdminBindingImpl;
import com.quavatec.android.client.databinding.ActivityBatteryBindingImpl;
import com.quavatec.android.client.databinding.ActivityBindEmailBindingImpl;
import com.quavatec.android.client.databinding.ActivityCalibrateTimeBindingImpl;
import com.quavatec.android.client.databinding.ActivityCardIssueBindingImpl;
import com.quavatec.android.client.databinding.ActivityCheckPlugVersionBindingImpl;
import com.quavatec.android.client.databinding.ActivityConfigureGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityCreateCompanyBindingImpl;
import com.quavatec.android.client.databinding.ActivityCreateRepailBindingImpl;
import com.quavatec.android.client.databinding.ActivityCustomerBindingImpl;
import com.quavatec.android.client.databinding.ActivityCyclicKeyPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityDepartmentBindingImpl;
import com.quavatec.android.client.databinding.ActivityDiagnoseBindingImpl;
import com.quavatec.android.client.databinding.ActivityDiscoveryBindingImpl;
import com.quavatec.android.client.databinding.ActivityDoorkeyControllerBindingImpl;
import com.quavatec.android.client.databinding.ActivityDoorkeyItemBindingImpl;
import com.quavatec.android.client.databinding.ActivityDueKeyBindingImpl;
import com.quavatec.android.client.databinding.ActivityFaceAuthSettingBindingImpl;
import com.quavatec.android.client.databinding.ActivityFaceRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityFeedbackBindingImpl;
import com.quavatec.android.client.databinding.ActivityForgetpasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityFoundBongBindingImpl;
import com.quavatec.android.client.databinding.ActivityFoundDeviceBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrCyclicDateBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrunlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityFrverBindingImpl;
import com.quavatec.android.client.databinding.ActivityG2GuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityG2InstructionBindingImpl;
import com.quavatec.android.client.databinding.ActivityG3GatewayGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityG4GatewayGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayAddSuccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayBindedLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityGatewayListBindingImpl;
import com.quavatec.android.client.databinding.ActivityGoogleHomeBindingImpl;
import com.quavatec.android.client.databinding.ActivityHideInvalidAccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityHolidayBindingImpl;
import com.quavatec.android.client.databinding.ActivityIcinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityIcunlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageChooseAddPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageChooseShowPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityImageShowPicBindingImpl;
import com.quavatec.android.client.databinding.ActivityInsuranceBindingImpl;
import com.quavatec.android.client.databinding.ActivityKeyFobUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityKeyInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityLoadingBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockAudioBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdate2BindingImpl;
import com.quavatec.android.client.databinding.ActivityLockFirmwireUpdateBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockScreenBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockSoundBindingImpl;
import com.quavatec.android.client.databinding.ActivityLockUserManageBindingImpl;
import com.quavatec.android.client.databinding.ActivityLoginBindingImpl;
import com.quavatec.android.client.databinding.ActivityLoopDateBindingImpl;
import com.quavatec.android.client.databinding.ActivityMainBindingImpl;
import com.quavatec.android.client.databinding.ActivityMallBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyAutoLockTimeBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyCyclicFrPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyCyclicIcPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyCyclicKeyFobBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyKeyFobPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyLampTimeBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyPasscodePeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyPasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyQRCodeCyclicPeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityModifyQRCodePeriodBindingImpl;
import com.quavatec.android.client.databinding.ActivityMoreServiceBindingImpl;
import com.quavatec.android.client.databinding.ActivityMoreServiceWebPageBindingImpl;
import com.quavatec.android.client.databinding.ActivityMultiLanguageBindingImpl;
import com.quavatec.android.client.databinding.ActivityMyinfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityNbIotBindingImpl;
import com.quavatec.android.client.databinding.ActivityOperateRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityPassageModeBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeDisplayOrHideBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasscodeUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityPasswordmanagerBindingImpl;
import com.quavatec.android.client.databinding.ActivityPermissionImportBindingImpl;
import com.quavatec.android.client.databinding.ActivityPermissionImportFinishBindingImpl;
import com.quavatec.android.client.databinding.ActivityPermissionImportSelectBindingImpl;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeBindingImpl;
import com.quavatec.android.client.databinding.ActivityPlugUpgradeGuideBindingImpl;
import com.quavatec.android.client.databinding.ActivityPointDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityPointMallBindingImpl;
import com.quavatec.android.client.databinding.ActivityPrivacyLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityProblemBindingImpl;
import com.quavatec.android.client.databinding.ActivityPurchaseBindingImpl;
import com.quavatec.android.client.databinding.ActivityPwdVerBindingImpl;
import com.quavatec.android.client.databinding.ActivityQRCodeInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityQRCodeUnlockBindingImpl;
import com.quavatec.android.client.databinding.ActivityQRCodeUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityReceiverInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityRegisterBindingImpl;
import com.quavatec.android.client.databinding.ActivityRegisterSuccessBindingImpl;
import com.quavatec.android.client.databinding.ActivityRemoteAddCardBindingImpl;
import com.quavatec.android.client.databinding.ActivityRemoteUnlockSwitchBindingImpl;
import com.quavatec.android.client.databinding.ActivityRentDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityRepairInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivityResetButtonBindingImpl;
import com.quavatec.android.client.databinding.ActivitySafeQuestionBindingImpl;
import com.quavatec.android.client.databinding.ActivityScanGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyFobBindingImpl;
import com.quavatec.android.client.databinding.ActivityScanWirelessKeyboardBindingImpl;
import com.quavatec.android.client.databinding.ActivityScienerBindingImpl;
import com.quavatec.android.client.databinding.ActivitySelectAccountBindingImpl;
import com.quavatec.android.client.databinding.ActivitySelectBranchBindingImpl;
import com.quavatec.android.client.databinding.ActivitySelectOnlineLocksBindingImpl;
import com.quavatec.android.client.databinding.ActivitySetadminpasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivitySetdeletepasswordBindingImpl;
import com.quavatec.android.client.databinding.ActivityShareBindingImpl;
import com.quavatec.android.client.databinding.ActivityShowSafeQuestionBindingImpl;
import com.quavatec.android.client.databinding.ActivitySliderVerifyBindingImpl;
import com.quavatec.android.client.databinding.ActivitySmartCustomBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffAttendanceDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffBindingImpl;
import com.quavatec.android.client.databinding.ActivityStaffInfoBindingImpl;
import com.quavatec.android.client.databinding.ActivitySwitchLockAndUnlockBindingImpl;
import com.quavatec.android.client.databinding.ActivitySystemsetttingBindingImpl;
import com.quavatec.android.client.databinding.ActivityTamperAlertBindingImpl;
import com.quavatec.android.client.databinding.ActivityTerifyBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferConfirmBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferGatewayBindingImpl;
import com.quavatec.android.client.databinding.ActivityTransferLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityTurnOnCardIssueBindingImpl;
import com.quavatec.android.client.databinding.ActivityUnlockRecordSearchBindingImpl;
import com.quavatec.android.client.databinding.ActivityUploadLockDataBindingImpl;
import com.quavatec.android.client.databinding.ActivityUploadLogBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserLockBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserTermsBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ActivityUserXiyiBindingImpl;
import com.quavatec.android.client.databinding.ActivityVideoBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyFobBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyFobDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardDetailBindingImpl;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardListBindingImpl;
import com.quavatec.android.client.databinding.ActivityWorkdaySettingBindingImpl;
import com.quavatec.android.client.databinding.ActivityWorkingTimeSettingBindingImpl;
import com.quavatec.android.client.databinding.AttendanceRankItemBindingImpl;
import com.quavatec.android.client.databinding.ChooseNetDialogBindingImpl;
import com.quavatec.android.client.databinding.DialogLockSwitchStateBindingImpl;
import com.quavatec.android.client.databinding.DoorkeyNewkeyItemBindingImpl;
import com.quavatec.android.client.databinding.DoorkeySettingBindingImpl;
import com.quavatec.android.client.databinding.DoorkeycarItemBindingImpl;
import com.quavatec.android.client.databinding.FaceAuthPurchaseRecordFragmentBindingImpl;
import com.quavatec.android.client.databinding.FaceAuthUsageRecordFragmentBindingImpl;
import com.quavatec.android.client.databinding.FragmentAttendanceDayRecordBindingImpl;
import com.quavatec.android.client.databinding.FragmentAttendanceMonthRecordBindingImpl;
import com.quavatec.android.client.databinding.FragmentBillBindingImpl;
import com.quavatec.android.client.databinding.FragmentEkeymanagementBindingImpl;
import com.quavatec.android.client.databinding.FragmentFrBindingImpl;
import com.quavatec.android.client.databinding.FragmentFrCyclicBindingImpl;
import com.quavatec.android.client.databinding.FragmentFrPeriodBindingImpl;
import com.quavatec.android.client.databinding.FragmentFrPermanentBindingImpl;
import com.quavatec.android.client.databinding.FragmentIcManagementBindingImpl;
import com.quavatec.android.client.databinding.FragmentIcPeriodBindingImpl;
import com.quavatec.android.client.databinding.FragmentIcPermanentBindingImpl;
import com.quavatec.android.client.databinding.FragmentIcloopBindingImpl;
import com.quavatec.android.client.databinding.FragmentKeyFobCyclicBindingImpl;
import com.quavatec.android.client.databinding.FragmentKeyFobPeriodBindingImpl;
import com.quavatec.android.client.databinding.FragmentKeyFobPermanentBindingImpl;
import com.quavatec.android.client.databinding.FragmentPasswordmanagementBindingImpl;
import com.quavatec.android.client.databinding.FragmentQrCodeCyclicBindingImpl;
import com.quavatec.android.client.databinding.FragmentQrCodePeriodBindingImpl;
import com.quavatec.android.client.databinding.FragmentQrCodePermanentBindingImpl;
import com.quavatec.android.client.databinding.FragmentRemoteControlDeviceBindingImpl;
import com.quavatec.android.client.databinding.FragmentRepairBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendEkeyBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordOldBindingImpl;
import com.quavatec.android.client.databinding.FragmentSendpasswordforthreeBindingImpl;
import com.quavatec.android.client.databinding.GatewayItemBindingImpl;
import com.quavatec.android.client.databinding.GenPasscodeBindingImpl;
import com.quavatec.android.client.databinding.GenPasscodeLayoutBindingImpl;
import com.quavatec.android.client.databinding.ItemAuthAdminBindingImpl;
import com.quavatec.android.client.databinding.ItemBillBindingImpl;
import com.quavatec.android.client.databinding.ItemBranchBindingImpl;
import com.quavatec.android.client.databinding.ItemCardUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemChatBindingImpl;
import com.quavatec.android.client.databinding.ItemCyclicDayBindingImpl;
import com.quavatec.android.client.databinding.ItemDepartmentBindingImpl;
import com.quavatec.android.client.databinding.ItemFailureImportBindingImpl;
import com.quavatec.android.client.databinding.ItemFrUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemHolidayBindingImpl;
import com.quavatec.android.client.databinding.ItemHolidayListBindingImpl;
import com.quavatec.android.client.databinding.ItemHotelLockBindingImpl;
import com.quavatec.android.client.databinding.ItemListStringBindingImpl;
import com.quavatec.android.client.databinding.ItemLockBindingImpl;
import com.quavatec.android.client.databinding.ItemLockDeviceBindingImpl;
import com.quavatec.android.client.databinding.ItemLockPermissionImportBindingImpl;
import com.quavatec.android.client.databinding.ItemLockUserManageBindingImpl;
import com.quavatec.android.client.databinding.ItemMoreServiceBindingImpl;
import com.quavatec.android.client.databinding.ItemMultiLanBindingImpl;
import com.quavatec.android.client.databinding.ItemOnlineLockBindingImpl;
import com.quavatec.android.client.databinding.ItemOrderRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemPointDetailBindingImpl;
import com.quavatec.android.client.databinding.ItemPurchaseBindingImpl;
import com.quavatec.android.client.databinding.ItemPwdUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemQrCodeBindingImpl;
import com.quavatec.android.client.databinding.ItemQrCodeUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemRecommandStaffBindingImpl;
import com.quavatec.android.client.databinding.ItemRepairBindingImpl;
import com.quavatec.android.client.databinding.ItemReplyBindingImpl;
import com.quavatec.android.client.databinding.ItemScanDeviceBindingImpl;
import com.quavatec.android.client.databinding.ItemScanKeypadBindingImpl;
import com.quavatec.android.client.databinding.ItemScanWifiBindingImpl;
import com.quavatec.android.client.databinding.ItemSearchTypeBindingImpl;
import com.quavatec.android.client.databinding.ItemShareBindingImpl;
import com.quavatec.android.client.databinding.ItemSoundVolumnBindingImpl;
import com.quavatec.android.client.databinding.ItemStaffBindingImpl;
import com.quavatec.android.client.databinding.ItemTransferGatewayBindingImpl;
import com.quavatec.android.client.databinding.ItemTransferLockBindingImpl;
import com.quavatec.android.client.databinding.ItemUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemUsageRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemUserUnlockRecordBindingImpl;
import com.quavatec.android.client.databinding.ItemWirelessKeyFobBindingImpl;
import com.quavatec.android.client.databinding.ItemWirelessKeyboardBindingImpl;
import com.quavatec.android.client.databinding.LayoutAccountPasswordBindingImpl;
import com.quavatec.android.client.databinding.LayoutAccountPasswordConfirmBindingImpl;
import com.quavatec.android.client.databinding.LayoutCreateQrCodeSuccessBindingImpl;
import com.quavatec.android.client.databinding.LayoutLockStatusBindingImpl;
import com.quavatec.android.client.databinding.LayoutRadioRegisterBindingImpl;
import com.quavatec.android.client.databinding.LayoutRadioRegisterBindingZhImpl;
import com.quavatec.android.client.databinding.LayoutSearchBindingImpl;
import com.quavatec.android.client.databinding.LayoutSelectCountryBindingImpl;
import com.quavatec.android.client.databinding.LayoutSendPasscodeSuccessBindingImpl;
import com.quavatec.android.client.databinding.LayoutVerificationCodeBindingImpl;
import com.quavatec.android.client.databinding.NavHeaderMainBindingImpl;
import com.quavatec.android.client.databinding.OnlineLockDropDownListViewPopWindowBindingImpl;
import com.quavatec.android.client.databinding.PopwindowDownUpListSelectBindingImpl;
import com.quavatec.android.client.databinding.PopwindowDownUpPicSelectBindingImpl;
import com.quavatec.android.client.databinding.PopwindowUnlockAdBindingImpl;
import com.quavatec.android.client.databinding.RecycleItemDueKeyBindingImpl;
import com.quavatec.android.client.databinding.SendEkeyBindingImpl;
import com.quavatec.android.client.databinding.TransferDialogBindingImpl;
import com.quavatec.android.client.databinding.WorkdayItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Data-binding mapper: the layout id constants and lookup tables, and the switches that turn a
 * layout id and its view tag into the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as an unknown layout. The numbers follow the sorted
   * order of the layout file names, so act_bind_mobile comes before activity_aboutus. Adding a
   * layout in the middle shifts every later number, and it can move a layout into a different
   * 50-id block and helper method.
   */
  private static final int LAYOUT_ACTBINDMOBILE = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYACCESSORYBATTERY = 3;

  private static final int LAYOUT_ACTIVITYADDFAILED = 4;

  private static final int LAYOUT_ACTIVITYADDFINGERPRINT = 5;

  private static final int LAYOUT_ACTIVITYADDFR = 6;

  private static final int LAYOUT_ACTIVITYADDHOLIDAY = 7;

  private static final int LAYOUT_ACTIVITYADDIC = 8;

  private static final int LAYOUT_ACTIVITYADDICCARDORFINGERPRINT = 9;

  private static final int LAYOUT_ACTIVITYADDKEYFOB = 10;

  private static final int LAYOUT_ACTIVITYADDKEYPADSUCCESSANDNAME = 11;

  private static final int LAYOUT_ACTIVITYADDLOCK = 12;

  private static final int LAYOUT_ACTIVITYADDLOCKGUIDE = 13;

  private static final int LAYOUT_ACTIVITYADDLOCKINSTRUCTION = 14;

  private static final int LAYOUT_ACTIVITYADDQRCODE = 15;

  private static final int LAYOUT_ACTIVITYADDSTAFF = 16;

  private static final int LAYOUT_ACTIVITYADDSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYFOBGUIDE = 18;

  /**
   * Comes just before the guide2 layout at 20, because the shorter name sorts first when one name
   * is a prefix of the other.
   */
  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE = 19;

  private static final int LAYOUT_ACTIVITYADDWIRELESSKEYBOARDGUIDE2 = 20;

  private static final int LAYOUT_ACTIVITYALEXA = 21;

  private static final int LAYOUT_ACTIVITYAPARTREPAIR = 22;

  private static final int LAYOUT_ACTIVITYATTENDANCE = 23;

  private static final int LAYOUT_ACTIVITYATTENDANCESETTING = 24;

  private static final int LAYOUT_ACTIVITYAUTHADMIN = 25;

  private static final int LAYOUT_ACTIVITYBATTERY = 26;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 27;

  private static final int LAYOUT_ACTIVITYCALIBRATETIME = 28;

  private static final int LAYOUT_ACTIVITYCARDISSUE = 29;

  private static final int LAYOUT_ACTIVITYCHECKPLUGVERSION = 30;

  private static final int LAYOUT_ACTIVITYCONFIGUREGATEWAY = 31;

  private static final int LAYOUT_ACTIVITYCREATECOMPANY = 32;

  private static final int LAYOUT_ACTIVITYCREATEREPAIL = 33;

  private static final int LAYOUT_ACTIVITYCUSTOMER = 34;

  private static final int LAYOUT_ACTIVITYCYCLICKEYPERIOD = 35;

  private static final int LAYOUT_ACTIVITYDEPARTMENT = 36;

  private static final int LAYOUT_ACTIVITYDIAGNOSE = 37;

  private static final int LAYOUT_ACTIVITYDISCOVERY = 38;

  private static final int LAYOUT_ACTIVITYDOORKEYCONTROLLER = 39;

  private static final int LAYOUT_ACTIVITYDOORKEYITEM = 40;

  private static final int LAYOUT_ACTIVITYDUEKEY = 41;

  private static final int LAYOUT_ACTIVITYFACEAUTHSETTING = 42;

  private static final int LAYOUT_ACTIVITYFACERECORD = 43;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 44;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 45;

  private static final int LAYOUT_ACTIVITYFOUNDBONG = 46;

  private static final int LAYOUT_ACTIVITYFOUNDDEVICE = 47;

  private static final int LAYOUT_ACTIVITYFRCYCLICDATE = 48;

  private static final int LAYOUT_ACTIVITYFRINFO = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFRUNLOCKRECORD = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so it is handled by
   * internalGetViewDataBinding1 and not by the first helper.
   */
  private static final int LAYOUT_ACTIVITYFRVER = 51;

  private static final int LAYOUT_ACTIVITYG2GUIDE = 52;

  private static final int LAYOUT_ACTIVITYG2INSTRUCTION = 53;

  private static final int LAYOUT_ACTIVITYG3GATEWAYGUIDE = 54;

  private static final int LAYOUT_ACTIVITYG4GATEWAYGUIDE = 55;

  private static final int LAYOUT_ACTIVITYGATEWAYADDSUCCESS = 56;

  private static final int LAYOUT_ACTIVITYGATEWAYBINDEDLOCK = 57;

  private static final int LAYOUT_ACTIVITYGATEWAYDETAIL = 58;

  private static final int LAYOUT_ACTIVITYGATEWAYGUIDE = 59;

  private static final int LAYOUT_ACTIVITYGATEWAYLIST = 60;

  private static final int LAYOUT_ACTIVITYGOOGLEHOME = 61;

  private static final int LAYOUT_ACTIVITYHIDEINVALIDACCESS = 62;

  private static final int LAYOUT_ACTIVITYHOLIDAY = 63;

  private static final int LAYOUT_ACTIVITYICINFO = 64;

  private static final int LAYOUT_ACTIVITYICUNLOCKRECORD = 65;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSEADDPIC = 66;

  private static final int LAYOUT_ACTIVITYIMAGECHOOSESHOWPIC = 67;

  private static final int LAYOUT_ACTIVITYIMAGESHOWPIC = 68;

  private static final int LAYOUT_ACTIVITYINSURANCE = 69;

  private static final int LAYOUT_ACTIVITYKEYFOBUNLOCKRECORD = 70;

  private static final int LAYOUT_ACTIVITYKEYINFO = 71;

  private static final int LAYOUT_ACTIVITYLOADING = 72;

  private static final int LAYOUT_ACTIVITYLOCKAUDIO = 73;

  /**
   * The plain firmwire update layout takes 74 and its "2" variant takes 75. Each has its own tag
   * and its own binding class.
   */
  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE = 74;

  private static final int LAYOUT_ACTIVITYLOCKFIRMWIREUPDATE2 = 75;

  private static final int LAYOUT_ACTIVITYLOCKINFO = 76;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 77;

  private static final int LAYOUT_ACTIVITYLOCKSOUND = 78;

  private static final int LAYOUT_ACTIVITYLOCKUSERMANAGE = 79;

  private static final int LAYOUT_ACTIVITYLOGIN = 80;

  private static final int LAYOUT_ACTIVITYLOOPDATE = 81;

  private static final int LAYOUT_ACTIVITYMAIN = 82;

  private static final int LAYOUT_ACTIVITYMALL = 83;

  private static final int LAYOUT_ACTIVITYMODIFYAUTOLOCKTIME = 84;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICFRPERIOD = 85;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICICPERIOD = 86;

  private static final int LAYOUT_ACTIVITYMODIFYCYCLICKEYFOB = 87;

  private static final int LAYOUT_ACTIVITYMODIFYKEYFOBPERIOD = 88;

  private static final int LAYOUT_ACTIVITYMODIFYLAMPTIME = 89;

  private static final int LAYOUT_ACTIVITYMODIFYPASSCODEPERIOD = 90;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 91;

  private static final int LAYOUT_ACTIVITYMODIFYQRCODECYCLICPERIOD = 92;

  private static final int LAYOUT_ACTIVITYMODIFYQRCODEPERIOD = 93;

  private static final int LAYOUT_ACTIVITYMORESERVICE = 94;

  private static final int LAYOUT_ACTIVITYMORESERVICEWEBPAGE = 95;

  private static final int LAYOUT_ACTIVITYMULTILANGUAGE = 96;

  private static final int LAYOUT_ACTIVITYMYINFO = 97;

  private static final int LAYOUT_ACTIVITYNBIOT = 98;

  private static final int LAYOUT_ACTIVITYOPERATERECORD = 99;

  /**
   * Last id routed to internalGetViewDataBinding1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ACTIVITYPASSAGEMODE = 100;

  /**
   * First id of block 2: (101 - 1) / 50 = 2, which selects internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYPASSCODEDISPLAYORHIDE = 101;

  private static final int LAYOUT_ACTIVITYPASSCODEINFO = 102;

  private static final int LAYOUT_ACTIVITYPASSCODEUNLOCKRECORD = 103;

  private static final int LAYOUT_ACTIVITYPASSWORDMANAGER = 104;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORT = 105;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORTFINISH = 106;

  private static final int LAYOUT_ACTIVITYPERMISSIONIMPORTSELECT = 107;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADE = 108;

  private static final int LAYOUT_ACTIVITYPLUGUPGRADEGUIDE = 109;

  private static final int LAYOUT_ACTIVITYPOINTDETAIL = 110;

  private static final int LAYOUT_ACTIVITYPOINTMALL = 111;

  private static final int LAYOUT_ACTIVITYPRIVACYLOCK = 112;

  private static final int LAYOUT_ACTIVITYPROBLEM = 113;

  private static final int LAYOUT_ACTIVITYPURCHASE = 114;

  private static final int LAYOUT_ACTIVITYPWDVER = 115;

  private static final int LAYOUT_ACTIVITYQRCODEINFO = 116;

  private static final int LAYOUT_ACTIVITYQRCODEUNLOCK = 117;

  private static final int LAYOUT_ACTIVITYQRCODEUNLOCKRECORD = 118;

  private static final int LAYOUT_ACTIVITYRECEIVERINFO = 119;

  private static final int LAYOUT_ACTIVITYREGISTER = 120;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 121;

  private static final int LAYOUT_ACTIVITYREMOTEADDCARD = 122;

  private static final int LAYOUT_ACTIVITYREMOTEUNLOCKSWITCH = 123;

  private static final int LAYOUT_ACTIVITYRENTDETAIL = 124;

  private static final int LAYOUT_ACTIVITYREPAIRINFO = 125;

  private static final int LAYOUT_ACTIVITYRESETBUTTON = 126;

  private static final int LAYOUT_ACTIVITYSAFEQUESTION = 127;

  private static final int LAYOUT_ACTIVITYSCANGATEWAY = 128;

  private static final int LAYOUT_ACTIVITYSCANWIRELESSKEYFOB = 129;

  private static final int LAYOUT_ACTIVITYSCANWIRELESSKEYBOARD = 130;

  private static final int LAYOUT_ACTIVITYSCIENER = 131;

  private static final int LAYOUT_ACTIVITYSELECTACCOUNT = 132;

  private static final int LAYOUT_ACTIVITYSELECTBRANCH = 133;

  private static final int LAYOUT_ACTIVITYSELECTONLINELOCKS = 134;

  private static final int LAYOUT_ACTIVITYSETADMINPASSWORD = 135;

  private static final int LAYOUT_ACTIVITYSETDELETEPASSWORD = 136;

  private static final int LAYOUT_ACTIVITYSHARE = 137;

  private static final int LAYOUT_ACTIVITYSHOWSAFEQUESTION = 138;

  private static final int LAYOUT_ACTIVITYSLIDERVERIFY = 139;

  private static final int LAYOUT_ACTIVITYSMARTCUSTOM = 140;

  private static final int LAYOUT_ACTIVITYSTAFF = 141;

  private static final int LAYOUT_ACTIVITYSTAFFATTENDANCEDETAIL = 142;

  private static final int LAYOUT_ACTIVITYSTAFFINFO = 143;

  private static final int LAYOUT_ACTIVITYSWITCHLOCKANDUNLOCK = 144;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTTING = 145;

  private static final int LAYOUT_ACTIVITYTAMPERALERT = 146;

  private static final int LAYOUT_ACTIVITYTERIFY = 147;

  private static final int LAYOUT_ACTIVITYTRANSFERCONFIRM = 148;

  private static final int LAYOUT_ACTIVITYTRANSFERGATEWAY = 149;

  /**
   * Last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACTIVITYTRANSFERLOCK = 150;

  /**
   * First id of block 3: (151 - 1) / 50 = 3, which selects internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ACTIVITYTURNONCARDISSUE = 151;

  private static final int LAYOUT_ACTIVITYUNLOCKRECORDSEARCH = 152;

  private static final int LAYOUT_ACTIVITYUPLOADLOCKDATA = 153;

  private static final int LAYOUT_ACTIVITYUPLOADLOG = 154;

  private static final int LAYOUT_ACTIVITYUSERLOCK = 155;

  private static final int LAYOUT_ACTIVITYUSERTERMS = 156;

  private static final int LAYOUT_ACTIVITYUSERUNLOCKRECORD = 157;

  private static final int LAYOUT_ACTIVITYUSERXIYI = 158;

  private static final int LAYOUT_ACTIVITYVIDEO = 159;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYFOB = 160;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYFOBDETAIL = 161;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDDETAIL = 162;

  private static final int LAYOUT_ACTIVITYWIRELESSKEYBOARDLIST = 163;

  private static final int LAYOUT_ACTIVITYWORKDAYSETTING = 164;

  private static final int LAYOUT_ACTIVITYWORKINGTIMESETTING = 165;

  /**
   * From here on, the names no longer start with "activity". The sorted numbering continues
   * through the dialog, fragment, item and layout groups.
   */
  private static final int LAYOUT_ATTENDANCERANKITEM = 166;

  private static final int LAYOUT_CHOOSENETDIALOG = 167;

  private static final int LAYOUT_DIALOGLOCKSWITCHSTATE = 168;

  private static final int LAYOUT_DOORKEYNEWKEYITEM = 169;

  private static final int LAYOUT_DOORKEYSETTING = 170;

  /**
   * doorkeycar_item sorts after doorkey_newkey_item and doorkey_setting because '_' orders before
   * any lowercase letter.
   */
  private static final int LAYOUT_DOORKEYCARITEM = 171;

  private static final int LAYOUT_FACEAUTHPURCHASERECORDFRAGMENT = 172;

  private static final int LAYOUT_FACEAUTHUSAGERECORDFRAGMENT = 173;

  private static final int LAYOUT_FRAGMENTATTENDANCEDAYRECORD = 174;

  private static final int LAYOUT_FRAGMENTATTENDANCEMONTHRECORD = 175;

  private static final int LAYOUT_FRAGMENTBILL = 176;

  private static final int LAYOUT_FRAGMENTEKEYMANAGEMENT = 177;

  private static final int LAYOUT_FRAGMENTFR = 178;

  private static final int LAYOUT_FRAGMENTFRCYCLIC = 179;

  private static final int LAYOUT_FRAGMENTFRPERIOD = 180;

  private static final int LAYOUT_FRAGMENTFRPERMANENT = 181;

  private static final int LAYOUT_FRAGMENTICMANAGEMENT = 182;

  private static final int LAYOUT_FRAGMENTICPERIOD = 183;

  private static final int LAYOUT_FRAGMENTICPERMANENT = 184;

  private static final int LAYOUT_FRAGMENTICLOOP = 185;

  private static final int LAYOUT_FRAGMENTKEYFOBCYCLIC = 186;

  private static final int LAYOUT_FRAGMENTKEYFOBPERIOD = 187;

  private static final int LAYOUT_FRAGMENTKEYFOBPERMANENT = 188;

  private static final int LAYOUT_FRAGMENTPASSWORDMANAGEMENT = 189;

  private static final int LAYOUT_FRAGMENTQRCODECYCLIC = 190;

  private static final int LAYOUT_FRAGMENTQRCODEPERIOD = 191;

  private static final int LAYOUT_FRAGMENTQRCODEPERMANENT = 192;

  private static final int LAYOUT_FRAGMENTREMOTECONTROLDEVICE = 193;

  private static final int LAYOUT_FRAGMENTREPAIR = 194;

  private static final int LAYOUT_FRAGMENTSENDEKEY = 195;

  private static final int LAYOUT_FRAGMENTSENDPASSWORD = 196;

  private static final int LAYOUT_FRAGMENTSENDPASSWORDOLD = 197;

  private static final int LAYOUT_FRAGMENTSENDPASSWORDFORTHREE = 198;

  private static final int LAYOUT_GATEWAYITEM = 199;

  /**
   * Last id of block 3: (200 - 1) / 50 = 3. The next layout, gen_passcode_layout, has a similar
   * name but falls into block 4.
   */
  private static final int LAYOUT_GENPASSCODE = 200;

  /**
   * First id of block 4: (201 - 1) / 50 = 4, which selects internalGetViewDataBinding4.
   */
  private static final int LAYOUT_GENPASSCODELAYOUT = 201;

  private static final int LAYOUT_ITEMAUTHADMIN = 202;

  private static final int LAYOUT_ITEMBILL = 203;

  private static final int LAYOUT_ITEMBRANCH = 204;

  private static final int LAYOUT_ITEMCARDUNLOCKRECORD = 205;

  private static final int LAYOUT_ITEMCHAT = 206;

  private static final int LAYOUT_ITEMCYCLICDAY = 207;

  private static final int LAYOUT_ITEMDEPARTMENT = 208;

  private static final int LAYOUT_ITEMFAILUREIMPORT = 209;

  private static final int LAYOUT_ITEMFRUNLOCKRECORD = 210;

  private static final int LAYOUT_ITEMHOLIDAY = 211;

  private static final int LAYOUT_ITEMHOLIDAYLIST = 212;

  private static final int LAYOUT_ITEMHOTELLOCK = 213;

  private static final int LAYOUT_ITEMLISTSTRING = 214;

  private static final int LAYOUT_ITEMLOCK = 215;

  private static final int LAYOUT_ITEMLOCKDEVICE = 216;

  private static final int LAYOUT_ITEMLOCKPERMISSIONIMPORT = 217;

  private static final int LAYOUT_ITEMLOCKUSERMANAGE = 218;

  private static final int LAYOUT_ITEMMORESERVICE = 219;

  private static final int LAYOUT_ITEMMULTILAN = 220;

  private static final int LAYOUT_ITEMONLINELOCK = 221;

  private static final int LAYOUT_ITEMORDERRECORD = 222;

  private static final int LAYOUT_ITEMPOINTDETAIL = 223;

  private static final int LAYOUT_ITEMPURCHASE = 224;

  private static final int LAYOUT_ITEMPWDUNLOCKRECORD = 225;

  private static final int LAYOUT_ITEMQRCODE = 226;

  private static final int LAYOUT_ITEMQRCODEUNLOCKRECORD = 227;

  private static final int LAYOUT_ITEMRECOMMANDSTAFF = 228;

  private static final int LAYOUT_ITEMREPAIR = 229;

  private static final int LAYOUT_ITEMREPLY = 230;

  private static final int LAYOUT_ITEMSCANDEVICE = 231;

  private static final int LAYOUT_ITEMSCANKEYPAD = 232;

  private static final int LAYOUT_ITEMSCANWIFI = 233;

  private static final int LAYOUT_ITEMSEARCHTYPE = 234;

  private static final int LAYOUT_ITEMSHARE = 235;

  private static final int LAYOUT_ITEMSOUNDVOLUMN = 236;

  private static final int LAYOUT_ITEMSTAFF = 237;

  private static final int LAYOUT_ITEMTRANSFERGATEWAY = 238;

  private static final int LAYOUT_ITEMTRANSFERLOCK = 239;

  private static final int LAYOUT_ITEMUNLOCKRECORD = 240;

  private static final int LAYOUT_ITEMUSAGERECORD = 241;

  private static final int LAYOUT_ITEMUSERUNLOCKRECORD = 242;

  private static final int LAYOUT_ITEMWIRELESSKEYFOB = 243;

  private static final int LAYOUT_ITEMWIRELESSKEYBOARD = 244;

  private static final int LAYOUT_LAYOUTACCOUNTPASSWORD = 245;

  private static final int LAYOUT_LAYOUTACCOUNTPASSWORDCONFIRM = 246;

  private static final int LAYOUT_LAYOUTCREATEQRCODESUCCESS = 247;

  private static final int LAYOUT_LAYOUTLOCKSTATUS = 248;

  /**
   * This id covers two view tags, "layout/layout_radio_register_0" and
   * "layout-zh/layout_radio_register_0". case 249 in internalGetViewDataBinding4 picks between the
   * two binding classes by tag.
   */
  private static final int LAYOUT_LAYOUTRADIOREGISTER = 249;

  /**
   * Last id of block 4: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_LAYOUTSEARCH = 250;

  /**
   * First id of block 5: (251 - 1) / 50 = 5. Only ids 251 to 262 exist in this block, so
   * internalGetViewDataBinding5 has twelve cases.
   */
  private static final int LAYOUT_LAYOUTSELECTCOUNTRY = 251;

  private static final int LAYOUT_LAYOUTSENDPASSCODESUCCESS = 252;

  private static final int LAYOUT_LAYOUTVERIFICATIONCODE = 253;

  private static final int LAYOUT_NAVHEADERMAIN = 254;

  private static final int LAYOUT_ONLINELOCKDROPDOWNLISTVIEWPOPWINDOW = 255;

  private static final int LAYOUT_POPWINDOWDOWNUPLISTSELECT = 256;

  private static final int LAYOUT_POPWINDOWDOWNUPPICSELECT = 257;

  private static final int LAYOUT_POPWINDOWUNLOCKAD = 258;

  private static final int LAYOUT_RECYCLEITEMDUEKEY = 259;

  private static final int LAYOUT_SENDEKEY = 260;

  private static final int LAYOUT_TRANSFERDIALOG = 261;

  /**
   * Highest internal id. It matches both the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and the
   * last case handled by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_WORKDAYITEM = 262;

  /**
   * Keyed by R.layout resource id with internal ids 1 to 262 as values. Resource ids are large,
   * scattered ints, so a sparse map is used rather than an array index. The capacity of 262 equals
   * the number of puts below, so the map is sized up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(262);

  static {
    // Each value here must equal the case label that builds that layout's binding, or
    // getDataBinder will route the view to the wrong helper or case. Keys are all different; a
    // repeated key would make the later put replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.act_bind_mobile, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_aboutus, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_accessory_battery, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_failed, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_finger_print, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_fr, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_holiday, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_ic, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_iccard_or_finger_print, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_key_fob, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_keypad_success_and_name, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_lock, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_lock_guide, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_lock_instruction, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_q_r_code, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_staff, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_success, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_wireless_key_fob_guide, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide2, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_alexa, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_apart_repair, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_attendance, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_attendance_setting, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_auth_admin, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_battery, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_bind_email, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_calibrate_time, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_card_issue, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_check_plug_version, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_configure_gateway, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_create_company, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_create_repail, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_customer, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_cyclic_key_period, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_department, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_diagnose, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_discovery, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_doorkey_controller, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_doorkey_item, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_due_key, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_face_auth_setting, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_face_record, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_feedback, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_forgetpassword, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_found_bong, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_found_device, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_fr_cyclic_date, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_frinfo, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_frunlock_record, 50);
    // Example route: R.layout.activity_frver maps to 51, (51 - 1) / 50 = 1, so
    // internalGetViewDataBinding1 runs case 51 and builds ActivityFrverBindingImpl if the tag is
    // "layout/activity_frver_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_frver, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_g2_guide, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_g2_instruction, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_g3_gateway_guide, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_g4_gateway_guide, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_gateway_add_success, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_gateway_binded_lock, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_gateway_detail, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_gateway_guide, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_gateway_list, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_google_home, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_hide_invalid_access, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_holiday, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_icinfo, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_icunlock_record, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_image_choose_add_pic, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_image_choose_show_pic, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_image_show_pic, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_insurance, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_key_fob_unlock_record, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_key_info, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_loading, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_audio, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_firmwire_update, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_firmwire_update2, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_info, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_screen, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_sound, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_lock_user_manage, 79);
    // Example route: R.layout.activity_login maps to 80, (80 - 1) / 50 = 1, so
    // internalGetViewDataBinding1 runs case 80 and checks for "layout/activity_login_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_login, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_loop_date, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_main, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_mall, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_auto_lock_time, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_cyclic_fr_period, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_cyclic_ic_period, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_cyclic_key_fob, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_key_fob_period, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_lamp_time, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_passcode_period, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_password, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_q_r_code_cyclic_period, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_modify_q_r_code_period, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_more_service, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_more_service_web_page, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_multi_language, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_myinfo, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_nb_iot, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_operate_record, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_passage_mode, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_passcode_display_or_hide, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_passcode_info, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_passcode_unlock_record, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_passwordmanager, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_permission_import, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_permission_import_finish, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_permission_import_select, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_plug_upgrade, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_plug_upgrade_guide, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_point_detail, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_point_mall, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_privacy_lock, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_problem, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_purchase, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_pwd_ver, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_q_r_code_info, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_q_r_code_unlock, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_q_r_code_unlock_record, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_receiver_info, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_register, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_register_success, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_remote_add_card, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_remote_unlock_switch, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_rent_detail, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_repair_info, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_reset_button, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_safe_question, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_scan_gateway, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_scan_wireless_key_fob, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_scan_wireless_keyboard, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_sciener, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_select_account, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_select_branch, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_select_online_locks, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_setadminpassword, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_setdeletepassword, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_share, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_show_safe_question, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_slider_verify, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_smart_custom, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_staff, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_staff_attendance_detail, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_staff_info, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_switch_lock_and_unlock, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_systemsettting, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_tamper_alert, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_terify, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_transfer_confirm, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_transfer_gateway, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_transfer_lock, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_turn_on_card_issue, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_unlock_record_search, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_upload_lock_data, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_upload_log, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_user_lock, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_user_terms, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_user_unlock_record, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_user_xiyi, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_video, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_wireless_key_fob, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_wireless_key_fob_detail, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_wireless_keyboard_detail, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_wireless_keyboard_list, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_workday_setting, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_working_time_setting, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.attendance_rank_item, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.choose_net_dialog, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.dialog_lock_switch_state, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.doorkey_newkey_item, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.doorkey_setting, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.doorkeycar_item, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.face_auth_purchase_record_fragment, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.face_auth_usage_record_fragment, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_attendance_day_record, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_attendance_month_record, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_bill, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_ekeymanagement, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_fr, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_fr_cyclic, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_fr_period, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_fr_permanent, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_ic_management, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_ic_period, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_ic_permanent, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_icloop, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_key_fob_cyclic, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_key_fob_period, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_key_fob_permanent, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_passwordmanagement, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_qr_code_cyclic, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_qr_code_period, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_qr_code_permanent, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_remote_control_device, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_repair, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_send_ekey, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_sendpassword, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_sendpassword_old, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.fragment_sendpasswordforthree, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.gateway_item, 199);
    // gen_passcode gets 200 and gen_passcode_layout gets 201. They land in blocks 3 and 4 and in
    // different helper methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.gen_passcode, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.gen_passcode_layout, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_auth_admin, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_bill, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_branch, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_card_unlock_record, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_chat, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_cyclic_day, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_department, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_failure_import, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_fr_unlock_record, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_holiday, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_holiday_list, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_hotel_lock, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_list_string, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_lock, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_lock_device, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_lock_permission_import, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_lock_user_manage, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_more_service, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_multi_lan, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_online_lock, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_order_record, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_point_detail, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_purchase, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_pwd_unlock_record, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_qr_code, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_qr_code_unlock_record, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_recommand_staff, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_repair, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_reply, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_scan_device, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_scan_keypad, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_scan_wifi, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_search_type, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_share, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_sound_volumn, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_staff, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_transfer_gateway, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_transfer_lock, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_unlock_record, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_usage_record, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_user_unlock_record, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_wireless_key_fob, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.item_wireless_keyboard, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_account_password, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_account_password_confirm, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_create_qr_code_success, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_lock_status, 248);
    // Only one R.layout id exists for layout_radio_register, so both of its tag variants share
    // internal id 249. The variant is resolved later from the tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_radio_register, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_search, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_select_country, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_send_passcode_success, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.layout_verification_code, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.nav_header_main, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.online_lock_drop_down_list_view_pop_window, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.popwindow_down_up_list_select, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.popwindow_down_up_pic_select, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.popwindow_unlock_ad, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.recycle_item_due_key, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.send_ekey, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.transfer_dialog, 261);
    // Last entry. A view inflated from a layout not listed here gets 0 from the lookup, and
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.workday_item, 262);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with one expected string.
   * On a match it constructs a new binding over component and view; otherwise it throws
   * IllegalArgumentException. Every case ends in a return or a throw, so none falls through.
   * getDataBinder only calls this method with ids whose (id - 1) / 50 is 0, so every call it makes
   * hits a case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense value from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id passed to
    // getDataBinder.
    switch(internalId) {
      // Reached when getDataBinder is given R.layout.act_bind_mobile: the lookup yields 1, and (1
      // - 1) / 50 = 0 routes here.
      case  1: {
        // The string literal is the receiver of equals, so a tag of any other type, or even null,
        // simply compares false and leads to the throw below instead of a NullPointerException.
        if ("layout/act_bind_mobile_0".equals(tag)) {
          // A new binding object is constructed on every call, with the component and view passed
          // through unchanged.
          return new ActBindMobileBindingImpl(component, view);
        }
        // Thrown when the view's tag is not the string this layout expects. The message appends
        // the tag through string concatenation, so for a non-String tag its toString text is
        // shown.
        throw new IllegalArgumentException("The tag for act_bind_mobile is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_accessory_battery_0".equals(tag)) {
          return new ActivityAccessoryBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accessory_battery is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_add_failed_0".equals(tag)) {
          return new ActivityAddFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_failed is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_add_finger_print_0".equals(tag)) {
          return new ActivityAddFingerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_finger_print is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_add_fr_0".equals(tag)) {
          return new ActivityAddFrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_fr is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_add_holiday_0".equals(tag)) {
          return new ActivityAddHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_holiday is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_add_ic_0".equals(tag)) {
          return new ActivityAddIcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ic is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_add_iccard_or_finger_print_0".equals(tag)) {
          return new ActivityAddIccardOrFingerPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_iccard_or_finger_print is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_add_key_fob_0".equals(tag)) {
          return new ActivityAddKeyFobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_key_fob is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_add_keypad_success_and_name_0".equals(tag)) {
          return new ActivityAddKeypadSuccessAndNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_keypad_success_and_name is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_add_lock_0".equals(tag)) {
          return new ActivityAddLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_add_lock_guide_0".equals(tag)) {
          return new ActivityAddLockGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock_guide is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_add_lock_instruction_0".equals(tag)) {
          return new ActivityAddLockInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_lock_instruction is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_add_q_r_code_0".equals(tag)) {
          return new ActivityAddQRCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_q_r_code is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_add_staff_0".equals(tag)) {
          return new ActivityAddStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_staff is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_add_success_0".equals(tag)) {
          return new ActivityAddSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_success is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_add_wireless_key_fob_guide_0".equals(tag)) {
          return new ActivityAddWirelessKeyFobGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wireless_key_fob_guide is invalid. Received: " + tag);
      }
      // The match is exact, so the tag of the guide2 layout ("..._guide2_0") never satisfies this
      // case; it is handled by case 20.
      case  19: {
        if ("layout/activity_add_wireless_keyboard_guide_0".equals(tag)) {
          return new ActivityAddWirelessKeyboardGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wireless_keyboard_guide is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_add_wireless_keyboard_guide2_0".equals(tag)) {
          return new ActivityAddWirelessKeyboardGuide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_wireless_keyboard_guide2 is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_alexa_0".equals(tag)) {
          return new ActivityAlexaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alexa is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_apart_repair_0".equals(tag)) {
          return new ActivityApartRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apart_repair is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_attendance_0".equals(tag)) {
          return new ActivityAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_attendance_setting_0".equals(tag)) {
          return new ActivityAttendanceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendance_setting is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_auth_admin_0".equals(tag)) {
          return new ActivityAuthAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_admin is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_battery_0".equals(tag)) {
          return new ActivityBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_calibrate_time_0".equals(tag)) {
          return new ActivityCalibrateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calibrate_time is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_card_issue_0".equals(tag)) {
          return new ActivityCardIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_issue is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_check_plug_version_0".equals(tag)) {
          return new ActivityCheckPlugVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_plug_version is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_configure_gateway_0".equals(tag)) {
          return new ActivityConfigureGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_configure_gateway is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_create_company_0".equals(tag)) {
          return new ActivityCreateCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_company is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_create_repail_0".equals(tag)) {
          return new ActivityCreateRepailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_repail is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_customer_0".equals(tag)) {
          return new ActivityCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_cyclic_key_period_0".equals(tag)) {
          return new ActivityCyclicKeyPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cyclic_key_period is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_department_0".equals(tag)) {
          return new ActivityDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_department is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_diagnose_0".equals(tag)) {
          return new ActivityDiagnoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnose is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_discovery_0".equals(tag)) {
          return new ActivityDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_doorkey_controller_0".equals(tag)) {
          return new ActivityDoorkeyControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doorkey_controller is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_doorkey_item_0".equals(tag)) {
          return new ActivityDoorkeyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doorkey_item is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_due_key_0".equals(tag)) {
          return new ActivityDueKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_due_key is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_face_auth_setting_0".equals(tag)) {
          return new ActivityFaceAuthSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_auth_setting is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_face_record_0".equals(tag)) {
          return new ActivityFaceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_record is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_forgetpassword_0".equals(tag)) {
          return new ActivityForgetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_found_bong_0".equals(tag)) {
          return new ActivityFoundBongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_found_bong is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_found_device_0".equals(tag)) {
          return new ActivityFoundDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_found_device is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_fr_cyclic_date_0".equals(tag)) {
          return new ActivityFrCyclicDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fr_cyclic_date is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_frinfo_0".equals(tag)) {
          return new ActivityFrinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frinfo is invalid. Received: " + tag);
      }
      // Highest id in this method: 50 gives (50 - 1) / 50 = 0. Id 51 already belongs to
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/activity_frunlock_record_0".equals(tag)) {
          return new ActivityFrunlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frunlock_record is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50. The getDataBinder shown here never passes such an id
    // to this method.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal ids 51 to 100. The third parameter is
   * the dense id from INTERNAL_LAYOUT_ID_LOOKUP, here named localizedLayoutId.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
        // Example: R.layout.activity_frver maps to 51, and (51 - 1) / 50 = 1 routes it here. The
        // tag must be exactly "layout/activity_frver_0".
        case 51: {
          if ("layout/activity_frver_0".equals(tag)) {
            return new ActivityFrverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_frver is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/activity_g2_guide_0".equals(tag)) {
            return new ActivityG2GuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_g2_guide is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/activity_g2_instruction_0".equals(tag)) {
            return new ActivityG2InstructionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_g2_instruction is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_g3_gateway_guide_0".equals(tag)) {
            return new ActivityG3GatewayGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_g3_gateway_guide is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_g4_gateway_guide_0".equals(tag)) {
            return new ActivityG4GatewayGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_g4_gateway_guide is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_gateway_add_success_0".equals(tag)) {
            return new ActivityGatewayAddSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_add_success is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_gateway_binded_lock_0".equals(tag)) {
            return new ActivityGatewayBindedLockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_binded_lock is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_gateway_detail_0".equals(tag)) {
            return new ActivityGatewayDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_detail is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_gateway_guide_0".equals(tag)) {
            return new ActivityGatewayGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_guide is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/activity_gateway_list_0".equals(tag)) {
            return new ActivityGatewayListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gateway_list is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/activity_google_home_0".equals(tag)) {
            return new ActivityGoogleHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_home is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/activity_hide_invalid_access_0".equals(tag)) {
            return new ActivityHideInvalidAccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hide_invalid_access is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/activity_holiday_0".equals(tag)) {
            return new ActivityHolidayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/activity_icinfo_0".equals(tag)) {
            return new ActivityIcinfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_icinfo is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/activity_icunlock_record_0".equals(tag)) {
            return new ActivityIcunlockRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_icunlock_record is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/activity_image_choose_add_pic_0".equals(tag)) {
            return new ActivityImageChooseAddPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_choose_add_pic is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/activity_image_choose_show_pic_0".equals(tag)) {
            return new ActivityImageChooseShowPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_choose_show_pic is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_image_show_pic_0".equals(tag)) {
            return new ActivityImageShowPicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_show_pic is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/activity_insurance_0".equals(tag)) {
            return new ActivityInsuranceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/activity_key_fob_unlock_record_0".equals(tag)) {
            return new ActivityKeyFobUnlockRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_fob_unlock_record is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/activity_key_info_0".equals(tag)) {
            return new ActivityKeyInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_info is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/activity_lock_audio_0".equals(tag)) {
            return new ActivityLockAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_audio is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/activity_lock_firmwire_update_0".equals(tag)) {
            return new ActivityLockFirmwireUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_firmwire_update is invalid. Received: " + tag);
        }
        // Separate from case 74: the tag ends in "update2_0", and a different binding class is
        // built.
        case 75: {
          if ("layout/activity_lock_firmwire_update2_0".equals(tag)) {
            return new ActivityLockFirmwireUpdate2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_firmwire_update2 is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/activity_lock_info_0".equals(tag)) {
            return new ActivityLockInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_info is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new ActivityLockScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/activity_lock_sound_0".equals(tag)) {
            return new ActivityLockSoundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_sound is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/activity_lock_user_manage_0".equals(tag)) {
            return new ActivityLockUserManageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_user_manage is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_login maps to 80, and (80 - 1) / 50 = 1 routes it here. A tag
        // of "layout/activity_login_0" yields a new ActivityLoginBindingImpl.
        case 80: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/activity_loop_date_0".equals(tag)) {
            return new ActivityLoopDateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loop_date is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/activity_mall_0".equals(tag)) {
            return new ActivityMallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/activity_modify_auto_lock_time_0".equals(tag)) {
            return new ActivityModifyAutoLockTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_auto_lock_time is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/activity_modify_cyclic_fr_period_0".equals(tag)) {
            return new ActivityModifyCyclicFrPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_cyclic_fr_period is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/activity_modify_cyclic_ic_period_0".equals(tag)) {
            return new ActivityModifyCyclicIcPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_cyclic_ic_period is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/activity_modify_cyclic_key_fob_0".equals(tag)) {
            return new ActivityModifyCyclicKeyFobBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_cyclic_key_fob is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/activity_modify_key_fob_period_0".equals(tag)) {
            return new ActivityModifyKeyFobPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_key_fob_period is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/activity_modify_lamp_time_0".equals(tag)) {
            return new ActivityModifyLampTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_lamp_time is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/activity_modify_passcode_period_0".equals(tag)) {
            return new ActivityModifyPasscodePeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_passcode_period is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/activity_modify_q_r_code_cyclic_period_0".equals(tag)) {
            return new ActivityModifyQRCodeCyclicPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_q_r_code_cyclic_period is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/activity_modify_q_r_code_period_0".equals(tag)) {
            return new ActivityModifyQRCodePeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_q_r_code_period is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/activity_more_service_0".equals(tag)) {
            return new ActivityMoreServiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_service is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/activity_more_service_web_page_0".equals(tag)) {
            return new ActivityMoreServiceWebPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_service_web_page is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/activity_multi_language_0".equals(tag)) {
            return new ActivityMultiLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_language is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/activity_myinfo_0".equals(tag)) {
            return new ActivityMyinfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/activity_nb_iot_0".equals(tag)) {
            return new ActivityNbIotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nb_iot is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/activity_operate_record_0".equals(tag)) {
            return new ActivityOperateRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_operate_record is invalid. Received: " + tag);
        }
        // Highest id here: (100 - 1) / 50 = 1, while 101 moves to the next helper.
        case 100: {
          if ("layout/activity_passage_mode_0".equals(tag)) {
            return new ActivityPassageModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_passage_mode is invalid. Received: " + tag);
        }
    }
    // Only ids outside 51 to 100 reach this point, and getDataBinder never routes those here.
    return null;
  }

    // Picks the binding implementation for internal layout ids 101 to 150, checking the
    // view's layout tag first; returns null for any other id.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
        int internalLayoutId, Object tag) {
        // Dispatches on the dense id, so every label in this switch lies between 101 and 150.
        switch(internalLayoutId) {
            // Reached for R.layout.activity_passcode_display_or_hide, whose internal id 101 gives
            // (101 - 1) / 50 = 2.
            case 101: {
                if ("layout/activity_passcode_display_or_hide_0".equals(tag)) {
                    return new ActivityPasscodeDisplayOrHideBindingImpl(bindingComponent, view);
                }
                // A wrong tag, such as one from another layout's root view, stops binding with
                // this exception rather than returning null.
                throw new IllegalArgumentException("The tag for activity_passcode_display_or_hide is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/activity_passcode_info_0".equals(tag)) {
                    return new ActivityPasscodeInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_passcode_info is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/activity_passcode_unlock_record_0".equals(tag)) {
                    return new ActivityPasscodeUnlockRecordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_passcode_unlock_record is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/activity_passwordmanager_0".equals(tag)) {
                    return new ActivityPasswordmanagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_passwordmanager is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/activity_permission_import_0".equals(tag)) {
                    return new ActivityPermissionImportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_import is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/activity_permission_import_finish_0".equals(tag)) {
                    return new ActivityPermissionImportFinishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_import_finish is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/activity_permission_import_select_0".equals(tag)) {
                    return new ActivityPermissionImportSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission_import_select is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/activity_plug_upgrade_0".equals(tag)) {
                    return new ActivityPlugUpgradeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_plug_upgrade is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/activity_plug_upgrade_guide_0".equals(tag)) {
                    return new ActivityPlugUpgradeGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_plug_upgrade_guide is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/activity_point_detail_0".equals(tag)) {
                    return new ActivityPointDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_point_detail is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/activity_point_mall_0".equals(tag)) {
                    return new ActivityPointMallBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_point_mall is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/activity_privacy_lock_0".equals(tag)) {
                    return new ActivityPrivacyLockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_lock is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/activity_problem_0".equals(tag)) {
                    return new ActivityProblemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_problem is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/activity_purchase_0".equals(tag)) {
                    return new ActivityPurchaseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/activity_pwd_ver_0".equals(tag)) {
                    return new ActivityPwdVerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pwd_ver is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/activity_q_r_code_info_0".equals(tag)) {
                    return new ActivityQRCodeInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_q_r_code_info is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/activity_q_r_code_unlock_0".equals(tag)) {
                    return new ActivityQRCodeUnlockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_q_r_code_unlock is invalid. Received: " + tag);
            }
            case 118: {
                if ("layout/activity_q_r_code_unlock_record_0".equals(tag)) {
                    return new ActivityQRCodeUnlockRecordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_q_r_code_unlock_record is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/activity_receiver_info_0".equals(tag)) {
                    return new ActivityReceiverInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_receiver_info is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new ActivityRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/activity_register_success_0".equals(tag)) {
                    return new ActivityRegisterSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/activity_remote_add_card_0".equals(tag)) {
                    return new ActivityRemoteAddCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_remote_add_card is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/activity_remote_unlock_switch_0".equals(tag)) {
                    return new ActivityRemoteUnlockSwitchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_remote_unlock_switch is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/activity_rent_detail_0".equals(tag)) {
                    return new ActivityRentDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rent_detail is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/activity_repair_info_0".equals(tag)) {
                    return new ActivityRepairInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_repair_info is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/activity_reset_button_0".equals(tag)) {
                    return new ActivityResetButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_reset_button is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/activity_safe_question_0".equals(tag)) {
                    return new ActivitySafeQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_safe_question is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/activity_scan_gateway_0".equals(tag)) {
                    return new ActivityScanGatewayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_gateway is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/activity_scan_wireless_key_fob_0".equals(tag)) {
                    return new ActivityScanWirelessKeyFobBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_wireless_key_fob is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/activity_scan_wireless_keyboard_0".equals(tag)) {
                    return new ActivityScanWirelessKeyboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_wireless_keyboard is invalid. Received: " + tag);
            }
            case 131: {
                if ("layout/activity_sciener_0".equals(tag)) {
                    return new ActivityScienerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sciener is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/activity_select_account_0".equals(tag)) {
                    return new ActivitySelectAccountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_account is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/activity_select_branch_0".equals(tag)) {
                    return new ActivitySelectBranchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_branch is invalid. Received: " + tag);
            }
            case 134: {
                if ("layout/activity_select_online_locks_0".equals(tag)) {
                    return new ActivitySelectOnlineLocksBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_online_locks is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/activity_setadminpassword_0".equals(tag)) {
                    return new ActivitySetadminpasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setadminpassword is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/activity_setdeletepassword_0".equals(tag)) {
                    return new ActivitySetdeletepasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_setdeletepassword is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/activity_share_0".equals(tag)) {
                    return new ActivityShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/activity_show_safe_question_0".equals(tag)) {
                    return new ActivityShowSafeQuestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_safe_question is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/activity_slider_verify_0".equals(tag)) {
                    return new ActivitySliderVerifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_slider_verify is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/activity_smart_custom_0".equals(tag)) {
                    return new ActivitySmartCustomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_smart_custom is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/activity_staff_0".equals(tag)) {
                    return new ActivityStaffBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/activity_staff_attendance_detail_0".equals(tag)) {
                    return new ActivityStaffAttendanceDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_attendance_detail is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/activity_staff_info_0".equals(tag)) {
                    return new ActivityStaffInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_staff_info is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/activity_switch_lock_and_unlock_0".equals(tag)) {
                    return new ActivitySwitchLockAndUnlockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_switch_lock_and_unlock is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/activity_systemsettting_0".equals(tag)) {
                    return new ActivitySystemsetttingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_systemsettting is invalid. Received: " + tag);
            }
            case 146: {
                if ("layout/activity_tamper_alert_0".equals(tag)) {
                    return new ActivityTamperAlertBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tamper_alert is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/activity_terify_0".equals(tag)) {
                    return new ActivityTerifyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_terify is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/activity_transfer_confirm_0".equals(tag)) {
                    return new ActivityTransferConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_confirm is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/activity_transfer_gateway_0".equals(tag)) {
                    return new ActivityTransferGatewayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_gateway is invalid. Received: " + tag);
            }
            // Highest id here: (150 - 1) / 50 = 2.
            case 150: {
                if ("layout/activity_transfer_lock_0".equals(tag)) {
                    return new ActivityTransferLockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_lock is invalid. Received: " + tag);
            }
        }
        // Only ids outside 101 to 150 fall through the switch, and getDataBinder does not route
        // those here.
        return null;
    }

  // Maps layout ids 151 to 200 to their binding implementations, checking the layout tag for each one.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The labels cover 151 to 200. Both activity layouts and the dialog, fragment and item layouts
    // that sort after them fall into this block.
    switch(layoutId) {
      // Reached for R.layout.activity_turn_on_card_issue: internal id 151 gives (151 - 1) / 50 =
      // 3.
      case  151: {
        if ("layout/activity_turn_on_card_issue_0".equals(tag)) {
          return new ActivityTurnOnCardIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_on_card_issue is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/activity_unlock_record_search_0".equals(tag)) {
          return new ActivityUnlockRecordSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unlock_record_search is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/activity_upload_lock_data_0".equals(tag)) {
          return new ActivityUploadLockDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_lock_data is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/activity_upload_log_0".equals(tag)) {
          return new ActivityUploadLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_log is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/activity_user_lock_0".equals(tag)) {
          return new ActivityUserLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_lock is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/activity_user_terms_0".equals(tag)) {
          return new ActivityUserTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_terms is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/activity_user_unlock_record_0".equals(tag)) {
          return new ActivityUserUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_unlock_record is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/activity_user_xiyi_0".equals(tag)) {
          return new ActivityUserXiyiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_xiyi is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/activity_wireless_key_fob_0".equals(tag)) {
          return new ActivityWirelessKeyFobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_key_fob is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/activity_wireless_key_fob_detail_0".equals(tag)) {
          return new ActivityWirelessKeyFobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_key_fob_detail is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/activity_wireless_keyboard_detail_0".equals(tag)) {
          return new ActivityWirelessKeyboardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_keyboard_detail is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/activity_wireless_keyboard_list_0".equals(tag)) {
          return new ActivityWirelessKeyboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wireless_keyboard_list is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/activity_workday_setting_0".equals(tag)) {
          return new ActivityWorkdaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workday_setting is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/activity_working_time_setting_0".equals(tag)) {
          return new ActivityWorkingTimeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_working_time_setting is invalid. Received: " + tag);
      }
      // First layout in sorted order whose name does not begin with "activity". The tag check and
      // construction follow the same rule as every other case.
      case  166: {
        if ("layout/attendance_rank_item_0".equals(tag)) {
          return new AttendanceRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attendance_rank_item is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/choose_net_dialog_0".equals(tag)) {
          return new ChooseNetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_net_dialog is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/dialog_lock_switch_state_0".equals(tag)) {
          return new DialogLockSwitchStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lock_switch_state is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/doorkey_newkey_item_0".equals(tag)) {
          return new DoorkeyNewkeyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkey_newkey_item is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/doorkey_setting_0".equals(tag)) {
          return new DoorkeySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkey_setting is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/doorkeycar_item_0".equals(tag)) {
          return new DoorkeycarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for doorkeycar_item is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/face_auth_purchase_record_fragment_0".equals(tag)) {
          return new FaceAuthPurchaseRecordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for face_auth_purchase_record_fragment is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/face_auth_usage_record_fragment_0".equals(tag)) {
          return new FaceAuthUsageRecordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for face_auth_usage_record_fragment is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_attendance_day_record_0".equals(tag)) {
          return new FragmentAttendanceDayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_day_record is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/fragment_attendance_month_record_0".equals(tag)) {
          return new FragmentAttendanceMonthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_month_record is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new FragmentBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/fragment_ekeymanagement_0".equals(tag)) {
          return new FragmentEkeymanagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ekeymanagement is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/fragment_fr_0".equals(tag)) {
          return new FragmentFrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/fragment_fr_cyclic_0".equals(tag)) {
          return new FragmentFrCyclicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr_cyclic is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/fragment_fr_period_0".equals(tag)) {
          return new FragmentFrPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr_period is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/fragment_fr_permanent_0".equals(tag)) {
          return new FragmentFrPermanentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fr_permanent is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/fragment_ic_management_0".equals(tag)) {
          return new FragmentIcManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_management is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/fragment_ic_period_0".equals(tag)) {
          return new FragmentIcPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_period is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/fragment_ic_permanent_0".equals(tag)) {
          return new FragmentIcPermanentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_permanent is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/fragment_icloop_0".equals(tag)) {
          return new FragmentIcloopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icloop is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/fragment_key_fob_cyclic_0".equals(tag)) {
          return new FragmentKeyFobCyclicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_fob_cyclic is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/fragment_key_fob_period_0".equals(tag)) {
          return new FragmentKeyFobPeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_fob_period is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/fragment_key_fob_permanent_0".equals(tag)) {
          return new FragmentKeyFobPermanentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_fob_permanent is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/fragment_passwordmanagement_0".equals(tag)) {
          return new FragmentPasswordmanagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_passwordmanagement is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/fragment_qr_code_cyclic_0".equals(tag)) {
          return new FragmentQrCodeCyclicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_cyclic is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/fragment_qr_code_period_0".equals(tag)) {
          return new FragmentQrCodePeriodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_period is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/fragment_qr_code_permanent_0".equals(tag)) {
          return new FragmentQrCodePermanentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_permanent is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/fragment_remote_control_device_0".equals(tag)) {
          return new FragmentRemoteControlDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_control_device is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/fragment_repair_0".equals(tag)) {
          return new FragmentRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/fragment_send_ekey_0".equals(tag)) {
          return new FragmentSendEkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_ekey is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/fragment_sendpassword_0".equals(tag)) {
          return new FragmentSendpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpassword is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/fragment_sendpassword_old_0".equals(tag)) {
          return new FragmentSendpasswordOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpassword_old is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/fragment_sendpasswordforthree_0".equals(tag)) {
          return new FragmentSendpasswordforthreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sendpasswordforthree is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/gateway_item_0".equals(tag)) {
          return new GatewayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gateway_item is invalid. Received: " + tag);
      }
      // Highest id here: (200 - 1) / 50 = 3. gen_passcode_layout at 201 is handled by
      // internalGetViewDataBinding4.
      case  200: {
        if ("layout/gen_passcode_0".equals(tag)) {
          return new GenPasscodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gen_passcode is invalid. Received: " + tag);
      }
    }
    // Only ids outside 151 to 200 reach this line.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 250. This is the only method with a case that accepts
   * two different tags, case 249, each tag building its own binding class. For every other case,
   * any tag but the one expected throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The dense ids switched on here all satisfy (id - 1) / 50 = 4.
    switch(internalId) {
      // Reached for R.layout.gen_passcode_layout: internal id 201 gives (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/gen_passcode_layout_0".equals(tag)) {
          return new GenPasscodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gen_passcode_layout is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_auth_admin_0".equals(tag)) {
          return new ItemAuthAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_auth_admin is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_bill_0".equals(tag)) {
          return new ItemBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_branch_0".equals(tag)) {
          return new ItemBranchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_branch is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_card_unlock_record_0".equals(tag)) {
          return new ItemCardUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_unlock_record is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_cyclic_day_0".equals(tag)) {
          return new ItemCyclicDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cyclic_day is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_department_0".equals(tag)) {
          return new ItemDepartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_failure_import_0".equals(tag)) {
          return new ItemFailureImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_failure_import is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_fr_unlock_record_0".equals(tag)) {
          return new ItemFrUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fr_unlock_record is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_holiday_0".equals(tag)) {
          return new ItemHolidayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holiday is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_holiday_list_0".equals(tag)) {
          return new ItemHolidayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holiday_list is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_hotel_lock_0".equals(tag)) {
          return new ItemHotelLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotel_lock is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_list_string_0".equals(tag)) {
          return new ItemListStringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_string is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_lock_0".equals(tag)) {
          return new ItemLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_lock_device_0".equals(tag)) {
          return new ItemLockDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_device is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_lock_permission_import_0".equals(tag)) {
          return new ItemLockPermissionImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_permission_import is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_lock_user_manage_0".equals(tag)) {
          return new ItemLockUserManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_user_manage is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_more_service_0".equals(tag)) {
          return new ItemMoreServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_service is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_multi_lan_0".equals(tag)) {
          return new ItemMultiLanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_lan is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_online_lock_0".equals(tag)) {
          return new ItemOnlineLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_lock is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_order_record_0".equals(tag)) {
          return new ItemOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_record is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_point_detail_0".equals(tag)) {
          return new ItemPointDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_point_detail is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_purchase_0".equals(tag)) {
          return new ItemPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_pwd_unlock_record_0".equals(tag)) {
          return new ItemPwdUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pwd_unlock_record is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_qr_code_0".equals(tag)) {
          return new ItemQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_code is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_qr_code_unlock_record_0".equals(tag)) {
          return new ItemQrCodeUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_code_unlock_record is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_recommand_staff_0".equals(tag)) {
          return new ItemRecommandStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommand_staff is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_repair_0".equals(tag)) {
          return new ItemRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_repair is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_reply_0".equals(tag)) {
          return new ItemReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/item_scan_device_0".equals(tag)) {
          return new ItemScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_device is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_scan_keypad_0".equals(tag)) {
          return new ItemScanKeypadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_keypad is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_scan_wifi_0".equals(tag)) {
          return new ItemScanWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_wifi is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/item_search_type_0".equals(tag)) {
          return new ItemSearchTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_type is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_sound_volumn_0".equals(tag)) {
          return new ItemSoundVolumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sound_volumn is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_staff_0".equals(tag)) {
          return new ItemStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_transfer_gateway_0".equals(tag)) {
          return new ItemTransferGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_gateway is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_transfer_lock_0".equals(tag)) {
          return new ItemTransferLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transfer_lock is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_unlock_record_0".equals(tag)) {
          return new ItemUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlock_record is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_usage_record_0".equals(tag)) {
          return new ItemUsageRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usage_record is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_user_unlock_record_0".equals(tag)) {
          return new ItemUserUnlockRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_unlock_record is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_wireless_key_fob_0".equals(tag)) {
          return new ItemWirelessKeyFobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wireless_key_fob is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_wireless_keyboard_0".equals(tag)) {
          return new ItemWirelessKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wireless_keyboard is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/layout_account_password_0".equals(tag)) {
          return new LayoutAccountPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_password is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/layout_account_password_confirm_0".equals(tag)) {
          return new LayoutAccountPasswordConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_password_confirm is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/layout_create_qr_code_success_0".equals(tag)) {
          return new LayoutCreateQrCodeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_qr_code_success is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/layout_lock_status_0".equals(tag)) {
          return new LayoutLockStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lock_status is invalid. Received: " + tag);
      }
      // One R.layout id, and so one internal id, serves two layout folders. The folder is told
      // apart by the tag prefix: "layout/" for the default variant and "layout-zh/" for the second
      // one. Each prefix builds its own binding class.
      case 249: {
        // Default-folder variant. The tag must begin with "layout/" and match the rest exactly.
        if ("layout/layout_radio_register_0".equals(tag)) {
          return new LayoutRadioRegisterBindingImpl(component, view);
        }
        // The "layout-zh/" variant builds LayoutRadioRegisterBindingZhImpl. The two strings
        // differ, so at most one check can match and their order does not change the result.
        if ("layout-zh/layout_radio_register_0".equals(tag)) {
          return new LayoutRadioRegisterBindingZhImpl(component, view);
        }
        // Thrown only when the tag matches neither of the two variants.
        throw new IllegalArgumentException("The tag for layout_radio_register is invalid. Received: " + tag);
      }
      // Highest id here: (250 - 1) / 50 = 4.
      case 250: {
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
    }
    // Only ids outside 201 to 250 get here.
    return null;
  }

  /**
   * Builds bindings for internal ids 251 to 262, the last, partly filled block. Its range would
   * allow up to 300, but INTERNAL_LAYOUT_ID_LOOKUP never yields a value above 262, so only twelve
   * cases are needed.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every label here satisfies (id - 1) / 50 = 5.
    switch(internalId) {
      // Reached for R.layout.layout_select_country: internal id 251 gives (251 - 1) / 50 = 5.
      case 251: {
        if ("layout/layout_select_country_0".equals(tag)) {
          return new LayoutSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_country is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/layout_send_passcode_success_0".equals(tag)) {
          return new LayoutSendPasscodeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_send_passcode_success is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/layout_verification_code_0".equals(tag)) {
          return new LayoutVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verification_code is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/online_lock_drop_down_list_view_pop_window_0".equals(tag)) {
          return new OnlineLockDropDownListViewPopWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_lock_drop_down_list_view_pop_window is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/popwindow_down_up_list_select_0".equals(tag)) {
          return new PopwindowDownUpListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_down_up_list_select is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/popwindow_down_up_pic_select_0".equals(tag)) {
          return new PopwindowDownUpPicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_down_up_pic_select is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/popwindow_unlock_ad_0".equals(tag)) {
          return new PopwindowUnlockAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_unlock_ad is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/recycle_item_due_key_0".equals(tag)) {
          return new RecycleItemDueKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_due_key is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/send_ekey_0".equals(tag)) {
          return new SendEkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_ekey is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/transfer_dialog_0".equals(tag)) {
          return new TransferDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transfer_dialog is invalid. Received: " + tag);
      }
      // Highest id in the whole mapper: (262 - 1) / 50 = 5, which is why getDataBinder has no
      // routing case above 5.
      case 262: {
        if ("layout/workday_item_0".equals(tag)) {
          return new WorkdayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workday_item is invalid. Received: " + tag);
      }
    }
    // Only ids outside 251 to 262 reach this line.
    return null;
  }

  /**
   * Translates the R.layout id to a dense internal id, then requires a tag on the view, then hands
   * both to one of six helpers. The helper either returns a new binding or throws
   * IllegalArgumentException for a wrong tag. Unknown layouts return null, so a layout not listed
   * here yields null rather than an exception. Example: R.layout.workday_item maps to 262, (262 -
   * 1) / 50 = 5, and internalGetViewDataBinding5 builds WorkdayItemBindingImpl for the tag
   * "layout/workday_item_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, and internal ids start at 1, so 0
    // always means the layout is not known to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for known layouts. A view from any other layout skips the check and
    // falls through to the null at the end.
    if(localizedLayoutId > 0) {
      // view.getTag() is called on the passed view, so a null view throws NullPointerException
      // here for any known layout.
      final Object tag = view.getTag();
      // A missing tag is rejected before any routing. Without this check a null tag would reach a
      // helper and fail there with IllegalArgumentException instead.
      if(tag == null) {
        // Only a null tag throws here. A tag with the wrong value is rejected later, inside the
        // chosen helper.
        throw new RuntimeException("view must have a tag");
      }
      // each internalGetViewDataBinding method handles a block of 50 layout ids
      switch((localizedLayoutId - 1) / 50) {
        // Internal ids 1 to 50; for example 50 gives (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100; for example 51 gives 50 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Internal ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Internal ids 201 to 250, including the two-variant id 249.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Internal ids 251 to 262. No higher block exists, because the lookup holds no value above
        // 262.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id returns or
    // throws inside its helper first.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null. A known
   * layout whose first view has no tag throws RuntimeException. Every other path returns null, so
   * this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so a null array never gets indexed at views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements are not read. A null first element throws
      // NullPointerException here when the layout is known.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag strings tested in the helpers: given "layout/<name>_0" it returns the
   * matching R.layout id. It returns 0 when nothing matches. Both radio-register tags,
   * "layout/..." and "layout-zh/...", return the same R.layout.layout_radio_register, since one
   * layout id covers both folders.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. 0 is also the result for an unknown tag, so callers cannot
    // tell these two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, which fills the map once. get returns null for a string that is not a key.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found. 0 is returned otherwise, which is never a valid Android
    // resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the numeric binding-property id up in InnerBrLookup. Ids 0 to 63 have names; for example
   * 34 returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so 64, any negative id, or any other unlisted
    // value gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned unchanged, so null passes straight through to the caller.
    return tmpVal;
  }

  /**
   * Lists two further mappers the data binding library can consult alongside this one. The
   * base-adapters mapper comes first and the mapper from the com.example.rvmvvmlib package second.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call with a capacity of exactly two, so no instance is shared
    // between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Added first; the list keeps this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Added second; a new instance is constructed on every call.
    result.add(new com.example.rvmvvmlib.DataBinderMapperImpl());
    return result;
  }

  // Maps binding ids to their property names.
  private static class InnerBrLookup {
    /**
     * Holds binding-property names for ids 0 to 63, which are 64 entries, so the capacity of 65
     * leaves room without growing. Being a nested static class, it is initialized only when
     * convertBrIdToString first reads sKeys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      // Id 0 has the name "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      // Id 1 has the name "FRInfo" and id 45 has the name "fRInfo". These are separate entries
      // whose names differ only in letter case, and each id returns its own spelling.
      sKeys.put(1, "FRInfo");
      sKeys.put(2, "data");
      sKeys.put(3, "imagePath");
      sKeys.put(4, "showText");
      sKeys.put(5, "keyFob");
      // Id 6 has the name "ICInfo" and id 32 has the name "iCInfo". They are distinct entries, and
      // the lookup goes by number, so each returns its own spelling.
      sKeys.put(6, "ICInfo");
      sKeys.put(7, "attendancItem");
      sKeys.put(8, "branch");
      sKeys.put(9, "dueKey");
      sKeys.put(10, "resultObj");
      sKeys.put(11, "qrCode");
      sKeys.put(12, "enable");
      sKeys.put(13, "record");
      sKeys.put(14, "attendRecord");
      sKeys.put(15, "checked");
      sKeys.put(16, "lock");
      // Id 17 has the name "lockName" and id 55 has the name "lockname". They are separate entries
      // that differ only in case.
      sKeys.put(17, "lockName");
      sKeys.put(18, "day");
      sKeys.put(19, "attendancRecord");
      sKeys.put(20, "info");
      sKeys.put(21, "isAdable");
      sKeys.put(22, "bill");
      sKeys.put(23, "check");
      sKeys.put(24, "failed");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "isFailure");
      sKeys.put(27, "isChecked");
      sKeys.put(28, "wirelessKeyboard");
      sKeys.put(29, "isPermanent");
      sKeys.put(30, "isPaid");
      sKeys.put(31, "unlockRecordEntity");
      sKeys.put(32, "iCInfo");
      sKeys.put(33, "name");
      // Example: convertBrIdToString(34) returns "viewModel".
      sKeys.put(34, "viewModel");
      sKeys.put(35, "plug");
      sKeys.put(36, "detail");
      sKeys.put(37, "device");
      sKeys.put(38, "isReply");
      sKeys.put(39, "updateInfo");
      sKeys.put(40, "numberContent");
      sKeys.put(41, "repair");
      sKeys.put(42, "nbData");
      sKeys.put(43, "show");
      sKeys.put(44, "keyInfo");
      sKeys.put(45, "fRInfo");
      sKeys.put(46, "vacation");
      sKeys.put(47, "company");
      sKeys.put(48, "department");
      sKeys.put(49, "clickListener");
      sKeys.put(50, "importFailureObj");
      sKeys.put(51, "pwdInfo");
      sKeys.put(52, "branchName");
      sKeys.put(53, "staff");
      sKeys.put(54, "passageMode");
      sKeys.put(55, "lockname");
      sKeys.put(56, "isSupportRemoteUnlock");
      sKeys.put(57, "service");
      sKeys.put(58, "allCheck");
      sKeys.put(59, "progress");
      sKeys.put(60, "isOffline");
      sKeys.put(61, "user");
      sKeys.put(62, "account");
      // Highest id with a name. Any larger id returns null from convertBrIdToString.
      sKeys.put(63, "customer");
    }
  }

  /**
   * Maps each view tag string to its R.layout id for getLayoutId. Its keys must stay identical to
   * the strings compared in the internalGetViewDataBinding helpers; otherwise a tag would build a
   * binding but not resolve to its layout id, or the other way round. Being a nested static class,
   * it is initialized the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 263 entries: one per layout plus one more for the "layout-zh/" radio-register tag. With an
     * initial capacity of 263, HashMap rounds the table up to 512 slots with a resize threshold of
     * 384, so filling it never triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(263);

    static {
      // Each key is the exact tag the matching helper case tests. Each value is the same R.layout
      // id used as the key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag can be followed to its internal
      // id and back.
      sKeys.put("layout/act_bind_mobile_0", com.quavatec.android.client.R.layout.act_bind_mobile);
      sKeys.put("layout/activity_aboutus_0", com.quavatec.android.client.R.layout.activity_aboutus);
      sKeys.put("layout/activity_accessory_battery_0", com.quavatec.android.client.R.layout.activity_accessory_battery);
      sKeys.put("layout/activity_add_failed_0", com.quavatec.android.client.R.layout.activity_add_failed);
      sKeys.put("layout/activity_add_finger_print_0", com.quavatec.android.client.R.layout.activity_add_finger_print);
      sKeys.put("layout/activity_add_fr_0", com.quavatec.android.client.R.layout.activity_add_fr);
      sKeys.put("layout/activity_add_holiday_0", com.quavatec.android.client.R.layout.activity_add_holiday);
      sKeys.put("layout/activity_add_ic_0", com.quavatec.android.client.R.layout.activity_add_ic);
      sKeys.put("layout/activity_add_iccard_or_finger_print_0", com.quavatec.android.client.R.layout.activity_add_iccard_or_finger_print);
      sKeys.put("layout/activity_add_key_fob_0", com.quavatec.android.client.R.layout.activity_add_key_fob);
      sKeys.put("layout/activity_add_keypad_success_and_name_0", com.quavatec.android.client.R.layout.activity_add_keypad_success_and_name);
      sKeys.put("layout/activity_add_lock_0", com.quavatec.android.client.R.layout.activity_add_lock);
      sKeys.put("layout/activity_add_lock_guide_0", com.quavatec.android.client.R.layout.activity_add_lock_guide);
      sKeys.put("layout/activity_add_lock_instruction_0", com.quavatec.android.client.R.layout.activity_add_lock_instruction);
      sKeys.put("layout/activity_add_q_r_code_0", com.quavatec.android.client.R.layout.activity_add_q_r_code);
      sKeys.put("layout/activity_add_staff_0", com.quavatec.android.client.R.layout.activity_add_staff);
      sKeys.put("layout/activity_add_success_0", com.quavatec.android.client.R.layout.activity_add_success);
      sKeys.put("layout/activity_add_wireless_key_fob_guide_0", com.quavatec.android.client.R.layout.activity_add_wireless_key_fob_guide);
      sKeys.put("layout/activity_add_wireless_keyboard_guide_0", com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide);
      sKeys.put("layout/activity_add_wireless_keyboard_guide2_0", com.quavatec.android.client.R.layout.activity_add_wireless_keyboard_guide2);
      sKeys.put("layout/activity_alexa_0", com.quavatec.android.client.R.layout.activity_alexa);
      sKeys.put("layout/activity_apart_repair_0", com.quavatec.android.client.R.layout.activity_apart_repair);
      sKeys.put("layout/activity_attendance_0", com.quavatec.android.client.R.layout.activity_attendance);
      sKeys.put("layout/activity_attendance_setting_0", com.quavatec.android.client.R.layout.activity_attendance_setting);
      sKeys.put("layout/activity_auth_admin_0", com.quavatec.android.client.R.layout.activity_auth_admin);
      sKeys.put("layout/activity_battery_0", com.quavatec.android.client.R.layout.activity_battery);
      sKeys.put("layout/activity_bind_email_0", com.quavatec.android.client.R.layout.activity_bind_email);
      sKeys.put("layout/activity_calibrate_time_0", com.quavatec.android.client.R.layout.activity_calibrate_time);
      sKeys.put("layout/activity_card_issue_0", com.quavatec.android.client.R.layout.activity_card_issue);
      sKeys.put("layout/activity_check_plug_version_0", com.quavatec.android.client.R.layout.activity_check_plug_version);
      sKeys.put("layout/activity_configure_gateway_0", com.quavatec.android.client.R.layout.activity_configure_gateway);
      sKeys.put("layout/activity_create_company_0", com.quavatec.android.client.R.layout.activity_create_company);
      sKeys.put("layout/activity_create_repail_0", com.quavatec.android.client.R.layout.activity_create_repail);
      sKeys.put("layout/activity_customer_0", com.quavatec.android.client.R.layout.activity_customer);
      sKeys.put("layout/activity_cyclic_key_period_0", com.quavatec.android.client.R.layout.activity_cyclic_key_period);
      sKeys.put("layout/activity_department_0", com.quavatec.android.client.R.layout.activity_department);
      sKeys.put("layout/activity_diagnose_0", com.quavatec.android.client.R.layout.activity_diagnose);
      sKeys.put("layout/activity_discovery_0", com.quavatec.android.client.R.layout.activity_discovery);
      sKeys.put("layout/activity_doorkey_controller_0", com.quavatec.android.client.R.layout.activity_doorkey_controller);
      sKeys.put("layout/activity_doorkey_item_0", com.quavatec.android.client.R.layout.activity_doorkey_item);
      sKeys.put("layout/activity_due_key_0", com.quavatec.android.client.R.layout.activity_due_key);
      sKeys.put("layout/activity_face_auth_setting_0", com.quavatec.android.client.R.layout.activity_face_auth_setting);
      sKeys.put("layout/activity_face_record_0", com.quavatec.android.client.R.layout.activity_face_record);
      sKeys.put("layout/activity_feedback_0", com.quavatec.android.client.R.layout.activity_feedback);
      sKeys.put("layout/activity_forgetpassword_0", com.quavatec.android.client.R.layout.activity_forgetpassword);
      sKeys.put("layout/activity_found_bong_0", com.quavatec.android.client.R.layout.activity_found_bong);
      sKeys.put("layout/activity_found_device_0", com.quavatec.android.client.R.layout.activity_found_device);
      sKeys.put("layout/activity_fr_cyclic_date_0", com.quavatec.android.client.R.layout.activity_fr_cyclic_date);
      sKeys.put("layout/activity_frinfo_0", com.quavatec.android.client.R.layout.activity_frinfo);
      sKeys.put("layout/activity_frunlock_record_0", com.quavatec.android.client.R.layout.activity_frunlock_record);
      sKeys.put("layout/activity_frver_0", com.quavatec.android.client.R.layout.activity_frver);
      sKeys.put("layout/activity_g2_guide_0", com.quavatec.android.client.R.layout.activity_g2_guide);
      sKeys.put("layout/activity_g2_instruction_0", com.quavatec.android.client.R.layout.activity_g2_instruction);
      sKeys.put("layout/activity_g3_gateway_guide_0", com.quavatec.android.client.R.layout.activity_g3_gateway_guide);
      sKeys.put("layout/activity_g4_gateway_guide_0", com.quavatec.android.client.R.layout.activity_g4_gateway_guide);
      sKeys.put("layout/activity_gateway_add_success_0", com.quavatec.android.client.R.layout.activity_gateway_add_success);
      sKeys.put("layout/activity_gateway_binded_lock_0", com.quavatec.android.client.R.layout.activity_gateway_binded_lock);
      sKeys.put("layout/activity_gateway_detail_0", com.quavatec.android.client.R.layout.activity_gateway_detail);
      sKeys.put("layout/activity_gateway_guide_0", com.quavatec.android.client.R.layout.activity_gateway_guide);
      sKeys.put("layout/activity_gateway_list_0", com.quavatec.android.client.R.layout.activity_gateway_list);
      sKeys.put("layout/activity_google_home_0", com.quavatec.android.client.R.layout.activity_google_home);
      sKeys.put("layout/activity_hide_invalid_access_0", com.quavatec.android.client.R.layout.activity_hide_invalid_access);
      sKeys.put("layout/activity_holiday_0", com.quavatec.android.client.R.layout.activity_holiday);
      sKeys.put("layout/activity_icinfo_0", com.quavatec.android.client.R.layout.activity_icinfo);
      sKeys.put("layout/activity_icunlock_record_0", com.quavatec.android.client.R.layout.activity_icunlock_record);
      sKeys.put("layout/activity_image_choose_add_pic_0", com.quavatec.android.client.R.layout.activity_image_choose_add_pic);
      sKeys.put("layout/activity_image_choose_show_pic_0", com.quavatec.android.client.R.layout.activity_image_choose_show_pic);
      sKeys.put("layout/activity_image_show_pic_0", com.quavatec.android.client.R.layout.activity_image_show_pic);
      sKeys.put("layout/activity_insurance_0", com.quavatec.android.client.R.layout.activity_insurance);
      sKeys.put("layout/activity_key_fob_unlock_record_0", com.quavatec.android.client.R.layout.activity_key_fob_unlock_record);
      sKeys.put("layout/activity_key_info_0", com.quavatec.android.client.R.layout.activity_key_info);
      sKeys.put("layout/activity_loading_0", com.quavatec.android.client.R.layout.activity_loading);
      sKeys.put("layout/activity_lock_audio_0", com.quavatec.android.client.R.layout.activity_lock_audio);
      sKeys.put("layout/activity_lock_firmwire_update_0", com.quavatec.android.client.R.layout.activity_lock_firmwire_update);
      sKeys.put("layout/activity_lock_firmwire_update2_0", com.quavatec.android.client.R.layout.activity_lock_firmwire_update2);
      sKeys.put("layout/activity_lock_info_0", com.quavatec.android.client.R.layout.activity_lock_info);
      sKeys.put("layout/activity_lock_screen_0", com.quavatec.android.client.R.layout.activity_lock_screen);
      sKeys.put("layout/activity_lock_sound_0", com.quavatec.android.client.R.layout.activity_lock_sound);
      sKeys.put("layout/activity_lock_user_manage_0", com.quavatec.android.client.R.layout.activity_lock_user_manage);
      sKeys.put("layout/activity_login_0", com.quavatec.android.client.R.layout.activity_login);
      sKeys.put("layout/activity_loop_date_0", com.quavatec.android.client.R.layout.activity_loop_date);
      sKeys.put("layout/activity_main_0", com.quavatec.android.client.R.layout.activity_main);
      sKeys.put("layout/activity_mall_0", com.quavatec.android.client.R.layout.activity_mall);
      sKeys.put("layout/activity_modify_auto_lock_time_0", com.quavatec.android.client.R.layout.activity_modify_auto_lock_time);
      sKeys.put("layout/activity_modify_cyclic_fr_period_0", com.quavatec.android.client.R.layout.activity_modify_cyclic_fr_period);
      sKeys.put("layout/activity_modify_cyclic_ic_period_0", com.quavatec.android.client.R.layout.activity_modify_cyclic_ic_period);
      sKeys.put("layout/activity_modify_cyclic_key_fob_0", com.quavatec.android.client.R.layout.activity_modify_cyclic_key_fob);
      sKeys.put("layout/activity_modify_key_fob_period_0", com.quavatec.android.client.R.layout.activity_modify_key_fob_period);
      sKeys.put("layout/activity_modify_lamp_time_0", com.quavatec.android.client.R.layout.activity_modify_lamp_time);
      sKeys.put("layout/activity_modify_passcode_period_0", com.quavatec.android.client.R.layout.activity_modify_passcode_period);
      sKeys.put("layout/activity_modify_password_0", com.quavatec.android.client.R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_q_r_code_cyclic_period_0", com.quavatec.android.client.R.layout.activity_modify_q_r_code_cyclic_period);
      sKeys.put("layout/activity_modify_q_r_code_period_0", com.quavatec.android.client.R.layout.activity_modify_q_r_code_period);
      sKeys.put("layout/activity_more_service_0", com.quavatec.android.client.R.layout.activity_more_service);
      sKeys.put("layout/activity_more_service_web_page_0", com.quavatec.android.client.R.layout.activity_more_service_web_page);
      sKeys.put("layout/activity_multi_language_0", com.quavatec.android.client.R.layout.activity_multi_language);
      sKeys.put("layout/activity_myinfo_0", com.quavatec.android.client.R.layout.activity_myinfo);
      sKeys.put("layout/activity_nb_iot_0", com.quavatec.android.client.R.layout.activity_nb_iot);
      sKeys.put("layout/activity_operate_record_0", com.quavatec.android.client.R.layout.activity_operate_record);
      sKeys.put("layout/activity_passage_mode_0", com.quavatec.android.client.R.layout.activity_passage_mode);
      sKeys.put("layout/activity_passcode_display_or_hide_0", com.quavatec.android.client.R.layout.activity_passcode_display_or_hide);
      sKeys.put("layout/activity_passcode_info_0", com.quavatec.android.client.R.layout.activity_passcode_info);
      sKeys.put("layout/activity_passcode_unlock_record_0", com.quavatec.android.client.R.layout.activity_passcode_unlock_record);
      sKeys.put("layout/activity_passwordmanager_0", com.quavatec.android.client.R.layout.activity_passwordmanager);
      sKeys.put("layout/activity_permission_import_0", com.quavatec.android.client.R.layout.activity_permission_import);
      sKeys.put("layout/activity_permission_import_finish_0", com.quavatec.android.client.R.layout.activity_permission_import_finish);
      sKeys.put("layout/activity_permission_import_select_0", com.quavatec.android.client.R.layout.activity_permission_import_select);
      sKeys.put("layout/activity_plug_upgrade_0", com.quavatec.android.client.R.layout.activity_plug_upgrade);
      sKeys.put("layout/activity_plug_upgrade_guide_0", com.quavatec.android.client.R.layout.activity_plug_upgrade_guide);
      sKeys.put("layout/activity_point_detail_0", com.quavatec.android.client.R.layout.activity_point_detail);
      sKeys.put("layout/activity_point_mall_0", com.quavatec.android.client.R.layout.activity_point_mall);
      sKeys.put("layout/activity_privacy_lock_0", com.quavatec.android.client.R.layout.activity_privacy_lock);
      sKeys.put("layout/activity_problem_0", com.quavatec.android.client.R.layout.activity_problem);
      sKeys.put("layout/activity_purchase_0", com.quavatec.android.client.R.layout.activity_purchase);
      sKeys.put("layout/activity_pwd_ver_0", com.quavatec.android.client.R.layout.activity_pwd_ver);
      sKeys.put("layout/activity_q_r_code_info_0", com.quavatec.android.client.R.layout.activity_q_r_code_info);
      sKeys.put("layout/activity_q_r_code_unlock_0", com.quavatec.android.client.R.layout.activity_q_r_code_unlock);
      sKeys.put("layout/activity_q_r_code_unlock_record_0", com.quavatec.android.client.R.layout.activity_q_r_code_unlock_record);
      sKeys.put("layout/activity_receiver_info_0", com.quavatec.android.client.R.layout.activity_receiver_info);
      sKeys.put("layout/activity_register_0", com.quavatec.android.client.R.layout.activity_register);
      sKeys.put("layout/activity_register_success_0", com.quavatec.android.client.R.layout.activity_register_success);
      sKeys.put("layout/activity_remote_add_card_0", com.quavatec.android.client.R.layout.activity_remote_add_card);
      sKeys.put("layout/activity_remote_unlock_switch_0", com.quavatec.android.client.R.layout.activity_remote_unlock_switch);
      sKeys.put("layout/activity_rent_detail_0", com.quavatec.android.client.R.layout.activity_rent_detail);
      sKeys.put("layout/activity_repair_info_0", com.quavatec.android.client.R.layout.activity_repair_info);
      sKeys.put("layout/activity_reset_button_0", com.quavatec.android.client.R.layout.activity_reset_button);
      sKeys.put("layout/activity_safe_question_0", com.quavatec.android.client.R.layout.activity_safe_question);
      sKeys.put("layout/activity_scan_gateway_0", com.quavatec.android.client.R.layout.activity_scan_gateway);
      sKeys.put("layout/activity_scan_wireless_key_fob_0", com.quavatec.android.client.R.layout.activity_scan_wireless_key_fob);
      sKeys.put("layout/activity_scan_wireless_keyboard_0", com.quavatec.android.client.R.layout.activity_scan_wireless_keyboard);
      sKeys.put("layout/activity_sciener_0", com.quavatec.android.client.R.layout.activity_sciener);
      sKeys.put("layout/activity_select_account_0", com.quavatec.android.client.R.layout.activity_select_account);
      sKeys.put("layout/activity_select_branch_0", com.quavatec.android.client.R.layout.activity_select_branch);
      sKeys.put("layout/activity_select_online_locks_0", com.quavatec.android.client.R.layout.activity_select_online_locks);
      sKeys.put("layout/activity_setadminpassword_0", com.quavatec.android.client.R.layout.activity_setadminpassword);
      sKeys.put("layout/activity_setdeletepassword_0", com.quavatec.android.client.R.layout.activity_setdeletepassword);
      sKeys.put("layout/activity_share_0", com.quavatec.android.client.R.layout.activity_share);
      sKeys.put("layout/activity_show_safe_question_0", com.quavatec.android.client.R.layout.activity_show_safe_question);
      sKeys.put("layout/activity_slider_verify_0", com.quavatec.android.client.R.layout.activity_slider_verify);
      sKeys.put("layout/activity_smart_custom_0", com.quavatec.android.client.R.layout.activity_smart_custom);
      sKeys.put("layout/activity_staff_0", com.quavatec.android.client.R.layout.activity_staff);
      sKeys.put("layout/activity_staff_attendance_detail_0", com.quavatec.android.client.R.layout.activity_staff_attendance_detail);
      sKeys.put("layout/activity_staff_info_0", com.quavatec.android.client.R.layout.activity_staff_info);
      sKeys.put("layout/activity_switch_lock_and_unlock_0", com.quavatec.android.client.R.layout.activity_switch_lock_and_unlock);
      sKeys.put("layout/activity_systemsettting_0", com.quavatec.android.client.R.layout.activity_systemsettting);
      sKeys.put("layout/activity_tamper_alert_0", com.quavatec.android.client.R.layout.activity_tamper_alert);
      sKeys.put("layout/activity_terify_0", com.quavatec.android.client.R.layout.activity_terify);
      sKeys.put("layout/activity_transfer_confirm_0", com.quavatec.android.client.R.layout.activity_transfer_confirm);
      sKeys.put("layout/activity_transfer_gateway_0", com.quavatec.android.client.R.layout.activity_transfer_gateway);
      sKeys.put("layout/activity_transfer_lock_0", com.quavatec.android.client.R.layout.activity_transfer_lock);
      sKeys.put("layout/activity_turn_on_card_issue_0", com.quavatec.android.client.R.layout.activity_turn_on_card_issue);
      sKeys.put("layout/activity_unlock_record_search_0", com.quavatec.android.client.R.layout.activity_unlock_record_search);
      sKeys.put("layout/activity_upload_lock_data_0", com.quavatec.android.client.R.layout.activity_upload_lock_data);
      sKeys.put("layout/activity_upload_log_0", com.quavatec.android.client.R.layout.activity_upload_log);
      sKeys.put("layout/activity_user_lock_0", com.quavatec.android.client.R.layout.activity_user_lock);
      sKeys.put("layout/activity_user_terms_0", com.quavatec.android.client.R.layout.activity_user_terms);
      sKeys.put("layout/activity_user_unlock_record_0", com.quavatec.android.client.R.layout.activity_user_unlock_record);
      sKeys.put("layout/activity_user_xiyi_0", com.quavatec.android.client.R.layout.activity_user_xiyi);
      sKeys.put("layout/activity_video_0", com.quavatec.android.client.R.layout.activity_video);
      sKeys.put("layout/activity_wireless_key_fob_0", com.quavatec.android.client.R.layout.activity_wireless_key_fob);
      sKeys.put("layout/activity_wireless_key_fob_detail_0", com.quavatec.android.client.R.layout.activity_wireless_key_fob_detail);
      sKeys.put("layout/activity_wireless_keyboard_detail_0", com.quavatec.android.client.R.layout.activity_wireless_keyboard_detail);
      sKeys.put("layout/activity_wireless_keyboard_list_0", com.quavatec.android.client.R.layout.activity_wireless_keyboard_list);
      sKeys.put("layout/activity_workday_setting_0", com.quavatec.android.client.R.layout.activity_workday_setting);
      sKeys.put("layout/activity_working_time_setting_0", com.quavatec.android.client.R.layout.activity_working_time_setting);
      sKeys.put("layout/attendance_rank_item_0", com.quavatec.android.client.R.layout.attendance_rank_item);
      sKeys.put("layout/choose_net_dialog_0", com.quavatec.android.client.R.layout.choose_net_dialog);
      sKeys.put("layout/dialog_lock_switch_state_0", com.quavatec.android.client.R.layout.dialog_lock_switch_state);
      sKeys.put("layout/doorkey_newkey_item_0", com.quavatec.android.client.R.layout.doorkey_newkey_item);
      sKeys.put("layout/doorkey_setting_0", com.quavatec.android.client.R.layout.doorkey_setting);
      sKeys.put("layout/doorkeycar_item_0", com.quavatec.android.client.R.layout.doorkeycar_item);
      sKeys.put("layout/face_auth_purchase_record_fragment_0", com.quavatec.android.client.R.layout.face_auth_purchase_record_fragment);
      sKeys.put("layout/face_auth_usage_record_fragment_0", com.quavatec.android.client.R.layout.face_auth_usage_record_fragment);
      sKeys.put("layout/fragment_attendance_day_record_0", com.quavatec.android.client.R.layout.fragment_attendance_day_record);
      sKeys.put("layout/fragment_attendance_month_record_0", com.quavatec.android.client.R.layout.fragment_attendance_month_record);
      sKeys.put("layout/fragment_bill_0", com.quavatec.android.client.R.layout.fragment_bill);
      sKeys.put("layout/fragment_ekeymanagement_0", com.quavatec.android.client.R.layout.fragment_ekeymanagement);
      sKeys.put("layout/fragment_fr_0", com.quavatec.android.client.R.layout.fragment_fr);
      sKeys.put("layout/fragment_fr_cyclic_0", com.quavatec.android.client.R.layout.fragment_fr_cyclic);
      sKeys.put("layout/fragment_fr_period_0", com.quavatec.android.client.R.layout.fragment_fr_period);
      sKeys.put("layout/fragment_fr_permanent_0", com.quavatec.android.client.R.layout.fragment_fr_permanent);
      sKeys.put("layout/fragment_ic_management_0", com.quavatec.android.client.R.layout.fragment_ic_management);
      sKeys.put("layout/fragment_ic_period_0", com.quavatec.android.client.R.layout.fragment_ic_period);
      sKeys.put("layout/fragment_ic_permanent_0", com.quavatec.android.client.R.layout.fragment_ic_permanent);
      sKeys.put("layout/fragment_icloop_0", com.quavatec.android.client.R.layout.fragment_icloop);
      sKeys.put("layout/fragment_key_fob_cyclic_0", com.quavatec.android.client.R.layout.fragment_key_fob_cyclic);
      sKeys.put("layout/fragment_key_fob_period_0", com.quavatec.android.client.R.layout.fragment_key_fob_period);
      sKeys.put("layout/fragment_key_fob_permanent_0", com.quavatec.android.client.R.layout.fragment_key_fob_permanent);
      sKeys.put("layout/fragment_passwordmanagement_0", com.quavatec.android.client.R.layout.fragment_passwordmanagement);
      sKeys.put("layout/fragment_qr_code_cyclic_0", com.quavatec.android.client.R.layout.fragment_qr_code_cyclic);
      sKeys.put("layout/fragment_qr_code_period_0", com.quavatec.android.client.R.layout.fragment_qr_code_period);
      sKeys.put("layout/fragment_qr_code_permanent_0", com.quavatec.android.client.R.layout.fragment_qr_code_permanent);
      sKeys.put("layout/fragment_remote_control_device_0", com.quavatec.android.client.R.layout.fragment_remote_control_device);
      sKeys.put("layout/fragment_repair_0", com.quavatec.android.client.R.layout.fragment_repair);
      sKeys.put("layout/fragment_send_ekey_0", com.quavatec.android.client.R.layout.fragment_send_ekey);
      sKeys.put("layout/fragment_sendpassword_0", com.quavatec.android.client.R.layout.fragment_sendpassword);
      sKeys.put("layout/fragment_sendpassword_old_0", com.quavatec.android.client.R.layout.fragment_sendpassword_old);
      sKeys.put("layout/fragment_sendpasswordforthree_0", com.quavatec.android.client.R.layout.fragment_sendpasswordforthree);
      sKeys.put("layout/gateway_item_0", com.quavatec.android.client.R.layout.gateway_item);
      sKeys.put("layout/gen_passcode_0", com.quavatec.android.client.R.layout.gen_passcode);
      sKeys.put("layout/gen_passcode_layout_0", com.quavatec.android.client.R.layout.gen_passcode_layout);
      sKeys.put("layout/item_auth_admin_0", com.quavatec.android.client.R.layout.item_auth_admin);
      sKeys.put("layout/item_bill_0", com.quavatec.android.client.R.layout.item_bill);
      sKeys.put("layout/item_branch_0", com.quavatec.android.client.R.layout.item_branch);
      sKeys.put("layout/item_card_unlock_record_0", com.quavatec.android.client.R.layout.item_card_unlock_record);
      sKeys.put("layout/item_chat_0", com.quavatec.android.client.R.layout.item_chat);
      sKeys.put("layout/item_cyclic_day_0", com.quavatec.android.client.R.layout.item_cyclic_day);
      sKeys.put("layout/item_department_0", com.quavatec.android.client.R.layout.item_department);
      sKeys.put("layout/item_failure_import_0", com.quavatec.android.client.R.layout.item_failure_import);
      sKeys.put("layout/item_fr_unlock_record_0", com.quavatec.android.client.R.layout.item_fr_unlock_record);
      sKeys.put("layout/item_holiday_0", com.quavatec.android.client.R.layout.item_holiday);
      sKeys.put("layout/item_holiday_list_0", com.quavatec.android.client.R.layout.item_holiday_list);
      sKeys.put("layout/item_hotel_lock_0", com.quavatec.android.client.R.layout.item_hotel_lock);
      sKeys.put("layout/item_list_string_0", com.quavatec.android.client.R.layout.item_list_string);
      sKeys.put("layout/item_lock_0", com.quavatec.android.client.R.layout.item_lock);
      sKeys.put("layout/item_lock_device_0", com.quavatec.android.client.R.layout.item_lock_device);
      sKeys.put("layout/item_lock_permission_import_0", com.quavatec.android.client.R.layout.item_lock_permission_import);
      sKeys.put("layout/item_lock_user_manage_0", com.quavatec.android.client.R.layout.item_lock_user_manage);
      sKeys.put("layout/item_more_service_0", com.quavatec.android.client.R.layout.item_more_service);
      sKeys.put("layout/item_multi_lan_0", com.quavatec.android.client.R.layout.item_multi_lan);
      sKeys.put("layout/item_online_lock_0", com.quavatec.android.client.R.layout.item_online_lock);
      sKeys.put("layout/item_order_record_0", com.quavatec.android.client.R.layout.item_order_record);
      sKeys.put("layout/item_point_detail_0", com.quavatec.android.client.R.layout.item_point_detail);
      sKeys.put("layout/item_purchase_0", com.quavatec.android.client.R.layout.item_purchase);
      sKeys.put("layout/item_pwd_unlock_record_0", com.quavatec.android.client.R.layout.item_pwd_unlock_record);
      sKeys.put("layout/item_qr_code_0", com.quavatec.android.client.R.layout.item_qr_code);
      sKeys.put("layout/item_qr_code_unlock_record_0", com.quavatec.android.client.R.layout.item_qr_code_unlock_record);
      sKeys.put("layout/item_recommand_staff_0", com.quavatec.android.client.R.layout.item_recommand_staff);
      sKeys.put("layout/item_repair_0", com.quavatec.android.client.R.layout.item_repair);
      sKeys.put("layout/item_reply_0", com.quavatec.android.client.R.layout.item_reply);
      sKeys.put("layout/item_scan_device_0", com.quavatec.android.client.R.layout.item_scan_device);
      sKeys.put("layout/item_scan_keypad_0", com.quavatec.android.client.R.layout.item_scan_keypad);
      sKeys.put("layout/item_scan_wifi_0", com.quavatec.android.client.R.layout.item_scan_wifi);
      sKeys.put("layout/item_search_type_0", com.quavatec.android.client.R.layout.item_search_type);
      sKeys.put("layout/item_share_0", com.quavatec.android.client.R.layout.item_share);
      sKeys.put("layout/item_sound_volumn_0", com.quavatec.android.client.R.layout.item_sound_volumn);
      sKeys.put("layout/item_staff_0", com.quavatec.android.client.R.layout.item_staff);
      sKeys.put("layout/item_transfer_gateway_0", com.quavatec.android.client.R.layout.item_transfer_gateway);
      sKeys.put("layout/item_transfer_lock_0", com.quavatec.android.client.R.layout.item_transfer_lock);
      sKeys.put("layout/item_unlock_record_0", com.quavatec.android.client.R.layout.item_unlock_record);
      sKeys.put("layout/item_usage_record_0", com.quavatec.android.client.R.layout.item_usage_record);
      sKeys.put("layout/item_user_unlock_record_0", com.quavatec.android.client.R.layout.item_user_unlock_record);
      sKeys.put("layout/item_wireless_key_fob_0", com.quavatec.android.client.R.layout.item_wireless_key_fob);
      sKeys.put("layout/item_wireless_keyboard_0", com.quavatec.android.client.R.layout.item_wireless_keyboard);
      sKeys.put("layout/layout_account_password_0", com.quavatec.android.client.R.layout.layout_account_password);
      sKeys.put("layout/layout_account_password_confirm_0", com.quavatec.android.client.R.layout.layout_account_password_confirm);
      sKeys.put("layout/layout_create_qr_code_success_0", com.quavatec.android.client.R.layout.layout_create_qr_code_success);
      sKeys.put("layout/layout_lock_status_0", com.quavatec.android.client.R.layout.layout_lock_status);
      // This entry and the next map two different tags to one layout id. That pairs with case 249,
      // where the tag then decides which of the two binding classes is built.
      sKeys.put("layout/layout_radio_register_0", com.quavatec.android.client.R.layout.layout_radio_register);
      // The only key with a "layout-zh/" prefix. getLayoutId returns the same value for it as for
      // the default "layout/" tag above.
      sKeys.put("layout-zh/layout_radio_register_0", com.quavatec.android.client.R.layout.layout_radio_register);
      sKeys.put("layout/layout_search_0", com.quavatec.android.client.R.layout.layout_search);
      sKeys.put("layout/layout_select_country_0", com.quavatec.android.client.R.layout.layout_select_country);
      sKeys.put("layout/layout_send_passcode_success_0", com.quavatec.android.client.R.layout.layout_send_passcode_success);
      sKeys.put("layout/layout_verification_code_0", com.quavatec.android.client.R.layout.layout_verification_code);
      sKeys.put("layout/nav_header_main_0", com.quavatec.android.client.R.layout.nav_header_main);
      sKeys.put("layout/online_lock_drop_down_list_view_pop_window_0", com.quavatec.android.client.R.layout.online_lock_drop_down_list_view_pop_window);
      sKeys.put("layout/popwindow_down_up_list_select_0", com.quavatec.android.client.R.layout.popwindow_down_up_list_select);
      sKeys.put("layout/popwindow_down_up_pic_select_0", com.quavatec.android.client.R.layout.popwindow_down_up_pic_select);
      sKeys.put("layout/popwindow_unlock_ad_0", com.quavatec.android.client.R.layout.popwindow_unlock_ad);
      sKeys.put("layout/recycle_item_due_key_0", com.quavatec.android.client.R.layout.recycle_item_due_key);
      sKeys.put("layout/send_ekey_0", com.quavatec.android.client.R.layout.send_ekey);
      sKeys.put("layout/transfer_dialog_0", com.quavatec.android.client.R.layout.transfer_dialog);
      // Last entry, for internal id 262. The values from this map feed INTERNAL_LAYOUT_ID_LOOKUP
      // when getDataBinder is later called with the returned id.
      sKeys.put("layout/workday_item_0", com.quavatec.android.client.R.layout.workday_item);
    }
  }
}
