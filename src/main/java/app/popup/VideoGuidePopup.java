/*
 * Guide popup built on LayoutPopup's full-screen layout, so a tap anywhere still dismisses it, and
 * the try button also dismisses it. The constructor bolds the two texts and recolours the last two
 * characters of each. show centres the popup only when the given view is attached to a window.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoGuidePopup extends LayoutPopup {
    public VideoGuidePopup(Context context) {

        super(context,R.layout.layout_video_guide_window);

        // getContentView is already set here because the LayoutPopup constructor inflates and
        // installs the layout.
        tryButton=(Button)getContentView().findViewById(R.id.try_button);
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        leftText=(TextView)getContentView().findViewById(R.id.left_text);
        leftText.getPaint().setFakeBoldText(true);
        rightText=(TextView)getContentView().findViewById(R.id.right_text);
        rightText.getPaint().setFakeBoldText(true);
        SpannableString blueSp = new SpannableString(leftText.getText());
        // The text needs at least two characters, since a negative start makes setSpan throw. For
        // a five-character text the span covers indices 3 to 5, which are the last two characters.
        blueSp.setSpan(new ForegroundColorSpan(Color.parseColor("#19b8f2")), blueSp.length() - 2, blueSp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        leftText.setText(blueSp);
        SpannableString redSp = new SpannableString(rightText.getText());
        redSp.setSpan(new ForegroundColorSpan(Color.parseColor("#19b8f2")), redSp.length() - 2, redSp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rightText.setText(redSp);
    }

    public TextView leftText;
    public TextView rightText;

    public Button tryButton;

    public void show(View contentView)
    {
        // Unlike LayoutPopup.show, this does not make the popup focusable.
        if(contentView==null || contentView.getWindowToken()==null){
            return;
        }
        // 显示窗口
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
    }
}
