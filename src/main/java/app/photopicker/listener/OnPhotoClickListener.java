package app.photopicker.listener;

import android.view.View;

/**
 * Tap on a photo of the picker grid.
 */
public interface OnPhotoClickListener {

    /**
     * position is the adapter position; when showCamera is true, position 0 is the camera tile.
     */
    void onItemClick(View view, int position, boolean showCamera);
}
