package renderer;

import base.IVideoPlayer;

/**
 * A view that video frames are drawn into. It reports its drawing surface through a
 * RenderCallback; the surface (a RenderSurface) is handed to a player with bindPlayer.
 */
public interface IRender {

    /**
     * The drawing surface of a render view.
     */
    interface RenderSurface {
        /**
         * Makes the player draw into this surface; a null player is ignored.
         */
        void bindPlayer(IVideoPlayer player);
    }

    /**
     * Told when the render surface is created, resized and destroyed.
     */
    interface RenderCallback {
        void onSurfaceCreated(RenderSurface displaySurface, int width, int height);

        void onSurfaceChanged(RenderSurface displaySurface, int format, int width, int height);

        void onSurfaceDestroy(RenderSurface displaySurface);
    }

    void setRenderCallback(RenderCallback callback);
}
