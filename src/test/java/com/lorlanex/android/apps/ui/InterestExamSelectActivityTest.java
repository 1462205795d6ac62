/*
 * Checks the interest-category picker in its start flow. With one category picked, a logged-out
 * user gets it saved in preferences, and a logged-in user gets it sent to the server. Both then
 * lead to HomeActivity while the picker finishes. Finishing with nothing picked shows a toast and
 * saves and starts nothing. The stub server supplies the category list, and the After method
 * clears the passport that the logged-in test sets.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.api.ApiFactory;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity;
import com.lorlanex.android.apps.ui.interestexam.entity.IntentCategory;
import com.lorlanex.android.apps.ui.interestexam.entity.InterestCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import account.UserSession;

import app.analytics.PreferenceStore;

@RunWith(AppTestRunner.class)
public class InterestExamSelectActivityTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pickedCategoriesAreSavedAndHomeOpens() {
        // extra_from_start marks the flow in which finishing opens HomeActivity, as the assertions
        // below expect.
        Intent intent = new Intent(app, InterestExamSelectActivity.class).putExtra("extra_from_start", true);
        InterestExamSelectActivity activity = Robolectric.buildActivity(InterestExamSelectActivity.class, intent)
                .setup().get();
        RecyclerView list = activity.binding.recyclerView;
        StubServer.await(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition needs these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A single pick is enough to mark the finish button as selected.
        assertTrue(activity.binding.textFinish.isSelected());
        activity.binding.textFinish.performClick();

        // Exactly the picked category is saved, matched by its id against the first category the
        // screen shows.
        Set<IntentCategory> saved = PreferenceStore.INSTANCE.getIntentCategories(app);
        assertNotNull(saved);
        assertEquals(1, saved.size());
        assertEquals(activity.getCategories().get(0).id, (int) saved.iterator().next().id);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishingWithNothingPickedAsksForAPick() {
        Intent intent = new Intent(app, InterestExamSelectActivity.class).putExtra("extra_from_start", true);
        InterestExamSelectActivity activity = Robolectric.buildActivity(InterestExamSelectActivity.class, intent)
                .setup().get();
        StubServer.await(() -> activity.binding.recyclerView.getAdapter().getItemCount() > 0);
        activity.binding.textFinish.performClick();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg);
        assertEquals("请选择你感兴趣的职业方向", toast.getText().toString());
        // With nothing picked, the preference is still absent (null), not an empty set.
        assertNull(PreferenceStore.INSTANCE.getIntentCategories(app));
        // No start is recorded either, so the picker does not move on.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @After
    public void logOut() {
        // Clears the passport after every test, so later tests run logged out.
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aLoggedInUsersPickIsSentToTheServerBeforeHomeOpens() {
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        Intent intent = new Intent(app, InterestExamSelectActivity.class).putExtra("extra_from_start", true);
        InterestExamSelectActivity activity = Robolectric.buildActivity(InterestExamSelectActivity.class, intent)
                .setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // More than one row is required, because this test taps the row at position 1.
        StubServer.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.binding.textFinish.performClick();

        // The pick is sent to the server before Home opens, so the test waits for the picker to
        // finish.
        StubServer.await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The server's copy is read back through the app's admin API. blockingFirst waits for the
        // first response.
        List<InterestCategory> onServer = ApiFactory.getInstance().getAdminApi().getUserIntentCategoryList(1)
                .blockingFirst().getData();
        assertEquals(1, onServer.size());
        assertEquals(activity.getCategories().get(1).id, onServer.get(0).id);
    }
}
