/*
 * Shows a dialog after permissions were refused, listing them by readable name and offering to
 * open the permission settings. The positive button runs the library's setting service and the
 * negative button cancels it; both clicks are reported to analytics.
 */
package app.permission.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.common.BaseDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public final class PermissionDeniedHandler {

    public final Context context;

    public PermissionDeniedHandler(final Context context) {
        this.context = context;
    }

    public void showSettingsDialog(List<String> deniedPermissions) {
        // Permission strings are turned into readable names and joined one per line into the
        // message resource.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = context.getString(R.string.lc_message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // Kept final so the anonymous button listeners can use it.
        final SettingService settings = com.yanzhenjie.permission.AndPermission.permissionSetting(context);
        CommonDialogView.Builder builder = new CommonDialogView.Builder(new BaseDialog(context, R.style.lc_dialog_fullscreen_dim));
        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose
        // one of the two buttons.
        builder.setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settings.execute();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settings.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
