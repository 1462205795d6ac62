/*
 * Binds a GoodsLiveItem to a live-course card. onBindViewHolder first runs bindItem, which sets
 * the titled icon, the action button state, the click handlers and the bottom margin. It then
 * branches on whether the lesson is inside its time window. Live cards show the viewer count, an
 * animated GIF and the teacher in the time slot; upcoming cards show the booking count, a static
 * icon, the start-time text and a teacher label. The cover loads from the lesson's picture URL,
 * with a default image chosen by position used as placeholder and thumbnail.
 */
package live.channel.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.ListVideoItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.html.util.TimeFormatUtils;
import app.live.plugin.TimeWindows;
import com.lorlanex.android.platform.image.RoundedCornerTransform;
import app.edu.core.base.adapter.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import live.channel.model.GoodsLiveItem;

import java.text.SimpleDateFormat;

public class LiveChannelViewHolder extends BaseViewHolder<GoodsLiveItem> {

    public TextView courseName;
    public TextView teacherName;
    public TextView stateText;
    public View contentView;
    public ImageView coverImage;
    public TextView timeText;
    public TextView countText;

    public RoundedCornerTransform roundedTransform;
    public ViewGroup liveStateView;
    public ImageView liveGifView;
    public TextView liveStateText;
    public ListVideoItemView videoView;
    public TextView liveCountText;

    /**
     * Shared by every holder. setTimeText uses the month/day format for dates after tomorrow and
     * the HH:mm format for today and tomorrow.
     */
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Default covers, cycled by adapter position: position 7 uses index 7 % 6 = 1, which is the
     * second image.
     */
    public final int[] coverImages = {
            R.mipmap.live_default_image_1,
            R.mipmap.live_default_image_2,
            R.mipmap.live_default_image_3,
            R.mipmap.live_default_image_4,
            R.mipmap.live_default_image_5,
            R.mipmap.live_default_image_6
    };

    public LiveChannelViewHolder(Context context, View itemView) {
        super(itemView);

        courseName = itemView.findViewById(R.id.course_name);
        teacherName = itemView.findViewById(R.id.text_teacher_name);
        stateText = itemView.findViewById(R.id.text_state);
        contentView = itemView.findViewById(com.velrono.data.R.id.content);
        coverImage = itemView.findViewById(com.velrono.data.R.id.image);
        timeText = itemView.findViewById(R.id.text_course_time);
        countText = itemView.findViewById(R.id.live_count);

        // Rounds only the top corners, with a 5dp radius. Both the cover request and its
        // placeholder thumbnail use it, so they render with the same shape.
        roundedTransform = new RoundedCornerTransform(context,
                DisplayUtils.dip2px(context, 5.f),
                0, RoundedCornerTransform.CornerType.TOP);

        liveStateView = itemView.findViewById(R.id.live_state_view);
        liveGifView = itemView.findViewById(R.id.image_live_gif);
        liveStateText = itemView.findViewById(R.id.live_state_text);
        videoView = itemView.findViewById(R.id.item_video_view);

        // Looks up the same id as countText, so both fields point at one view. The live branch
        // writes the viewer count into it, and the other branch writes the booking count.
        liveCountText = itemView.findViewById(R.id.live_count);

        // setClipToOutline exists only from API 21, so older devices skip clipping the video view.
        if (Build.VERSION.SDK_INT >= 21) {
            videoView.setClipToOutline(true);
        }

        liveGifView = itemView.findViewById(R.id.image_live_gif);
        liveCountText = itemView.findViewById(R.id.live_count);
    }

    @Override
    public void onBindViewHolder(final Context context, final GoodsLiveItem item, int position) {
        GoodsLiveDetailBean liveDetail = item.getLiveDetail();
        bindItem(context, liveDetail, item);

        // Decides live versus upcoming for the whole card. updateActionButton makes the same
        // choice for the button by comparing the current time with getWindowStart and
        // getWindowEnd.
        if (TimeWindows.isInWindow(liveDetail.startTime, liveDetail.endTime)) {
            // The detail is stored on the video view only for live cards.
            videoView.setTag(liveDetail);
            liveCountText.setText(liveDetail.liveOnlineNum + "人正在观看");

            Glide.with(context).asGif()
                    .load(Integer.valueOf(R.mipmap.exam_channel_live_gif))
                    .apply(RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(liveGifView);

            // Live cards put the teacher label into the time slot. teacherName is hidden with
            // INVISIBLE, which keeps its layout space so the card does not shift.
            setTeacherText(timeText, liveDetail.teacherName);
            teacherName.setVisibility(View.INVISIBLE);
            liveStateView.setBackgroundResource(R.drawable.exam_channel_bg_living_state);
            liveStateText.setText("直播中");
            liveStateText.setTextColor(Color.WHITE);
        } else {
            countText.setText(liveDetail.total + "人已预约");

            Glide.with(context)
                    .load(Integer.valueOf(R.mipmap.exam_channel_not_living_icon))
                    .apply(RequestOptions.noTransformation().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(liveGifView);

            // setTimeText writes nothing when the time range is invalid, so in that case timeText
            // keeps whatever it showed before.
            setTimeText(timeText, liveDetail);
            setTeacherText(teacherName, liveDetail.teacherName);

            teacherName.setVisibility(View.VISIBLE);
            liveStateView.setBackgroundResource(R.drawable.exam_channel_bg_live_state);
            liveStateText.setText("未开始");
            liveStateText.setTextColor(Color.parseColor("#9B9B9B"));
        }

        // The position-based default image is used both as the placeholder while loading and as a
        // separate thumbnail request. The thumbnail is center-cropped and top-rounded like the
        // real cover.
        int coverRes = coverImages[position % coverImages.length];
        Glide.with(context)
                .load(liveDetail.getTeacherSiteLivePic())
                .apply(RequestOptions.placeholderOf(coverRes).centerCrop().transform(
                        roundedTransform))
                .thumbnail(buildPlaceholder(mContext, coverRes))
                .into(coverImage);
    }

    /**
     * Builds a Glide request for a local drawable resource, with the same crop and rounded
     * transform as the cover, to serve as the cover load's thumbnail.
     */
    private RequestBuilder<Drawable> buildPlaceholder(Context mContext, @DrawableRes int placeholderRes) {
        return Glide.with(mContext)
                .load(Integer.valueOf(placeholderRes))
                .apply(new RequestOptions().centerCrop()
                        .transform(
                                roundedTransform));
    }

    /**
     * Both click handlers read the detail from the clicked view's tag at tap time. So the setTag
     * calls after each listener supply what the callbacks receive.
     */
    public void bindItem(Context context, final GoodsLiveDetailBean item, final GoodsLiveItem listItem) {
        setTitleWithIcon(context, item);
        updateActionButton(item);

        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The two listeners are optional and independent. When both are set, each one
                // receives the same detail on a single tap.
                if (listItem.getListener() != null) {
                    LiveItemListener listener = listItem.getListener();
                    listener.onBookClick((GoodsLiveDetailBean) v.getTag());
                }

                if (listItem.getClickListener() != null) {
                    listItem.getClickListener().onLiveDetailClick((GoodsLiveDetailBean) v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        stateText.setTag(item);

        //点击item
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listItem.getListener() != null) {
                    LiveItemListener listener = listItem.getListener();
                    listener.onItemClick((GoodsLiveDetailBean) v.getTag());
                }

                if (listItem.getClickListener() != null) {
                    listItem.getClickListener().onLiveDetailClick((GoodsLiveDetailBean) v.getTag());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        itemView.setTag(item);

        // The cast expects contentView to sit in a ConstraintLayout. The last row gets no bottom
        // margin and every other row gets 15dp.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        if (listItem.isLast()) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = DisplayUtils.dip2px(15.0F);
        }
    }


    /**
     * Only summit lessons get the icon. Every other lesson shows its plain title, and the padded
     * string is then unused.
     */
    public void setTitleWithIcon(Context mContext, GoodsLiveDetailBean liveDetailBean) {
        int imageRes = 0;
        if (liveDetailBean.isSummit()) {
            imageRes = R.mipmap.exam_channel_fenghui;
        } else if (liveDetailBean.isFree()) {
        }

        // The three leading spaces reserve room for the icon. The span covers indexes 0 and 1,
        // which leaves one space between the icon and the title.
        SpannableString content = new SpannableString("   " + liveDetailBean.getTitle());
        if (imageRes > 0) {
            content.setSpan(
                    new ImageSpan(mContext, imageRes, ImageSpan.ALIGN_BASELINE),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );
            courseName.setText(content);
        } else {
            courseName.setText(liveDetailBean.getTitle());
        }
    }


    // 更新直播状态
    private void updateActionButton(GoodsLiveDetailBean liveDetailBean) {

        // Re-enabled on every bind, because the booked branch disables it and holders are
        // recycled.
        stateText.setEnabled(true);
        long now = System.currentTimeMillis();
        // Inside the window, the button reads 进入直播 whatever isSubscribe holds. Outside it,
        // isSubscribe == 1 shows the disabled 已预约, and any other value shows the bookable 点击预约.
        if (TimeWindows.getWindowStart(liveDetailBean.startTime) <= now && now <= TimeWindows.getWindowEnd(liveDetailBean.endTime)) {
            stateText.setText("进入直播");
            stateText.setTextColor(mContext.getResources().getColor(R.color.theme_app_primary_color));
            stateText.setBackgroundResource(R.drawable.exam_channel_enter_live_text_bg);
        } else if (liveDetailBean.isSubscribe == 1) {
            stateText.setText("已预约");
            stateText.setEnabled(false);
            stateText.setTextColor(mContext.getResources().getColor(R.color.app_theme_sub_title_color));
            stateText.setBackgroundResource(R.drawable.exam_channel_booked_text_bg);
        } else {
            stateText.setText("点击预约");
            stateText.setTextColor(Color.WHITE);
            stateText.setBackgroundResource(R.drawable.exam_channel_book_text_bg);
        }
    }

    // 设置直播时间日期
    private void setTimeText(TextView timeText, GoodsLiveDetailBean liveDetail) {

        // Writes only when TimeFormatUtils accepts the start/end pair. Today and tomorrow get a
        // word plus HH:mm, while other dates get month, day and time; each ends with 开播.
        if (TimeFormatUtils.isValidTimeRange(liveDetail.startTime, liveDetail.endTime)) {
            StringBuilder builder = new StringBuilder();
            if (TimeFormatUtils.isToday(liveDetail.startTime)) {
                builder.append("今天 ");
                builder.append(timeFormat.format(liveDetail.startTime));
                builder.append(" 开播");
            } else if (TimeFormatUtils.isTomorrow(liveDetail.startTime)) {
                builder.append("明天 ");
                builder.append(timeFormat.format(liveDetail.startTime));
                builder.append(" 开播");
            } else {
                builder.append(dateTimeFormat.format(liveDetail.startTime));
                builder.append(" 开播");
            }
            timeText.setText(builder.toString());
        }
    }

    private void setTeacherText(TextView teacherName, String teacherText) {
        // A null teacher name is shown as the text "null" after the prefix, because string
        // concatenation converts it that way.
        teacherName.setText("老师:" + teacherText);
    }

    /**
     * onItemClick fires for taps on the whole card, and onBookClick for taps on the state button.
     */
    public interface LiveItemListener {
        void onItemClick(GoodsLiveDetailBean liveDetailBean);
        void onBookClick(GoodsLiveDetailBean liveDetailBean);
    }
}
