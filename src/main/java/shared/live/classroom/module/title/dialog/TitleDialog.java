/*
 * Shows the class's notices as a vertical list of plain TextViews, one per notice with its
 * content, inside an EventView that the DialogConfig given at construction configures.
 */
package shared.live.classroom.module.title.dialog;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.live.notice.NoticeItem;
import app.ui.dialog.DialogConfig;
import app.ui.view.EventView;

/**
 * The landscape title bar's notice list: one line a notice of the class.
 */
public class TitleDialog extends EventView {

    private final LinearLayout list;

    public TitleDialog(Activity activity, DialogConfig config) {
        super(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setConfig(config);
    }

    public void setNotices(List<NoticeItem> notices) {
        // Old rows are cleared first, so each call replaces the list rather than adding to it. An
        // empty list leaves the dialog blank, and a null list throws in the loop.
        list.removeAllViews();
        for (NoticeItem notice : notices) {
            TextView text = new TextView(getContext());
            text.setText(notice.content);
            list.addView(text);
        }
    }

    public void release() {
        // Drops the config given in the constructor.
        setConfig(null);
    }
}
