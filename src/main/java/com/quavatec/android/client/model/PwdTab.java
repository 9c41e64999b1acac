package com.quavatec.android.client.model;

/**
 * A page of the passcode pager; the same descriptor as Tab.
 */
public class PwdTab extends Tab {

    public PwdTab() {
    }

    public PwdTab(int tabId, String tabName) {
        super(tabId, tabName);
    }
}
