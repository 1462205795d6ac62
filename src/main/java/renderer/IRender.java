package renderer;

import base.IVideoPlayer;

/**
 * A view that video frames are drawn into. It reports its drawing surface through a
 * ConsultationPresenter; the surface (a ConsultationContract) is handed to a player with bindPlayer.
 */
public interface IRender {

    /**
     * The drawing surface of a render view.
     */
    interface ConsultationContract {
        /**
         * Makes the player draw into this surface; a null player is ignored.
         */
        void bindPlayer(IVideoPlayer player);
    }

    /**
     * Told when the render surface is created, resized and destroyed.
     */
    interface ConsultationPresenter {
        void onSurfaceCreated(ConsultationContract displaySurface, int width, int height);

        void onSurfaceChanged(ConsultationContract displaySurface, int format, int width, int height);

        void onSurfaceDestroy(ConsultationContract displaySurface);
    }

    void setRenderCallback(ConsultationPresenter callback);
}
