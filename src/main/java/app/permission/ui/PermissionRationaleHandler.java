/*
 * Implements the permission library's rationale callback: before asking again, it shows a dialog
 * naming the denied permissions and lets the user continue or cancel. Continue calls execute on
 * the request executor to resume the request, and cancel calls cancel to stop it. Each click is
 * also tracked for analytics.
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
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class PermissionRationaleHandler implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> deniedPermissions, final RequestExecutor callback) {
        // Readable names of the denied permissions fill the rationale message, one per line.
        List<String> permissionNames = Permission.transformText(context, deniedPermissions);
        String message = context.getString(R.string.lc_message_permission_rationale, TextUtils.join("\n", permissionNames));
        // Not cancelable below, so back or an outside touch cannot close it and the user has to
        // answer through one of the buttons.
        CommonDialogView.Builder builder = new CommonDialogView.Builder(new BaseDialog(context, R.style.lc_dialog_fullscreen_dim));
        builder.setLayout(R.layout.lc_dlg_common_2)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.execute();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
