/*
 * Bottom-anchored dialog that shows an assist title, a subtitle and an optional QR image, laid out
 * differently in portrait and landscape. The constructor configures the window and installs the
 * orientation callback. It then inflates the layout and binds data and click handlers, in that
 * order. The checkbox writes the show preference through the presenter at once, and dismiss posts
 * a hide event if the box is checked. The submit button posts a feedback event carrying the data.
 * Each dismiss, each button press and each tick of the box is reported as a click event on the
 * bus.
 */
package assist.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assist.event.AssistEvent;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.assist.AssistData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

import com.liveroom.classroom.ImageLoader;
import f.j.c.l.ImageOptions;
import f.j.c.m.b.LiveRoomClickEvent;
import com.liveroom.classroom.module.feedback.event.FeedbackType;
import app.live.common.display.Orientation;
import com.lorlanex.android.platform.utils.DisplayUtils;
import app.live.base.util.StringUtils;

import de.greenrobot.event.EventBus;

public class AssistView extends EventView {

    public static final String TAG = "AssistView";

    private AssistData assistData;
    private View closeView;
    private AssistPresenter presenter;
    private View rootView;
    private CheckBox noTipsCheckBox;

    /**
     * assistData must be non-null; its fields are read below without a check.
     */
    public AssistView(Context ctx, DialogConfig room, AssistData assistData, AssistPresenter presenter) {
        super(ctx);
        this.initWindow();
        this.initStyle();
        this.setOrientationAware();
        this.presenter = presenter;
        this.assistData  = assistData;
        this.setConfig(room);
        this.setAnimDuration(500);
        // Portrait uses the full short-side width at the portrait height, anchored bottom centre,
        // with the close button shown. Landscape is 375 dp wide and short-side tall, anchored
        // bottom right, with the close button hidden. The null checks matter because this listener
        // is installed before closeView and rootView are assigned.
        this.setListener(new EventView.ResultListener() {
            @Override
            public void onResult(EventView view, Orientation orientation) {
                if (orientation == Orientation.Portrait) {
                    view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    view.setSize(ImageOptions.screenShortSide, ImageOptions.portraitHeight);
                    if (closeView != null) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    view.setSize(DisplayUtils.dip2px(ctx, 375), ImageOptions.screenShortSide);
                    if (closeView != null) {
                        closeView.setVisibility(View.GONE);
                    }
                }
                if (rootView != null) {
                    // Assumes the root view sits in a RelativeLayout, since the cast throws
                    // otherwise; its size is kept in step with the window size set above.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    if (orientation == Orientation.Portrait) {
                        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ImageOptions.portraitHeight;
                    } else {
                        layoutParams.width = DisplayUtils.dip2px(ctx, 375);
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    }
                    rootView.setLayoutParams(layoutParams);
                }
            }
        });
        this.setContentView(R.layout.lc_dialog_assist);
        this.closeView = this.findViewById(R.id.lc_dialog_close);
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.rootView = this.findViewById(R.id.rootView);
        // Without a QR URL the image view keeps whatever the layout gives it.
        if (!StringUtils.isEmpty(assistData.getWebchatQrcodeUrl())) {
            ImageView qrcodeIv = (ImageView) findViewById(R.id.lc_icon_iv);
            ImageLoader.Options options = new ImageLoader.Options();
            options.placeholderResId = R.drawable.lc_photo_loading_place_holder;
            options.errorResId = R.drawable.lc_photo_loading_error;
            options.cacheOnDisk = true;
            ImageLoader.getInstance().displayImage(this.getContext(), assistData.getWebchatQrcodeUrl(), qrcodeIv, options);
        }
        TextView titleTv = (TextView) findViewById(R.id.lc_title_tv);
        TextView subtitleTv = (TextView) findViewById(R.id.lc_subtitle_tv);
        titleTv.setText(assistData.getTitle());
        subtitleTv.setText(assistData.getSaleIconDescription());

        noTipsCheckBox = (CheckBox) findViewById(R.id.lc_radio_btn);
        noTipsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked means do not show again, so the stored flag is the inverse; unchecking
				// sets it back to true.
				AssistView.this.presenter.setShowAssist(!isChecked);
				// Only ticking the box is tracked, not clearing it.
				if (isChecked) {
					trackClickEvent(getContext().getResources().getString(R.string.event_button_assist_notips));
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			}
		});
        this.findViewById(R.id.lc_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // dismiss runs first, so the close event is tracked, and a hide event is posted if
                // the box is checked, all before the feedback event.
                dismiss();
                EventBus.getDefault().post(new FeedbackType(AssistView.this.assistData));
                trackClickEvent(getContext().getResources().getString(R.string.event_button_assist_add));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

	@Override
	public void dismiss() {
		super.dismiss();
		// Reads the checkbox state at dismiss time, so toggling it several times counts only the
		// final state.
		if (noTipsCheckBox.isChecked()) {
			EventBus.getDefault().post(new AssistEvent(AssistEvent.TYPE_HIDE));
		}
		// Tracked on every dismiss, including those triggered by the submit button and by destroy.
		trackClickEvent(getContext().getResources().getString(R.string.event_button_close));
	}

    /**
     * 神策打点：点击事件
     */
    private void trackClickEvent(String btnName) {
        // Builds the event from a fixed name, the section name from resources and the button
        // label, and leaves delivery to bus subscribers.
        EventBus eventBus = EventBus.getDefault();
        String eventName = getContext().getResources().getString(R.string.event_belong_seat_assist);
        LiveRoomClickEvent event = new LiveRoomClickEvent("LiveRoomClick", eventName, btnName, null);
        eventBus.post(event);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dismissing after the base teardown still posts the hide and close tracking events; the
        // presenter is cleared last.
        this.dismiss();
        this.presenter = null;
    }
}
