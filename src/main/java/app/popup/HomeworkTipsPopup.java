/*
 * Small fixed-size tip popup, 88 by 35 dp converted to pixels. Its single underlined text is the
 * click target set through setClickListener, and outside touches are allowed to dismiss it.
 */
package app.popup;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

public class HomeworkTipsPopup extends BasePopupWindow {

    public HomeworkTipsPopup(Context context) {
        super(context);
        setContentLayout(R.layout.layout_window_homework_tips);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_background));
        clickText=(TextView)findView(R.id.click_text);
        // setFlags replaces the paint's flags with the underline flag alone rather than adding to
        // them.
        clickText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setWidth(DisplayUtils.dip2px(context, 88.0F));
        setHeight(DisplayUtils.dip2px(context, 35.0F));
        setOutsideTouchable(true);
    }
    public void setClickListener(View.OnClickListener clickListener){

        clickText.setOnClickListener(clickListener);
    }

    public TextView clickText;



}
