/*
 * Renders notice items in a RecyclerView as numbered text rows with a time stamp and an
 * expand/collapse toggle. On bind, each holder resets the text to four lines with an end ellipsis
 * and registers a one-shot pre-draw listener. Once layout is known, that listener shows the toggle
 * only when the last visible line is ellipsized. Tapping the toggle switches between four and
 * unlimited lines, and tapping the text posts a WebEvent when the notice has a link.
 */
package app.notice.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.web.event.WebEvent;
import app.live.base.util.TimeUtils;
import common.widget.adapter.BaseAdapter;
import de.greenrobot.event.EventBus;
import app.live.notice.NoticeItem;

public class NoticeAdapter extends BaseAdapter<NoticeItem> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.lc_notice_item_text_msg, parent, false);
        return new NoticeViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, NoticeItem notice) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        viewHolder.bind(notice, position);
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder implements ViewTreeObserver.OnPreDrawListener {
        /**
         * Notice currently bound; the click listener reads it, so it follows the holder through
         * recycling.
         */
        public NoticeItem notice;
        public TextView contentView;
        public TextView timeView;
        public TextView moreView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.lc_context_view);
            timeView = itemView.findViewById(R.id.lc_time_view);
            moreView = itemView.findViewById(R.id.lc_more_view);
            contentView.setClickable(true);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Clicks on notices without a link do nothing beyond the analytics tracking
                    // below.
                    if (notice != null && !TextUtils.isEmpty(notice.link)) {
                        EventBus.getDefault().post(new WebEvent(notice.link));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            moreView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Four lines is the collapsed state set by bind, so any other value means the
                    // text is expanded.
                    if (contentView.getMaxLines() == 4) {//收缩
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        contentView.setEllipsize(null);
                        moreView.setText("收起");
                    } else {
                        contentView.setMaxLines(4);
                        contentView.setEllipsize(TextUtils.TruncateAt.END);
                        moreView.setText("展开");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public void bind(NoticeItem notice, int index) {
            this.notice = notice;
            contentView.setTextColor(0xFF3D4044);
            // Numbering comes from the adapter position, so position 0 shows as "1." followed by
            // the content.
            contentView.setText((index + 1) + "." + notice.content);
            // Collapse is reset on every bind because a recycled holder may still carry the
            // expanded state of an earlier row.
            contentView.setMaxLines(4);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            moreView.setText("展开");

            timeView.setText(TimeUtils.formatTime(notice.time));

            // Ellipsis can only be measured after layout, so the check waits for the next
            // pre-draw.
            contentView.getViewTreeObserver().addOnPreDrawListener(this);

        }

        @Override
        public boolean onPreDraw() {
            // Removed first so the check runs once per bind rather than on every frame.
            contentView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Only the last laid-out line carries the end ellipsis; a count above zero means text
            // was cut, so the toggle is needed.
            int ellipsizeCount = contentView.getLayout().getEllipsisCount(contentView.getLineCount() - 1);
            if (ellipsizeCount > 0) {
                moreView.setVisibility(View.VISIBLE);
            } else {
                moreView.setVisibility(View.GONE);
            }

            Log.v("onPreDraw", contentView.getHeight() + "===");
            return true;
        }
    }
}
