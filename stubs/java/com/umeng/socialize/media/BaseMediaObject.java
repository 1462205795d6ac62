// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: what every shared item has, a
// title, a description and a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The text that goes into the share intent. */
    public String toText() {
        StringBuilder text = new StringBuilder();
        append(text, title);
        append(text, description);
        return text.toString();
    }

    static void append(StringBuilder text, String part) {
        if (part != null && part.length() > 0 && text.indexOf(part) < 0) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }
}
