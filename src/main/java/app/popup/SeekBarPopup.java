/*
 * Square popup, 140 dp on each side converted to pixels, showing an icon, a title and a progress
 * bar. Callers set the bar's range with setMax and update it with setProgress, and each call is
 * passed straight to the ProgressBar.
 */
package app.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.player.R;

public class SeekBarPopup extends BasePopupWindow {

    public SeekBarPopup(Context context) {
        super(context);
        setContentLayout(R.layout.layout_window_seekbar);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.window_backgroud));
        icon = (ImageView) findView(R.id.icon);
        titleText = (TextView) findView(R.id.title);
        progressBar = (ProgressBar) findView(R.id.progressbar);
        int width = DisplayUtils.dip2px(context, 140.0F);
        setWidth(width);
        setHeight(width);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setIconResource(int resId) {
        icon.setImageResource(resId);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public TextView titleText;

    public ImageView icon;

    public ProgressBar progressBar;

    public void setTitleResource(int resId) {
        // This takes a string resource id, whereas setTitle takes literal text; both write the
        // same TextView.
        titleText.setText(resId);
    }
}
