package com.quavatec.android.client;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Turns a layout id and a view tag into the matching generated binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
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
        case 100: {
          if ("layout/activity_passage_mode_0".equals(tag)) {
            return new ActivityPassageModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_passage_mode is invalid. Received: " + tag);
        }
    }
    return null;
  }

}
