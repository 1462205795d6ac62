/*
 * Response carrying a single integer flag, isHas, inside data, as the sample above shows. The
 * nested class offers both the raw int and a boolean view of it.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

public class DiscoverAttentionNewRes extends BaseRes {

    /**
     * data : {"isHas":0}
     */

    public DiscoverAttentionNewData data;

    public DiscoverAttentionNewData getData() {
        return data;
    }

    public void setData(DiscoverAttentionNewData data) {
        this.data = data;
    }

    public static class DiscoverAttentionNewData {
        /**
         * isHas : 0
         */

        public int isHas;

        public int getIsHas() {
            return isHas;
        }

        /**
         * Only 1 counts as true; 0 or any other value gives false. getIsHas keeps the raw number
         * for callers that need it.
         */
        public boolean isHas() {
            return isHas == 1;
        }

        public void setIsHas(int isHas) {
            this.isHas = isHas;
        }
    }
}
