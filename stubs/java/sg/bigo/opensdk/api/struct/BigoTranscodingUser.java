// Stand-in for the Bigo open SDK (sg.bigo.opensdk), which no registry serves: one user's place in a transcoded
// (mixed) stream.
package sg.bigo.opensdk.api.struct;

public class BigoTranscodingUser {

    public long uid;
    public int x;
    public int y;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "BigoTranscodingUser{uid=" + uid + ", x=" + x + ", y=" + y + ", width=" + width + ", height=" + height
                + "}";
    }
}
