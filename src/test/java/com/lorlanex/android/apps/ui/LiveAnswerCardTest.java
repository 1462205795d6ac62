/*
 * Checks the answer card that a teacher's question opens in the live room. It reuses a
 * LiveClassroomTest instance to reset the class, log in, enter and leave. A second student joins
 * through the class server and answers the choice question wrongly. The user answers a choice
 * question and then a fill-in question correctly. After each answer, the room must show the user's
 * correct count and rank, and the dialog must show the submitted answer. After the first answer,
 * the room must also show a ranking of both students.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import f.j.c.p.e.answer.view.AnswerCardDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class LiveAnswerCardTest {

    /**
     * The instance is not run by JUnit here, so its setup and teardown methods are called by hand
     * from this class's Before and After methods.
     */
    private final LiveClassroomTest live = new LiveClassroomTest();

    @Before
    public void enterTheRoom() {
        live.noLessonYet();
        live.enter();
    }

    @After
    public void leave() {
        live.leaveAndLogOut();
    }

    @Test
    public void aChoiceAndAFillInAreAnsweredAndTheResultAndRankingShow() {
        EduActivity room = live.room;
        // The user's own uid and nickname are known only once the room's launcher has joined,
        // which shows as a uid above zero.
        StubServer.await(() -> room.liveManager.getLauncher().getUid() > 0);
        String me = room.liveManager.getLauncher().getNickName();
        // The other student answers A while the right answer is B, so the user is first with 1
        // correct and the other student has 0.
        long other = LiveClassroomTest.call("POST", "liveroom/enter", "classId=8801").optLong("uid");

        AnswerCardDialog card = ask("choice", "B", "选择题");
        LiveClassroomTest.call("POST", "liveroom/answer", "classId=8801&uid=" + other + "&id=" + card.questionId + "&answer=A");
        card.findViewById(R.id.lc_dialog_saq_b).performClick();
        card.findViewById(R.id.lc_dialog_saq_submit).performClick();
        StubServer.await(() -> shown(room, me + " 答对1题 第1名"));
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你的答案：B", 0));
        // Ranking lines read rank, name and count. The other student shows as 学员 followed by the
        // uid mod 1000, so uid 1234 shows as 学员234.
        assertNotNull(Screens.find(room.getWindow().getDecorView(), "1 " + me + " 1\n2 学员" + other % 1000 + " 0\n", 0));

        // The second correct answer raises the user's count to 2 while the rank stays first.
        card = ask("fill", "北京", "填空题");
        ((EditText) card.findViewById(R.id.lc_dlg_question_edit)).setText("北京");
        card.findViewById(R.id.lc_dialog_saq_submit).performClick();
        StubServer.await(() -> shown(room, me + " 答对2题 第1名"));
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你的答案：北京", 0));
    }

    /** The teacher sends a question; returns the card once it shows the question. */
    private static AnswerCardDialog ask(String kind, String answer, String title) {
        LiveClassroomTest.teacher("question", "&kind=" + kind + "&answer=" + answer);
        // All three conditions are needed, because after the first round the latest dialog can be
        // a different dialog than the new card, for example one still showing the previous answer.
        StubServer.await(() -> ShadowDialog.getLatestDialog() instanceof AnswerCardDialog && ShadowDialog.getLatestDialog().isShowing()
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title, 0) != null);
        return (AnswerCardDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean shown(EduActivity room, String text) {
        View found = Screens.find(room.getWindow().getDecorView(), text, 0);
        // The text must be found and must also lie within the visible screen, not just exist in
        // the hierarchy.
        return found != null && Screens.onScreen(found);
    }
}
