/*
 * Per-uid render description holding mode, orientation and a clip rectangle, with value equality
 * across all four fields. The one-argument constructor gives mode 1 and orientation 0, and the
 * clip bounds stay an all-zero Rect until setClipBounds fills them.
 */
package app.video.model;

import android.graphics.Rect;

import sg.aestron.common.annotation.NonNull;

public class VideoRenderInfo {
    public long uid;
    public int renderMode = 1;
    public int orientation;
    @NonNull
    public Rect clipBounds = new Rect();

    public VideoRenderInfo(long uid) {
        this(uid, 1, 0);
    }

    public VideoRenderInfo(long uid, int renderMode, int orientation) {
        this.uid = uid;
        this.renderMode = renderMode;
        this.orientation = orientation;
    }

    public void setClipBounds(int left, int top, int right, int bottom) {
        // Mutates the existing Rect in place, so the field stays non-null and anything holding the
        // same Rect sees the change.
        this.clipBounds.left = left;
        this.clipBounds.top = top;
        this.clipBounds.right = right;
        this.clipBounds.bottom = bottom;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof VideoRenderInfo)) {
            return false;
        }
        VideoRenderInfo videoRenderInfo = (VideoRenderInfo)object;
        if (this.uid != videoRenderInfo.uid) {
            return false;
        }
        if (this.renderMode != videoRenderInfo.renderMode) {
            return false;
        }
        if (this.orientation != videoRenderInfo.orientation) {
            return false;
        }
        // Rect.equals compares the four edges, so two infos with the same coordinates match even
        // though each owns its own Rect.
        return this.clipBounds.equals(videoRenderInfo.clipBounds);
    }

    public String toString() {
        return "VideoRenderInfo{uid=" + this.uid + ", renderMode=" + this.renderMode + ", orientation=" + this.orientation + ", clipBounds=" + this.clipBounds + "}";
    }
}
