/*
 * Shows the gesture overlay as a non-dimming, non-cancelable dialog with the system bars hidden,
 * holding a title, an icon and a progress bar. Each GestureView call is passed straight to that
 * dialog; setPresenter also attaches this view to the presenter, so each side holds the other.
 */
package app.gesture;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltenex.edu.R;

import app.ui.common.BaseDialog;

public class GestureViewImpl implements GestureContract.GestureView {

    public static final String TAG = "GestureView";

    public GestureContract.GesturePresenter presenter;
    public GestureDialog dialog;

    /**
     * Built once in the constructor and reused, so show and dismiss toggle the same instance
     * between swipes.
     */
    public class GestureDialog extends BaseDialog {

        public TextView titleView;
        public ImageView iconView;
        public ProgressBar progressBar;

        public GestureDialog(Context context) {
            super(context);
            setDimEnabled(false);
            setCancelable(false);
            hideStatusBar();
            hideNavigationBar();
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.lc_layout_window_seekbar);
            titleView = findViewById(R.id.lc_seek_bar_title);
            iconView = findViewById(R.id.lc_seek_bar_icon);
            progressBar = findViewById(R.id.lc_seek_bar_progressbar);
        }

        /**
         * Sets the volume title text and icon; setBrightnessIcon is the brightness counterpart.
         */
        public void setVolumeIcon() {
            titleView.setText("音量");
            iconView.setImageResource(R.drawable.lc_icon_voice);
        }

        public void setBrightnessIcon() {
            titleView.setText("亮度");
            iconView.setImageResource(R.drawable.lc_icon_bright);
        }

        /**
         * Takes the presenter's percentage value unchanged.
         */
        public void setProgress(int value) {
            progressBar.setProgress(value);
        }
    }

    public GestureViewImpl(Context context) {
        dialog = new GestureDialog(context);
    }

    @Override
    public void setPresenter(GestureContract.GesturePresenter presenter) {
        this.presenter = presenter;
        // Attaching here gives the presenter its view as soon as the pair is wired, with no
        // separate attach call.
        presenter.attachView(this);
    }

    @Override
    public void setProgress(int value) {
        dialog.setProgress(value);
    }

    @Override
    public void showGestureDialog() {
        dialog.show();
    }

    @Override
    public void destroy() {
        // Detaches first so the presenter stops driving the overlay, then dismisses and drops the
        // dialog; setPresenter must have run before this.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void hideGesture() {
        dialog.dismiss();
    }

    @Override
    public void showVolumeIcon() {
        dialog.setVolumeIcon();
    }

    @Override
    public void showBrightnessIcon() {
        dialog.setBrightnessIcon();
    }
}
