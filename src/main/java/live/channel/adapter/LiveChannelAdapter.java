/*
 * Recycler adapter that inflates the same live-course card layout for every position, ignoring the
 * view type, and wraps it in a LiveChannelViewHolder. It can also count how many of its items
 * report the live type.
 */
package live.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.R;

import app.http.state.ListItem;
import app.ui.common.BaseRecyclerAdapter;
import live.channel.model.GoodsLiveItem;
import live.channel.viewholder.LiveChannelViewHolder;

public class LiveChannelAdapter extends BaseRecyclerAdapter<ListItem> {

    public LiveChannelAdapter(Context context) {
        super(context);
    }

    /**
     * Walks the whole data list and skips null items. Returns 0 when the list is null or empty.
     */
    public int getLiveCount(){
        int liveCount = 0;

        if (getDatas() != null && getDatas().size() > 0) {
            for (int i = 0; i < getDatas().size(); i++) {
                ListItem item = getDatas().get(i);
                if (item != null && isLiveType(item.type())) {
                    liveCount ++;
                }
            }
        }
        return liveCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_item_live, parent, false);
        return new LiveChannelViewHolder(mContext, view);
    }

    /**
     * Only GoodsLiveItem.TYPE_LIVE, which is 1, counts as live.
     */
    public boolean isLiveType(int type) {
        return type == GoodsLiveItem.TYPE_LIVE;
    }
}
