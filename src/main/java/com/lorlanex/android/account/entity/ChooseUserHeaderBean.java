package com.lorlanex.android.account.entity;

/**
 * One built-in avatar in ChooseUserHeaderActivity's grid: headerUrl holds the mipmap name.
 */
public class ChooseUserHeaderBean {

    public String headerUrl;
    public boolean isSelected;
}
