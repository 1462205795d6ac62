/*
 * Stand-in for the live classroom SDK's image picker (app.edu.base.media.picker.ImagePicker): it opens the system's
 * image chooser for the result request code.
 */
package app.edu.base.media.picker;

import android.app.Activity;
import android.content.Intent;

import app.live.common.display.Orientation;

/**
 * Only the multi-select flag is kept; the other builder options ignore their argument, and start
 * just asks the system's content chooser for images.
 */
public final class ImagePicker {

    private ImagePicker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The picker's options. */
    public static final class Builder {
        private boolean multiMode;

        public Builder setOrientation(Orientation orientation) {
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            return this;
        }

        public Builder setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiMode);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
