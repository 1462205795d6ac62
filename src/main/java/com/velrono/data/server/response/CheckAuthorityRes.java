package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the live checkAuthority call: whether the user may enter a class's live room (the
 * lesson is free or was bought). data is null when the call failed.
 */
public class CheckAuthorityRes extends BaseRes {

    public AuthorityBean data;

    public boolean isAuthority() {
        return data != null && data.authority;
    }

    public static class AuthorityBean {
        public boolean authority;
    }
}
