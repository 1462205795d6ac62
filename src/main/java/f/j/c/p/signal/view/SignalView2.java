/*
 * Shows a weak-network warning dialog while the signal is Bad or VeryBad, and dismisses it for any
 * better level. The dialog is built on first need and then reused. destroy dismisses the dialog
 * and detaches from the presenter, so setPresenter must have run first.
 */
package f.j.c.p.signal.view;

import android.app.Dialog;
import android.content.Context;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;

import lib.live.edu.AppUtils;
import f.j.c.p.signal.level.SignalLevel;
import app.ui.common.BaseDialog;

/**
 * 显示信号弱网提示
 */
public class SignalView2 implements SignalContract.View2 {
    public static final String TAG = "LC:SignalView";

    public Context context;
    public SignalContract.Presenter presenter;
    public Dialog dialog;

    public SignalView2(Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(SignalContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }


    @Override
    public void onLevelChanged(SignalLevel signalLevel) {
        // Only the two lowest levels open the warning; Normal and above close it.
        if (signalLevel == SignalLevel.Bad || signalLevel == SignalLevel.VeryBad) {
            showPoorNetworkDialog();
        } else {
            dismissDialog();
        }
    }

    private void showPoorNetworkDialog() {
        // A global switch suppresses the warning entirely; in that case the dialog is neither
        // built nor shown.
        if (AppUtils.networkDialogDisabled) {
            return;
        }

        if (dialog == null) {
            dialog = new CommonDialogView.Builder(new BaseDialog(this.context, R.style.lc_dialog_fullscreen_dim)).setLayout(R.layout.lc_dlg_common).setTitle("网络状况").setIcon(R.drawable.lc_icon_alert).setMessage("当前网络状况较差，为不影响课程体验，请务必检查网络情况或及时更新网络").setCancelable(true).create();
        }
        dialog.show();
    }

    private void dismissDialog() {
        // Checks isShowing, so a good level does nothing when the dialog is already hidden or was
        // never built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void destroy() {
        dismissDialog();
        presenter.detachView();
    }

}
