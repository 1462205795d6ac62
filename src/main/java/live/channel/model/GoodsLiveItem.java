/*
 * List entry that wraps one live-lesson detail and always reports TYPE_LIVE. It carries display
 * flags (last, enabled), a source string and two optional click callbacks, and the view holder
 * calls both callbacks on taps. A static helper picks, from a list of lessons, the
 * earliest-starting one that is inside its time window and has an .m3u8 stream URL.
 */
package live.channel.model;

import android.text.TextUtils;

import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;

import app.http.state.ListItem;
import app.live.plugin.TimeWindows;
import app.push.Logger;
import live.channel.viewholder.LiveChannelViewHolder;

import java.util.List;

public class GoodsLiveItem implements ListItem {

    public static final int TYPE_LIVE = 1;

    public GoodsLiveDetailBean liveDetail;
    public LiveChannelViewHolder.LiveItemListener listener;
    /**
     * Set on the final row so the view holder drops the card's bottom margin.
     */
    public boolean last;
    public boolean enabled;

    public LiveDetailClickListener clickListener;
    public String source;

    public void setLiveDetail(GoodsLiveDetailBean liveDetail) {
        this.liveDetail = liveDetail;
    }

    @Override
    public int type() {
        return TYPE_LIVE;
    }

    public GoodsLiveDetailBean getLiveDetail() {
        return liveDetail;
    }

    public LiveChannelViewHolder.LiveItemListener getListener() {
        return listener;
    }

    public String getSource() {
        return source;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLast() {
        return last;
    }

    public void setListener(LiveChannelViewHolder.LiveItemListener listener) {
        this.listener = listener;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Throws if the list is null, and returns null when no lesson is both in its window and has a
     * usable URL. Example: two in-window lessons starting at 100 and 50, both with .m3u8 URLs,
     * give the one at 50. On equal start times the earlier list entry is kept, because the
     * comparison is strict.
     */
    public static GoodsLiveDetailBean findEarliestLive(List<GoodsLiveDetailBean> liveLessons) {
        GoodsLiveDetailBean result = null;

        for (int i = 0; i < liveLessons.size(); i++) {
            GoodsLiveDetailBean detail = liveLessons.get(i);
            if (TimeWindows.isInWindow(detail.startTime, detail.endTime) ){

                // A lesson with an empty URL, or a URL without .m3u8, is only logged and is never
                // chosen, even if it starts earliest.
                if (TextUtils.isEmpty(detail.liveUrl) || !detail.liveUrl.contains(".m3u8")) {
                    Logger.d("live url ", detail.id + " / " + detail.liveLessonName + " live url is empty");
                } else if (result == null || detail.startTime < result.startTime) {
                    result = detail;
                }
            }
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public LiveDetailClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(LiveDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called in addition to LiveItemListener, both for the state button and for the whole card.
     */
    public interface LiveDetailClickListener {
        void onLiveDetailClick(GoodsLiveDetailBean liveDetailBean);
    }
}
