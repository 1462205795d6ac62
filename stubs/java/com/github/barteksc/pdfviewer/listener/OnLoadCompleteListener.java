// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: called once the document is open, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
