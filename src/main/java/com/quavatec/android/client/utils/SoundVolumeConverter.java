package com.quavatec.android.client.utils;

import com.quavatec.android.client.model.VirtualKey;

/**
 * The key's lock-sound setting as the lock takes it.
 */
public class SoundVolumeConverter {

    /**
     * 0 when the sound is off, else the volume level 1..5 (1 for a lock without levels).
     */
    public static int key2SoundVolumn(VirtualKey key) {
        if (key == null || !key.isLockSoundOn()) {
            return 0;
        }
        return key.isSoundVolume() ? key.getSoundVolume() : 1;
    }
}
