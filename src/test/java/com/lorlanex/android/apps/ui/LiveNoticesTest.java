package com.lorlanex.android.apps.ui;

import static com.lorlanex.android.apps.ui.LiveClassroomTest.teacher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The class's notices (tab and landscape title bar) in a lesson entered from the live tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveNoticesTest {

    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void enter() {
        live.noLessonYet();
        live.enter();
    }

    @After
    public void leave() {
        live.leaveAndLogOut();
    }

    @Test
    public void aNoticeShowsInItsTabWithARedDotAndTheTitleBarListMarksItRead() {
        View tabDot = live.room.findViewById(R.id.lc_p_tab_bar_notices_red_dot);
        teacher("notice", "&text=今晚八点加课");
        StubServer.await(() -> tabDot.getVisibility() == View.VISIBLE);
        live.room.findViewById(R.id.lc_p_tab_bar_notices).performClick();
        StubServer.await(() -> live.room.noticeView.isVisible()
                && Screens.find(live.room.noticeView.getView(), "1.今晚八点加课", 0) != null);
        assertEquals(View.GONE, tabDot.getVisibility());

        live.room.findViewById(R.id.lc_p_tab_bar_discuss).performClick();
        teacher("notice", "&text=明天交作业");
        StubServer.await(() -> tabDot.getVisibility() == View.VISIBLE);
        live.room.findViewById(R.id.lc_p_toolbar_btn_landscape).performClick();
        live.turn("land");
        View titleDot = live.room.findViewById(R.id.lc_title_notice_red_dot);
        assertEquals(View.VISIBLE, titleDot.getVisibility());
        live.room.findViewById(R.id.lc_title_notice).performClick();
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Screens.find(list, "今晚八点加课", 0));
        assertNotNull(Screens.find(list, "明天交作业", 0));
        assertEquals(View.GONE, titleDot.getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        live.room.findViewById(R.id.lc_title_back).performClick();
        live.turn("port");
        assertFalse(live.room.findViewById(R.id.lc_p_tab_bar_notices_red_dot).getVisibility() == View.VISIBLE);
    }
}
