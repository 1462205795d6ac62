package app.classroom;

/**
 * Where an app view sits in the room: its left and top edge and its size, in pixels.
 */
public class Mapping2 {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public Mapping2(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
