/*
 * Logs in, opens the fuel screen, and reaches each tab through tab(), which clicks the tab button
 * and returns that child fragment's view. Record tests type a time range into the trip tab and
 * read the paged pull-to-refresh list, including a detail page whose seek bar replays the route.
 * Other tests cover the report web view, the speed and rotating-speed charts, empty-field
 * refusals, and answers that arrive after their screen has closed. List counts include the pull
 * header and footer, so n records show as n + 2 rows.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.AppTestBase;
import com.raltaro.dfcv.MainActivity;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.fuelTime.FuelTime;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The fuel screen and its four tabs, against the stand-in backend (vehicle 鄂A12345: 12 trips 2026-12-01..16). */
@RunWith(RobolectricTestRunner.class)
public class FuelConsumptionTest extends AppTestBase {
    private MainActivity main;
    private FuelConsumptionFragment fuel;

    @Before
    public void openFuel() {
        fuel = open(main = logIn(), FuelConsumptionFragment.newInstance());
    }

    /** Shows the tab and returns its screen's view. */
    private View tab(int tabId, Class<? extends SupportFragment> screen) {
        click(fuel.getView().findViewById(tabId));
        // The child fragment is looked up after the click, so its view exists before any field is
        // set on it.
        return fuel.findChildFragment(screen).getView();
    }

    /**
     * Sets both time fields as plain text, bypassing the pickers, and taps search; the returned
     * ListView sits inside the PullToRefreshListView, which callers reach through its parent's
     * parent.
     */
    private ListView records(String start, String end) {
        View v = tab(R.id.tab_fuel_time, FuelTimeFragment.class);
        ((TextView) v.findViewById(R.id.tv_start_time)).setText(start);
        ((TextView) v.findViewById(R.id.tv_end_time)).setText(end);
        click(v.findViewById(R.id.rl_search));
        return ((PullToRefreshListView) v.findViewById(R.id.fuel_time_list)).getRefreshableView();
    }

    /** Pulls the list up from its end (sign 1) or down from its top (sign -1) and lets go. */
    private static void pull(View pull, int sign) {
        // All events share one timestamp and start at y 200; with sign 1 the path goes 200, 150,
        // 198, -400 and lifts at -400, a pull-up, and with sign -1 it goes 200, 250, 202, 800 and
        // lifts at 800, a pull-down.
        long t = SystemClock.uptimeMillis();
        for (int y : new int[]{200, 200 - 50 * sign, 200 - 2 * sign, 200 - 600 * sign}) {
            // Only the first point, at y 200, is ACTION_DOWN; every later point is a move.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 200 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200 - 600 * sign, 0));
    }

    @Test
    public void recordsInRangeArePagedAndPullUpLoadsTheSecondPage() {
        ListView list = records("2026-12-01 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 10 + 2); // rows between the pull header and footer
        // Newest first: position 1, the first row after the header, is the latest day in the
        // range.
        assertTrue(((FuelTime) list.getItemAtPosition(1)).getStartTime().startsWith("2026-12-16"));
        // Scrolling by 2000 px brings the end of the list into view, so the pull-up that follows
        // loads the next page instead of scrolling.
        for (int i = 0; i < 20; i++) list.scrollListBy(100);
        pull((View) list.getParent().getParent(), 1);
        // The pull-up adds the two remaining records to the ten on page one; position 12 is then
        // the last record, the earliest day.
        waitFor(() -> list.getCount() == 12 + 2);
        assertTrue(((FuelTime) list.getItemAtPosition(12)).getStartTime().startsWith("2026-12-01"));
    }

    @Test
    public void aNewSearchWithNoRecordsEmptiesTheList() {
        ListView list = records("2026-12-01 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 10 + 2);
        // The same list object is reused across searches, and a range with no trips must clear it
        // down to header and footer instead of keeping the old rows.
        records("2026-11-01 00:00", "2026-11-30 00:00");
        waitFor(() -> list.getCount() == 2);

        // An offline pull-down refresh is refused at once with a toast, and the list must not stay
        // in its refreshing state.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PullToRefreshListView pull = (PullToRefreshListView) list.getParent().getParent();
        pull(pull, -1);
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());
    }

    /** Taps the one record of the day and returns its detail page once its route of the given size is in. */
    private View detail(String day, int points) {
        // Expects exactly one record on that day and taps it; idling lets the transaction that
        // opens the detail fragment run so it can be found.
        ListView list = records(day + " 00:00", day + " 23:59");
        waitFor(() -> list.getCount() == 1 + 2 && ((FuelTime) list.getItemAtPosition(1)).getStartTime().startsWith(day));
        list.performItemClick(list.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View detail = fuel.findFragment(FuleConsumptionDetailFragment.class).getView();
        // The seek bar's max becomes the route's point count once the route arrives, which is the
        // signal that the page has loaded.
        waitFor(() -> ((SeekBar) detail.findViewById(R.id.sb_fule_detail)).getMax() == points);
        return detail;
    }

    @Test
    public void detailDrawsTheRouteAndReplaysToTheEnd() {
        View detail = detail("2026-12-16", 5);
        SeekBar bar = detail.findViewById(R.id.sb_fule_detail);
        // Before any replay the bar sits at its max, and the map carries markers titled as the
        // start and the end.
        assertEquals(5, bar.getProgress());
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) detail.findViewById(R.id.fule_detail_mapView)).getMap().getMapScreenMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("起点") && titles.contains("终点"));

        TextView replay = detail.findViewById(R.id.btn_replay);
        // Replay switches the button to its stop label; stopping after 600 ms freezes the
        // progress, which must not move during 2 more seconds and must be short of the end.
        click(replay);
        assertEquals("停止", replay.getText().toString());
        idleFor(600);
        click(replay);
        assertEquals("回放", replay.getText().toString());
        int stoppedAt = bar.getProgress();
        idleFor(2000);
        assertEquals(stoppedAt, bar.getProgress());
        assertTrue(stoppedAt < 5);

        // A fresh replay reaches the last point within 5 s and puts the replay label back by
        // itself.
        click(replay);
        idleFor(5000);
        assertEquals(5, bar.getProgress());
        assertEquals("回放", replay.getText().toString());

        // The page is popped while a replay is running, and the idle then lets its teardown run
        // with the replay ticking.
        click(replay);
        idleFor(600);
        fuel.findFragment(FuleConsumptionDetailFragment.class).pop(); // swipe-back: no back press
        idleFor(1000);
    }

    @Test
    public void replayOfNineteenPointsStepsThroughEachAndATripOfNoTimeOpens() {
        View detail = detail("2026-06-18", 19);
        SeekBar bar = detail.findViewById(R.id.sb_fule_detail);
        click(detail.findViewById(R.id.btn_replay));
        // Ticks come at 10 ms and then every 500 ms, so 10 + 11 × 500 = 5510 ms holds 12 ticks,
        // leaving the bar at 12 of the 19 points.
        idleFor(10 + 11 * 500);
        assertEquals(12, bar.getProgress()); // one point a tick, the twelfth tick included
        main.onBackPressed();
        detail = detail("2026-06-19", 2); // 10 s: 0.00 h
        // A 10 s trip rounds to 0.00 h, and the average speed must still print as 0.0 km/h.
        assertEquals("平均时速： 0.0 km/h", ((TextView) detail.findViewById(R.id.tv_fule_speed)).getText().toString());
    }

    @Test
    public void answersArrivingAfterTheUserLeftAreDropped() {
        // The fragment manager is taken from the first fuel screen; the loop pops and starts
        // screens through it while the fuel field is replaced.
        FragmentManager fm = fuel.getFragmentManager();
        ListView list = records("2026-12-16 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 1 + 2);
        // This is the baseline toast count; a toast from any late answer would raise it.
        int toasts = ShadowToast.shownToastCount();
        // No idling between asking and leaving, so each answer comes after its screen is gone.
        pull((View) list.getParent().getParent(), -1);
        list.performItemClick(list.getChildAt(1), 1, 0);
        fm.executePendingTransactions();
        fm.popBackStackImmediate(); // the detail, before its route
        for (Class<? extends SupportFragment> c : List.of(FuelWorkConditionSpeedFragment.class, FuelWorkConditionRotatingSpeedFragment.class)) {
            View v = fuel.findChildFragment(c).getView();
            ((TextView) v.findViewById(R.id.tv_start_time)).setText("20261201");
            ((TextView) v.findViewById(R.id.tv_end_time)).setText("20261216");
            v.findViewById(R.id.query).performClick();
            fm.popBackStackImmediate(); // the fuel screen, on the second pass with its report page loading too
            shadowOf(Looper.getMainLooper()).idle();
            ((SupportFragment) fm.findFragmentById(R.id.fl_container)).start(fuel = FuelConsumptionFragment.newInstance());
            fm.executePendingTransactions();
        }
        // waitFor polls until 2 s of wall time have passed, giving every late answer time to
        // arrive and be handled.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void reportTabLoadsTheServersReportPage() {
        WebView web = tab(R.id.tab_work_condition, FuelWorkConditionFragment.class).findViewById(R.id.tbsContent);
        waitFor(() -> web.getUrl() != null);
        // The expected URL is the server base from the dfcv.server system property, followed by
        // the report path with the vehicle's VIN.
        assertEquals(System.getProperty("dfcv.server") + "/report?vin=LGAX3C349N1024680", web.getUrl());
    }

    /** Queries the speed screen's charts; a null end is picked in the picker as it opens (now). */
    private static void query(View v, String start, String end) {
        ((TextView) v.findViewById(R.id.tv_start_time)).setText(start);
        // A null end opens the end-time picker and accepts its default value with the positive
        // button.
        if (end == null) {
            click(v.findViewById(R.id.tv_end_time));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        } else {
            ((TextView) v.findViewById(R.id.tv_end_time)).setText(end);
        }
        click(v.findViewById(R.id.query));
    }

    private static int pieSum(View v, int id) {
        int sum = 0, k = 0;
        for (PieEntry e : ((PieChart) v.findViewById(id)).getData().getDataSet().getValues()) {
            // ++k runs before the concatenation, so the labels must be numbered 1, 2, 3 and so on
            // in order, each followed by a space.
            assertTrue(e.getLabel(), e.getLabel().startsWith("速度" + ++k + " ")); // slices told apart
            // The compound += narrows the float sum to int at each step, so each slice's fraction
            // is dropped before the total is compared with 100.
            sum += e.getValue();
        }
        return sum;
    }

    @Test
    public void speedChartsShowTheServersFiguresForThePickedRange() {
        View v = null;
        for (int tabId : new int[]{R.id.tab_speed, R.id.tab_rotating_speed}) {
            v = tab(tabId, tabId == R.id.tab_speed ? FuelWorkConditionSpeedFragment.class : FuelWorkConditionRotatingSpeedFragment.class);
            for (int n = 0; n < 2; n++) { // a second query must not add to the first
                query(v, "20261201", null);
                View pies = v.findViewById(R.id.ll_pie);
                waitFor(() -> pies.getVisibility() == View.VISIBLE);
                assertEquals("总里程  2112.92Km", ((TextView) v.findViewById(R.id.tv_total_mileage)).getText().toString());
                assertEquals("总油耗  738.93L", ((TextView) v.findViewById(R.id.tv_overall_fuel_consumption)).getText().toString());
                assertEquals("总时长  43:15:34", ((TextView) v.findViewById(R.id.tv_total_time)).getText().toString());
                // The first bar data set must hold eight entries.
                assertEquals(8, ((BarChart) v.findViewById(R.id.barChart)).getData().getDataSetByIndex(0).getEntryCount());
                for (int pie : new int[]{R.id.pieChart_1, R.id.pieChart_2, R.id.pieChart_3, R.id.pieChart_4}) {
                    assertEquals(100, pieSum(v, pie)); // the rule: shares add up to 100
                }
            }
        }
        query(v, "20170101", "20190101"); // no data: list []
        View pies = v.findViewById(R.id.ll_pie);
        // A range with no data hides the pie area and shows a toast.
        waitFor(() -> pies.getVisibility() == View.GONE);
        assertEquals("该时间段内没有工况数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStartOrEndTimeIsRefused() {
        // An empty start is refused before any request is made, so the list keeps only its header
        // and footer; on the speed tab the start is checked before the end.
        ListView list = records("", "2026-12-16 23:59");
        assertEquals("请输入起止时间", ShadowToast.getTextOfLatestToast());
        View v = tab(R.id.tab_speed, FuelWorkConditionSpeedFragment.class);
        click(v.findViewById(R.id.query));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        ((TextView) v.findViewById(R.id.tv_start_time)).setText("20261201");
        click(v.findViewById(R.id.query));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
    }
}
