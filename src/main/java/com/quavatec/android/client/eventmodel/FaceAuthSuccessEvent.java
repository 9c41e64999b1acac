package com.quavatec.android.client.eventmodel;

public class FaceAuthSuccessEvent {
}
