/*
 * Robolectric tests of app start-up. launch() plays the real start: it starts the manifest's
 * content providers, opens the launcher intent, then keeps building each activity that the last
 * one started until none starts another. The first test runs with default preferences and expects
 * to end on the guide with its privacy dialog. The second sets the first-start and privacy flags,
 * checks that the launcher starts the splash and the ad SDK, and expects to end on the main
 * screen.
 */
package lantevik.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lantevik.video.player.activity.CSJSplashActivity;
import lantevik.video.player.activity.GuideActivity;
import lantevik.video.player.activity.LauncherActivity;
import lantevik.video.player.activity.MainActivity;
import lantevik.video.player.utils.PreferencesUtil;

/**
 * Starts the app as Android would from the manifest's launcher (MyApplication, then the launcher
 * activity) and follows each screen it opens, printing them: `mvn test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher and follows started activities; returns the last one reached. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers (Picasso's) at start; Robolectric only
        // on first use
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Acquiring a client makes Robolectric create the provider now. It is closed at once
            // because only the creation is needed.
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher in the manifest", intent);
        Activity activity = null;
        // getNextStartedActivity returns null once a screen starts nothing else, which ends the
        // loop.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Two seconds of main-looper time lets delayed work, such as a splash timer, run and
            // start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            System.out.println("Screen reached: " + screen.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    @Test
    public void firstStartShowsGuideWithPrivacyDialog() throws Exception {
        // This holds before any activity is built, so the application's own onCreate has already
        // pre-initialised analytics.
        assertTrue(UMConfigure.isPreInitialized());
        Activity activity = launch();
        assertEquals(GuideActivity.class, activity.getClass());
        // The privacy dialog is found by the fragment tag GuideActivity shows it under.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("StartActivity");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        System.out.println("Privacy dialog shown");
    }

    @Test
    public void laterStartGoesThroughSplashToMain() throws Exception {
        // With both flags set, the launcher skips the guide and the privacy dialog.
        PreferencesUtil.getInstance().setFirstStart();
        PreferencesUtil.getInstance().setAgreePrivacyAgree();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Building the launcher alone must already have started the ad SDK.
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals(CSJSplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class, launch().getClass());
    }
}
