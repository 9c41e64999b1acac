package com.quavatec.android.client;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

    // Picks the binding implementation for internal layout ids 101 to 150, checking the
    // view's layout tag first; returns null for any other id.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
        int internalLayoutId, Object tag) {
        switch(internalLayoutId) {
            case 101: {
                if ("layout/activity_passcode_display_or_hide_0".equals(tag)) {
                    return new ActivityPasscodeDisplayOrHideBindingImpl(bindingComponent, view);
                }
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
            case 150: {
                if ("layout/activity_transfer_lock_0".equals(tag)) {
                    return new ActivityTransferLockBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_lock is invalid. Received: " + tag);
            }
        }
        return null;
    }
}
