/*
 * Response wrapper that extends BaseRes with one data field of type SCUserDealInstruct, exposed
 * through a getter and a setter.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCUserDealInstruct;
import com.lorlanex.android.platform.server.BaseRes;

public class SCUserDealInstructRes extends BaseRes {
    public SCUserDealInstruct data;

    public SCUserDealInstruct getData() {
        return data;
    }

    public void setData(SCUserDealInstruct data) {
        this.data = data;
    }
}
