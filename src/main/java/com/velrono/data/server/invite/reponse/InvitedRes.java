/*
 * Wraps the invited-users summary in a BaseRes response: counts of registered and buying users,
 * the two InvitedBean lists and the current user's own entry. size on the response counts the
 * register list held in data, returning 0 when data or the list is absent. size on the inner bean
 * delegates to the enclosing response's size.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.InvitedBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.ArrayList;

public class InvitedRes extends BaseRes {
    public InvitedAndBoughtBean data;

    /**
     * As a non-static inner class, every instance holds a reference to the InvitedRes that created
     * it, which InvitedRes.this below reads.
     */
    public class InvitedAndBoughtBean {
        public int buyNum;
        public int regNum;
        public ArrayList<InvitedBean> registerList;
        public ArrayList<InvitedBean> boughtList;
        public InvitedBean userIntroduce;

        public ArrayList<InvitedBean> getBoughtList() {
            return boughtList;

        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getRegNum() {
            return regNum;
        }

        public ArrayList<InvitedBean> getRegisterList() {
            return registerList;
        }

        public InvitedBean getUserIntroduce() {
            return userIntroduce;
        }

        public void setBoughtList(ArrayList<InvitedBean> boughtList) {
            this.boughtList = boughtList;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public void setRegNum(int regNum) {
            this.regNum = regNum;
        }

        public void setRegisterList(ArrayList<InvitedBean> registerList) {
            this.registerList = registerList;
        }

        public void setUserIntroduce(InvitedBean userIntroduce) {
            this.userIntroduce = userIntroduce;
        }

        /**
         * Counts the enclosing response's registerList. When there is no enclosing response, it
         * counts this object's own registerList. It never counts boughtList.
         */
        public int size() {
            InvitedRes outer = InvitedRes.this;
            if (outer == null) {
                return registerList == null ? 0 : registerList.size();
            }
            // The count comes from outer.data's register list, so it matches this bean's own list
            // only when outer.data refers to this bean.
            return outer.size();
        }
    }

    public InvitedAndBoughtBean getData() {
        return data;
    }

    public void setData(InvitedAndBoughtBean data) {
        this.data = data;
    }

    /**
     * 获取注册列表的大小
     *
     * @return 列表大小
     */
    public int size() {
        if (data == null || data.getRegisterList() == null) {
            return 0;
        }
        return data.getRegisterList().size();
    }
}
