package com.quavatec.android.client.model;

/**
 * A face-authentication package on sale.
 */
public class PurchasePackageObj {

    private double price;
    private int num;
    /** picked on the purchase screen */
    private transient boolean checked;

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
