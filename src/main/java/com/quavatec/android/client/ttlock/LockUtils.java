/*
 * Turns a lock's protocol type and version into a numeric lock type, and picks the lock-type icon
 * from that type and, for one type, the lock's scene value.
 */
package com.quavatec.android.client.ttlock;

import com.quavatec.android.client.R;
import com.quavatec.android.client.ttlock.model.LockVersionObj;

public class LockUtils {

    public static int getLockTypeFromLockVersion(LockVersionObj lockVersion) {
        // Stays 0 for any pair not listed. The checks run in order, and protocol type 3 matches
        // whatever its version is, giving 2.
        int lockType = 0;
        int protocolType = lockVersion.getProtocolType();
        int protocolVersion = lockVersion.getProtocolVersion();
        if (protocolType == 5 && protocolVersion == 1) {
            lockType = 3;
        } else if (protocolType == 10 && protocolVersion == 1) {
            lockType = 6;
        } else if (protocolType == 11 && protocolVersion == 1) {
            lockType = 7;
        } else if (protocolType == 5 && protocolVersion == 3) {
            lockType = 5;
        } else if (protocolType == 5 && protocolVersion == 4) {
            lockType = 4;
        } else if (protocolType == 3) {
            lockType = 2;
        }
        return lockType;
    }

    /*** 返回lock 类型对应 图片*/
    public static int getLockTypeDrawable(LockVersionObj lockVersion) {
        // A null lockVersion fails with a NullPointerException inside this call.
        int lockType = getLockTypeFromLockVersion(lockVersion);
        int defaultId = R.drawable.ic_lock_type_bycycle;
        switch (lockType) {
            // Type 5 (protocol 5, version 3) is the only type whose icon depends on scene: 5 gives
            // the safe icon, 6 gives ic_lock_type_bycycle, and anything else gives the door icon.
            case 5: {
                if (lockVersion.getScene() == 5) {
                    defaultId = R.drawable.ic_lock_type_safe;
                } else if (lockVersion.getScene() == 6) {
                    defaultId = R.drawable.ic_lock_type_bycycle;
                } else {
                    defaultId = R.drawable.ic_lock_type_door;
                }
                break;
            }
            case 7:
                defaultId = R.drawable.ic_lock_type_bycycle;
                break;
            // Every other type, including 0 for unlisted versions and types 2, 3, 4 and 6, shows
            // the door icon.
            default:
                defaultId = R.drawable.ic_lock_type_door;
        }
        return defaultId;
    }
}
