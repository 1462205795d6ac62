/*
 * Shows a replay overlay when a completion code arrives and hides it on certain other player codes
 * or a replay click. Each show or hide also writes complete_show into the shared layer data. Other
 * covers can react to that flag, and this cover uses it to restore itself when it is attached to
 * the window again. A layer-data listener, added on bind and removed on release, loads the item's
 * image as background when a new data source arrives and resizes the replay button when
 * orientation changes.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.apps.video.player.ILPlayListItem;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.player.receiver.BaseCover;
import app.player.receiver.ReceiverGroup;
import app.ui.binding.VideoCompleteCoverBinding;

/**
 * 视频结束播放 layer
 */
public class CompleteCover extends BaseCover {

    public CompleteCover(Context context) {
        super(context);
    }

    /**
     * Calls replay with null, hides the overlay, then reports the click to the analytics helper.
     */
    public View.OnClickListener onReplayClick  = view -> {
        replay(null);
        showComplete(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    public VideoCompleteCoverBinding mBinding;

    @Override
    public void onInfoEvent(int code, Bundle bundle) {
        // -99016 shows the overlay; -99015, -99008 and -99001 hide it; any other code leaves it as
        // it is.
        switch (code) {
            case -99016: {
                // 完成播放
                showComplete(true);
                break;
            }
            case -99015:
            case -99008:
            case -99001: {
                showComplete(false);
                break;
            }
        }
    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {
        // This state code hides the overlay as well.
        if (eventCode == -88011) {
            showComplete(false);
        }
    }

    @Override
    public View createView(Context context) {
        mBinding = VideoCompleteCoverBinding.inflate(LayoutInflater.from(context));
        return mBinding.getRoot();
    }

    @Override
    public void onEventCallback(int event, Bundle bundle) {
    }

    /**
     * The data listener is added in onReceiverBind and removed only here, so it stays active while the
     * layer is hidden.
     */
    @Override
    public void release() {
        super.release();
        getLayerData().removeDataListener(mLayerListener);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        mBinding.completeBtn.setOnClickListener(onReplayClick);
        getLayerData().addDataListener(mLayerListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(12);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Restores the overlay when the shared flag says it was showing. For example, a cover
        // detached while complete is shown again on its next attach.
        if (getLayerData().getBoolean("complete_show")) {
            showComplete(true);
        }
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Only the view is hidden here; complete_show keeps its value, which is what lets the
        // attach check above bring the overlay back.
        setCoverVisibility(View.GONE);
    }

    public ReceiverGroup.GroupListener mLayerListener = new ReceiverGroup.GroupListener() {
        @Override
        public String[] filterKeys() {
            // Only these two keys reach onValueUpdate.
            return new String[] {"data_source", "isLandscape"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("data_source")) {
                // A value that is not an ILPlayListItem, or an item whose image URL is null or
                // empty, leaves the current background unchanged.
                if (value instanceof ILPlayListItem) {
                    final ILPlayListItem playItem = (ILPlayListItem) value;
                    if (!TextUtils.isEmpty(playItem.getImageUrl())) {
                        com.bumptech.glide.Glide.with(getContext()).load(playItem.getImageUrl()).into(mBinding.avatarBg);
                    }
                }
            } else if (key.equals("isLandscape")) {
                // Expects a Boolean; any other type fails the cast.
                boolean isLandscape = (Boolean) value;
                applySize(isLandscape);
            }
        }
    };

    /**
     * Keeps the replay button square: 60dp in landscape, 40dp otherwise, converted to pixels for
     * the current display.
     */
    private void applySize(boolean isLandscape) {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.completeBtn.getLayoutParams();

        if (isLandscape) {
            layoutParams.width = layoutParams.height = DisplayUtils.dip2px(getContext(), 60);
        } else {
            layoutParams.width = layoutParams.height = DisplayUtils.dip2px(getContext(), 40);
        }
        mBinding.completeBtn.setLayoutParams(layoutParams);
    }

    /**
     * Changes visibility and the shared complete_show flag together. GestureCover reads that flag
     * to turn its gestures off while the overlay is shown.
     */
    private void showComplete(boolean isShow) {
        setCoverVisibility(isShow ? View.VISIBLE : View.GONE);
        getLayerData().putBoolean("complete_show", isShow);
    }

}
