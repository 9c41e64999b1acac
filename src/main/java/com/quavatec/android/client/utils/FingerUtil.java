package com.quavatec.android.client.utils;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.FeatureValueUtil;

/**
 * Wording and icons of the finger credentials of a lock: fingerprint, or finger vein on locks that
 * read veins.
 */
public class FingerUtil {

    /** feature bit of the locks that read finger veins instead of fingerprints */
    private static final int FEATURE_FINGER_VEIN = 37;

    private static boolean isFingerVein(VirtualKey key) {
        return key != null && key.getFeatureValue() != null
                && FeatureValueUtil.isSupportFeature(key.getFeatureValue(), FEATURE_FINGER_VEIN);
    }

    public static int getFingerStringId(VirtualKey key) {
        return isFingerVein(key) ? R.string.finger_vein : R.string.tab_item_finger_print;
    }

    public static int getAddFingerStringId(VirtualKey key) {
        return isFingerVein(key) ? R.string.finger_vein : R.string.item_menu_add_fingerprint;
    }

    public static int getFingeIconId(VirtualKey key) {
        return R.mipmap.ic_record_fr;
    }
}
