// Stands in for android.support.wearable.activity.WearableActivity: a watch Activity that may ask for ambient mode.
package android.support.wearable.activity;

import android.app.Activity;

public abstract class WearableActivity extends Activity {
    public WearableActivity() {
    }

    /** Ambient mode follows the watch's power state, which this host never changes: the activity stays interactive. */
    public final void setAmbientEnabled() {
    }
}
