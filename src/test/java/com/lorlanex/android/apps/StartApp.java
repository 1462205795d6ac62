/*
 * Walks a first-run user through the app under Robolectric. It starts StubServer, accepts the
 * privacy dialog on the splash screen, opens the login screen and backs out of it, picks the first
 * interest and waits for the home tabs. Robolectric only records started intents, so each next
 * activity is built by hand from the intent the previous one started. Each screen is laid out at
 * 1080x1920, its visible texts are printed, and a PNG of it is written under target/screens.
 */
package com.lorlanex.android.apps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.lorlanex.android.apps.ui.interestexam.InterestExamSelectActivity;
import com.lorlanex.android.apps.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): boots the app from its manifest with the server stand-in running, goes through the
 * screens a new user sees first, prints what each shows and saves a picture of it to target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * This path is relative to the working directory; start creates it with mkdirs if it is
     * absent.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException {
        // The server is started before any activity, so calls the app makes during setup get
        // answers; a repeated start does nothing.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application up front, so the app's permission checks pass without
        // a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screens.mkdirs();

        // setup drives the activity through create, start and resume; the privacy dialog is up by
        // then, so getLatestDialog returns it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog policy = ShadowDialog.getLatestDialog();
        show("1-privacy", policy.getWindow().getDecorView());
        policy.findViewById(R.id.tv_sure).performClick();
        // Runs main-looper tasks due within the next second, letting the splash screen act on the
        // acceptance and start the next activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // No carrier here, so one-key login falls back to SMS login; a new user may back out of it.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(activityClass(next), next).setup().get();
        show("2-login", login);
        login.onBackPressed();
        // Pausing and resuming the splash screen makes it start the next screen, whose intent is
        // read below.
        splash.pause().resume();

        next = shadowOf(app).getNextStartedActivity();
        InterestExamSelectActivity interests = Robolectric.buildActivity(InterestExamSelectActivity.class, next)
                .setup().get();
        RecyclerView list = interests.binding.recyclerView;
        // The list fills from the server asynchronously; before it has rows,
        // findViewHolderForAdapterPosition(0) returns null and the click would throw.
        StubServer.await(() -> list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        show("3-interests", interests);
        interests.binding.textFinish.performClick();

        next = shadowOf(app).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(activityClass(next), next).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        StubServer.await(() -> tabs.getTabCount() == 3);
        // Lets delayed posts on the home screen run before it is captured.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show("4-home", home);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(String name, Activity activity) throws IOException {
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Pagers add their pages on layout; lay out again once those are in.
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // Prints, for example, "== 2-login: [first text] [second text]", in tree order.
        System.out.println("== " + name + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because the class runs in the NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless; try-with-resources closes the
            // stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree, so hidden texts
        // never reach the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
