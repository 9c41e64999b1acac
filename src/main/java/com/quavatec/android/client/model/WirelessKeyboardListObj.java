/*
 * Wraps a list of wireless keypad entries in a single object that inherits from Error and is
 * Serializable, so it can be passed whole.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class WirelessKeyboardListObj extends Error implements Serializable {

    private ArrayList<WirelessKeyboardObj> list;

    public ArrayList<WirelessKeyboardObj> getList() {
        return list;
    }

    public void setList(ArrayList<WirelessKeyboardObj> list) {
        this.list = list;
    }
}
