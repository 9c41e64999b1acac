/*
 * Holds an unlock outcome and its description as observable fields, serializable so it can travel
 * in an Intent extra.
 */
package com.quavatec.android.client;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class UnlockViewModel implements Serializable {

    public final ObservableBoolean unlockResult = new ObservableBoolean(false);

    public final ObservableField<String> unlockResultDes = new ObservableField<>();
}
