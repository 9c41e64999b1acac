// Stand-in for the lock SDK's validity of a card, fingerprint or key fob.
package com.ttlock.bl.sdk.entity;

import java.io.Serializable;

public class ValidityInfo implements Serializable {
    /** 4 = cyclic (cyclicConfig holds the JSON list of CyclicConfig), otherwise a plain period. */
    public int type;
    public long startDate;
    public long endDate;
    public String cyclicConfig;
}
