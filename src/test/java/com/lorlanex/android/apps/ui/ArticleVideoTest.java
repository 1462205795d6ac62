/*
 * Opens the video article from the home list and drives its player through autoplay, pause,
 * resume, full screen and back. onWifiWithVideo501 must run before the home screen is built. It
 * reports Wi-Fi, registers the video with Robolectric's shadow MediaPlayer and records each player
 * created afterwards, so the test can watch the one the page starts. Orientation changes are
 * simulated by switching resource qualifiers and calling configurationChange. The test expects the
 * same activity instance to survive each change, with the title bar hidden in landscape and shown
 * again in portrait, and playback still running.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import app.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class ArticleVideoTest {

    private static final String TITLE = "【视频】中级会计实务：长期股权投资10分钟入门"; // article 4

    @Test
    public void theVideoArticlePlaysPausesResumesAndGoesFullScreenAndBack() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Must come before the home activity so that the create listener sees the player the
        // article makes.
        List<MediaPlayer> players = onWifiWithVideo501(app);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StubServer.await(() -> Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title) != null);
        View row = Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ActivityController<ArticleDetailActivity> controller = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ArticleDetailActivity detail = controller.get();
        // Each poll moves the main looper on, so the shadow player gets through its preparation
        // delay and starts.
        StubServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the player prepares in 100 ms
            return !players.isEmpty() && players.get(0).isPlaying();
        });
        ShadowMediaPlayer player = shadowOf(players.get(0));
        // Checks that the title is actually within the visible screen, not just present in the
        // tree.
        assertTrue(Screens.onScreen(Screens.find(detail.getWindow().getDecorView(), TITLE, R.id.title)));

        // One button toggles play and pause, so two clicks should pause and then resume the same
        // player.
        View play = detail.findViewById(R.id.controller_play_status_btn);
        play.performClick();
        StubServer.await(() -> player.getState() == ShadowMediaPlayer.State.PAUSED);
        play.performClick();
        StubServer.await(() -> player.getState() == ShadowMediaPlayer.State.STARTED);

        // Full screen asks for landscape; the phone turns and the screen lays the video over all of it.
        detail.findViewById(R.id.btn_toggle_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        // Robolectric does not rotate on request, so the test switches to landscape resources and
        // delivers the change itself.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // configurationChange recreates the activity unless it handles the change itself; the same
        // instance shows it does.
        assertSame(detail, controller.get());
        assertEquals(View.GONE, detail.findViewById(R.id.title_bar).getVisibility());

        detail.findViewById(R.id.controller_back_btn).performClick();
        // The back button in full screen leaves it by asking for portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_bar).getVisibility());
        // Playback survives both orientation changes without being restarted or paused.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** Wi-Fi on, a fresh app player, and video 501 known to Robolectric's player; gives the players created from now. */
    static List<MediaPlayer> onWifiWithVideo501(Application app) {
        VideoPlayer.getInstance(app).release(); // the app's player outlives a test in this sandbox; a new app has none
        // Reports an active, connected Wi-Fi network to anything that checks connectivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Lets the shadow player open this URL: a 612,500 ms video that takes 100 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/v/501.mp4"), new ShadowMediaPlayer.MediaInfo(612_500, 100));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener is static in ShadowMediaPlayer, so every player built after this point is
        // added to the returned list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }
}
