/*
 * Holds one dictionary entry as a plain key, value and label, with no checks; the two constants
 * are fixed key strings.
 */
package com.velrono.data.server.entity;

public class GoodsDictBean {

    public static final String KEY_QUESTIONNAIRE = "questionnaire"; //问卷调查
    public static final String KEY_EXPOSURE_TIMES = "key_exposure_times"; //直播曝光时间

    /**
     * All three stay null until set or parsed, and the getters return them unchanged.
     */
    public String dictKey;
    public String dictValue;
    public String label;

    public String getDictKey() {
        return dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getLabel() {
        return label;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
