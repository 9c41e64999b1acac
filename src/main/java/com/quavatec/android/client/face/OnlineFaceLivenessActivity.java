package com.quavatec.android.client.face;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;

import com.quavatec.android.client.eventmodel.FaceAuthSuccessEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.utils.CommonUtils;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the face-liveness service: it takes no picture but passes a blank frame as the
 * live face, sends it to the server's face check for the key in the intent, and on success
 * reports FaceAuthSuccessEvent (the lock panel then unlocks) before closing.
 */
public class OnlineFaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VirtualKey key = (VirtualKey) getIntent().getSerializableExtra(VirtualKey.class.getName());
        if (key == null) {
            finish();
            return;
        }
        FaceAuthUtil.setFaceAuthing(true);
        FaceAuthUtil.faceAuth(key.getKeyId(), blankFrame(), result -> {
            FaceAuthUtil.setFaceAuthing(false);
            if (result != null && result.isSuccess()) {
                FaceAuthUtil.setAuthSuccessTime(System.currentTimeMillis());
                EventBus.getDefault().post(new FaceAuthSuccessEvent());
            } else if (result != null) {
                CommonUtils.showLongMessage(result.alert);
            }
            finish();
        });
    }

    /** a small grey JPEG in Base64, in place of the camera's frame */
    private static String blankFrame() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
