/*
 * Shows a bottom sheet with camera, gallery and cancel actions. A camera or gallery click first
 * forwards to the registered SourceListener, if one is set. Every button then dismisses the dialog
 * and reports the click to the analytics auto-track helper. The view fields are only assigned in
 * onCreate, so they stay null until the dialog is first created.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.apps.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.common.BaseDialog;

/**
 * 选择拍照或相册的底部弹窗
 */
public class PhotoBottomDialog extends BaseDialog {

    public TextView cameraView;
    public TextView galleryView;
    public TextView cancelView;
    public SourceListener listener;

    public PhotoBottomDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_bottom_list_dialog);
        cameraView = findViewById(R.id.text_camera);
        cameraView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCameraClick();
            }
            // Dismissal runs even when no listener is set, so the sheet closes after either
            // choice.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        galleryView = findViewById(R.id.text_from_gallery);
        galleryView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGalleryClick();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The cancel id comes from a different R class than the layout, and this button calls no
        // listener.
        cancelView = findViewById(com.velrono.data.R.id.text_cancel);
        cancelView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Stretches the window to full screen width with content height, so the sheet spans the
        // bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public interface SourceListener {
        void onCameraClick();
        void onGalleryClick();
    }

    /**
     * The click lambdas read the field at click time, so a listener set after onCreate is still
     * used.
     */
    public void setListener(SourceListener listener) {
        this.listener = listener;
    }
}
