/*
 * Covers the splash route and the login screen. start() builds SplashActivity and idles the main
 * looper for 1.5 s so the splash can decide where to go, and the tests check which activity it
 * launched for the credentials saved in PrefsSys and the server's answer. Login tests type into
 * the account and password fields, tap login, and check the toasts, the saved preferences, the
 * user and vehicle managers and the next started activity. The last test calls the default
 * uncaught-exception handler directly and reads the crash file it writes.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.tools.common.Version;
import com.raltaro.dfcv.utils.CrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The start (SplashActivity) and logging in on LoginActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(1500);
        return splash;
    }

    @Test
    public void startWithoutCredentialsShowsLogin() {
        SplashActivity splash = start();
        // With no saved credentials, the splash finishes and hands over to LoginActivity, whose
        // account field must be visible.
        assertTrue(splash.isFinishing());
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_account).isShown());
    }

    @Test
    public void emptyAccountThenEmptyPasswordAreRefusedWithoutRequest() {
        // Built directly, without the splash; the empty fields are checked in order, account
        // first, and each one is refused with its own toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_account)).setText("driver1");
        click(login.findViewById(R.id.login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No dialog was shown and the activity stays open, so both empty-field refusals happen
        // before anything that opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInSavesCredentialsAndOpensMainScreen() {
        MainActivity main = logIn();
        assertEquals("driver1", PrefsSys.getUserName());
        assertEquals("123456", PrefsSys.getPwd());
        assertTrue(UserManager.getInstance().hasLogined());
        // The preferences keep the first vehicle of the logged-in user, compared here by plate
        // number.
        assertEquals(VehicleManager.getInstance().getVehicleDtos().get(0).getLpn(), PrefsSys.getVehicleDtos().getLpn());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("driver1");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("wrong1");
        click(login.findViewById(R.id.login));
        // The refusal arrives asynchronously, so the test waits for any toast; the message comes
        // from the server and is only checked to be non-empty.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().hasLogined());
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void savedCredentialsLogInByThemselves() throws InterruptedException {
        PrefsSys.setUserName("driver1");
        PrefsSys.setPwd("123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash delay is passed on the system clock instead of by idling, so the loop below
        // can run queued tasks one by one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop runs for up to 10 s of real time until the splash finishes, sleeping 5 ms
        // whenever the looper is idle so that background replies can post.
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask(); // one answer at a time
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // none left on the finished start screen
        follow(splash, MainActivity.class);
        assertTrue(UserManager.getInstance().hasLogined());
    }

    @Test
    public void refusedSavedCredentialsLeadToLogin() {
        PrefsSys.setUserName("driver1");
        // The server rejects this saved password: the splash must still finish, but it must hand
        // over to login with no user logged in.
        PrefsSys.setPwd("old-password");
        SplashActivity splash = start();
        // The rejection arrives asynchronously, so the 1.5 s idle in start() alone may not reach
        // the finish.
        waitFor(splash::isFinishing);
        follow(splash, LoginActivity.class);
        assertFalse(UserManager.getInstance().hasLogined());
    }

    @Test
    public void passwordToggleAndForgotPasswordLink() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView pwd = login.findViewById(R.id.et_pwd);
        // Each tap on the toggle swaps the password field between plain and masked transformation
        // methods; two taps bring it back to masked.
        click(login.findViewById(R.id.is_password_visible));
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login.findViewById(R.id.is_password_visible));
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.tv_forget_pwd));
        follow(login, ForgetPwdActivity.class);
    }

    @Test
    public void crashHandlerWritesTheCrashWithTheVersion() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // CrashHandler's single instance must be the process-wide default handler; calling it
        // directly leaves the test thread running.
        assertSame(CrashHandler.getInstance(), handler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // Crash files are written to a crash folder under the app's files dir, and the first file
        // listed is read back as UTF-8.
        File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash").listFiles();
        String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The file must begin with the version string and include the exception's message.
        assertTrue(text.startsWith(Version.VERINFO));
        assertTrue(text.contains("boom"));
    }
}
