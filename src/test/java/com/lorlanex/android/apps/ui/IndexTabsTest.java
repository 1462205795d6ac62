/*
 * Checks that the three sub-tabs of the home index page (热榜, 资料 and 问答) each show a row from the
 * server. It first waits for home's three tabs and the index fragment's view. Then it waits for
 * the sub-tab list to end with 问答, and selects each sub-tab by its title. The helpers page and
 * shows find the fragment's view and search it for visible text, and both tolerate views that do
 * not exist yet.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.home.index.IndexHotFragment;
import com.lorlanex.android.apps.ui.home.index.IndexMaterialFragment;
import com.lorlanex.android.apps.ui.home.index.IndexQuestionAndAnswerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class IndexTabsTest {

    @Test
    public void theHotMaterialAndQuestionTabsShowTheirRowsFromTheServer() {
        StubServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // once the live tab is in, home's pages stay (their adapter makes them again when it comes)
        StubServer.await(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() == 3);
        // The index fragment and its view appear only after home's pages are built, so both are
        // polled.
        StubServer.await(() -> home.getIndexFragment() != null && home.getIndexFragment().getView() != null);
        TabLayout tabs = home.getIndexFragment().getView().findViewById(R.id.tab_layout);
        ViewPager2 pager = home.getIndexFragment().getView().findViewById(R.id.viewPager);
        // The sub-tabs are complete once the last one reads 问答.
        StubServer.await(() -> tabs.getTabCount() > 0 && "问答".contentEquals(tabs.getTabAt(tabs.getTabCount() - 1).getText()));
        // Each entry holds a tab title, the fragment class of its page and a row text that the
        // server data must produce on that page.
        Object[][] pages = {{"热榜", IndexHotFragment.class, "2024年二级建造师备考全程规划"},
                {"资料", IndexMaterialFragment.class, "二建《施工管理》章节讲义（第1-3章）"},
                {"问答", IndexQuestionAndAnswerFragment.class, "初级会计《经济法基础》需要背法条原文吗？"}};
        for (Object[] page : pages) {
            // Tabs are matched by title rather than by a fixed position, and the page is set
            // without smooth scrolling.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (page[0].equals(String.valueOf(tabs.getTabAt(i).getText()))) pager.setCurrentItem(i, false);
            }
            // page returns null until the fragment has a view, and shows(null, …) is false, so the
            // await simply keeps polling.
            StubServer.await(() -> Screens.layOut(home.getWindow().getDecorView()) && shows(page(home, (Class<?>) page[1]), (String) page[2]));
        }
        // the questions come below the channel chips, not in their place
        assertTrue(shows(page(home, IndexQuestionAndAnswerFragment.class), "干货资料"));
        // a material row comes with its download button
        assertEquals(View.VISIBLE, page(home, IndexMaterialFragment.class).findViewById(R.id.tv_action).getVisibility());
    }

    /**
     * Returns the view of the first child fragment of the index fragment that is of the given type
     * and already has a view.
     */
    private static View page(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getIndexFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly and which
     * isShown, meaning it and all its ancestors are visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
