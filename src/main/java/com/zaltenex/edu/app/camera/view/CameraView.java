/*
 * Shows one classroom camera stream and its placeholder, name, time and volume wave, and forwards
 * user actions to a CameraContract presenter. The presenter decides whether the Bigo or the Agora
 * frame renders. showStream creates that frame's surface when needed and binds it to the stream
 * id. The fields streamId (-1 for none), stopped and holderShown are shared state that the close,
 * show, orientation and slot callbacks read and update. setPresenter must run before any callback
 * that reaches the presenter. Construction is an exception, because with streamId -1 and stopped
 * false, showPlaceholder makes no presenter call.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.push.Logger;
import app.live.classroom.component.AppSlot;
import f.j.c.l.ImageOptions;
import app.classroom.Mapping2;
import app.classroom.camera.presenter.CameraContract;
import app.live.classroom.component.Role;
import f.j.c.l.i.event.RoleEvent;
import app.classroom.screen.event.Landscape;
import app.rtc.agora.VideoRenderer;
import app.live.common.display.Orientation;

/**
 * 视频View
 */
public class CameraView extends AppView implements CameraContract.ViewApi {
    public static final String TAG2 = "LC:CameraView";

    public View rootView;
    public RelativeLayout displayLayout;
    public AppHolder holder;
    public AgoraPlayView agoraView;
    public BigoPlayView bigoView;
    public View infoLayout;
    public TextView nameText;
    public TextView timeText;
    public VolumeWave volumeWave;
    public CameraContract.PresenterApi presenter;

    /**
     * -1 means no stream. showStreamOwner, onCloseClick and the resume paths all skip stream calls
     * for -1.
     */
    public long streamId = -1L;
    /**
     * Holds the last value passed to setStreamActive. True means the stream was active and the
     * holder was hidden.
     */
    public boolean holderShown = false;
    public boolean volumeEnabled = false;
    public boolean stopped = false;
    public boolean landscape = false;

    public CameraView(Context context) {
        super(context);
        showPlaceholder();
    }

    @Override
    public void init(Context context) {
        Logger.info(TAG2, "onCreateView");

        rootView = LayoutInflater.from(context).inflate(R.layout.lc_app_camera, this, true);

        displayLayout = (RelativeLayout) rootView.findViewById(R.id.lc_app_camera_display);
        displayLayout.setClickable(true);
        displayLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In landscape screen orientation a tap flips the landscape layout. Otherwise it
                // posts a RoleEvent. Role.valueOf needs a Role constant whose name matches the app
                // type, or it throws IllegalArgumentException.
                if (getScreenOrientation() == Orientation.Landscape) {
                    toggleLandscape();
                } else {
                    de.greenrobot.event.EventBus.getDefault().post(new RoleEvent(Role.valueOf(getAppType().name())));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder = (AppHolder) rootView.findViewById(R.id.lc_app_camera_holder);
        // The holder starts visible with a loading message until setStreamActive(true) hides it.
        holder.show();
        holder.setLoadingMsg("正在加载视频中...");

        agoraView = rootView.findViewById(R.id.lc_app_camera_agora);
        bigoView = rootView.findViewById(R.id.lc_app_camera_bigo);

        infoLayout = rootView.findViewById(R.id.lc_app_camera_info_layout);
        infoLayout.setVisibility(GONE);
        nameText = (TextView) rootView.findViewById(R.id.lc_app_camera_name);
        timeText = (TextView) rootView.findViewById(R.id.lc_app_camera_time);
        volumeWave = (VolumeWave) rootView.findViewById(R.id.lc_app_camera_volume);
        volumeWave.setVisibility(View.GONE);
    }

    @Override
    public void onOrientationChanged(Orientation newOrientation) {
        // Returning to portrait shows the display again and unmutes a stream that was stopped,
        // before the layout and presenter are refreshed.
        if (newOrientation == Orientation.Portrait) {
            showDisplay();

            if (stopped && streamId != -1) {
                setStopStream(false);
            }
        }
        updateLayout();

        presenter.refresh();
    }

    @Override
    public void onAppSlotChanged(AppSlot slot) {
        // A slot change always drops the landscape toggle, and the display is clickable only
        // outside the Main slot.
        landscape = false;
        displayLayout.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
        presenter.bindSlot(slot);

        if (slot == AppSlot.Main) {
            displayLayout.setBackgroundResource(R.drawable.lc_appview_bg);
        } else {
            displayLayout.setBackgroundResource(R.drawable.lc_appview_bg1);
        }
    }

    @Override
    public void onAppVideoSize(int width, int height) {

    }

    @Override
    public void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override
    public void onCloseClick() {
        // Hides the display through hideTimer, so updateClickable then returns false and
        // updateLayout keeps the same (false, false, true) buttons. It then stops any stream and
        // hides the renderers.
        setActionButtonsVisible(false, false, true);
        hideTimer();
        if (streamId != -1) {
            setStopStream(true);
        }
        showStreamOwner(streamId);
    }

    @Override
    public void onShowRightClick() {
        setActionButtonsVisible(true, false, false);
        showDisplay();
        showStream(streamId);
        // The stream is resumed only if the presenter still reports it available. A stopped stream
        // is unmuted, and the holder is hidden only when the presenter is not already playing.
        if (streamId != -1 && presenter.isStreamAvailable(streamId)) {
            if (stopped) {
                setStopStream(false);
            }

            if (!presenter.isPlaying()) {
                setStreamActive(true);
            }
        }
    }

    @Override
    public void onShowLeftClick() {

    }

    @Override
    public void destroy() {
        // The placeholder and wave are reset first because they use fields that are cleared below.
        // The renderer frames are nulled before the presenter detaches.
        showPlaceholder();
        hideVolumeWave();

        if (holder != null) {
            holder.hide();
        }
        agoraView.removeRenderView();
        agoraView = null;
        bigoView.removeGlView();
        bigoView = null;
        presenter.detachView();
    }

    @Override
    public void showPlaceholder() {
        if (stopped && streamId != -1) {
            setStopStream(false);
        }
        hide();
        showStreamOwner(streamId);

        setShowing(false);
    }

    /**
     * Returns true when the display is visible. updateLayout and TeacherCameraView use this as the
     * shown or hidden test.
     */
    public boolean updateClickable() {
        return displayLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clearView() {
        show();
        showDisplay();
        hideInfo();
        setShowing(true);
    }

    private void updateLayout() {
        // Main slot and landscape screen orientation both hide all action buttons. Otherwise a
        // visible display gets the first button and a hidden one gets the third.
        if (getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
            return;
        }

        // Landscape
        if (getScreenOrientation() == Orientation.Landscape) {
            setActionButtonsVisible(false, false, false);
            return;
        }

        boolean displayClickable = updateClickable();
        if (displayClickable) {
            setActionButtonsVisible(true, false, false);
        } else {
            setActionButtonsVisible(false, false, true);
        }
    }

    @Override
    public void showStream(long streamId) {
        // The new surface flag forces a rebind even for the same id. For example, showStream(5)
        // twice with an Agora surface present binds once. After showStreamOwner removes that
        // surface, showStream(5) creates it again and binds again. Only the chosen frame is made
        // visible here.
        if (streamId != -1 && presenter.isStreamAvailable(streamId)) {
            // presenter决定使用Bigo还是Agora渲染
            boolean init = false;
            if (presenter.hasStreams()) {
                bigoView.setVisibility(VISIBLE);
                if (bigoView.getSurfaceView() == null) {
                    init = true;
                    bigoView.createGlView();
                }
            } else {
                agoraView.setVisibility(VISIBLE);
                if (agoraView.getSurfaceView() == null) {
                    init = true;
                    agoraView.createRenderView();
                }
            }
            if (this.streamId != streamId || init) {
                presenter.bindStream(getRenderView(), streamId);
            }
            this.streamId = streamId;
        }
    }


    private VideoRenderer getRenderView() {
        // Uses the same hasStreams test as showStream, so the frame that is bound matches the one
        // just created.
        return presenter.hasStreams() ? bigoView : agoraView;
    }

    @Override
    public void showStreamOwner(long streamId) {
        // The Agora surface is destroyed, but the Bigo GL view is only hidden. A later showStream
        // on Bigo therefore rebinds only when the id changes. Ending as inactive shows the holder
        // and leaves landscape.
        if (streamId != -1) {
            if (agoraView != null) {
                agoraView.setVisibility(GONE);
                agoraView.removeRenderView();
            }
            if (bigoView != null) {
                bigoView.setVisibility(GONE);
            }
            setStreamActive(false);
            showAudioOff();
        }
    }

    public void toggleLandscape() {
        // The flag is flipped before the mapping is fetched and the Landscape event is posted, so
        // both use the new state.
        landscape = !landscape;
        Mapping2 mapping = ImageOptions.getMapping(landscape);
        de.greenrobot.event.EventBus.getDefault().post(new Landscape(landscape));
        setLayout(mapping);
    }

    @Override
    public void showEmptyState() {
        // Only forgets the id. Renderer surfaces and holder are left as they are.
        streamId = -1;
    }

    public void showDisplay() {
        displayLayout.setVisibility(VISIBLE);
    }

    @Override
    public void setStopStream(boolean stop) {
        // Uses the current streamId. Stopping mutes and then closes the stream, while resuming
        // only calls setVideoMuted with false.
        stopped = stop;
        presenter.setVideoMuted(streamId, stop);
        if (stop) {
            presenter.closeStream(streamId);
        }
    }

    @Override
    public void setStreamActive(boolean active) {
        // The holder is toggled only when the value changes, so repeated calls with the same flag
        // do nothing to it.
        if (holderShown != active) {
            if (active) {
                holder.hide();
            } else {
                holder.show();
            }
        }
        holderShown = active;

        // With volume enabled, an active stream hides the wave, since showSpeaking draws it only
        // while inactive.
        if (active && volumeEnabled) {
            hideVolumeWave();
        }
    }

    @Override
    public void showSpeaking(int volume) {
        if (!volumeEnabled) {
            return;
        }

        // While the stream is active the wave stays hidden. Otherwise the volume is drawn, so a
        // volume of 50 gives a wave height of 0.5.
        if (holderShown) {
            hideVolumeWave();
        } else {
            showVolume(volume);
        }
    }

    @Override
    public void setName(String name) {
        showInfo();
        nameText.setText(name);
    }

    @Override
    public void setTime(String time) {
        showInfo();
        timeText.setText(time);
    }

    @Override
    public void setHolder(int imgResId) {
        holder.setImage(imgResId);
    }

    public void setVolumeEnable(boolean enable) {
        volumeEnabled = enable;
    }

    @Override
    public void setPresenter(CameraContract.PresenterApi presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void hideTimer() {
        displayLayout.setVisibility(GONE);
    }

    private void showVolume(int value) {
        volumeWave.setVisibility(View.VISIBLE);
        volumeWave.start();
        // Goes through VolumeWave.setWaveHeight, which restarts its two-second reset timer on
        // every reading.
        volumeWave.setWaveHeight(value / 100f);
    }

    private void hideVolumeWave() {
        volumeWave.stop();
        volumeWave.setVisibility(View.GONE);
    }

    private void hideInfo() {
        infoLayout.setVisibility(GONE);
        nameText.setText("");
        timeText.setText("");
        // With volume enabled, the wave stays visible at zero height instead of being hidden.
        if (volumeEnabled) {
            showVolume(0);
        } else {
            hideVolumeWave();
        }
    }

    private void showInfo() {
        infoLayout.setVisibility(VISIBLE);
    }


    @Override
    public void showStreamError() {
        // Both surfaces are removed and the id cleared, so the next showStream creates a surface
        // and binds again.
        agoraView.removeRenderView();
        bigoView.removeGlView();
        streamId = -1;
    }

    @Override
    public void showAudioOff() {
        // Leaving the stream forces the layout back out of landscape through toggleLandscape,
        // which also posts the Landscape event.
        if (landscape) {
            toggleLandscape();
        }
    }
}
