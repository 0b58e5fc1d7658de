/*
 * Robolectric tests of the guide pager and its privacy dialog, the main screen's tabs and exit
 * dialog, and DialogActivity's named dialogs. Each test builds a screen, acts on views, then idles
 * the main looper so posted work runs before asserting. The privacy test swaps in a
 * SecurityManager so that the dialog's System.exit can be seen without ending the test JVM, then
 * resets the analytics flag and checks that agreeing sets it again.
 */
package lantevik.video.player.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lantevik.video.player.R;
import lantevik.video.player.databinding.ActivityGuideBinding;
import lantevik.video.player.fragment.FragmentHome;
import lantevik.video.player.fragment.FragmentHomeWeb;
import lantevik.video.player.utils.PreferencesUtil;

/** The guide and its privacy dialog, the main screen, the status dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GuideActivity guide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle();
        return guide;
    }

    /**
     * Jumps to a page without animation, then checks that only that page's dot uses the selected
     * drawable and that the start button shows only on the last page.
     */
    private static void showPage(ActivityGuideBinding b, int page) {
        b.viewpager.setCurrentItem(page, false);
        idle();
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) b.layoutPoint.getChildAt(i);
            assertEquals("dot " + i, i == page ? R.drawable.point_t : R.drawable.point_f, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
        assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, b.startBtn.getVisibility());
    }

    @Test
    public void guidePagesMarkTheirDotAndStartOpensLauncher() {
        // With privacy already agreed, no privacy dialog covers the guide.
        PreferencesUtil.getInstance().setAgreePrivacyAgree();
        GuideActivity guide = guide();
        ActivityGuideBinding b = guide.binding;
        assertEquals(3, b.viewpager.getAdapter().getItemCount());
        assertEquals(3, b.layoutPoint.getChildCount());
        showPage(b, 0);
        showPage(b, 2);
        // Going back from page 2 to page 1 must hide the start button again.
        showPage(b, 1);
        showPage(b, 2);
        b.startBtn.performClick();
        assertFalse(PreferencesUtil.getInstance().isFirstStart());
        assertEquals(LauncherActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static Dialog privacyDialog(GuideActivity guide) {
        DialogFragment f = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("StartActivity");
        return f == null ? null : f.getDialog();
    }

    @Test
    @SuppressWarnings("removal")
    public void privacyDialogCancelEndsTheAppAgreeInitsAnalytics() throws Exception {
        GuideActivity guide = guide();
        // -1 stays if exit is never called, so the later assertion on 0 proves that exit ran with
        // status 0.
        int[] exitStatus = {-1};
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager. checkExit
        // records the status and throws, so System.exit returns control to the test.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) { }
            @Override public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            privacyDialog(guide).findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Restoring the manager in finally keeps later code able to exit normally.
            System.setSecurityManager(old);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(guide.isFinishing());

        // The flag is reset by reflection so the agree click must set it again for isInitialized
        // to pass.
        java.lang.reflect.Field initialized = UMConfigure.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // asked again until agreed; after a rotation one dialog is shown and it still calls back
        ActivityController<GuideActivity> asked = Robolectric.buildActivity(GuideActivity.class).setup();
        asked.recreate();
        idle();
        // A single fragment after recreate means the restored dialog was not shown a second time.
        assertEquals(1, asked.get().getSupportFragmentManager().getFragments().size());
        Dialog dialog = privacyDialog(asked.get());
        dialog.findViewById(R.id.btn_agree).performClick();
        idle();
        assertTrue(PreferencesUtil.getInstance().isAgreePrivacy());
        assertTrue(UMConfigure.isInitialized());
        assertFalse(dialog.isShowing());
        // Once privacy is agreed, a new guide shows no privacy dialog.
        assertNull(privacyDialog(guide()));
    }

    private static Fragment shown(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void mainTabsShowTheirFragmentsAndBackAsksToExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof FragmentHome);
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.nav_web);
        assertTrue(shown(main) instanceof FragmentHomeWeb);
        nav.setSelectedItemId(R.id.nav_video);
        assertTrue(shown(main) instanceof FragmentHome);
        // Back opens the exit dialog instead of finishing; only its yes button finishes the
        // screen.
        main.onBackPressed(); // what Android calls on back (the app has no predictive-back opt-in)
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.tv_dialog_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogActivityShowsTheNamedDialog() {
        // Each pair is the from extra and the dialog title it must produce.
        String[][] cases = {{"upgrade", "Upgrade"}, {"dmode", "Developer mode"},
                {"vpn", "Sniffing detected"}, {"maintenance", "Maintenance"}};
        DialogActivity activity = null;
        for (String[] c : cases) {
            activity = Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("from", c[0])).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(c[1], ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertFalse(activity.isFinishing());
            // Cancelling the dialog must finish the activity, just as its buttons do.
            dialog.cancel(); // back, or a tap outside, ends the screen as its buttons do
            idle();
            assertTrue(c[0], activity.isFinishing());
        }
        activity = Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("from", "maintenance")).setup().get();
        // The no button also finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(activity.isFinishing());
    }
}
