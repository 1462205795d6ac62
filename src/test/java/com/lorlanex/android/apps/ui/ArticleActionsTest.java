/*
 * Exercises the article detail screen against StubServer in two tests. A logged-in reader finds an
 * article in the home list, opens it, then likes it, collects it, follows the author and comments.
 * Each step is awaited until the screen shows it, and the like is also read back from the server's
 * own detail endpoint. A logged-out reader opens a comment's replies dialog, taps reply and is
 * sent to phone login. Logging in is just a passport string set on UserSession's user, cleared
 * after each test.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.home.HomeActivity;
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity;
import com.lorlanex.android.apps.ui.resource.comment.entity.ResourceComment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import account.UserSession;
import app.http.state.ListItem;
import app.resource.comment.model.ResourceCommentItemModel;

@RunWith(AppTestRunner.class)
public class ArticleActionsTest {

    private static final String TITLE = "教师资格证笔试《综合素质》作文高分模板"; // article 5, by 1005, whom 1001 does not follow

    @After
    public void logOut() {
        // With the passport gone, the session counts as logged out for whatever runs next.
        UserSession.getInstance().getUser().setPassport(null);
    }

    @Test
    public void aLoggedInUserLikesCollectsFollowsTheAuthorAndComments() throws Exception {
        StubServer.start();
        UserSession.getInstance().getUser().setPassport("demo-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The list comes from the server, so the title is awaited; Screens.find lays the window
        // out on every try.
        StubServer.await(() -> Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title) != null);
        View row = Screens.find(home.getWindow().getDecorView(), TITLE, R.id.tv_news_title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Built from the intent that the row click started.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView likes = detail.findViewById(R.id.like_count), collects = detail.findViewById(R.id.collect_count);
        TextView follow = detail.findViewById(R.id.text_follow_title);
        // The counts start empty and fill from the server, and the follow text must show the
        // unfollowed state before it is tapped below.
        StubServer.await(() -> likes.length() > 0 && collects.length() > 0 && "关注".contentEquals(follow.getText()));
        // Screens.onScreen also fails if the view is clipped, scrolled off or covered by a later
        // sibling.
        assertTrue(Screens.onScreen(Screens.find(detail.getWindow().getDecorView(), "有帮助", R.id.help_tips)));
        assertTrue(Screens.onScreen(follow) && Screens.onScreen(likes) && Screens.onScreen(collects));

        // The expected count is the shown one plus one; for example "12" becomes "13".
        String liked = String.valueOf(Integer.parseInt(likes.getText().toString()) + 1);
        detail.findViewById(R.id.like_btn).performClick();
        StubServer.await(() -> liked.contentEquals(likes.getText()));
        // Reads the stored article straight from the server. This only forms a valid URL if the
        // app.server property ends with a slash.
        String server = new String(new URL(System.getProperty("app.server") + "cms-siteapp/app/v1/article/find-detail?id=5&siteId=1")
                .openStream().readAllBytes(), "UTF-8");
        // The whole body is the failure message, and the match expects the count with no space
        // after the colon, for example "agreeCount":13.
        assertTrue(server, server.contains("\"agreeCount\":" + liked));

        String collected = String.valueOf(Integer.parseInt(collects.getText().toString()) + 1);
        ImageView collect = detail.findViewById(R.id.collect_btn);
        collect.performClick();
        StubServer.await(() -> collected.contentEquals(collects.getText()));
        // The icon is checked by the resource it was created from, so it must have switched to the
        // collected image.
        assertEquals(R.mipmap.article_icon_collected, shadowOf(collect.getDrawable()).getCreatedFromResId());

        follow.performClick(); // the title bar's follow button
        StubServer.await(() -> "已关注".contentEquals(follow.getText()));

        // The edit field only opens after this tap, so the text is set after it.
        detail.findViewById(R.id.text_to_open_edit).performClick();
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("模板很实用，收藏了");
        detail.findViewById(R.id.text_send_comment).performClick();
        // The new comment counts as sent once a comment row shows its text.
        StubServer.await(() -> Screens.find(detail.getWindow().getDecorView(), "模板很实用，收藏了", R.id.text_comment_content) != null);
    }

    @Test
    public void aLoggedOutReaderWhoRepliesInACommentsRepliesIsAskedToLogIn() {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ArticleDetailActivity.launch(app, 1L, 1, "", -1L); // 2024年二级建造师备考全程规划, whose comment has a reply
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StubServer.await(() -> Screens.find(detail.getWindow().getDecorView(), "计划很清晰，已收藏！", R.id.text_comment_content) != null);
        ResourceComment root = null;
        // Keeps the last comment model whose content matches; if none matches, root stays null.
        for (ListItem item : detail.getAdapter().getDatas()) {
            if (item instanceof ResourceCommentItemModel
                    && "计划很清晰，已收藏！".equals(((ResourceCommentItemModel) item).getComment().getContent())) {
                root = ((ResourceCommentItemModel) item).getComment();
            }
        }
        detail.getCommentDialogListener().onMoreClick(root); // what the row under a comment's first replies opens
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog loads its replies separately, so this waits for a reply's text to appear.
        StubServer.await(() -> Screens.find(dialog, "加油，有问题随时留言。", R.id.text_comment_content) != null);
        View content = Screens.find(dialog, "计划很清晰，已收藏！", R.id.text_comment_content);
        ((View) content.getParent()).findViewById(R.id.text_replay).performClick();
        // With no passport set, the reply tap starts phone login instead of opening a reply
        // editor.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
