package app.lyric;

import java.io.Serializable;

/**
 * One element of rich text parsed from HTML: a line of text, or a picture (url with its width
 * and height, 0 when the HTML gives none). HtmlParser fills it; Homework holds lists of them.
 */
public class LyricLine implements Serializable {

    /** Tag of the element; empty when the parser does not name it. */
    public String tag;

    /** Picture address, or null for a text element. */
    public String url;

    /** Text of the element, or null for a picture. */
    public String text;

    public long width;

    public long height;

    public LyricLine(String tag, String url, String text, long width, long height) {
        this.tag = tag;
        this.url = url;
        this.text = text;
        this.width = width;
        this.height = height;
    }
}
