package com.quavatec.android.client.face;

public class OnlineFaceLivenessActivity {
}
