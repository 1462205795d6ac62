/*
 * Changes user 1004's avatar twice from the profile screen and checks that each change reaches the
 * server. The first change picks a built-in picture from the chooser's grid. The second takes a
 * picture from the album, which passes through a crop step. Robolectric starts no real apps, so
 * the test answers the pick and crop requests itself and writes the crop output file. Each
 * chooser's result is fed back to the profile screen by hand. The server's face URL, the session
 * and the profile must all end up agreeing, and the uploaded bytes must come back unchanged.
 */
package com.lorlanex.android.apps.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.ui.changehead.ChooseUserHeaderActivity;
import com.lorlanex.android.account.ui.userinfo.UserInfoActivity;
import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.R;
import com.lorlanex.android.apps.Screens;
import com.lorlanex.android.apps.StubServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import account.UserSession;
import app.account.api.ApiClient;

@RunWith(AppTestRunner.class)
public class ChooseAvatarTest {

    /**
     * The same small PNG serves as both the album file and the crop output, so the downloaded
     * bytes can be compared with it.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    @After
    public void logOut() {
        // A blank User leaves the shared session logged out for the next test.
        UserSession.getInstance().setUser(new User());
    }

    @Test
    public void aBuiltInAvatarThenAnAlbumPictureIsUploadedSavedAndShown() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        User user = UserSession.getInstance().getUser();
        // Logs user 1004 in by setting the session's id and token directly, without a login
        // screen.
        user.Id = 1004;
        user.setPassport("demo-token-1004");
        UserInfoActivity info = EditProfileTest.open(app);

        info.avatarItem.performClick();
        Intent request = EditProfileTest.started(app, ChooseUserHeaderActivity.class);
        ChooseUserHeaderActivity chooser = Robolectric.buildActivity(ChooseUserHeaderActivity.class, request).setup().get();
        // Lays the window out so that the grid creates the child views used below.
        Screens.layOut(chooser.getWindow().getDecorView());
        RecyclerView grid = chooser.findViewById(R.id.choose_header_list_recycle_view);
        // Picks the third cell, index 2, which the server should store as the name ending in
        // 03.png.
        grid.getChildAt(2).findViewById(R.id.item_header_image).performClick();
        chooser.findViewById(R.id.choose_header_sure_submit_view).performClick();
        StubServer.await(chooser::isFinishing);
        assertEquals(chooser.getString(R.string.prefix_of_net_user_header_url_string) + "03.png", serverFace());
        // Robolectric does not return results on its own, so the chooser's result code is handed
        // to the profile screen here.
        shadowOf(info).receiveResult(request, shadowOf(chooser).getResultCode(), null);

        info.avatarItem.performClick();
        Intent again = EditProfileTest.started(app, ChooseUserHeaderActivity.class);
        ChooseUserHeaderActivity album = Robolectric.buildActivity(ChooseUserHeaderActivity.class, again).setup().get();
        album.findViewById(R.id.iv_take_camera).performClick();
        // The camera icon opens a dialog; the test takes its row for uploading from the album.
        EditProfileTest.clickRow(ShadowDialog.getLatestDialog(), "从相册上传");
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        // Answers the pick with the file's URI, as a gallery app would.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After a pick, the chooser starts a crop of that same file, which the next line checks.
        Intent crop = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The crop intent names the file it expects in EXTRA_OUTPUT, so writing the PNG there
        // stands in for the crop app.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), PNG); // the crop app's output
        shadowOf(album).receiveResult(crop, Activity.RESULT_OK, null);
        // Upload and saving finish asynchronously; the chooser closes when they are done.
        StubServer.await(album::isFinishing);
        String face = serverFace();
        assertEquals(face, UserSession.getInstance().getUser().getFace());
        // Fetches the new face URL from the stub server and expects exactly the uploaded bytes.
        assertArrayEquals(PNG, new URL(face).openStream().readAllBytes());
        shadowOf(info).receiveResult(again, shadowOf(album).getResultCode(), null);
        // The profile picks up the new face only after it receives the chooser's result.
        assertEquals(face, info.userInfo.faceUrl);
    }

    /**
     * Reads user 1004's face URL straight from the server with a blocking call.
     */
    private static String serverFace() {
        return ApiClient.getInstance().getAccountApi().getUserInfo("demo-token-1004", 1004, 0).toBlocking().first().data.faceUrl;
    }
}
