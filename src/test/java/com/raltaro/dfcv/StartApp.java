/*
 * Launches SplashActivity under Robolectric and follows the chain of activities it starts,
 * building each one from the exact intent that started it, until one starts nothing within about
 * three seconds. It then prints the last activity's name and an indented dump of the text and hint
 * of every visible TextView, so the final screen can be read on the console.
 */
package com.raltaro.dfcv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host example behind the README's start command (not part of the test run): starts the
 * stand-in backend, launches SplashActivity under Robolectric, follows the activities it starts
 * and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Each activity is built with the intent that started it, so its extras reach it; the loop
        // ends when nextStarted returns null.
        while ((next = nextStarted(activity)) != null) {
            System.out.println("-> " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    /** Idles the main looper for up to 3 s until the activity starts another one. */
    private static Intent nextStarted(Activity activity) {
        // Runs at most 30 rounds, each of 100 ms of looper time plus a 20 ms real sleep, which
        // lets background replies post to the main looper; peek leaves the intent queued, and get
        // below then consumes it.
        for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idleFor(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the component's class by name; a ClassNotFoundException becomes an
            // AssertionError, so the run fails.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree; Buttons and EditTexts are
        // printed too because they extend TextView, and each level of children is indented two
        // more spaces.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText() + hint);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
