// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: called when the document or a page cannot be rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
