// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: how a page is scaled to
// the view, to its width, its height, or whole (both).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
