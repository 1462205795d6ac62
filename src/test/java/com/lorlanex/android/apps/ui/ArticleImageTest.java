/*
 * Walks a reader from the home list into article 1 and checks what happens when they tap the one
 * image in its body. The tap goes through the web view's JavaScript bridge, which should start the
 * image viewer. In the viewer, a double tap must zoom past the fitted scale, and the download
 * button must save a non-empty file that is announced by a media-scan broadcast. StubServer.await
 * polls each condition until the asynchronous work catches up, and Screens finds views by their
 * text and id.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import com.lorlanex.android.apps.util.imageviewer.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(AppTestRunner.class)
public class ArticleImageTest {

    private static final String TITLE = "2024年二级建造师备考全程规划"; // article 1, with one image in its body

    @Test
    public void anImageTappedInTheArticleOpensZoomsAndIsSavedToTheGallery() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home list fills from the stub server asynchronously, so the row only exists after
        // this wait.
        StubServer.await(() -> Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title) != null);
        View row = Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Under Robolectric a click only records the intent, so the test builds the detail
        // activity itself from that recorded intent.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StubServer.await(() -> Screens.find(detail.getWindow().getDecorView(), TITLE, R.id.title) != null);

        // The page's script, run once the page has loaded, hands a tapped image to the bridge with all the page's images.
        WebView content = detail.findViewById(R.id.content_web_view);
        // Reads the first img src from the HTML the page passed to loadDataWithBaseURL; group(1)
        // is the URL inside the quotes.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(shadowOf(content).getLastLoadDataWithBaseURL().data);
        assertTrue(img.find());
        Object bridge = shadowOf(content).getJavascriptInterface("imageListener");
        // Reflection is used because the bridge's class is not visible here; openImage takes a
        // comma-separated list of every image, here "url," for a single image, and then the tapped
        // one.
        bridge.getClass().getMethod("openImage", String.class, String.class).invoke(bridge, img.group(1) + ",", img.group(1));
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        // The viewer's first pager page is expected to be the scalable image view.
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) viewer.viewPager.getChildAt(0);
        // An off-screen 1080x1920 canvas that the waits below draw the view into.
        Canvas screen = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Each poll lays the window out and draws the image, so the wait ends only once the stub's
        // 1600-pixel-wide source is known and the view reports ready.
        StubServer.await(() -> Screens.layOut(viewer.getWindow().getDecorView()) && image.getSWidth() == 1600
                && draw(image, screen) && image.isReady());
        // The scale that fits the whole image on screen, used as the baseline for the zoom check.
        float fitted = image.getScale();

        // A double tap zooms in.
        long t = SystemClock.uptimeMillis();
        // Each pair is {action, ms after t}: down 0, up 50, down 150, up 200, which makes two
        // quick taps.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_UP, 50}, {MotionEvent.ACTION_DOWN, 150},
                {MotionEvent.ACTION_UP, 200}}) {
            // All events share down time t and land on the screen centre (540, 960).
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 540, 960, 0));
        }
        // The zoom must beat the fitted scale by 20%; for example, a fitted 0.5 must pass 0.6.
        StubServer.await(() -> draw(image, screen) && image.getScale() > fitted * 1.2f);

        viewer.findViewById(R.id.iv_download).performClick();
        // Saving finishes asynchronously, and its sign is a media-scan broadcast for the new file.
        StubServer.await(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        Intent scan = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    /**
     * Returns true so that drawing can sit inside the && chains of the await conditions.
     */
    private static boolean draw(View view, Canvas canvas) {
        view.draw(canvas);
        return true;
    }
}
