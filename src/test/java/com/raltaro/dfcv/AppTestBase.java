package com.raltaro.dfcv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import me.yokeyword.fragmentation.SupportFragment;
import stubserver.FleetServer;

/**
 * Starts the stand-in backend once (before HttpConstants reads its address) and resets it and the
 * app's singletons before every test; Robolectric resets only Android's own state.
 */
public abstract class AppTestBase {
    protected static FleetServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = FleetServer.start(0);
            System.setProperty("dfcv.server", "http://127.0.0.1:" + server.getPort());
            System.setProperty("dfcv.juhe.key", "test-key");
        }
    }

    @Before
    public void resetState() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag; a test that fails mid-click would leave it off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server.reset();
        UserManager.getInstance().removeUser();
        VehicleManager.getInstance().removeVehicle();
        PrefsSys.clearPrefsSysData();
    }

    /** Runs the main looper (where xUtils delivers answers) until cond holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and idles the main looper: ButterKnife's DebouncingOnClickListener ignores every click
     * until a runnable it posts there has run (a static flag, so it would leak into the next test).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets SplashActivity's 1.5 s delay pass. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Logs in through the login screen as driver1 and returns the main screen. */
    public static MainActivity logIn() {
        return logIn("driver1", "123456");
    }

    public static MainActivity logIn(String account, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(pwd);
        click(login.findViewById(R.id.login));
        waitFor(() -> login.isFinishing() && VehicleManager.getInstance().hasVehicle());
        return follow(login, MainActivity.class);
    }

    /**
     * Opens a screen over the main screen as MainFragment.startBrotherFragment does (start() from the
     * fragment in the activity's container), or as the root when that container is empty.
     */
    public static <F extends SupportFragment> F open(MainActivity main, F screen) {
        Fragment root = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (root == null) {
            main.loadRootFragment(R.id.fl_container, screen);
        } else {
            ((SupportFragment) root).start(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** True when a shown TextView in the tree has exactly this text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
