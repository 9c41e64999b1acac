/*
 * Turns a module number into the label and icon resources for one feature entry. The constructor
 * resolves the pair once, and the getters only return the stored values. Both resources come from
 * R.string, including the icon.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.R;

public class ModuleItem {

    /**
     * String key, kept apart from the numeric module ids below.
     */
    public static final String MODULE_ID = "module_id";

    public static final int MODULE_SEND_KEY = 1;
    public static final int MODULE_SEND_PASSCODE = 2;
    public static final int MODULE_KEY_MANAGE = 3;
    public static final int MODULE_PASSCODE_MANAGE = 4;
    public static final int MODULE_IC_MANAGE = 5;
    public static final int MODULE_FR_MANAGE = 6;
    public static final int MODULE_WRIST_MANAGE = 7;
    public static final int MODULE_UNLOCK_RECORD = 8;
    public static final int MODULE_SETTING = 9;
    public static final int MODULE_STAFF_MANAGE = 10;
    public static final int MODULE_ATTENDANCE = 11;
    public static final int MODULE_GET_SINGLE_PASSCODE = 12;
    public static final int MODULE_APART_ASSISTANT = 13;
    public static final int MODULE_AUTH_ADMIN = 14;
    /**
     * No id 15 is defined; 15 and every other unlisted value fall to the default branch.
     */
    public static final int MODULE_FE_MANAGE = 16;
    public static final int MODULE_KEY_FOB = 17;
    public static final int MODULE_QR_CODE = 18;

    /**
     * Module number as passed in, kept even when it is unknown.
     */
    private int category_Id;
    /**
     * String resource id of the label, or -1 for an unknown module.
     */
    private int string_Id;
    /**
     * Also a string resource from R.string.icon_*, not a drawable, or -1 for an unknown module.
     */
    private int img_Id;

    public ModuleItem(int category_Id) {
        this.category_Id = category_Id;

        // Every case ends with break, so the order of cases does not change the result.
        switch (category_Id) {
            case MODULE_SEND_KEY:
                string_Id = R.string.words_send_key;
                img_Id = R.string.icon_ekey;
                break;
            case MODULE_KEY_MANAGE:
                string_Id = R.string.words_key_manage;
                img_Id = R.string.icon_key_manage;
                break;
            case MODULE_SEND_PASSCODE:
                string_Id = R.string.words_get_passcode;
                img_Id = R.string.icon_send_passcode;
                break;
            case MODULE_PASSCODE_MANAGE:
                string_Id = R.string.words_passwodmanager;
                img_Id = R.string.icon_passcode_manage;
                break;
            case MODULE_IC_MANAGE:
                string_Id = R.string.words_ic_manage;
                img_Id = R.string.icon_ic;
                break;
            case MODULE_FR_MANAGE:
                string_Id = R.string.words_fr_manage;
                img_Id = R.string.icon_fr_manage;
                break;
            case MODULE_WRIST_MANAGE:
                string_Id = R.string.words_wrist_manage;
                img_Id = R.string.icon_wrist_manage;
                break;
            case MODULE_GET_SINGLE_PASSCODE:
                string_Id = R.string.words_single_passcode;
                img_Id = R.string.icon_single_passcode;
                break;
            case MODULE_UNLOCK_RECORD:
                string_Id = R.string.words_operator_record;
                img_Id = R.string.icon_record;
                break;
            case MODULE_ATTENDANCE:
                string_Id = R.string.words_attendance;
                img_Id = R.string.icon_attendance;
                break;
            case MODULE_KEY_FOB:
                string_Id = R.string.wireless_key_fob;
                img_Id = R.string.icon_tab_key_fob;
                break;
            case MODULE_FE_MANAGE:
                string_Id = R.string.finger_vein;
                img_Id = R.string.icon_finger_vein;
                break;
            case MODULE_SETTING:
                string_Id = R.string.words_setting;
                img_Id = R.string.icon_setting;
                break;
            case MODULE_STAFF_MANAGE:
                string_Id = R.string.words_staff;
                img_Id = R.string.icon_staff_manage;
                break;
            case MODULE_AUTH_ADMIN:
                string_Id = R.string.auth_admin;
                img_Id = R.string.icon_auth_admin;
                break;
            case MODULE_APART_ASSISTANT:
                string_Id = R.string.words_apart_manage;
                img_Id = R.string.icon_apart_manage;
                break;
            // The QR code module reuses the icon_unlock_code resource for its icon.
            case MODULE_QR_CODE:
                string_Id = R.string.words_qr_code;
                img_Id = R.string.icon_unlock_code;
                break;
            default:
                // -1 is not a valid resource id, so callers must check for it before resolving
                // either value.
                string_Id = -1;
                img_Id = -1;
        }
    }

    /**
     * Returns a string resource id, or -1 when the module number was not recognised.
     */
    public int get_img_Id() {
        return img_Id;
    }

    public int getString_Id() {
        return string_Id;
    }

    public int getCategory_Id() {
        return category_Id;
    }
}
