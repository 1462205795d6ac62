/*
 * Pairs a uid with the GLSurfaceView meant to render that user's video, plus a render mode.
 */
package app.video.model;

import android.opengl.GLSurfaceView;

import sg.bigo.opensdk.api.struct.DataClass;

@DataClass
public class GlVideoCanvas {
    public long uid;
    /**
     * Stays 1 when the two-argument constructor is used; the three-argument one overwrites it.
     */
    public int renderMode = 1;
    public GLSurfaceView surfaceView;

    public GlVideoCanvas(long uid, GLSurfaceView surfaceView) {
        this.uid = uid;
        this.surfaceView = surfaceView;
    }

    public GlVideoCanvas(long uid, GLSurfaceView surfaceView, int renderMode) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.surfaceView = surfaceView;
    }

    public String toString() {
        return "BigoVideoCanvas{uid=" + this.uid + ", renderMode=" + this.renderMode + ", mGLSurfaceView=" + this.surfaceView + "}";
    }
}
