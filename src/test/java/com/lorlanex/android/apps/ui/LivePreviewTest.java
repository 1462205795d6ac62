/*
 * Checks that the live tab's on-air row starts a muted video preview once the list is dragged and
 * settles. It covers Wi-Fi, and mobile data after the settings switch allows it. playsThePreviewOn
 * sets the active network and registers fake media for the stream URL with ShadowMediaPlayer. It
 * also records each created player with device-like defaults. It then opens the live tab, finds
 * the on-air row with onAirRow, hands the row's TextureView a surface by hand and replays a drag
 * on the RecyclerView. The final checks run on the first player created: started, on the stream
 * URL, with both volumes at zero.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.common.live.entity.GoodsLiveDetailBean;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.setting.SettingActivity;
import com.lorlanex.android.playercontroller.CommonVideoView;
import com.lorlanex.android.playercontroller.ListVideoItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(AppTestRunner.class)
public class LivePreviewTest {

    /**
     * The fake media is registered under this URL, so a player given any other source finds none,
     * and the data-source assertion expects exactly this URL.
     */
    private static final String URL = "https://live.example/room/8801.m3u8";

    @Test
    public void theLiveTabPlaysTheOnAirLessonMutedOnceTheListStops() {
        playsThePreviewOn(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void onMobileDataThePreviewPlaysOnceSettingsAllowsIt() {
        // The switch is flipped through the real settings screen, so the preview sees the setting
        // the same way the app stores it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.switchMobileNetwork.performClick();
        settings.finish();
        playsThePreviewOn(ConnectivityManager.TYPE_MOBILE);
    }

    private void playsThePreviewOn(int networkType) {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        // The fake stream lasts 60 000 ms and each prepare takes 100 ms; the info event fires 200
        // ms into playback.
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60_000, 100);
        media.scheduleInfoAtOffset(200, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0); // the first frame
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), media);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a device's state errors
            player.setVolume(1f, 1f); // a device's player starts at full volume
            players.add(player);
        });

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        StubServer.await(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("switchTabIndex", 1));
        ListVideoItemView[] row = new ListVideoItemView[1];
        StubServer.await(() -> (row[0] = onAirRow(home.getWindow().getDecorView())) != null);
        CommonVideoView video = (CommonVideoView) row[0].mediaController.getCommonVideoView();
        // The framework hands the drawn row's TextureView its surface; Robolectric draws nothing.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), video.getWidth(), video.getHeight());

        // The user drags the list a little and lets go; the scroll listener acts once it settles.
        RecyclerView list = (RecyclerView) ((View) row[0].getParent()).getParent();
        // All four events share the down time t; their event times are t, t+50, t+100 and t+1000.
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 300 up to y 250 in 100 ms, then rests 900 ms before lifting at
        // the same y, so the release is slow rather than a fling.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300, 0}, {MotionEvent.ACTION_MOVE, 270, 50},
                {MotionEvent.ACTION_MOVE, 250, 100}, {MotionEvent.ACTION_UP, 250, 1000}}) {
            // The obtain arguments are down time, event time, action, x, y and meta state; x stays
            // at 100 throughout.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], 100, e[1], 0));
        }
        StubServer.await(() -> {
            // Each poll advances the main looper by 100 ms, which gives the scroll settling, the
            // 100 ms prepare and the 200 ms first frame time to happen. The wait ends only when
            // the view plays and the first player's left volume has dropped to 0.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return video.isPlaying() && shadowOf(players.get(0)).getLeftVolume() == 0f;
        });

        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(URL), player.getDataSource());
        // The right channel is checked as well, because the create listener started both channels
        // at full volume.
        assertEquals(0f, player.getRightVolume(), 0f);
    }

    /** The row's video view that the list tagged with a lesson on air. */
    private static ListVideoItemView onAirRow(View view) {
        // A match must be a ListVideoItemView tagged with a GoodsLiveDetailBean and currently
        // shown, so rows tagged otherwise or hidden are passed over.
        if (view instanceof ListVideoItemView && view.getTag() instanceof GoodsLiveDetailBean && view.isShown()) {
            return (ListVideoItemView) view;
        }
        ListVideoItemView found = null;
        // The search is depth-first over children in order and stops at the first match, so the
        // earliest qualifying row in layout order wins; null comes back when nothing qualifies.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = onAirRow(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
