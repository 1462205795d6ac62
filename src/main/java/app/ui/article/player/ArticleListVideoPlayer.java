/*
 * Drives autoplay of inline videos in an article RecyclerView list through one shared VideoPlayer
 * instance. When scrolling stops, autoPlayVisibleVideo collects the item frames whose video or
 * cover is at least half on screen and picks one. After a 300 ms delay it attaches the player to
 * that frame and plays an item built from the ArticleInfo stored in the frame's tag. playingLayout
 * holds the chosen frame, and the previous frame is paused when a different play item takes over.
 * Cover image and video frame are swapped through setCoverVisible, player listeners stop frames or
 * re-show covers, and release removes the two player listeners.
 */
package app.ui.article.player;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.VideoDefinition;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleInfo;
import com.lorlanex.android.apps.ui.resource.article.entity.ArticleVideoInfo;
import com.lorlanex.android.apps.video.player.ILPlayListItem;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.ListVideoItemView;

import app.video.player.VideoPlayer;

import app.analytics.PreferenceStore;

import app.player.event.PlayerEventHandler;
import app.player.event.PlayerInfoListener;
import app.html.util.NetworkUtils;
import app.push.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ArticleListVideoPlayer {


    public Context context;

    public ArticleListVideoPlayer(Context context) {
        this.context = context;
    }

    /**
     * Rebuilt on each autoPlayVisibleVideo pass. Holds the video frames that passed isViewVisible,
     * in layout-child order, which decides ties in findMostCentered.
     */
    public ArrayList<FrameLayout> visibleLayouts = new ArrayList<>();
    /**
     * Per-item view callbacks: completion puts the cover back and hides the view, and an error
     * goes through stopLayout, which acts only if that view's item is the one playing.
     * ListVideoItemView is passed where a FrameLayout is expected, so it is a FrameLayout subtype.
     */
    public ListVideoItemView.VideoEventListener itemListener = new ListVideoItemView.VideoEventListener() {
        @Override
        public void onPlayCompleted(ListVideoItemView view) {
            setCoverVisible(view, true);
            view.setVisibility(View.GONE);
        }

        @Override
        public void onSurfaceReady(ListVideoItemView view) {

        }

        @Override
        public void onPlayError(ListVideoItemView view) {
            stopLayout(view);
        }
    };

    /**
     * Registered through addStateListener. Only for event code -99016, and only while a frame is
     * chosen, it re-shows that frame's cover without stopping the player.
     */
    public PlayerEventHandler playerEventListener = new PlayerEventHandler() {
        @Override
        public void onPlayerEvent(int code, Bundle param) {
            if (code == -99016 && playingLayout != null) {
                showCover(playingLayout);
            }
        }
    };


    /**
     * Registered through addEventListener. Any info code stops the current frame, but stopLayout
     * does nothing unless that frame's item is the one the player is playing.
     */
    public PlayerInfoListener playerStateListener = new PlayerInfoListener() {
        @Override
        public void onPlayerInfo(int code, Bundle param) {
            if (playingLayout != null) {
                stopLayout(playingLayout);
            }
        }
    };
    /**
     * Frame last chosen for playback. It is set before the delayed start runs, cleared only when
     * no frame qualifies, and left unchanged when the network check blocks playback.
     */
    public FrameLayout playingLayout;


    /**
     * Adds the two listeners to the shared player. startPlaybackDelayed adds them again on each
     * play, and release removes them.
     */
    public void registerListeners() {
        VideoPlayer.getInstance(context).addStateListener(playerEventListener);
        VideoPlayer.getInstance(context).addEventListener(playerStateListener);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * Only the idle state triggers selection, so a fling picks a frame once it stops rather than
     * at every scroll step.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVisibleVideo(recyclerView);
        }
    }

    /**
     * The layout manager must be a LinearLayoutManager, because the cast below is unchecked. The
     * method gathers visible frames and chooses one. With none, it pauses the old frame. Otherwise
     * it starts the new frame and pauses the old one if that holds a different play item.
     */
    public void autoPlayVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;

        visibleLayouts.clear();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Captured before playingLayout is reassigned, so the old frame can still be paused
        // afterwards.
        FrameLayout lastPlayLayout = playingLayout;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (layoutManager.getChildAt(i) != null) {
                View itemView = layoutManager.getChildAt(i);
                if(itemView != null && itemView.findViewById(R.id.item_video_view)!=null){
                    FrameLayout view = itemView.findViewById(R.id.item_video_view);
                    // A GONE video frame reports height 0 and would fail isViewVisible, so the
                    // cover image is measured instead until the frame is shown.
                    View coverView = view.getVisibility() == View.VISIBLE? view:itemView.findViewById(R.id.tv_news_img);
                    if(isViewVisible(coverView)){
                        visibleLayouts.add(view);
                    }
                }

            }
        }

        FrameLayout targetView = null;
        // Two or more candidates go through findMostCentered; a single candidate is used directly.
        if(visibleLayouts.size() > 1){
            targetView = findMostCentered(visibleLayouts);
        }else if(visibleLayouts.size() == 1){
            targetView = visibleLayouts.get(0);
        }
        if(targetView == null){
            if(lastPlayLayout != null){
                pauseLayout(lastPlayLayout);
                playingLayout = null;
            }
        }else{

            // On mobile data, playback needs the stored user opt-in. With no network or no opt-in,
            // the method returns before playingLayout changes, and the old frame keeps its state.
            NetworkUtils.NetType type = NetworkUtils.getNetType(context);
            if(type == NetworkUtils.NetType.WIFI){
                //wifi 自动播放
            }else{
                //运营商，手动允许自动播放，如果没有允许，则直接返回
                if(type != NetworkUtils.NetType.NO_NET && PreferenceStore.INSTANCE.isAllowMobileNetPlay(context)) {
                }else{
                    //不播放
                    return;
                }
            }
            startPlaybackDelayed(targetView);
            playingLayout = targetView;
            // Play items are compared by identity, so choosing the frame that is already playing
            // leaves it running.
            if(lastPlayLayout!= null && getPlayItem(lastPlayLayout) != getPlayItem(targetView)){
                pauseLayout(lastPlayLayout);
            }
        }

    }


    /**
     * True only when this frame's item is the very object the player holds and the player is
     * playing. Items are rebuilt on each start, so an older item for the same article does not
     * match.
     */
    private boolean isLayoutPlaying(FrameLayout layout) {
        return getPlayItem(layout)
                == VideoPlayer.getInstance(context).getPlayItem()
                && VideoPlayer.getInstance(context).isPlaying();
    }

    /**
     * Pauses the current frame but keeps playingLayout set, so the next idle pass still has it as
     * the last frame.
     */
    public void pausePlayback() {
        if (playingLayout != null) {
            pauseLayout(playingLayout);
        }
    }

    /**
     * Returns at once if this frame is already playing. Otherwise, after 300 ms, it hides the
     * cover and builds a fresh play item from the ArticleInfo in the plain tag. It stores that
     * item under the item_video_view key, where getPlayItem finds it, and hands the frame to the
     * shared player. A frame with no tag is shown but not played.
     */
    private void startPlaybackDelayed(FrameLayout layout) {
        if (isLayoutPlaying(layout))
            return;
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {

                setCoverVisible(layout, false);
                layout.setVisibility(View.VISIBLE);
                if(layout.getTag()==null)
                    return;
                ArticleInfo info = ((ArticleInfo)layout.getTag());
                ILPlayListItem item = createPlayItem(info);
                layout.setTag(R.id.item_video_view, item);
                if(item!=null && !TextUtils.isEmpty(item.getPlayVideoUrl())){
                    VideoPlayer.getInstance(context).setPlayType(context,2);
                    // The player is attached to this frame before play, so the output goes into
                    // the chosen list item.
                    VideoPlayer.getInstance(context).attachTo(layout);
                    VideoPlayer.getInstance(context).addStateListener(playerEventListener);
                    VideoPlayer.getInstance(context).addEventListener(playerStateListener);
                    VideoPlayer.getInstance(context).play(item);
                } else{
                    // Reached when createPlayItem returned null or the item reports no playable
                    // URL.
                    Logger.log("ListVideo","url is empty!! "+info.getId()+" / "+info.getTitle());
                }
            }
        },300);
    }

    /**
     * Resets the view first and then stops the player, and only when this frame's item is the one
     * playing.
     */
    private void stopLayout(FrameLayout layout) {
        if (isLayoutPlaying(layout)) {
            resetLayout(layout);
            VideoPlayer.getInstance(context).stop();
        }
    }

    /**
     * Unlike stopLayout, the pause is issued before the reset; afterwards the frame shows its
     * cover again.
     */
    private void pauseLayout(@NotNull FrameLayout layout){
        if(isLayoutPlaying(layout)){
            VideoPlayer.getInstance(context).pause();
            resetLayout(layout);
        }
    }

    private void showCover(FrameLayout layout) {
        setCoverVisible(layout, true);
    }

    /**
     * Shows the cover and hides the frame. The play item tag stays in place, so later identity
     * checks still refer to it.
     */
    private void resetLayout(FrameLayout layout) {
        setCoverVisible(layout, true);
        layout.setVisibility(View.GONE);
        ILPlayListItem item = getPlayItem(layout);
        if (VideoPlayer.getInstance(context).getPlayItem() == item) {
            VideoPlayer.getInstance(context).getCurrentPosition();
        }
    }

    // True when less than half of the view is visible at its top or bottom edge.
    public boolean isViewMostlyHidden(View view) {
        // With height 200, so center 100: a visible rect of 0..80 gives true, 150..200 gives true,
        // and 0..200 gives false.
        Rect bounds = new Rect();
        view.getLocalVisibleRect(bounds);
        int center = view.getHeight() / 2;
        if (bounds.top == 0 && bounds.bottom < center) {
            return true;
        }
        return bounds.top > center && bounds.bottom == view.getHeight();
    }

    /**
     * Zero height is rejected first. Otherwise the view counts as visible when at least half of it
     * shows: either its top edge is on screen and the visible part reaches its middle, or its
     * bottom edge is on screen and the visible part starts at or above its middle. Example with
     * height 200: 0..120 passes, 80..200 passes, 150..200 fails.
     */
    public boolean isViewVisible(View view) {
        if(view.getHeight()<=0){
            return false;
        }
        Rect bounds = new Rect();
        view.getLocalVisibleRect(bounds);
        int height = view.getHeight();
        int center = height/2;
        if (bounds.top == 0 && bounds.bottom >= center) {
            return true;
        }

        if(bounds.top <= (center) && bounds.bottom == height){
            return true;
        }

        return false;
    }


    /**
     * Keeps the candidate with the smallest center among those at or above half the screen height,
     * so the highest such view wins, and a later view wins a tie. If none qualifies, the first
     * view is returned. Center is the visible bottom minus half the full height. Example: screen
     * 2000 (mid 1000), centers 400 and 900: 400 replaces 1000, 900 is not at most 400, so the
     * first view wins. The list must not be empty.
     */
    public <T extends View> T findMostCentered(ArrayList<T> views){
        int index = 0;
        int displayCenter = DisplayUtils.getScreenHeight(context)/2;
        for (int i = 0; i < views.size() ;i++) {
            View v = views.get(i);
            Rect bounds = new Rect();
            v.getGlobalVisibleRect(bounds);
            int center = bounds.bottom - v.getHeight() / 2;
            if(center <= displayCenter){
                displayCenter = center;
                index = i;
            }
        }

        return views.get(index);
    }

    /**
     * Returns the item stored under the item_video_view key by startPlaybackDelayed, or null
     * before the first start on this frame.
     */
    private ILPlayListItem getPlayItem(FrameLayout layout) {
        if (layout.getTag(R.id.item_video_view) != null) {
            return (ILPlayListItem) layout.getTag(R.id.item_video_view);
        }
        return null;
    }

    /**
     * Returns null when the article has no video entries. Otherwise the item takes its name and
     * image from the article and gets one definition per m3u8 entry that has a URL. Height picks
     * the level: up to 360 gives 3, up to 540 gives 2, taller gives 1. Other resource types are
     * skipped, so the item can end up with no definitions.
     */
    private ILPlayListItem createPlayItem(ArticleInfo info) {
        if (info.getVideoDataList() != null && info.getVideoDataList().size() > 0) {
            ILPlayListItem playItem = new ILPlayListItem();
            playItem.setName(info.getTitle());
            playItem.setId((int) info.getId());
            playItem.setImgUrl(info.getImgUrl());
            for (ArticleVideoInfo videoInfo : info.getVideoDataList()) {
                if (videoInfo.getResType().equals("m3u8")) {
                    VideoDefinition definition = null;
                    if (videoInfo.getHeight() <= 360) {
                        if (!TextUtils.isEmpty(videoInfo.getUrl())) {
                            String u = videoInfo.getUrl().startsWith("http") || videoInfo.getUrl().startsWith("https") ? videoInfo.getUrl() : "http://" + videoInfo.getUrl();
                            definition = new VideoDefinition(3, u);
                        }
                    } else if (videoInfo.getHeight() <= 540) {
                        if (!TextUtils.isEmpty(videoInfo.getUrl())) {
                            String u = videoInfo.getUrl().startsWith("http") || videoInfo.getUrl().startsWith("https") ? videoInfo.getUrl() : "http://" + videoInfo.getUrl();
                            definition = new VideoDefinition(2, u);
                        }
                    } else {
                        if (!TextUtils.isEmpty(videoInfo.getUrl())) {
                            String u = videoInfo.getUrl().startsWith("http") || videoInfo.getUrl().startsWith("https") ? videoInfo.getUrl() : "http://" + videoInfo.getUrl();
                            definition = new VideoDefinition(1, u);
                        }
                    }
                    if (definition != null) {
                        playItem.addSupportVideoDefinition(definition);
                    }
                }
            }
            return playItem;
        }
        return null;
    }

    /**
     * Looks the cover up in the frame's parent, so the cover must be a sibling view, and a frame
     * with no parent is left untouched. Hiding uses INVISIBLE, so the cover keeps its layout space
     * under the video.
     */
    private void setCoverVisible(FrameLayout layout, boolean visible) {
        if (layout.getParent() != null) {
            View cover = ((View) layout.getParent()).findViewById(R.id.tv_news_img);
            if (visible) {
                cover.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            } else {
                cover.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes only the two player listeners; the player is neither stopped nor detached here.
     */
    public void release(){
        VideoPlayer.getInstance(context).removeStateListener(playerEventListener);
        VideoPlayer.getInstance(context).removeEventListener(playerStateListener);
    }
}
