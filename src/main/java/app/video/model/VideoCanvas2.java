/*
 * Describes where one uid's video is drawn: a RendererCanvas target that may be null, a render
 * mode defaulting to 1, and an orientation. Ordering is delegated to the canvas, and a null or
 * identical argument counts as equal.
 */
package app.video.model;

import sg.aestron.common.annotation.Nullable;
import sg.bigo.opensdk.api.struct.DataClass;
import sg.bigo.opensdk.api.struct.DocIgnore;
import sg.bigo.opensdk.api.struct.RendererCanvas;

@DataClass
public class VideoCanvas2
implements Comparable<VideoCanvas2> {
    public long uid;
    public int renderMode = 1;
    @DocIgnore
    public int orientation;
    @Nullable
    public final RendererCanvas rendererCanvas;

    public VideoCanvas2(long uid, RendererCanvas rendererCanvas) {
        this.uid = uid;
        this.rendererCanvas = rendererCanvas;
    }

    public VideoCanvas2(long uid, RendererCanvas rendererCanvas, int renderMode) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.rendererCanvas = rendererCanvas;
    }

    @Override
    @Deprecated
    public int compareTo(VideoCanvas2 videoCanvas2) {
        if (videoCanvas2 == null || videoCanvas2 == this) {
            return 0;
        }
        // When this canvas is null the result is 0, so a canvas-less entry compares equal to
        // everything; otherwise the other side's canvas, possibly null, is passed through.
        return this.rendererCanvas != null ? this.rendererCanvas.compareTo(videoCanvas2.rendererCanvas) : 0;
    }

    @Deprecated
    public String toString() {
        return "VideoCanvas{uid=" + this.uid + ", renderMode=" + this.renderMode + ", orientation=" + this.orientation + ", rendererCanvas=" + this.rendererCanvas + "}";
    }
}
