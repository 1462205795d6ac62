/*
 * Shows a loading overlay while playback is starting or buffering and hides it when other events
 * arrive. onInfoEvent maps event codes to setLoadingState and consults the buffering flag in
 * PlayerInfo for -99014 and -99013; any state event hides the cover. On each progress tick the
 * text shows the network speed when the player state and PlayerInfo allow it, or a fixed
 * placeholder otherwise. A layer-data listener, added on bind and removed on unbind, hides the
 * overlay when the network cover is shown and resizes the indicator on orientation updates.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.utils.DisplayUtils;

import app.html.util.HtmlUtils;
import app.player.control.CoverInterface;
import app.player.receiver.BaseCover;
import app.player.receiver.PlayerInfo;
import app.player.receiver.ReceiverGroup;
import app.ui.binding.VideoLoadingCoverBinding;

public class VideoLoadingCover extends BaseCover implements CoverInterface{
    public static final String TAG = "VideoLoadingCover";

    public VideoLoadingCoverBinding binding;


    public VideoLoadingCover(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        binding = VideoLoadingCoverBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getLayerData().addDataListener(stateListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getLayerData().removeDataListener(stateListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(15);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        Log.i(TAG, "onCoverAttachedToWindow "+getPlayerInfo());
        // Attaching always starts in the loading state, before any event has arrived.
        setLoadingState(true);
    }

    @Override
    public void onInfoEvent(int eventCode, Bundle bundle) {
        // Every event except -99019 is logged together with its bundle.
        if (eventCode != -99019) {
            Log.i(TAG, "eventCode : " + eventCode +
                    " bundle : " + bundle);
        }
        switch (eventCode) {
            case -99052:
            case -99015:
            case -99011:
            case -99007:
                setLoadingState(false);
                break;
            case -99050:
            case -99010:
            case -99001:
                setLoadingState(true);
                break;
            case -99014:
                // These two codes change visibility only when PlayerInfo agrees: -99014 hides only
                // if not buffering, -99013 shows only if buffering, and without PlayerInfo nothing
                // changes.
                if(getPlayerInfo() != null && !getPlayerInfo().isBuffering()){
                    setLoadingState(false);
                }
                break;
            case -99013:
                if(getPlayerInfo() != null && getPlayerInfo().isBuffering()){
                    setLoadingState(true);
                }
                break;
        }
    }

    private  boolean isValidState(PlayerInfo playerInfo) {
        int state = playerInfo.getState();
        // States -2, -1, 0, 1 and 5 are rejected; for example, state 3 passes and state 5 does
        // not.
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5;
    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {
        // Any state event hides the overlay, whatever its code.
        setCoverVisibility(View.GONE);
    }

    private void setLoadingState(boolean isLoading) {
        Log.i(TAG, "setLoadingState "+isLoading);
        setCoverVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayProgress(int currentPosition, int duration, int bufferPercent) {
        PlayerInfo info = getPlayerInfo();
        if (info != null && isValidState(info)) {
            if (info.isNetSpeedAvailable()) {
                // Speed text needs both a valid state and an available speed; if either is
                // missing, the fixed placeholder text is shown instead.
                binding.textProgress.setText(HtmlUtils.formatNetSpeed(info.getNetSpeed()));
            } else {
                binding.textProgress.setText("精彩即将呈现");
            }
        }else {
            binding.textProgress.setText("精彩即将呈现");
        }
    }

    public ReceiverGroup.GroupListener stateListener = new ReceiverGroup.GroupListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "data_source",
                    "network_cover_show",
                    "isLandscape"
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("data_source")) {
                // 数据源变化无需处理
            } else if (key.equals("network_cover_show")) {
                boolean isShow = (boolean) value;
                if (isShow) {
                    // Only the network cover appearing hides the overlay; its disappearance does
                    // not show it again.
                    setLoadingState(false);
                }
            }else if(key.equals("isLandscape")){
                updateLayoutSize((boolean)value);
            }
        }
    };

    /**
     * 横竖屏切换，更新下边距
     * @param isLand
     */
    private void updateLayoutSize(boolean isLand){
        // The cast requires the indicator's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) binding.loadingProgress.getLayoutParams();
        // The indicator becomes 19dp square, and the text is set to 16sp.
        lp.height = lp.width = DisplayUtils.dip2px(getContext(),19);
        binding.textProgress.setTextSize(16);
        binding.loadingProgress.setLayoutParams(lp);
    }

    @Override
    public void onEventCallback(int eventCode, Bundle extra) {

    }
}
