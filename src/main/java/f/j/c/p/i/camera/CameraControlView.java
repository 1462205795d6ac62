/*
 * Shows a yes/no prompt that asks whether to open the camera. The prompt is built on the first
 * showDialog and reused after that. Choosing yes posts a CameraOpenEvent on the default EventBus,
 * and both buttons report the click to the analytics helper. setPresenter links view and presenter
 * both ways, and destroy unlinks them and tears down the dialog.
 */
package f.j.c.p.i.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import f.j.c.l.ImageOptions;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;
import f.j.c.p.i.event.CameraOpenEvent;
import app.live.common.display.Orientation;

/**
 * Camera 控制的视图. 通过 Presenter 来更新状态或其它视图交互
 * Camera 控制视图
 **/

public class CameraControlView implements CameraContract.CameraView {

    public final static String TAG = "LC:CameraControlView";

    public Context context;

    public CameraContract.CameraPresenter presenter;

    public EventView dialog;

    public DialogConfig dialogConfig;

    public CameraControlView(Context context, DialogConfig dialogConfig) {
        this.context = context;
        this.dialogConfig = dialogConfig;
    }

    @Override
    public void showDialog() {
        // The dialog is built and configured only once; later calls just show the same instance
        // until destroy clears it.
        if (dialog == null) {
            dialog = new EventView(context);
            dialog.setConfig(dialogConfig);
            dialog.setAnimDuration(700);
            dialog.initWindow();
            dialog.setOrientationAware();
            // Portrait places the prompt at the top, lowered by ImageOptions.top, and blocks back
            // and outside-touch cancel; any other orientation centres it and allows cancelling.
            dialog.setListener((view, orientation) -> {
                if (orientation == Orientation.Portrait) {
                    view.setCancelable(false);
                    view.setCanceledOnTouchOutside(false);
                    view.setGravity(Gravity.TOP | Gravity.CENTER);
                    view.setWindowY(ImageOptions.top);
                } else {
                    view.setCancelable(true);
                    view.setCanceledOnTouchOutside(true);
                    view.setGravity(Gravity.CENTER);
                    view.setWindowY(0);
                }
            });
            // The message asks whether to open the camera, with "否" as no and "是" as yes; the no
            // button only records the click.
            CommonDialogView contentView = new CommonDialogView.Builder(dialog)
                    .setLayout(R.layout.lc_dlg_common_4)
                    .setIcon(R.drawable.lc_icon_camera_1)
                    .setMessage("是否要开启摄像头？")
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                        }
                    }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The open request leaves this view only as an event; any subscriber
                            // to CameraOpenEvent acts on it.
                            de.greenrobot.event.EventBus.getDefault().post(new CameraOpenEvent());
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                        }
                    }).build();
            dialog.setContentView(contentView);
        }
        dialog.show();
    }

    @Override
    public void hideDialog() {
        // Does nothing before the first showDialog or after destroy.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void setPresenter(CameraContract.CameraPresenter presenter) {
        this.presenter = presenter;
        // The presenter stores this view, so its state events can reach showDialog and hideDialog.
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // presenter is used without a check, so setPresenter must run before destroy.
        presenter.detachView();
        if (dialog != null) {
            dialog.dismiss();
            dialog.destroy();
            // With the reference cleared, a later showDialog builds a fresh dialog.
            dialog = null;
        }
    }
}
