/*
 * Follows a reader from the home list into article 1 and shares it. It first checks that the
 * detail activity started and that its web view holds the article body. It then taps the share
 * button and picks the 微信 row in the share popup. The test then checks the resulting send intent
 * for the article's title as subject and its article link in the text.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import com.lorlanex.android.platform.widgets.SharePopWindowV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ArticleShareTest {

    private static final String TITLE = "2024年二级建造师备考全程规划";

    @Test
    public void anArticleFromHomeIsSharedToWeChatWithItsTitleAndLink() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the list to load from the stub server before looking up the row.
        StubServer.await(() -> Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title) != null);
        View row = Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title);
        // The click must land on the list item, the RecyclerView's direct child, not on its title
        // text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        StubServer.await(() -> Screens.find(detail.getWindow().getDecorView(), TITLE, R.id.title) != null);
        WebView content = detail.findViewById(R.id.content_web_view);
        // Text from the article's body proves the HTML content was loaded, not only the title.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("第一阶段：基础学习"));

        detail.findViewById(R.id.share_btn).performClick();
        // The share popup is a PopupWindow, so it is read from the application shadow rather than
        // from the view tree.
        SharePopWindowV2 popup = (SharePopWindowV2) shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((View) Screens.find(popup.getBinding().getRoot().getRootView(), "微信", R.id.tv_name).getParent()).performClick();

        // Robolectric records the start instead of sending anything, so the intent is inspected
        // directly.
        Intent started = shadowOf(detail).getNextStartedActivity();
        // Unwraps a chooser if the app wraps its send intent in one, so both forms pass.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TITLE, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://h5.example/article/1"));
    }
}
