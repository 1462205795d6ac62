package com.lorlanex.android.apps.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorlanex.android.apps.AppTestRunner;
import com.lorlanex.android.apps.MyApp;
import com.lorlanex.android.apps.StubServer;
import com.lorlanex.android.apps.ui.about.AboutUsActivity;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.analytics.PreferenceStore;

// Bugly initialises once per app process; a sandbox of its own (a class loader apart, which another graphics mode
// gives) lets this test start Bugly afresh.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner.class)
public class AboutUpgradeTest {

    @Test
    public void checkingForAnUpgradeEndsInWhatBuglyReports() {
        // Robolectric's process has pid 0 and no /proc/0, so Bugly names it "0"; Beta initialises only in this process.
        Beta.initProcessName = "0";
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.INSTANCE.setAcceptPolicy(app, true);
        ((MyApp) app).onPolicyAccepted(); // as the splash screen does once the policy is accepted
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        about.binding.checkUpgradeText.performClick();
        // Bugly's upgrade server is out of reach: Bugly's toast says it is checking, then that there is no new version
        // (or that the check failed); how far its threads get in the wait depends on the machine's load.
        StubServer.await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return java.util.Arrays.asList(Beta.strToastCheckingUpgrade, Beta.strToastYourAreTheLatestVersion,
                    Beta.strToastCheckUpgradeError).contains(String.valueOf(ShadowToast.getTextOfLatestToast())); });
    }
}
