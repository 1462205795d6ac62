package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;

/**
 * Reply of the login, register and account-update calls: the account in data.
 */
public class UserResponseRes extends UserBaseRes {

    public UserResponseData data;

    /**
     * False when the reply carries no account.
     */
    public boolean isMobileVerified() {
        return data != null && data.isMobileVerified;
    }

    /**
     * The account as the server returns it; token is the session passport.
     */
    public static class UserResponseData {
        public long uid;
        public String token;
        public String devToken;
        public String name;
        public String nickName;
        public String face;
        public String mob;
        public String email;
        public boolean isMobileVerified;
        /**
         * True when this login registered a new account.
         */
        public boolean loginReg;
        public MsgInfo msginfo;

        public User toUser() {
            User user = new User();
            user.setId(uid);
            user.setPassport(token);
            user.setName(name);
            user.setNickName(nickName);
            user.setFace(face);
            user.setMob(mob);
            user.setEmail(email);
            user.setMobileVerified(isMobileVerified);
            user.setMsgInfo(msginfo);
            return user;
        }
    }
}
