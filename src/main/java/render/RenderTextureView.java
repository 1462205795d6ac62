package render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import base.IVideoPlayer;

import renderer.IRender;

/**
 * A TextureView render. With take-over on, the SurfaceTexture outlives detaching from the window,
 * so a player keeps its surface and the last frame shows again when the view is attached again.
 */
public class RenderTextureView extends TextureView implements IRender {

    public IRender.RenderCallback renderCallback;

    /** The surface the player draws into; null until the texture is first available. */
    public Surface surface;

    public boolean takeOverSurfaceTexture;

    /** The texture kept on destroy while taking over; reused when the view comes back. */
    public SurfaceTexture ownSurfaceTexture;

    public RenderTextureView(Context context) {
        this(context, null);
    }

    public RenderTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(textureListener);
    }

    @Override
    public void setRenderCallback(IRender.RenderCallback callback) {
        this.renderCallback = callback;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setTakeOverSurfaceTexture(boolean takeOver) {
        this.takeOverSurfaceTexture = takeOver;
    }

    public final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            if (takeOverSurfaceTexture && ownSurfaceTexture != null && ownSurfaceTexture != texture) {
                // Back in a window: show the kept texture, which the player still draws into.
                setSurfaceTexture(ownSurfaceTexture);
            } else {
                ownSurfaceTexture = takeOverSurfaceTexture ? texture : null;
                surface = new Surface(texture);
            }
            if (renderCallback != null) {
                renderCallback.onSurfaceCreated(renderSurface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            if (renderCallback != null) {
                // A TextureView has no pixel format of its own; 0 is passed.
                renderCallback.onSurfaceChanged(renderSurface, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            if (renderCallback != null) {
                renderCallback.onSurfaceDestroy(renderSurface);
            }
            if (takeOverSurfaceTexture) {
                // Kept for the next attach; the framework must not release it.
                return false;
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    /**
     * Binds a player to the current surface of this view.
     */
    public final IRender.RenderSurface renderSurface = new IRender.RenderSurface() {
        @Override
        public void bindPlayer(IVideoPlayer player) {
            if (player != null && surface != null) {
                player.setSurface(surface);
            }
        }
    };
}
