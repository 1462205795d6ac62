// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), which no registry serves: shows a PDF file one page
// at a time, read and rendered by Apache PDFBox (which runs on any JVM) and scaled by the fit policy. A fling along
// the swipe axis turns the page, a single tap goes to the OnTapListener, a pinch zooms. The configurator from
// fromFile() sets the listeners and options; load() opens the document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    public interface OnFingerZoomListener {
        void onFingerZoom(boolean zoom);
    }

    private PDDocument document;
    private PDFRenderer renderer;
    private Bitmap pageBitmap;
    private int currentPage;
    private float zoom = 1f;

    private OnPageChangeListener onPageChange;
    private OnLoadCompleteListener onLoad;
    private OnPageErrorListener onPageError;
    private OnTapListener onTap;
    private OnFingerZoomListener onFingerZoom;
    private DefaultScrollHandle scrollHandle;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private boolean swipeHorizontal;
    private int spacing;

    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap != null && onTap.onTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeHorizontal ? velocityX : velocityY;
                float across = swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(velocity) < Math.abs(across)) {
                    return false;
                }
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1, true);
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(3f, zoom * detector.getScaleFactor()));
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (onFingerZoom != null) {
                    onFingerZoom.onFingerZoom(zoom > 1f);
                }
            }
        });
    }

    public void setOnFingerZoomListener(OnFingerZoomListener listener) {
        onFingerZoom = listener;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /** Shows page (zero-based, clamped to the document); the page-change listener hears of it. */
    public void jumpTo(int page, boolean withAnimation) {
        // The withAnimation argument is ignored, and the new page's bitmap replaces the old one at
        // once; the library scrolls to the page with an animation when it is true.
        if (renderer == null) {
            return;
        }
        int target = Math.max(0, Math.min(page, getPageCount() - 1));
        if (target == currentPage && pageBitmap != null) {
            return;
        }
        currentPage = target;
        zoom = 1f;
        renderCurrentPage();
        if (onPageChange != null) {
            onPageChange.onPageChanged(currentPage, getPageCount());
        }
    }

    /** Only pdfium fills a Meta, so the fields stay empty. */
    public PdfDocument.Meta getDocumentMeta() {
        return new PdfDocument.Meta();
    }

    /** Only pdfium fills a Bookmark, so there are none. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public void recycle() {
        renderer = null;
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                // already closed
            }
            document = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
    }

    private void load(File file, int defaultPage) {
        recycle();
        try {
            // The document is opened and the listeners are called synchronously on the calling
            // thread, whereas the library decodes the file in a background task and calls onLoad
            // later.
            document = PDDocument.load(file);
            renderer = new PDFRenderer(document);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + file, e);
            recycle();
            // A document that cannot be opened is reported here as an error on defaultPage,
            // whereas the library sends a load failure to its separate onError listener and keeps
            // onPageError for pages that fail to render.
            if (onPageError != null) {
                onPageError.onPageError(defaultPage, e);
            }
            return;
        }
        currentPage = Math.max(0, Math.min(defaultPage, getPageCount() - 1));
        if (scrollHandle != null && scrollHandle.getParent() == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(swipeHorizontal ? ALIGN_PARENT_BOTTOM : ALIGN_PARENT_RIGHT);
            params.addRule(swipeHorizontal ? CENTER_HORIZONTAL : CENTER_VERTICAL);
            addView(scrollHandle, params);
        }
        if (onLoad != null) {
            onLoad.loadComplete(getPageCount());
        }
        renderCurrentPage();
        if (onPageChange != null) {
            onPageChange.onPageChanged(currentPage, getPageCount());
        }
    }

    private void renderCurrentPage() {
        if (scrollHandle != null) {
            scrollHandle.setPageNum(currentPage);
        }
        int width = getWidth() - 2 * spacing;
        int height = getHeight() - 2 * spacing;
        if (renderer == null || width <= 0 || height <= 0) {
            return;
        }
        try {
            PDRectangle box = document.getPage(currentPage).getCropBox();
            float scaleX = width / box.getWidth();
            float scaleY = height / box.getHeight();
            float scale = fitPolicy == FitPolicy.WIDTH ? scaleX
                    : fitPolicy == FitPolicy.HEIGHT ? scaleY : Math.min(scaleX, scaleY);
            // PDFBox draws on a white java.awt image; its pixels become the page's bitmap.
            BufferedImage image = renderer.renderImage(currentPage, scale);
            Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0,
                    image.getWidth()), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            if (pageBitmap != null) {
                pageBitmap.recycle();
            }
            pageBitmap = bitmap;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot render page " + currentPage, e);
            if (onPageError != null) {
                onPageError.onPageError(currentPage, e);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderCurrentPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null) {
            return;
        }
        canvas.save();
        canvas.scale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        float left = (getWidth() - pageBitmap.getWidth()) / 2f;
        float top = Math.max(spacing, (getHeight() - pageBitmap.getHeight()) / 2f);
        canvas.drawBitmap(pageBitmap, left, top, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            handled = gestures.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Options for one document; load() applies them and opens it. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnPageErrorListener pageErrorListener;
        private OnTapListener tapListener;
        private DefaultScrollHandle handle;
        private FitPolicy policy = FitPolicy.WIDTH;
        private boolean horizontal;
        private int pageSpacing;
        private boolean annotationRendering;
        private boolean pageSnap;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            tapListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            handle = scrollHandle;
            return this;
        }

        /** Kept for the caller; PDFBox draws a page's annotations as part of it either way. */
        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        /** Margin in pixels around the page. */
        public Configurator spacing(int spacing) {
            // The library takes this value in dp as the gap between pages; here it is used as raw
            // pixels, subtracted twice from the view's width and height around the single page.
            pageSpacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy fitPolicy) {
            policy = fitPolicy;
            return this;
        }

        /** Kept for the caller; pages are always shown one at a time, so they always snap. */
        public Configurator pageSnap(boolean snap) {
            pageSnap = snap;
            return this;
        }

        /** Whether pages turn with a sideways fling instead of a vertical one. */
        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public void load() {
            onPageChange = pageChangeListener;
            onLoad = loadCompleteListener;
            onPageError = pageErrorListener;
            onTap = tapListener;
            if (scrollHandle != null && scrollHandle != handle) {
                removeView(scrollHandle);
            }
            scrollHandle = handle;
            fitPolicy = policy;
            swipeHorizontal = horizontal;
            spacing = Math.max(0, pageSpacing);
            PDFView.this.load(file, defaultPage);
        }
    }
}
