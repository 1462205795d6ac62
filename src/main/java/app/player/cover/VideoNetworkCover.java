/*
 * Shows a mobile-data warning over the player and holds playback until the user chooses to
 * continue. handleNetworkState runs when a new data source starts (-99001) and when producer data
 * reports network_state. On a network other than none or Wi-Fi, with mobile play not allowed and
 * the warning not dismissed, it shows the cover and requests a pause or stop at the tracked
 * position. Visibility is mirrored to the network_cover_show layer key, which the controller and
 * loading covers react to. Both buttons hide the cover and send event -112 with the position, and
 * one also stores permission for mobile play.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.apps.video.player.ILPlayListItem;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.PreferenceStore;
import app.html.util.NetworkUtils;
import app.player.control.CoverInterface;
import app.player.event.BundleFactory;
import app.player.receiver.BaseCover;
import app.player.receiver.PlayerInfo;
import app.player.receiver.ReceiverGroup;
import app.ui.binding.VideoNetworkTipsCoverBinding;

public class VideoNetworkCover extends BaseCover implements CoverInterface {

    public VideoNetworkTipsCoverBinding binding;
    /**
     * Set by either button; only setCoverVisible(true) clears it, and that call is reached only
     * while it is false, so once set it stays set for this cover instance.
     */
    public boolean userDismissed = false;
    /**
     * Position sent with pause, stop and -112; taken from the data source's start position on
     * -99001 and from int_arg1 on each -99019 event.
     */
    public int playPosition;

    public VideoNetworkCover(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getLayerData().addDataListener(stateListener);
    }

    @Override
    public View createView(Context context) {
        binding = VideoNetworkTipsCoverBinding.inflate(LayoutInflater.from(context));
        binding.continuePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hiding first and then setting userDismissed keeps the cover from reappearing on
                // later mobile-network reports; no preference changes, so only this cover instance
                // remembers the choice.
                setCoverVisible( false);
                userDismissed = true;
                Bundle args = BundleFactory.obtain();
                args.putInt("int_data", playPosition);
                notifyReceiverEvent(-112, args);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.autoContinuePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setCoverVisible(false);
                userDismissed = true;
                Bundle args = new Bundle();
                // Besides the autoPlay flag, this button stores the mobile-play permission, so
                // handleNetworkState skips the warning for later sources as well.
                args.putBoolean("autoPlay", true);
                args.putInt("int_data", playPosition);
                notifyReceiverEvent(-112, args);
                PreferenceStore.INSTANCE.setAllowMobileNetPlay(getContext(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getLayerData().removeDataListener(stateListener);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(16);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Starts with the portrait layout; later isLandscape updates switch it.
        updateLayout(false);
    }

    /*****************
     * event handle
     *****************/

    @Override
    public void onPlayProgress(int currentPosition, int duration, int bufferPercent) {

    }

    @Override
    public void onInfoEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99019:
                // Keeps playPosition current, so bundles sent later carry the latest position.
                playPosition = bundle.getInt("int_arg1");
                break;
            case -99004:
                setCoverVisible(false);
                break;
            case -99001:
                ILPlayListItem dataSource = bundle.getParcelable("parcelable_data");
                // The long start position is cast to int, and the network check then runs for each
                // new source.
                playPosition = (int) dataSource.getStartPlayPosition();
                handleNetworkState(NetworkUtils.getNetType(getContext()));
                break;
        }
    }

    @Override
    public void onStateEvent(int eventCode, Bundle bundle) {
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onEventCallback(int eventCode, Bundle extra) {

    }

    @Override
    public void onProducerData(String key, Object value) {
        super.onProducerData(key, value);
        if ("network_state".equals(key)) {
            // The value must be a NetworkUtils.NetType, or the cast throws.
            handleNetworkState((NetworkUtils.NetType) value);
        }
    }

    /*****************
     * private
     *****************/

    private void setCoverVisible(boolean isVisible) {
        setCoverVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Publishing the flag lets other covers react: the controller selects its play button and
        // the loading cover hides.
        getLayerData().putBoolean("network_cover_show", isVisible);
        if (isVisible) {
            userDismissed = false;
        }
    }

    private void handleNetworkState(NetworkUtils.NetType networkType) {
        if (networkType == NetworkUtils.NetType.NO_NET) {
            setCoverVisible(false);
        } else if (networkType == NetworkUtils.NetType.WIFI) {
            setCoverVisible(false);
        } else if (!PreferenceStore.INSTANCE.isAllowMobileNetPlay(getContext()) && !userDismissed) {
            setCoverVisible(true);
            Bundle args = BundleFactory.obtain();
            args.putInt("int_data", playPosition);
            PlayerInfo dataSource = getPlayerInfo();
            // Pauses when PlayerInfo reports a playback state and otherwise stops; both requests
            // carry the position in int_data.
            if (dataSource != null && dataSource.isInPlaybackState()) {
                requestPause(args);
            } else {
                requestStop(args);
            }
        } else {
            setCoverVisible(false);
        }
    }

    public ReceiverGroup.GroupListener stateListener = new ReceiverGroup.GroupListener() {
        @Override
        public String[] filterKeys() {
            return new String[]{
                    "complete_show",
                    "isLandscape"
            };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            if (key.equals("complete_show")) {
                if ((boolean) value) {
                    // A true complete_show hides the warning; false leaves it as it is.
                    setCoverVisible(false);
                }
            } else if (key.equals("isLandscape")) {
                updateLayout((boolean) value);
            }
        }
    };

    private void updateLayout(boolean isLand) {
        // All three casts require the views' parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) binding.continuePlay.getLayoutParams();
        ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.autoContinuePlay.getLayoutParams();
        ViewGroup.MarginLayoutParams lp3 = (ConstraintLayout.LayoutParams) binding.tipsText.getLayoutParams();
        if (isLand) {
            // Landscape uses 176x50dp buttons, a 25dp top margin on the first button, a 25dp
            // bottom margin on the tips and 16sp button text; portrait uses 156x40dp, 5dp and 15dp
            // margins and 14sp for all text.
            lp2.width = lp.width = DisplayUtils.dip2px(getContext(), 176);
            lp2.height = lp.height = DisplayUtils.dip2px(getContext(), 50);
            lp.topMargin = DisplayUtils.dip2px(getContext(), 25);
            lp3.bottomMargin = DisplayUtils.dip2px(getContext(), 25);
            binding.continuePlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.autoContinuePlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            lp2.width = lp.width = DisplayUtils.dip2px(getContext(), 156);
            lp2.height = lp.height = DisplayUtils.dip2px(getContext(), 40);
            lp.topMargin = DisplayUtils.dip2px(getContext(), 5);
            lp3.bottomMargin = DisplayUtils.dip2px(getContext(), 15);
            binding.continuePlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.autoContinuePlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // Setting the changed params back on each view makes it lay out again with the new sizes.
        binding.continuePlay.setLayoutParams(lp);
        binding.autoContinuePlay.setLayoutParams(lp2);
        binding.tipsText.setLayoutParams(lp3);
    }
}
