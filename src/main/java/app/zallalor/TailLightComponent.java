/*
 * Sets lights through the suite service's addTlight. After each successful notice, it sets the
 * audio and camera lights from whether the microphone and camera permissions are currently
 * granted, and whiteboard events set the whiteboard light. start looks up the suite and whiteboard
 * components and registers both listeners. stop unregisters them and must follow start, because it
 * uses the services and listeners that start assigned.
 */
package app.zallalor;

import android.Manifest;
import android.content.Context;

import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

import app.framework.component.BaseComponent;
import app.framework.component.ComponentType;
import app.framework.registry.ComponentKey;
import common.util.PermissionUtils;
import notice.NoticeCallback;
import notice.NoticeListener;
import whiteboard.WhiteboardCallback;
import whiteboard.WhiteboardListener;

public class TailLightComponent extends BaseComponent {

    /**
     * Light ids passed to addTlight. Within this class, only the camera, whiteboard and audio ids
     * are used.
     */
    public static final int LIGHT_CAMERA = 6;
    public static final int LIGHT_WHITEBOARD = 7;
    public static final int LIGHT_AUDIO = 10;
    public static final int LIGHT_OTHER_1 = 13;
    public static final int LIGHT_OTHER_2 = 11;

    public static final String TRUE_TEXT = "true";
    public static final String FALSE_TEXT = "false";

    public Context context;
    public SuiteService suiteService;
    public WhiteboardService whiteboard;

    public NoticeListener listener;
    public WhiteboardListener whiteboardListener;

    public TailLightComponent(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        suiteService = (SuiteService) getComponent(ComponentKey.Suite);
        listener = new NoticeCallback() {
            @Override
            public void onNotice(boolean success, int errorCode, String msg, long modifyTime) {
                // A failed notice leaves the lights unchanged. Permissions are checked again on
                // every successful notice, so a grant or revocation since the previous notice is
                // reflected.
                if (success) {
                    boolean hasAudioPermission = PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO);

                    suiteService.addTlight(LIGHT_AUDIO, hasAudioPermission);
                    boolean hasCameraPermission = PermissionUtils.hasPermission(context, Manifest.permission.CAMERA);

                    suiteService.addTlight(LIGHT_CAMERA, hasCameraPermission);
                }
            }
        };
        suiteService.addListener((NoticeCallback) listener);

        whiteboard = (WhiteboardService) getComponent(ComponentKey.Whiteboard);
        whiteboardListener = new WhiteboardCallback() {
            @Override
            public void onCommand(String cmd) {
                // Any whiteboard command turns the whiteboard light off.
                suiteService.addTlight(LIGHT_WHITEBOARD, false);
            }

            @Override
            public void onAuthPageChanged(int obboardId, int authPage) {
                // The light is on only for a positive authPage: 0 gives false and 2 gives true.
                suiteService.addTlight(LIGHT_WHITEBOARD, authPage > 0);
            }
        };
        whiteboard.addListener((WhiteboardCallback) whiteboardListener);
    }

    @Override
    public void stop() {
        suiteService.removeListener(listener);
        // Nulling the listener fields means a later start builds fresh callbacks rather than
        // reusing these ones.
        listener = null;

        whiteboard.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.TailLight;
    }
}
