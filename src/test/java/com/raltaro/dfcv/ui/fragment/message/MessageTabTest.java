/*
 * Drives the message tab and the message detail screen through a logged-in MainActivity and checks
 * them against the answers of the server that AppTestBase provides. Each test reaches the list
 * through openTab, and then drives it with clicks and with pull, which sends synthetic touch
 * drags. The tests read the list through rows and id, which skip the list's header and footer
 * views. The tab field always holds the fragment that pull acts on, so a test that opens a second
 * tab must point it back before pulling the first one.
 */
package com.raltaro.dfcv.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.AppTestBase;
import com.raltaro.dfcv.MainActivity;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.message.MessgeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The messages tab and the message detail against the stand-in backend (driver1: 23 messages, newest id 182). */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends AppTestBase {
    /**
     * Logged in on first use by openTab and then reused, so a second openTab in the same test adds
     * a new tab to the same activity.
     */
    private MainActivity main;
    /**
     * The fragment most recently opened, or set by hand; pull looks up its message_list view.
     */
    private MessageTabFragment tab;

    /** Opens the tab (logging in first) and waits for the given number of rows. */
    private ListView openTab(int rows) {
        // Logs in only once, so reopening the tab after a change shows what the server now holds.
        if (main == null) main = logIn();
        tab = open(main, MessageTabFragment.newInstance());
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.message_list)).getRefreshableView();
        waitFor(() -> rows(list) == rows);
        return list;
    }

    private static int rows(ListView list) {
        // Counts only message rows; for example, an adapter count of 12 with one header and one
        // footer gives 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static int id(ListView list, int position) {
        return ((MessgeModel) list.getAdapter().getItem(list.getHeaderViewsCount() + position)).getId();
    }

    /** Drags the list as a finger would: up past its footer after scrolling to the end, or down at its top. */
    private void pull(ListView list, boolean up) {
        // Scrolls 5 × 400 px before an upward pull so the gesture starts at the end of the list,
        // where pulling up loads more.
        for (int i = 0; up && i < 5; i++) list.scrollListBy(400);
        View pull = tab.getView().findViewById(R.id.message_list);
        for (int i = 0; i <= 20; i++) {
            long t = SystemClock.uptimeMillis();
            // Sends 21 events: a DOWN at i = 0, an UP at i = 20 and 19 MOVEs between them; y runs
            // from 400 down to 0 for up, or from 0 to 400 for down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, up ? 400 - 20 * i : 20 * i, 0));
        }
        idleFor(1000);
    }

    @Test
    public void firstPageThenNextPageOnPullUpAndOfflinePullStops() {
        ListView list = openTab(10);
        // The first page runs from id 182 to id 146, and the second page continues at 143.
        assertEquals(182, id(list, 0));
        assertEquals(146, id(list, 9));
        pull(list, true);
        waitFor(() -> rows(list) == 20);
        assertEquals(143, id(list, 10));
        assertEquals(110, id(list, 19));

        // With no active network info, the tab should refuse to load, show its toast and end the
        // refresh without adding rows.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(list, true);
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        PullToRefreshListView pull = (PullToRefreshListView) tab.getView().findViewById(R.id.message_list);
        assertFalse(pull.isRefreshing());
        assertEquals(20, rows(list));
    }

    @Test
    public void pullDownAfterMessagesWereClearedElsewhereEmptiesTheList() {
        ListView list = openTab(10);
        MessageTabFragment first = tab;
        // A second tab on the same activity clears the messages, so the first tab's list still
        // holds its old rows.
        ListView other = openTab(10);
        click(tab.getView().findViewById(R.id.tb_toolbar_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm));
        waitFor(() -> rows(other) == 0);
        main.onBackPressed();
        // Points pull at the first tab's view again, because openTab replaced the field.
        tab = first;
        pull(list, false);
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void answerAfterLeavingTheTabIsTakenWithoutItsView() {
        main = logIn();
        ListView list;
        // Holding the server's lock keeps the first page's answer back until back has removed the
        // view; the list reference taken earlier is still checked afterwards.
        synchronized (server) { // holds the answer until the tab's view is gone
            tab = open(main, MessageTabFragment.newInstance());
            list = ((PullToRefreshListView) tab.getView().findViewById(R.id.message_list)).getRefreshableView();
            main.onBackPressed();
            waitFor(() -> tab.getView() == null);
        }
        waitFor(() -> rows(list) == 10);
        assertNull(ShadowToast.getLatestToast()); // no error from the answer
    }

    @Test
    public void openingAMessageShowsIt() {
        ListView list = openTab(10);
        MessgeModel newest = (MessgeModel) list.getAdapter().getItem(list.getHeaderViewsCount());
        MessageDetailFragment detail = open(main, MessageDetailFragment.newInstance(newest));
        assertTrue(shows(detail.getView(), "违章提醒"));
        assertTrue(shows(detail.getView(), "2026-11-01 10:00:00"));
        assertTrue(shows(detail.getView(), "您的车辆 鄂A12345 有一条新的违章记录，请及时处理。"));
    }

    @Test
    public void deletingARowRemovesItOnTheServerToo() {
        ListView list = openTab(10);
        // Child indexes include the header views, so this is the delete button of the second
        // message.
        click(list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.btn_del));
        waitFor(() -> rows(list) == 9);
        assertEquals(182, id(list, 0));
        assertEquals(170, id(list, 1));
        // Because the list is reloaded from the server, 143, which was the first id of the old
        // second page, now fills position 9, showing that the deletion reached the server.
        ListView again = openTab(10);
        assertEquals(170, id(again, 1));
        assertEquals(143, id(again, 9));
    }

    @Test
    public void clearAllAsksFirstAndCancelKeepsTheList() {
        ListView list = openTab(10);
        View clear = tab.getView().findViewById(R.id.tb_toolbar_right);
        click(clear);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "是否确定删除"));
        click(ask.findViewById(R.id.button_dialog_cancel));
        // Cancelling only closes the dialog: all 10 rows stay.
        assertFalse(ask.isShowing());
        assertEquals(10, rows(list));
        click(clear);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_confirm));
        waitFor(() -> rows(list) == 0);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
    }
}
