/*
 * Tracks the classroom microphone as a MicState and keeps the media controller, the suite service
 * and the audio controller in step with it. onCreate fetches the media and suite components and
 * registers for bus events, and onDestroy unregisters and closes any warning dialog. openMic and
 * closeMic switch between Open and Close. Teacher speak permission and network loss go through
 * updateSpeakable, which moves the state in or out of Disable. Every state change posts a
 * MicStateEvent. Because openMic refuses while the state is Disable, the mic can open only after
 * updateSpeakable(true) has moved the state to Close.
 */
package app.mic;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.liveclass.SuiteService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mic.state.MicState;
import lib.live.edu.AudioController;
import app.push.Logger;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import app.live.classroom.module.speak.event.SpeakForbidEvent;
import app.live.classroom.module.network.event.NetworkEvent;
import app.live.classroom.module.network.state.NetworkState;
import app.live.classroom.message.mic.event.MicPermissionEvent;
import app.live.classroom.message.mic.event.MicSpeakableEvent;
import app.live.classroom.message.mic.event.MicStateEvent;
import app.live.classroom.message.mic.event.MicSwitchEvent;
import app.rtc.agora.MediaController;
import lib.live.common.utils.PermissionUtils;

import de.greenrobot.event.EventBus;

public class MicComponent extends BaseComponent {

    public static final String TAG = "LC:MicComponent";

    public MediaController mediaManager;
    public SuiteService suiteService;

    /**
     * The starting values (not speakable, Disable) mean openMic returns false until a
     * SpeakForbidEvent with code 6 and forbidden true arrives.
     */
    public boolean speakable = false;
    public MicState state = MicState.Disable;
    public Context context;
    /**
     * Built lazily on the first warning and reused afterwards.
     */
    public Dialog warningDialog;

    public MicComponent(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        mediaManager = (MediaController) getComponent(ComponentKey.Media);
        suiteService = (SuiteService) getComponent(ComponentKey.Suite);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        mediaManager = null;
        EventBus.getDefault().unregister(this);
        dismissWarning();
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Mic;
    }

    public boolean isSpeakable() {
        return speakable;
    }

    /**
     * Returns false and changes nothing when the state is Close or Disable. Otherwise it stops
     * media, reports disabled and posts the new state.
     */
    public boolean closeMic() {
        if (!isMicOpen()) return false;
        mediaManager.stop();
        this.state = MicState.Close;
        setMicEnabled(false);
        EventBus.getDefault().post(new MicStateEvent(state));
        return true;
    }

    public boolean isMicOpen() {
        return MicState.Open == state;
    }

    /**
     * Returns false if already Open or if Disable. The permission check is only logged; it does not
     * decide whether start() runs.
     */
    public boolean openMic() {
        if (isMicOpen() || MicState.Disable == state) return false;
        boolean permission = PermissionUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO);
        Logger.i(TAG, "check app mic permission: " + permission);
        mediaManager.start();
        this.state = MicState.Open;
        setMicEnabled(true);
        EventBus.getDefault().post(new MicStateEvent(state));
        return true;
    }

    /**
     * Always returns true, even when nothing changed; for example, while the state is Disable it
     * calls openMic, which returns false.
     */
    public boolean toggleMic() {
        if (isMicOpen()) {
            closeMic();
        } else {
            openMic();
        }
        return true;
    }

    private void setMicEnabled(boolean enable) {
        // Report the mic state to the suite service
        suiteService.addTlight(11, enable);

        // The suite flag and the audio controller get the same value. closeMic, openMic and
        // updateSpeakable(false) all route through here; updateSpeakable(true) does not.
        AudioController.getInstance().enableMic(enable);
    }

    public void onEventMainThread(NetworkEvent event) {
        // Any state other than On takes away speaking and stops an open mic. Getting the network
        // back does not restore speaking; that waits for a SpeakForbidEvent.
        if (event.getState() != NetworkState.On) {
            updateSpeakable(false);
        }
    }

    public void onEventMainThread(SpeakForbidEvent event) {
        // Code 6 with forbidden true grants speaking. Any other event revokes it, and the warning
        // appears only if the user was speakable, so an event that arrives while already muted
        // just repeats the disable.
        if (event.code == 6 && event.forbidden) {
            updateSpeakable(true);
        } else {
            if (speakable) {
                if (warningDialog == null) {
                    warningDialog = new CommonDialogView
                            .Builder(new Dialog(context, R.style.lc_dialog_fullscreen_dim))
                            .setLayout(R.layout.lc_dlg_common_6)
                            .setIcon(R.drawable.lc_warning_icon)
                            .setMessage("麦克风已被老师禁用")
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .setCancelable(false)
                            .create();
                }
                // Keeps a repeated revoke from showing the same dialog twice.
                if (!warningDialog.isShowing()) {
                    warningDialog.show();
                }
            }
            updateSpeakable(false);
        }
    }

    private void dismissWarning() {
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    public void onEventMainThread(MicSwitchEvent event) {
        toggleMic();
    }

    public void onEventMainThread(MicPermissionEvent event) {
        if (event.isGranted()) {
            openMic();
        } else {
            closeMic();
        }
    }

    /**
     * The speakable event is posted only when the flag flips. Example: if the user is speakable
     * and the state is Open, false posts speakable false, stops media, sets Disable and posts
     * MicStateEvent(Disable). A later true then posts speakable true and Close, and the mic stays
     * closed until openMic.
     */
    private synchronized void updateSpeakable(boolean speakable) {
        if (this.speakable != speakable) {
            Logger.i(TAG, "updateSpeakable " + speakable);
            EventBus.getDefault().post(new MicSpeakableEvent(speakable));
        }
        this.speakable = speakable;
        MicState oldState = this.state;
        if (speakable) {
            // When speaking is allowed, an open mic stays Open. Any other state, including
            // Disable, becomes Close.
            if (isMicOpen()) {
                this.state = MicState.Open;
            } else {
                this.state = MicState.Close;
            }
        } else {
            if (isMicOpen()) {
                mediaManager.stop();
            }
            this.state = MicState.Disable;
            // Runs even if the state was already Disable, so each revoke reports disabled again.
            setMicEnabled(false);
        }

        if (oldState != this.state) {
            EventBus.getDefault().post(new MicStateEvent(this.state));
        }
    }
}
