/*
 * A Robolectric test that the index page's hot list reloads when the user drags down on it. It
 * waits for home, its index fragment and the index's inner tabs, then switches the inner pager to
 * the 热榜 tab. It notes the first row object and feeds a synthetic down, drag and up gesture to the
 * window. The reload counts when the adapter's first item is a different object, while the known
 * article title is still on screen.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.home.index.IndexHotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.common.ArticleListAdapter;

@RunWith(AppTestRunner.class)
public class PullToRefreshTest {

    @Test
    public void pullingTheHotListDownLoadsItAgainFromTheServer() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // once the live tab is in, home's pages stay (their adapter makes them again when it comes)
        StubServer.await(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        StubServer.await(() -> home.getIndexFragment() != null && home.getIndexFragment().getView() != null);
        TabLayout tabs = home.getIndexFragment().getView().findViewById(R.id.tab_layout);
        ViewPager2 pager = home.getIndexFragment().getView().findViewById(R.id.viewPager);
        // Waits until the last inner tab carries the 问答 label before the loop below scans the tabs
        // by text.
        StubServer.await(() -> tabs.getTabCount() > 0 && "问答".contentEquals(tabs.getTabAt(tabs.getTabCount() - 1).getText()));
        // setCurrentItem with smooth scroll off jumps straight to the matched tab; if no label
        // matches, the pager stays where it was.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("热榜".contentEquals(tabs.getTabAt(i).getText())) pager.setCurrentItem(i, false);
        }
        View root = home.getWindow().getDecorView();
        StubServer.await(() -> Screens.find(root, "2024年二级建造师备考全程规划", 0) != null);
        // Keeps the last IndexHotFragment among the index fragment's children. If there is none,
        // hot stays null and the adapter lookup throws.
        IndexHotFragment hot = null;
        for (Fragment f : home.getIndexFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof IndexHotFragment) hot = (IndexHotFragment) f;
        }
        ArticleListAdapter<?> rows = (ArticleListAdapter<?>) hot.recyclerView.getAdapter();
        // Kept by reference: the check below uses !=, so a reload that produces equal but new item
        // objects still counts.
        Object first = rows.getItem(0);

        // the user pulls the list down and lets go: the rows come again from the server
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate: down at 600, moves to 650, 900 and 1100, up
        // at 1100. That is a 500-pixel drag downward at x 540.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 650},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_MOVE, 1100}, {MotionEvent.ACTION_UP, 1100}}) {
            // Every event shares downTime t and eventTime t+50 and goes to the decor view, so
            // normal touch dispatch reaches whatever view lies under x 540.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, e[0], 540, e[1], 0));
        }
        StubServer.await(() -> rows.getItemCount() > 0 && rows.getItem(0) != first);
        assertNotNull(Screens.find(root, "2024年二级建造师备考全程规划", 0));
    }
}
