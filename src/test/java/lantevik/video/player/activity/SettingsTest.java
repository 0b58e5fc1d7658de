/*
 * Robolectric tests of settings and the dialogs opened from them. idle() drains the main looper
 * after each action so that posted UI work has run before asserting. The theme test saves dark
 * mode, reruns the application's onCreate under a light system setting, and checks that the saved
 * theme still wins. The login test walks the send-code countdown and every way of refusing a login
 * before the right one. The shared calls counter records how often a dialog callback fires.
 */
package lantevik.video.player.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.nemosofts.theme.ThemeEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import lantevik.video.player.R;
import lantevik.video.player.callback.Callback;
import lantevik.video.player.dialog.BaseDialog;
import lantevik.video.player.dialog.DeleteUserDialog;
import lantevik.video.player.dialog.LoginDialog;
import signin.SignInClient;

/** Settings, the service screen, the login and delete-user dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs only tasks that are already due; time-delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingActivity settings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void darkThemeSurvivesARestart() {
        settings().findViewById(R.id.tv_dark).performClick();
        idle();
        // The qualifier switches the system to light mode, so any dark theme seen after this must
        // come from the saved setting.
        RuntimeEnvironment.setQualifiers("+notnight");
        // Running onCreate again stands in for a process restart, when the saved theme is applied
        // again.
        RuntimeEnvironment.getApplication().onCreate();
        ThemeEngine theme = new ThemeEngine(RuntimeEnvironment.getApplication());
        // After the dark tap the saved theme page is 2 and theme mode is on.
        assertEquals(2, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        TypedValue bg = new TypedValue();
        settings().getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.dark_bg), bg.data);
        // the search screen, on the maker's base activity, follows the dark mode
        Intent search = new Intent(RuntimeEnvironment.getApplication(), WebSearchActivity.class).putExtra("web_url", "");
        WebSearchActivity searchScreen = Robolectric.buildActivity(WebSearchActivity.class, search).setup().get();
        // The night bit of uiMode is set even though the system qualifier is notnight.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, searchScreen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void cacheIsClearedAndPolicyAndServiceOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File junk = new File(app.getCacheDir(), "junk");
        // 50,000 zero bytes make the cache size shown nonzero before it is cleared.
        Files.write(junk.toPath(), new byte[50_000]);
        SettingActivity activity = settings();
        TextView size = activity.findViewById(R.id.tv_cachesize);
        // Zero bytes formatted for the current locale is what the label must show after clearing.
        String zero = Formatter.formatShortFileSize(activity, 0);
        assertNotEquals(zero, size.getText().toString());
        activity.findViewById(R.id.ll_cache).performClick();
        assertFalse(junk.exists());
        assertEquals(zero, size.getText().toString());

        activity.findViewById(R.id.ll_privacy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith("/privacy11.html"));
        assertEquals(activity.getString(R.string.privacy_policy), web.getStringExtra("page_title"));

        activity.findViewById(R.id.ll_service).performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), service.getComponent().getClassName());
        // Clearing the shared about item checks the service screen's email with no about details
        // loaded.
        Callback.itemAbout = null;
        ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class, service).setup().get();
        assertEquals("support@lantevik.example", ((TextView) screen.findViewById(R.id.tv_email)).getText().toString());
        screen.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@lantevik.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Lambdas can only change a captured array element. JUnit makes a new test object for each
     * test, so the count starts at 0 in every test.
     */
    private final int[] calls = {0};

    private Dialog show(BaseDialog dialog) {
        dialog.show(settings().getSupportFragmentManager(), "dialog");
        idle();
        return dialog.getDialog();
    }

    private Dialog login() {
        LoginDialog login = new LoginDialog();
        login.setDialogCallback(data -> calls[0]++);
        return show(login);
    }

    /**
     * Fills the phone and code fields and sets the agreement box, replacing what was there before.
     */
    private static void type(Dialog d, String phone, String code, boolean agreed) {
        ((TextView) d.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) d.findViewById(R.id.edit_pwd)).setText(code);
        ((CheckBox) d.findViewById(R.id.checkbox)).setChecked(agreed);
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    @Test
    public void loginNeedsAllInputsCountsDownAndAcceptsOnlyTheSentCode() {
        String phone = "13800000001";
        Dialog d = login();
        TextView send = d.findViewById(R.id.btn_send);
        // Sending with no phone shows the empty-phone toast and leaves the button enabled, so no
        // countdown has started.
        click(d, R.id.btn_send);
        assertEquals("手机号未填", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        type(d, phone, "", true);
        click(d, R.id.btn_login);
        assertEquals("有未填选项", ShadowToast.getTextOfLatestToast());

        send.performClick();
        // This is the code the sign-in client issued for this phone, and the only one the dialog
        // should accept.
        String code = SignInClient.issuedCode(phone);
        assertFalse(send.isEnabled());
        // One second in, the button reads 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());

        type(d, phone, code, false); // agreement unticked
        ShadowToast.reset();
        click(d, R.id.btn_login);
        assertEquals("有未填选项", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that cannot match the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(d, phone, code.equals("000000") ? "111111" : "000000", true);
        click(d, R.id.btn_login);
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        // Neither refusal called back, and the dialog is still open.
        assertEquals(0, calls[0]);
        assertTrue(d.isShowing());
        type(d, phone, code, true);
        click(d, R.id.btn_login);
        assertEquals(1, calls[0]);
        assertFalse(d.isShowing());
    }

    @Test
    public void deleteUserAgreeCallsBackCancelOnlyCloses() {
        // Cancel runs first and leaves the count at 0; agree then raises it to 1.
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_agree}) {
            DeleteUserDialog dialog = new DeleteUserDialog();
            dialog.setDialogCallback(data -> calls[0]++);
            Dialog d = show(dialog);
            click(d, button);
            assertFalse(d.isShowing());
            assertEquals(button == R.id.btn_agree ? 1 : 0, calls[0]);
        }
        // after a rotation the dialog still calls back
        ActivityController<SettingActivity> host = Robolectric.buildActivity(SettingActivity.class).setup();
        DeleteUserDialog dialog = new DeleteUserDialog();
        dialog.setDialogCallback(data -> calls[0]++);
        dialog.show(host.get().getSupportFragmentManager(), "dialog");
        idle();
        // Recreate destroys the activity and restores its fragments, so the dialog found
        // afterwards is a restored instance.
        host.recreate();
        idle();
        click(((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("dialog")).getDialog(), R.id.btn_agree);
        // 2 is the 1 from the loop plus 1 from the restored dialog's agree.
        assertEquals(2, calls[0]);
    }
}
