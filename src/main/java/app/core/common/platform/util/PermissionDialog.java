/*
 * Builds an alert that names the denied permissions in one joined string. It then offers either a
 * shortcut to the app's page in the system settings or a plain acknowledgement. getPermissionNames
 * turns manifest permission strings into display names and drops repeats.
 */
package app.core.common.platform.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Explains which permissions were denied and what they are needed for. When the system will not
 * ask again (needRedirect), its button opens the app's page in the system settings.
 */
public class PermissionDialog extends AlertDialog {

    public final boolean needRedirect;

    public PermissionDialog(final Context context, List<String> deniedPermissions, boolean needRedirect) {
        super(context);
        this.needRedirect = needRedirect;
        setTitle("提示");
        // The names are joined with "、". For example, CAMERA plus both storage permissions gives
        // ["相机", "存储"], which becomes "相机、存储", because the storage pair maps to a single name.
        String names = TextUtils.join("、", getPermissionNames(deniedPermissions));
        if (needRedirect) {
            setMessage("未获得" + names + "权限，该功能无法使用。请在“设置-应用-权限”中开启。");
            setButton(BUTTON_POSITIVE, "去设置", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system details page for this package, where the user can switch
                    // the permission on by hand. NEW_TASK lets the start work when the context is
                    // not an activity.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            // A null listener only closes the dialog.
            setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        } else {
            setMessage("未获得" + names + "权限，该功能无法使用，请允许后重试。");
            setButton(BUTTON_POSITIVE, "知道了", (OnClickListener) null);
        }
    }

    /**
     * Readable names of the permissions, each listed once, e.g. CAMERA gives "相机".
     */
    public static List<String> getPermissionNames(List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    name = "相机";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = "存储";
                    break;
                case Manifest.permission.CALL_PHONE:
                    name = "拨打电话";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = "麦克风";
                    break;
                // Every permission not listed here, WRITE_CALENDAR among them, gets the same
                // generic label, so several of them collapse into one entry.
                default:
                    name = "所需";
                    break;
            }
            // Keeps the order in which names are first seen and skips repeats.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
