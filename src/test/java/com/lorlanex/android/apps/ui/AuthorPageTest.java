package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import account.UserSession;
import app.video.player.VideoPlayer;

/** On a 1080x1920 phone, the window that Screens lays out, so that pictures are sized as there. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AuthorPageTest {

    private static final String VIDEO = "【视频】中级会计实务：长期股权投资10分钟入门"; // article 4, by 会计小助手 too

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> opened;

    @After
    public void logOut() {
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void theAuthorsNameOnAnArticleOpensTheirPageWithTheirArticlesAndAnswers() {
        StubServer.start();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        ArticleDetailActivity.launch(app, 3L, 1, "", -1L); // 2024年初级会计报名时间及报考条件, by 会计小助手 (1002)
        Activity article = open(ArticleDetailActivity.class);
        StubServer.await(() -> Screens.find(article.getWindow().getDecorView(), "会计小助手", R.id.text_title_author_name) != null);
        article.findViewById(R.id.text_title_author_name).performClick();
        View author = open(AuthorDetailsActivity.class).getWindow().getDecorView();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page turns to its article tab 200 ms after it opens
        StubServer.await(() -> Screens.find(author, "会计小助手", R.id.text_author_name) != null);
        assertTrue(Screens.onScreen(Screens.find(author, "会计小助手", R.id.text_author_name)));
        StubServer.await(() -> Screens.find(author, VIDEO, R.id.tv_news_title) != null);
        View row = Screens.find(author, VIDEO, R.id.tv_news_title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView articles = (RecyclerView) row.getParent();
        assertTrue(scrolledTo(articles, VIDEO));
        assertTrue(scrolledTo(articles, "2024年初级会计报名时间及报考条件"));
        ((TabLayout) author.findViewById(R.id.tab_layout)).getTabAt(1).select(); // 问答·1
        String question = "初级会计《经济法基础》需要背法条原文吗？";
        StubServer.await(() -> Screens.find(author, question, R.id.tv_question_title) != null
                && Screens.onScreen(Screens.find(author, question, R.id.tv_question_title)));
        assertTrue(Screens.onScreen(Screens.find(author, "不需要背原文，重点记数字类考点（期限、比例、金额），其余理解即可。", R.id.tv_answer_content)));
        // closing the page leaves the shared video player holding no listener of its article list
        List<?> held = VideoPlayer.getInstance(app).stateListeners;
        int before = held.size();
        opened.pause().stop().destroy();
        assertEquals(before, held.size());
    }

    /** Swipes the list up a little at a time, as a user reading on does, until this title lies on the screen. */
    private static boolean scrolledTo(RecyclerView list, String title) {
        for (int i = 0; i < 20; i++, list.scrollBy(0, 100)) {
            View found = Screens.find(list.getRootView(), title, R.id.tv_news_title);
            if (found != null && Screens.onScreen(found)) return true;
        }
        return false;
    }

    /** Builds the activity the app started last, checked to be cls. */
    private Activity open(Class<? extends Activity> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(cls, intent).setup();
        return opened.get();
    }
}
