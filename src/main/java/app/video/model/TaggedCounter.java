/*
 * Pairs a final string tag with a mutable int count, which starts at zero until setCount or direct
 * assignment changes it.
 */
package app.video.model;

public class TaggedCounter {
    public final String tag;
    public int count;

    public TaggedCounter(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return this.count;
    }

    public String getTag() {
        return this.tag;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
