/*
 * Generic list response: Gson fills mList from the data key, and the type parameter decides the
 * element type of that list.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class BaseListRes<T> extends BaseRes {
    @SerializedName("data")
    public List<T> mList;

    public BaseListRes(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * A concrete subclass records String in its class signature, so Gson can recover the element
     * type from this class alone, which a bare BaseListRes<String> does not provide.
     */
    public static class StringListRes extends BaseListRes<String> {
        public StringListRes(List<String> list) {
            super(list);
        }
    }

    public static StringListRes createStringListRes(List<String> list) {
        return new StringListRes(list);
    }
}
