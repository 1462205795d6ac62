/*
 * Checks the message center opened from the bell on the home screen's personal tab. It covers the
 * tabs' lists and unread badges, marking a message read, opening what a row links to, playing a
 * video row, and marking everything read. `unread` logs in as a seeded user and asks the server
 * for their counts. `openFromBell` then walks from home to the center and checks that the badges
 * match those counts. The helpers below turn views into badge strings and find rows by their
 * titles. `home` is set by `openFromBell`, and `bellBadge` reads from it.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.api.response.SearchAllUnreadResponse;
import com.lorlanex.android.apps.ui.author.AuthorDetailsActivity;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.message.MsgCenterActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import account.UserSession;

@RunWith(AppTestRunner.class)
public class MsgCenterTest {

    /**
     * The Robolectric application, used for starting activities and reading which ones were
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by `openFromBell` and read by `bellBadge`, so `bellBadge` must only be called after
     * `openFromBell`.
     */
    private HomeActivity home;

    @After
    public void logOut() {
        // Replacing the user with a blank one leaves later tests logged out.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void theBellOpensTheTabsWithTheirListsAndUnreadCounts() {
        SearchAllUnreadResponse.Data unread = unread(1001);
        MsgCenterActivity center = openFromBell(unread);
        // The first tab's badge shows the user-action count and the second tab's badge shows the
        // focus count.
        assertEquals(badge(unread.getUseractionCount()), tabBadge(center, 0));
        assertEquals(badge(unread.getFocusCount()), tabBadge(center, 1));
        // The titles are matched exactly as the rows display them, including the double space in
        // some of them.
        StubServer.await(() -> row(center, "学员_阿杰 关注了你") != null && row(center, "学员_小林  评论了你的文章") != null);
        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab loads its own list only after it is selected.
        StubServer.await(() -> row(center, "你关注的 会计小助手 发布了视频") != null);
    }

    @Test
    public void openingAMessageMarksItReadAndOpensWhatItLinksTo() {
        SearchAllUnreadResponse.Data unread = unread(1001);
        MsgCenterActivity center = openFromBell(unread);
        StubServer.await(() -> row(center, "教资上岸计划  点赞了你的文章") != null);
        row(center, "教资上岸计划  点赞了你的文章").performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article row opens `ArticleDetailActivity` with the article id the message points to.
        assertEquals(2L, article.getLongExtra("articleId", 0));
        // Opening a message lowers both the tab badge and the bell total by one. The expected text
        // is built with `badge`, so it still holds once a count goes past 99.
        StubServer.await(() -> badge(unread.getUseractionCount() - 1).equals(tabBadge(center, 0))
                && badge(unread.getTotal() - 1).equals(bellBadge()));
        // Asking the server again shows that the read state was stored, not just shown.
        assertEquals(unread.getUseractionCount() - 1, unread(1001).getUseractionCount());

        // The type icon in a follow row opens the follower's author page instead of the message's
        // target.
        row(center, "学员_阿杰 关注了你").findViewById(R.id.iv_msg_type).performClick();
        Intent author = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1004L, author.getLongExtra("objUid", 0));
    }

    @Test
    public void theVideoRowPlaysItsVideo() {
        SearchAllUnreadResponse.Data unread = unread(1001);
        // Sets up Wi-Fi and a playable video, and returns the list into which the media players
        // that get created are collected.
        List<MediaPlayer> players = ArticleVideoTest.onWifiWithVideo501(app);
        MsgCenterActivity center = openFromBell(unread);
        ((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(1).select();
        StubServer.await(() -> row(center, "你关注的 会计小助手 发布了视频") != null);
        row(center, "你关注的 会计小助手 发布了视频").performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(4L, article.getLongExtra("articleId", 0));
        // The article from the video row is built by hand, because the test only receives the
        // intent it started.
        Robolectric.buildActivity(ArticleDetailActivity.class, article).setup();
        StubServer.await(() -> {
            // Each poll moves the looper 100 ms forward so that the player can finish preparing
            // and start.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the player prepares in 100 ms
            return !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED;
        });
    }

    @Test
    public void markingAllReadClearsTheBadges() {
        // A second seeded user is used here, so clearing everything does not change the counts the
        // 1001 tests expect.
        SearchAllUnreadResponse.Data unread = unread(1002);
        MsgCenterActivity center = openFromBell(unread);
        center.findViewById(R.id.tv_all_read).performClick();
        StubServer.await(() -> "".equals(tabBadge(center, 0)) && "".equals(tabBadge(center, 1)) && "".equals(bellBadge()));
        // The server's total reaches 0, so marking all read was saved.
        assertEquals(0, unread(1002).getTotal());
    }

    /** Logs in as a seeded user and gives the counts the server holds for them. */
    private SearchAllUnreadResponse.Data unread(long uid) {
        StubServer.start();
        // The id and the passport have to belong to the same seeded user, so the server answers
        // for that user.
        UserSession.getInstance().getUser().Id = uid;
        UserSession.getInstance().getUser().setPassport("demo-token-" + uid);
        // `blockingFirst` waits for the API's first emission, which gives the counts the server
        // holds before any UI opens.
        return ApiFactory.getInstance().getAdminApi().searchAllUnread(new Integer[]{1, 2, 3}, 1, 1).blockingFirst().getData();
    }

    /** Home's personal tab shows the unread total on the bell; the bell starts the message center. */
    private MsgCenterActivity openFromBell(SearchAllUnreadResponse.Data unread) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Waiting for the three tabs makes sure home has finished setting up before the new intent
        // switches tabs.
        StubServer.await(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        // A new intent with `extra_switch_person_tab` moves home to the personal tab, where the
        // bell is.
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("extra_switch_person_tab", true));
        StubServer.await(() -> badge(unread.getTotal()).equals(bellBadge()));
        home.findViewById(R.id.iv_notify).performClick();
        // The bell only starts an intent, so the center is built from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), intent.getComponent().getClassName());
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class, intent).setup().get();
        // The center is returned only after its first tab's badge matches the server, so callers
        // start from the loaded counts.
        StubServer.await(() -> badge(unread.getUseractionCount()).equals(tabBadge(center, 0)));
        return center;
    }

    private String bellBadge() {
        // Layout runs before reading, so the badge's visibility reflects the latest update.
        Screens.layOut(home.getWindow().getDecorView());
        return shown(home.findViewById(R.id.tv_unread_count));
    }

    private static String tabBadge(MsgCenterActivity center, int tab) {
        return shown(((TabLayout) center.findViewById(R.id.tabLayout)).getTabAt(tab).getCustomView().findViewById(R.id.tv_sys_msg_num));
    }

    /** The badge's text, or "" while it is hidden. */
    private static String shown(TextView badge) {
        // A hidden badge reads as "" whatever text it still holds.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static String badge(int count) {
        // Converts a count to what a badge shows: 0 or less gives "", 5 gives "5", and 120 gives
        // "99+".
        return count <= 0 ? "" : count > 99 ? "99+" : String.valueOf(count);
    }

    /** The row of the shown list whose title is this text: the row view, or null. */
    private static View row(MsgCenterActivity center, String title) {
        // This finds the title's text view and walks up its parents to the view directly under the
        // `RecyclerView`, which is the row. If no title matches, it gives null.
        View view = Screens.find(center.getWindow().getDecorView(), title, R.id.tv_msg_title);
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
