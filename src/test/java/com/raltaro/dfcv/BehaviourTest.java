/*
 * Exercises the behaviour-analysis screens against the test server: choosing a range with date
 * pickers, searching, paging the trip list by pulling, opening range and trip details, and the
 * trend charts. Helpers drive the picker dialogs and send finger drags to the PullToRefresh list.
 * They also read the server's JSON directly, so chart values are compared with what the server
 * sent. List counts include the PullToRefresh header and footer, and the first real item is the
 * range summary row.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.module.behaviorAnalysis.BehaviorAnalysisModel;
import com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis.BehaviorAnalysisDetailFragment;
import com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis.BehaviorAnalysisFragment;
import com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis.BehavioralTendencyFragment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Driving behaviour: trips of a date range, score details, trend charts. */
@RunWith(RobolectricTestRunner.class)
public class BehaviourTest extends AppTestBase {

    /** Picks a date in the picker opened by the view with this id. */
    private static void pick(View root, int id, int year, int month, int day) {
        // The click opens an AlertDialog, which is fetched as the latest dialog shown.
        click(root.findViewById(id));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 12 is passed as 11.
        datePicker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        // The positive button commits the date to the screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        // Searches the view tree depth-first and returns null when no DatePicker is found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = datePicker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static JsonObject serverData(String path) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getPort() + path);
        // Calls the same endpoint the app uses and returns its data object, so the assertions
        // follow the server's numbers.
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Returns the y of entry i in data set number set.
     */
    private static float y(ChartData<?> data, int set, int i) {
        return data.getDataSetByIndex(set).getEntryForIndex(i).getY();
    }

    /** Drags the list as a finger would: up past its footer at its end, or down past its header at its top. */
    private static void pull(View root, boolean up) {
        PullToRefreshListView pull = root.findViewById(R.id.listView);
        // Scrolls the inner list fully to its end or top first, because PullToRefresh only starts
        // a pull when the list cannot scroll further that way.
        for (int i = 0; i < 20; i++) pull.getRefreshableView().scrollListBy(up ? 400 : -400);
        // Sends 21 events, one DOWN, 19 MOVEs and one UP, 18 px apart, so the finger travels 360
        // px: up from 360 to 0, or down from 0 to 360.
        for (int i = 0; i <= 20; i++) {
            long t = SystemClock.uptimeMillis();
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, up ? 360 - 18 * i : 18 * i, 0));
        }
        // Gives the release animation and the refresh callback a second to run.
        idleFor(1000);
    }

    /** Searches the picked range and waits for the answer (the progress dialog closes). */
    private static ListView search(View root, int startMonth, int startDay, int endMonth, int endDay) {
        pick(root, R.id.rl_start_time, 2026, startMonth, startDay);
        pick(root, R.id.rl_end_time, 2026, endMonth, endDay);
        click(root.findViewById(R.id.rl_search));
        // The request's progress dialog closes when an answer arrives, whether it succeeded or
        // not.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return ((PullToRefreshListView) root.findViewById(R.id.listView)).getRefreshableView();
    }

    private ListView tripsOfDec10To16(View root) {
        pick(root, R.id.rl_start_time, 2026, 12, 10);
        pick(root, R.id.rl_end_time, 2026, 12, 16);
        click(root.findViewById(R.id.rl_search));
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.listView)).getRefreshableView();
        // More than 3 means trips arrived beyond the summary row, header and footer.
        waitFor(() -> list.getAdapter().getCount() > 3);
        return list;
    }

    @Test
    public void tripsOfARangeFollowTheSummaryRow() {
        View root = open(logIn(), BehaviorAnalysisFragment.newInstance()).getView();
        ListView list = tripsOfDec10To16(root);
        assertEquals(6 + 2, list.getAdapter().getCount());   // summary + 5 trips + header and footer of PullToRefresh
        assertTrue(shows(root, "2026-12-10至2026-12-16"));
        assertTrue(shows(root, "起点:襄阳市樊城区"));
        assertEquals("T2000120261210", ((BehaviorAnalysisModel) list.getAdapter().getItem(6)).getTripId());   // oldest last
    }

    @Test
    public void rangeDetailThenTripDetailShowServerScores() {
        MainActivity main = logIn();
        ListView list = tripsOfDec10To16(open(main, BehaviorAnalysisFragment.newInstance()).getView());
        // Position 0 is the PullToRefresh header and 1 is the summary row, which opens the range
        // detail.
        list.performItemClick(null, 1, 1);
        waitFor(() -> top(main) instanceof BehaviorAnalysisDetailFragment);
        View detail = top(main).getView();
        assertTrue(shows(detail, "92"));          // 92.6 cut to int
        assertTrue(shows(detail, "综合评分"));
        assertTrue(shows(detail, "92.4分"));
        assertTrue(shows(detail, "非经济转速时长(分钟)"));
        assertTrue(shows(detail, "57"));
        assertEquals(4, ((ListView) detail.findViewById(R.id.lv_4)).getAdapter().getCount());

        // Back returns to the same list with its results still in place.
        main.onBackPressed();
        waitFor(() -> top(main) instanceof BehaviorAnalysisFragment);
        list.performItemClick(null, 2, 2);        // newest trip, T2000120261216
        waitFor(() -> top(main) instanceof BehaviorAnalysisDetailFragment);
        detail = top(main).getView();
        assertTrue(shows(detail, "阶段评分"));
        assertTrue(shows(detail, "84.8分"));
        assertTrue(shows(detail, "疲劳驾驶时长(分钟)"));
        assertTrue(shows(detail, "66.4"));
    }

    @Test
    public void missingStartOrEndDateIsRefused() {
        View root = open(logIn(), BehaviorAnalysisFragment.newInstance()).getView();
        click(root.findViewById(R.id.rl_search));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(root, R.id.rl_start_time, 2026, 12, 10);
        click(root.findViewById(R.id.rl_search));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // Neither refused search filled the list, so only the header and footer are there.
        assertEquals(2, ((PullToRefreshListView) root.findViewById(R.id.listView)).getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void trendLinesAreTheDriversSeriesOfThePickedPeriod() throws Exception {
        MainActivity main = logIn();
        // The toolbar's right button opens the trend screen.
        click(open(main, BehaviorAnalysisFragment.newInstance()).getView().findViewById(R.id.tb_toolbar_right));   // 趋势
        assertTrue(top(main) instanceof BehavioralTendencyFragment);
        View root = top(main).getView();
        LineChart line = root.findViewById(R.id.lineChart);
        // Waits for the first chart and then for a new data object after the period button, so the
        // check uses the answer for that period.
        waitFor(() -> line.getData() != null);
        Object first = line.getData();
        click(root.findViewById(R.id.button1_3));
        waitFor(() -> line.getData() != first);
        // type=3 is the query expected for button1_3.
        JsonArray series = serverData("/api/tripScore?uid=10001&type=3").getAsJsonArray("scoreInfo");
        // Five lines, one per score kind, in the order of keys.
        assertEquals(5, line.getData().getDataSetCount());
        assertEquals(series.size(), line.getData().getDataSetByIndex(0).getEntryCount());
        String[] keys = {"overallValue", "safeValue", "ecoValue", "mtValue", "civValue"};
        for (int i = 0; i < series.size(); i++) {
            JsonObject point = series.get(i).getAsJsonObject();
            for (int k = 0; k < 5; k++) {
                assertEquals(point.getAsJsonObject("score").get(keys[k]).getAsFloat(), y(line.getData(), k, i), 0.001);
            }
            // Label i is characters 5 to 9 of that point's time string.
            assertEquals(point.get("time").getAsString().substring(5, 10), line.getXAxis().getFormattedLabel(i));
        }
    }

    @Test
    public void barsAreTheDriverMeansBesideTheTeamAverage() throws Exception {
        View root = open(logIn(), BehavioralTendencyFragment.newInstance()).getView();
        BarChart bar = root.findViewById(R.id.barChart);
        waitFor(() -> bar.getData() != null);
        Object first = bar.getData();
        click(root.findViewById(R.id.button2_4));
        // Data set 0 holds the driver's mean of each score over the period's points, and data set
        // 1 holds the team values, four bars in the order of keys.
        waitFor(() -> bar.getData() != first);
        JsonArray series = serverData("/api/tripScore?uid=10001&type=4").getAsJsonArray("scoreInfo");
        JsonObject team = serverData("/api/teamScore?uid=10001&type=4");
        String[] keys = {"safeValue", "ecoValue", "mtValue", "civValue"};
        for (int k = 0; k < 4; k++) {
            float sum = 0;
            for (int i = 0; i < series.size(); i++) {
                sum += series.get(i).getAsJsonObject().getAsJsonObject("score").get(keys[k]).getAsFloat();
            }
            // For example, safe values 80, 90 and 85 give a bar height of 85.
            assertEquals(sum / series.size(), y(bar.getData(), 0, k), 0.001);
            assertEquals(team.get(keys[k]).getAsFloat(), y(bar.getData(), 1, k), 0.001);
        }
        // The chart title is built from the current plate.
        assertTrue(shows(root, "鄂A12345评分"));
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsAgain() {
        View root = open(logIn(), BehaviorAnalysisFragment.newInstance()).getView();
        ListView list = search(root, 9, 1, 12, 16);   // 14 trips: 12 on page 1
        // One summary row, 12 trips, and the header and footer.
        assertEquals(1 + 12 + 2, list.getCount());
        pull(root, true);
        waitFor(() -> list.getCount() == 1 + 14 + 2);
        assertEquals("T2000120260926", ((BehaviorAnalysisModel) list.getAdapter().getItem(15)).getTripId());
        pull(root, true);                             // no page 3
        assertEquals(1 + 14 + 2, list.getCount());
        // Pulling down reloads from page 1 and replaces the list, so the count drops back and the
        // newest trip comes first again.
        pull(root, false);
        waitFor(() -> list.getCount() == 1 + 12 + 2);
        assertEquals("T2000120261216", ((BehaviorAnalysisModel) list.getAdapter().getItem(2)).getTripId());
    }

    @Test
    public void emptyRefusedOrStoppedSearchesShowTheListAsItIsAndEndThePull() {
        View root = open(logIn(), BehaviorAnalysisFragment.newInstance()).getView();
        PullToRefreshListView pull = root.findViewById(R.id.listView);
        // A pull-down with no dates is refused, and the refresh indicator must still stop.
        pull(root, false);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());

        tripsOfDec10To16(root);
        // An empty answer replaces the earlier trips and leaves only the summary row.
        ListView list = search(root, 11, 1, 11, 20);  // no trips
        assertEquals(1 + 2, list.getCount());
        // None of the earlier trip rows are shown any more.
        assertFalse(shows(root, "起点:襄阳市樊城区"));
        search(root, 12, 10, 12, 16);
        assertEquals(6 + 2, list.getCount());
        search(root, 12, 16, 12, 10);                 // refused by the server
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // After the refusal, only the summary row remains besides the header and footer.
        assertEquals(1 + 2, list.getCount());

        search(root, 12, 10, 12, 16);
        // With no active network the app refuses before sending anything.
        shadowOf((ConnectivityManager) root.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(root, false);
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());
        // Here even the summary row is gone, leaving only the header and footer.
        assertEquals(2, list.getCount());
    }

    @Test
    public void answersArrivingAfterTheScreenWasLeftAreDropped() {
        MainActivity main = logIn();
        View root = open(main, BehaviorAnalysisFragment.newInstance()).getView();
        pick(root, R.id.rl_start_time, 2026, 12, 10);
        pick(root, R.id.rl_end_time, 2026, 12, 16);
        // Leaves while the search is in flight; the late answer must not reach the fragment that
        // is gone.
        click(root.findViewById(R.id.rl_search));
        main.onBackPressed();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());   // no "网络请求失败" from a failing callback

        ListView list = tripsOfDec10To16(open(main, BehaviorAnalysisFragment.newInstance()).getView());
        // Opens a trip's detail and leaves before its answer arrives.
        list.performItemClick(null, 2, 2);
        main.onBackPressed();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());

        // The trend screen starts its requests on opening, and leaving at once checks that those
        // late answers are ignored too.
        open(main, BehavioralTendencyFragment.newInstance());
        main.onBackPressed();
        long end = System.currentTimeMillis() + 1500;   // driver, team and second driver answers
        // No condition signals those answers, so the test just runs the looper for 1.5 s.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
