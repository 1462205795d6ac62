/*
 * Local camera preview window for a student. Video goes to one of two players chosen by
 * presenter.isReady(): BigoPlayView when it returns true, otherwise AgoraPlayView. getRenderView
 * applies the same test when handing a renderer to the presenter. startPreview and updateClickable
 * switch mPreviewStarted on and off and show or hide the player. mCameraOpened makes
 * presenter.startPreview run only once until showError or destroy clears it. showCameraOff chooses
 * the action-button flags and runs again on slot, showing and orientation changes. The volume wave
 * reflects the camera state except while mLoadingShown is set.
 */
package com.zaltenex.edu.app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.camera.view.AgoraPlayView;
import com.zaltenex.edu.app.camera.view.BigoPlayView;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.live.common.display.Orientation;
import app.push.Logger;
import app.live.classroom.component.AppSlot;
import lib.live.edu.app.AppType;
import app.live.classroom.component.Role;
import f.j.c.l.i.event.RoleEvent;
import f.j.c.l.preview.PreviewContract;
import app.rtc.agora.VideoRenderer;

import de.greenrobot.event.EventBus;

/**
 * 本地摄像机预览回显窗口
 */
public class PreviewView extends AppView implements PreviewContract.View2 {

    /**
     * Log tag for this view.
     */
    public static final String TAG = "LC:PreviewView";

    public View displayView;
    public AppHolder holder;
    public TextView nameView;
    public TextView timeView;
    public AgoraPlayView agoraView;
    public BigoPlayView bigoView;
    public VolumeWave volumeWave;

    public PreviewContract.Presenter mPresenter;
    /**
     * Time given to the last startPreview that ran. It is 0 before any such call, and
     * setPreviewVisible and onShowRightClick reuse it.
     */
    public long mStartTime;
    /**
     * Written only by setLoadingState: true after startPreview, false after updateClickable. While
     * true, setCameraState hides the volume wave.
     */
    public boolean mLoadingShown = false;
    /**
     * Guard that lets startPreview and updateClickable each act only once per transition.
     */
    public boolean mPreviewStarted = false;
    /**
     * True once presenter.startPreview has been called, until showError or destroy clears it.
     * While true, onOrientationChanged mutes or unmutes the presenter.
     */
    public boolean mCameraOpened = false;

    public PreviewView(Context context) {
        super(context);
        this.setAppType(AppType.Student);

        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onHide();
        // Java field initialisers have already run here, so mPreviewStarted is false and
        // showVideo's showCameraOn does nothing. showVideo only hides the view and marks it as not
        // showing.
        showVideo();
    }

    @Override
    public void init(Context context) {
        Logger.log(TAG, "onCreateView");
        View root = LayoutInflater.from(context).inflate(R.layout.lc_app_preview, this, true);

        displayView = (View) root.findViewById(R.id.lc_app_preview_display);
        displayView.setClickable(true);
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The role is looked up by the current AppType name.
                EventBus.getDefault().post(new RoleEvent(Role.valueOf(getAppType().name())));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder = (AppHolder) root.findViewById(R.id.lc_app_preview_holder);
        holder.showImage(R.drawable.lc_content_type_camera_student);

        agoraView = (AgoraPlayView) root.findViewById(R.id.loc_app_preview_agora);
        bigoView = (BigoPlayView) root.findViewById(R.id.loc_app_preview_bigo);

        nameView = (TextView) root.findViewById(R.id.lc_app_preview_name);
        timeView = (TextView) root.findViewById(R.id.lc_app_preview_time);
        volumeWave = (VolumeWave) root.findViewById(R.id.lc_app_preview_volume);
        // Stays hidden until setCameraState shows it.
        volumeWave.setVisibility(GONE);
    }

    @Override
    public void destroy() {
        // showVideo runs first so that, if preview is active, the players are hidden and
        // switchCamera(false) is sent while both player fields are still non-null.
        showVideo();

        if (holder != null) {
            holder.hide();
        }
        mCameraOpened = false;

        // Both player fields are nulled after their surfaces are removed. updateClickable
        // null-checks them, but startPreview does not.
        agoraView.removeRenderView();
        agoraView = null;
        bigoView.removeGlView();
        bigoView = null;
        mPresenter.detachView();
    }

    @Override
    public void setPresenter(PreviewContract.Presenter presenter) {
        Logger.log(TAG, "setPresenter");
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    private boolean isDisplayVisible() {
        return (displayView.getVisibility() == VISIBLE);
    }

    private void hideDisplay() {
        displayView.setVisibility(GONE);
    }

    private void showDisplay() {
        displayView.setVisibility(VISIBLE);
    }

    @Override
    public void onAppSlotChanged(AppSlot slot) {
        displayView.setClickable(slot != AppSlot.Main);
        showCameraOff();
        holder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    public void onShowingChanged(boolean visible) {
        showCameraOff();
    }

    @Override
    public void onOrientationChanged(Orientation orientation) {
        showCameraOff();
        // Landscape shows the display, uses the close icon and mutes an opened camera. Portrait
        // unmutes it. Either way, setPreviewVisible(true) restarts preview if a start time was
        // recorded.
        if (orientation == Orientation.Landscape) {
            showDisplay();
            setLeftButton(R.drawable.lc_app_action_close);

            if (mCameraOpened) {
                mPresenter.setMuted(true);
            }
        } else {
            setLeftButton(R.drawable.lc_btn_close_3);

            if (mCameraOpened) {
                mPresenter.setMuted(false);
            }
        }
        setPreviewVisible(true);
    }

    @Override
    public void onCloseClick() {
        // In landscape only the presenter's preview stops and the display stays. In portrait the
        // display is hidden and local preview state is reset. mCameraOpened stays true, so the
        // next startPreview skips presenter.startPreview and only hides the loading holder.
        if (getScreenOrientation() == Orientation.Landscape) {
            setActionButtonsVisible(false, true, false);
            mPresenter.stopPreview();
        } else {
            setActionButtonsVisible(false, false, true);

            hideDisplay();
            updateClickable();
        }
    }

    @Override
    public void onShowRightClick() {
        setActionButtonsVisible(true, false, false);
        showDisplay();
        // Restarts with the last recorded start time. startPreview ignores the call if preview is
        // already running.
        startPreview(mStartTime);
    }

    @Override
    public void onShowLeftClick() {
        mPresenter.openCamera();
    }

    @Override
    public void showVideo() {
        showCameraOn();
        hide();
        setShowing(false);
    }

    @Override
    public void hideVideo() {
        show();
        nameView.setText("");
        timeView.setText("");
        setShowing(true);
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        if (visible) {
            // mStartTime > 0 means a start time has been recorded. When it is 0, neither branch
            // does anything.
            if (mStartTime > 0) {
                startPreview(mStartTime);
            }
        } else {
            if (mStartTime > 0) {
                updateClickable();
            }
        }
    }

    @Override
    public void hideLoading() {
        holder.hide();
    }

    @Override
    public void showLoading() {
        holder.show();
    }

    @Override
    public void showError() {
        mCameraOpened = false;
    }


    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void setCameraState(int state) {
        // The wave height is the state divided by 100 in float arithmetic. For example, a state of
        // 50 gives 0.5f.
        if (mLoadingShown) {
            hideVolumeWave();
        } else {
            showVolumeWave(state);
        }
    }

    private void showVolumeWave(int state) {
        volumeWave.setVisibility(VISIBLE);
        volumeWave.start();
        volumeWave.setWaveHeight(state / 100.0f);
    }

    private void hideVolumeWave() {
        volumeWave.stop();
        volumeWave.setVisibility(GONE);
    }

    @Override
    public void showCameraOff() {
        if (this.getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
        } else if (this.getScreenOrientation() == Orientation.Landscape) {
            // isStarted is checked before isPlaying, so a started presenter takes the first flag
            // even if it is also playing.
            if (mPresenter.isStarted()) {
                setActionButtonsVisible(true, false, false);
            } else if (mPresenter.isPlaying()) {
                setActionButtonsVisible(false, true, false);
            } else {
                setActionButtonsVisible(false, false, false);
            }
        } else {
            if (isDisplayVisible()) {
                setActionButtonsVisible(true, false, false);
            } else {
                setActionButtonsVisible(false, false, true);
            }
        }
    }

    @Override
    public void showCameraOn() {
        // Acts only while preview is running: it resets local state, then calls
        // switchCamera(false).
        if (mPreviewStarted) {
            updateClickable();
            mPresenter.switchCamera(false);
        }
    }

    @Override
    public void setSlot(long time) {
        // Repeated calls while preview is running are ignored, so switchCamera(true) is sent once
        // per start.
        if (!mPreviewStarted) {
            startPreview(time);
            mPresenter.switchCamera(true);
        }
    }

    /**
     * Despite its name, this stops local preview. It hides both players, clears the loading state
     * and shows the holder. Clearing the loading state does not by itself show the volume wave
     * again.
     */
    private void updateClickable() {
        if (mPreviewStarted) {
            mPreviewStarted = false;
            if (agoraView != null) {
                agoraView.setVisibility(GONE);
            }
            if (bigoView != null) {
                bigoView.setVisibility(GONE);
            }
            setLoadingState(false);
            showLoading();
        }
    }

    /**
     * Picks a player, creates its surface only if none exists, and shows it. On first open it
     * passes that renderer and the time to the presenter, then mutes when in landscape. Otherwise
     * it just hides the holder. Finally, setLoadingState(true) hides the volume wave.
     */
    private void startPreview(long time) {
        if (!mPreviewStarted) {
            mStartTime = time;
            mPreviewStarted = true;
            // Uses the same isReady test as getRenderView, so the player made visible is the one
            // passed to presenter.startPreview while isReady returns the same value.
            if (mPresenter.isReady()) {
                if (bigoView.getSurfaceView() == null) {
                    bigoView.createGlView();
                }
                bigoView.setVisibility(VISIBLE);
            } else {
                if (agoraView.getSurfaceView() == null) {
                    agoraView.createRenderView();
                }
                agoraView.setVisibility(VISIBLE);
            }
            if (!mCameraOpened) {
                mPresenter.startPreview(getRenderView(), time);
                mCameraOpened = true;
                mPresenter.setMuted(getScreenOrientation() == Orientation.Landscape);
            } else {
                hideLoading();
            }
            setLoadingState(true);
        }
    }

    /**
     * Acts only on an actual change. Entering the loading state stops and hides the wave.
     */
    private void setLoadingState(boolean loading) {
        if (mLoadingShown != loading) {
            mLoadingShown = loading;
            if (loading) {
                hideVolumeWave();
            }
        }
    }

    private VideoRenderer getRenderView() {
        if (mPresenter.isReady()) {
            return bigoView;
        }
        return agoraView;
    }
}
