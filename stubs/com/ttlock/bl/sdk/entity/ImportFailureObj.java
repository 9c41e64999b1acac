// Stand-in for the lock SDK's entry of a failed permission import.
package com.ttlock.bl.sdk.entity;

public class ImportFailureObj {
    private final int iconStringRes;
    private final String name;

    public ImportFailureObj(int iconStringRes, String name) {
        this.iconStringRes = iconStringRes;
        this.name = name;
    }

    public int getIconStringRes() {
        return iconStringRes;
    }

    public String getName() {
        return name;
    }
}
