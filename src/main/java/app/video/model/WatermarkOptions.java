/*
 * Mutable watermark settings: an image URL plus position and size, all public fields that default
 * to null or zero.
 */
package app.video.model;

public class WatermarkOptions {
    public String watermarkUrl;
    public int x;
    public int y;
    public int width;
    public int height;

    public String toString() {
        return "WatermarkOptions{watermarkUrl='" + this.watermarkUrl + '\'' + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + '}';
    }
}
