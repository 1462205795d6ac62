/*
 * Picks at most one video in a scrolling RecyclerView to auto-play. When scrolling settles,
 * updatePlayingVideo collects the child video views that are at least half on screen and chooses
 * one. If the network allows, it starts that video after a 300 ms delay and stops the previously
 * playing one. currentVideoView carries the choice from one pass to the next. videoEventListener,
 * attached just before each play, hides or releases a view when playback ends or fails. The list
 * needs a LinearLayoutManager, and each row's item_video_view must carry a GoodsLiveDetailBean
 * tag.
 */
package app.video.list;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ListVideoPlayItem;
import base.VideoDefinition;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.ListVideoItemView;

import app.analytics.PreferenceStore;
import app.html.util.NetworkUtils;
import app.push.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ListVideoAutoPlayer {
    /**
     * The view chosen by the last pass that was allowed to play. stopCurrent releases it but
     * leaves this reference set.
     */
    public ListVideoItemView currentVideoView;
    /**
     * Rebuilt from scratch on every updatePlayingVideo pass.
     */
    public ArrayList<ListVideoItemView> visibleVideoViews = new ArrayList<>();
    public Context context;

    public ListVideoAutoPlayer(Context context) {
        this.context = context;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Selection runs only once scrolling stops, not while the list is moving.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updatePlayingVideo(recyclerView);
        }
    }

    public void onPause() {

    }

    /**
     * Pauses rather than stopping, then hides the video and restores its cover.
     */
    private void releaseIfPlaying(@NotNull ListVideoItemView videoItemView) {
        if (videoItemView.isPlaying2()) {
            videoItemView.pause2();
            hideCover(videoItemView);
        }
    }

    /**
     * 判断视图是否只有不到一半显示在屏幕上
     */
    public boolean isPartlyVisible(View v) {
        Rect rect = new Rect();
        v.getLocalVisibleRect(rect);
        // Example for a 400 px view, middle 200: a visible rect of 0..150 (top < half) or 250..400
        // (bottom < half) returns true. A rect of 0..300 returns false.
        int middleHeight = v.getHeight() / 2;
        if (rect.top == 0 && rect.bottom < middleHeight) {
            return true;
        } else if (rect.top > middleHeight && rect.bottom == v.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * 更新正在播放的视频
     */
    public void updatePlayingVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        visibleVideoViews.clear();

        // The cast throws for any other layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ListVideoItemView toBePlayedVideoView = null;
        ListVideoItemView preVideoView = currentVideoView;
        // 找出所有可见的视频项
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            if (layoutManager.getChildAt(i) != null &&
                    layoutManager.getChildAt(i).findViewById(R.id.item_video_view) != null) {
                ListVideoItemView videoItemView = layoutManager.getChildAt(i)
                        .findViewById(R.id.item_video_view);
                View view;
                // A hidden video view may have no height, which isMostlyVisible rejects. So the
                // row's cover image is measured instead, while the video view is still what gets
                // added.
                if (videoItemView.getVisibility() == View.VISIBLE) {
                    view = videoItemView;
                } else {
                    view = layoutManager.getChildAt(i).findViewById(R.id.tv_news_img);
                }
                if (view != null && isMostlyVisible(view)) {
                    visibleVideoViews.add(videoItemView); // 把可以播放的item添加到可见列表
                }
            }
        }
        // 只设置一个视频项的视频被加载和播放，其它被停止
        if (visibleVideoViews.size() > 1) {// 找出可见项中显示的最多的一个
            toBePlayedVideoView = findMostVisible(visibleVideoViews);
        } else if (visibleVideoViews.size() == 1) {
            toBePlayedVideoView = visibleVideoViews.get(0);
        }
        // 有视频将被继续播放，取消上一个视频的播放
        if (toBePlayedVideoView == null) {
            if (preVideoView != null) {
                release(preVideoView);
                currentVideoView = null;
            }
        } else {
            // Playback starts on Wi-Fi, or on a mobile network the user allowed. Otherwise
            // currentVideoView stays unchanged and nothing is released.
            if (NetworkUtils.getNetType(context) == NetworkUtils.NetType.WIFI
                    || PreferenceStore.INSTANCE.isAllowMobileNetPlay(context)) {
                playAfterDelay(toBePlayedVideoView);
                currentVideoView = toBePlayedVideoView;
                // Choosing the same view again keeps it playing. The previous view is released
                // only when its play item object differs from the new view's.
                boolean anotherVideoOnPlay = preVideoView != null
                        && preVideoView.getPlayListItem() != toBePlayedVideoView.getPlayListItem();
                if (anotherVideoOnPlay) {
                    release(preVideoView);
                }
            }
        }
    }

    /**
     * 找出多个可见视频项中中心位置最靠上、且不低于屏幕中线的一个
     */
    public <T extends View> T findMostVisible(ArrayList<T> visibles) {
        // Example: a 1920 px screen gives a 960 threshold. A 400 px view whose visible rect ends
        // at 700 scores 500 and beats one ending at 1300, which scores 1100. Each winner lowers
        // the threshold, so the smallest score at or under the midline wins. If none qualifies,
        // index stays 0.
        int index = 0;

        int height = DisplayUtils.getScreenHeight(context) / 2;
        for (int i = 0; i < visibles.size(); i++) {
            View view = visibles.get(i);
            Rect localRect = new Rect();
            // getGlobalVisibleRect的实际意义：返回当前视图在屏幕中显示的大小，坐标是相对屏幕位置来算的，glovalRect的值就是内部显示部份的具体坐标：
            view.getGlobalVisibleRect(localRect);
            // The visible bottom minus half the full height approximates the view's centre on
            // screen.
            int vertical = localRect.bottom - view.getHeight() / 2;
            if (vertical <= height) {
                height = vertical;
                index = i;
            }
        }

        return visibles.get(index);
    }

    private void playAfterDelay(final ListVideoItemView view) {
        // A view that is already playing is left alone, so repeated passes don't restart it.
        if (view.isPlaying2()) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {

                updateCover(view, false);
                view.setVisibility(View.VISIBLE);
                // A view with no tag is made visible but nothing is played.
                if (view.getTag() != null) {

                    GoodsLiveDetailBean currentPlayItem = (GoodsLiveDetailBean) view.getTag();
                    view.setPlayItem(buildPlayItem(currentPlayItem));
                    // An empty URL is logged and playback is skipped, but the view stays visible.
                    if (TextUtils.isEmpty(view.getPlayListItem().getPlayVideoUrl())) {
                        Logger.log("ListVideo", "url is empty!! " + currentPlayItem.id
                                + " / " + currentPlayItem.getTitle());
                        return;
                    }
                    view.setVideoEventListener(videoEventListener);
                    view.play(0);
                }
            }
        }, 300);
    }

    private ListVideoPlayItem buildPlayItem(GoodsLiveDetailBean goodsLiveDetailBean) {
        ListVideoPlayItem listVideoPlayItem = new ListVideoPlayItem();
        listVideoPlayItem.addSupportVideoDefinition(new VideoDefinition(3, goodsLiveDetailBean.liveUrl));
        // String concatenation turns a null lesson name into the text "null" rather than a null
        // name.
        listVideoPlayItem.setName(goodsLiveDetailBean.liveLessonName + "");
        return listVideoPlayItem;
    }

    /**
     * Stops playback fully, unlike releaseIfPlaying, which only pauses.
     */
    private void release(ListVideoItemView view) {
        hideCover(view);
        view.stopPlayback2();
    }

    private void hideCover(ListVideoItemView view) {
        updateCover(view, true);
        view.setVisibility(View.GONE);
    }

    private void updateCover(ListVideoItemView video, boolean show) {
        if (video.getParent() == null) return;
        View parent = (View) video.getParent();
        ImageView cover = parent.findViewById(R.id.tv_news_img);
    }

    /**
     * 当前正在播放的视频超过一半即为可见，继续播放
     */
    public boolean isMostlyVisible(View view) {
        // A view with no height is never counted as visible.
        if (view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);

        int middleHeight = view.getHeight() / 2;

        // Example for a 400 px view, middle 200: visible 0..250 or 150..400 passes. Visible 0..150
        // fails.
        if (rect.top == 0 && rect.bottom >= middleHeight) {
            return true;
        } else if (rect.top <= middleHeight && rect.bottom == view.getHeight()) {
            return true;
        }
        return false;
    }

    /**
     * Completion hides the view without stopping playback. An error releases it fully.
     */
    public ListVideoItemView.VideoEventListener videoEventListener = new ListVideoItemView.VideoEventListener() {
        @Override
        public void onPlayError(ListVideoItemView view) {
            release(view);
        }

        @Override
        public void onPlayCompleted(ListVideoItemView view) {
            updateCover(view, true);
            view.setVisibility(View.GONE);
        }

        @Override
        public void onSurfaceReady(ListVideoItemView view) {
            updateCover(view, false);
        }
    };

    /**
     * currentVideoView is kept, so the next pass treats it as the previous view.
     */
    public void stopCurrent() {
        if (currentVideoView != null) {
            release(currentVideoView);
        }
    }
}
