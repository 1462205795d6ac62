/*
 * Adds uid, token and an interested sort id list to BaseUserRequestBean, without accessors.
 */
package com.lorlanex.android.account.entity;

import java.util.List;

public class UserUpdateInterestExamRequestBean extends BaseUserRequestBean {

    public long uid;
    public String token;
    public List<String> interestedSortIdList;
}
