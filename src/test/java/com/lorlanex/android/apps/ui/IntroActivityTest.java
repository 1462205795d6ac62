/*
 * Checks that the intro pager has three pages. A tap on the first page starts nothing. A tap on
 * the last page opens interest selection and finishes the intro.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity;
import com.lorlanex.android.apps.ui.splash.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class IntroActivityTest {

    @Test
    public void tappingTheLastPageLeadsOnToInterestSelection() {
        Application app = RuntimeEnvironment.getApplication();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        // Tapping any page but the last must record no start.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        pager.setCurrentItem(2, false);
        // The adapter returns the view of page 2, the last one, which is the view that carries the
        // click that moves on.
        View last = (View) pager.getAdapter().instantiateItem(pager, 2);
        last.performClick();
        assertEquals(InterestExamSelectActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
