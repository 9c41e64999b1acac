/*
 * Serializable set of password strings that LitePal persists, each paired with a seq string, for
 * fixed periods from ten minutes to seven days. Each field maps to a column of the same name, and
 * every getter and setter only reads or writes its own field.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class KeyPassword extends LitePalSupport implements Serializable {

    /**
     * Each period has a _pwd field and a matching _seq field, so add or remove both together when
     * changing the set of periods.
     */
    private String ten_minutes_pwd;
    private String ten_minutes_seq;
    private String one_day_pwd;
    private String one_day_seq;
    private String two_days_pwd;
    private String two_days_seq;
    private String three_days_pwd;
    private String three_days_seq;
    /**
     * LitePal also uses the spelling four_dyas_pwd as the column name, so renaming this field
     * changes the stored column; its getter and setter use the same spelling.
     */
    private String four_dyas_pwd;
    private String four_days_seq;
    private String five_days_pwd;
    private String five_days_seq;
    private String seven_days_pwd;
    private String seven_days_seq;

    public String getTen_minutes_pwd() {
        return ten_minutes_pwd;
    }

    /**
     * Setters change only the in-memory value, and the stored row changes only when save() is
     * called on this object.
     */
    public void setTen_minutes_pwd(String ten_minutes_pwd) {
        this.ten_minutes_pwd = ten_minutes_pwd;
    }

    public String getTen_minutes_seq() {
        return ten_minutes_seq;
    }

    public void setTen_minutes_seq(String ten_minutes_seq) {
        this.ten_minutes_seq = ten_minutes_seq;
    }

    /**
     * Every field starts null, so an object saved straight after creation stores no password for
     * any period.
     */
    public String getOne_day_pwd() {
        return one_day_pwd;
    }

    public void setOne_day_pwd(String one_day_pwd) {
        this.one_day_pwd = one_day_pwd;
    }

    public String getOne_day_seq() {
        return one_day_seq;
    }

    public void setOne_day_seq(String one_day_seq) {
        this.one_day_seq = one_day_seq;
    }

    public String getTwo_days_pwd() {
        return two_days_pwd;
    }

    public void setTwo_days_pwd(String two_days_pwd) {
        this.two_days_pwd = two_days_pwd;
    }

    public String getTwo_days_seq() {
        return two_days_seq;
    }

    public void setTwo_days_seq(String two_days_seq) {
        this.two_days_seq = two_days_seq;
    }

    public String getThree_days_pwd() {
        return three_days_pwd;
    }

    public void setThree_days_pwd(String three_days_pwd) {
        this.three_days_pwd = three_days_pwd;
    }

    public String getThree_days_seq() {
        return three_days_seq;
    }

    public void setThree_days_seq(String three_days_seq) {
        this.three_days_seq = three_days_seq;
    }

    public String getFour_dyas_pwd() {
        return four_dyas_pwd;
    }

    public void setFour_dyas_pwd(String four_dyas_pwd) {
        this.four_dyas_pwd = four_dyas_pwd;
    }

    public String getFour_days_seq() {
        return four_days_seq;
    }

    public void setFour_days_seq(String four_days_seq) {
        this.four_days_seq = four_days_seq;
    }

    public String getFive_days_pwd() {
        return five_days_pwd;
    }

    public void setFive_days_pwd(String five_days_pwd) {
        this.five_days_pwd = five_days_pwd;
    }

    public String getFive_days_seq() {
        return five_days_seq;
    }

    public void setFive_days_seq(String five_days_seq) {
        this.five_days_seq = five_days_seq;
    }

    public String getSeven_days_pwd() {
        return seven_days_pwd;
    }

    public void setSeven_days_pwd(String seven_days_pwd) {
        this.seven_days_pwd = seven_days_pwd;
    }

    public String getSeven_days_seq() {
        return seven_days_seq;
    }

    public void setSeven_days_seq(String seven_days_seq) {
        this.seven_days_seq = seven_days_seq;
    }
}
