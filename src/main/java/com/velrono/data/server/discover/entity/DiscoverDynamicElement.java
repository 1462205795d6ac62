package com.velrono.data.server.discover.entity;

/**
 * Something a dynamic's text can mention (a topic or a user): the text inserted for it and the
 * signs that open and close it there.
 */
public abstract class DiscoverDynamicElement {

    public abstract long getId();

    public abstract String getInsertText();

    public abstract String getPatternString();

    public abstract String getBeginPatternSign();

    /**
     * A space closes a mention.
     */
    public String getEndPatternSign() {
        return " ";
    }
}
