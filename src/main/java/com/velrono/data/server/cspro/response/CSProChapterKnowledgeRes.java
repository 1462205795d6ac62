/*
 * Wraps a list of chapter knowledge items in data; the list is null when the response has no data
 * key.
 */
package com.velrono.data.server.cspro.response;

import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProChapterKnowledgeRes extends BaseRes {

    public List<CSProChapterKnowledge> data;

    public List<CSProChapterKnowledge> getData() {
        return data;
    }

    public void setData(List<CSProChapterKnowledge> data) {
        this.data = data;
    }
}
