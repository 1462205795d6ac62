// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: called on a single tap, with the down event; true when the tap was handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {

    boolean onTap(MotionEvent e);
}
