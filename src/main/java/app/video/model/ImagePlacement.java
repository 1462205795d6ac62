/*
 * Immutable description of an image: a URL and a rectangle given as x, y, width and height. The
 * fields are final and public, and the getters simply return them.
 */
package app.video.model;

import sg.bigo.opensdk.api.struct.DataClass;

@DataClass
public class ImagePlacement {
    /**
     * An empty URL with an all-zero rectangle is how LiveTranscoding builds its default images.
     */
    public final String url;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ImagePlacement(String url, int x, int y, int width, int height) {
        this.url = url;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public String toString() {
        return "BigoImage{mUrl=" + this.url + ",mX=" + this.x + ",mY=" + this.y + ",mWidth=" + this.width + ",mHeight=" + this.height + "}";
    }
}
