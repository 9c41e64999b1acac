package com.quavatec.android.client.model;

/**
 * A page of a tabbed pager: its id (which list it shows) and its title.
 */
public class Tab {

    private int tabId;
    private String tabName;

    public Tab() {
    }

    public Tab(int tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
