/*
 * Robolectric tests of a question's detail and all-answers screens, reached from search or started
 * directly, plus a search that survives activity recreation. Tests start StubServer, some set
 * passport demo-token-1001, and screens are opened by clicks or start methods. Each new screen is
 * built through open from the launch Robolectric recorded. shows requires the text to be found
 * under the given id and also to lie within the 1080x1920 window set by @Config. The @After hook
 * clears only the passport.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.questionandanswer.AllQuestionAndAnswerActivity;
import com.lorlanex.android.apps.ui.resource.question.QuestionAnswerDetailActivity;
import com.lorlanex.android.apps.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import account.UserSession;

/** On a 1080x1920 phone, the window that Screens lays out, so that pictures are sized as there. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QuestionDetailTest {

    private static final String QUESTION = "二建《施工管理》和《法规》先学哪个？"; // question 1, answered by 1001 and 1005

    /**
     * Read at construction. JUnit builds a new instance for each test, so each test reads the
     * application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aSearchedQuestionShowsItselfAndWhoAnsweredIt() {
        StubServer.start();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.etSearch.setText("法规");
        // The search key press is simulated by calling onEditorAction with IME_ACTION_SEARCH on
        // the search field.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.binding.viewPager.setCurrentItem(1, false); // the 问答 tab
        StubServer.await(() -> Screens.find(search.getWindow().getDecorView(), QUESTION, R.id.tv_question_title) != null);
        // Found again after the wait. The title is a child of the row, so the loop climbs parents
        // up to the view sitting directly in the RecyclerView, whose click opens the detail.
        View row = Screens.find(search.getWindow().getDecorView(), QUESTION, R.id.tv_question_title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        View detail = open(QuestionAnswerDetailActivity.class).getWindow().getDecorView();
        // Waits for the answer author's name to appear, then checks that the title, content,
        // author and answer-count link are all in view.
        StubServer.await(() -> Screens.find(detail, "建工备考老周", R.id.tv_author_name) != null);
        assertTrue(shows(detail, QUESTION, R.id.title));
        assertTrue(shows(detail, "零基础，时间只有三个月，想知道科目顺序怎么安排。", R.id.question_content));
        assertTrue(shows(detail, "建工备考老周", R.id.tv_author_name));
        assertTrue(shows(detail, "查看全部2个答案", R.id.more_answer));
    }

    @Test
    public void aSearchReachesItsPageAfterTheScreenIsRecreated() {
        StubServer.start();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search(controller.get(), "备考");
        StubServer.await(() -> Screens.find(controller.get().getWindow().getDecorView(), "2024年二级建造师备考全程规划", 0) != null);
        controller.recreate(); // as after a rotation; the article page comes back restored
        // Searching after recreate must still reach results, checked by a title matching the new
        // keyword.
        search(controller.get(), "会计");
        StubServer.await(() -> Screens.find(controller.get().getWindow().getDecorView(), "2024年初级会计报名时间及报考条件", 0) != null);
    }

    private static void search(SearchActivity search, String keyword) {
        search.binding.etSearch.setText(keyword);
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void allAnswersShowsBothAnswers() {
        StubServer.start();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        // Opens question 1 directly through its start method, with the application as context,
        // skipping search.
        QuestionAnswerDetailActivity.start(app, 1L, "", -1L, 0);
        View detail = open(QuestionAnswerDetailActivity.class).getWindow().getDecorView();
        StubServer.await(() -> Screens.find(detail, "查看全部2个答案", R.id.more_answer) != null);
        // The click records an AllQuestionAndAnswerActivity launch, which open then checks and
        // builds.
        Screens.find(detail, "查看全部2个答案", R.id.more_answer).performClick();
        View all = open(AllQuestionAndAnswerActivity.class).getWindow().getDecorView();
        StubServer.await(() -> Screens.find(all, "2个回答", R.id.tv_answer_count) != null);
        // Both answers and both of their authors must be in view at once.
        assertTrue(shows(all, "建议先学《法规》，条文性强、提分快；《施工管理》放在第二个月，和实务结合着学。", R.id.tv_answer_content));
        assertTrue(shows(all, "建工备考老周", R.id.tv_author_name));
        assertTrue(shows(all, "我当时是三科交叉，每天一科轮换，效果也不错。", R.id.tv_answer_content));
        assertTrue(shows(all, "教资上岸计划", R.id.tv_author_name));
    }

    /** Whether the screen shows this text, in view id, where the user sees it. */
    private static boolean shows(View root, String text, int id) {
        View found = Screens.find(root, text, id);
        // A view that exists but lies outside the window makes this false.
        return found != null && Screens.onScreen(found);
    }

    /** Builds the activity the app started last, checked to be cls. */
    private Activity open(Class<? extends Activity> cls) {
        // Consumes the next recorded launch. A wrong class, or no launch at all, fails the test
        // before any activity is built.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
