// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: called when another page is shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
