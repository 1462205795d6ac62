/*
 * Response whose data wraps a count and a list of UserBuyDelivery records, matching the sample
 * JSON above.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.entity.UserBuyDelivery;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class LogisticsListRes extends BaseRes {

    /**
     * data : {"count":0,"list":[{"logisticsCarriers":"测试所属物流信息","logisticsNum":"测试快递单号"}]}
     */

    public DataResult data;

    public DataResult getData() {
        return data;
    }

    public void setData(DataResult data) {
        this.data = data;
    }

    public static class DataResult {

        /**
         * Held apart from list rather than derived from list.size(). The sample shows count 0
         * alongside one element, so the two need not agree.
         */
        public int count;
        public List<UserBuyDelivery> list;

        public int getCount() {
            return count;
        }

        public List<UserBuyDelivery> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<UserBuyDelivery> list) {
            this.list = list;
        }
    }
}
