// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: a small label at the
// PDFView's edge that shows the current page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.BLACK);
        setBackgroundColor(0x33000000);
        setGravity(Gravity.CENTER);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Shows page (zero-based) as a one-based number. */
    public void setPageNum(int page) {
        setText(String.valueOf(page + 1));
    }
}
