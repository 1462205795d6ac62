package com.velrono.data.models;

/**
 * One feedback type: category (1 to 3 are sent), the shown name and the code passed as bugType.
 */
public class FeedbackTypeItem {
    public int category;
    public String name;
    public int code;

    public FeedbackTypeItem(int category, String name, int code) {
        this.category = category;
        this.name = name;
        this.code = code;
    }
}
