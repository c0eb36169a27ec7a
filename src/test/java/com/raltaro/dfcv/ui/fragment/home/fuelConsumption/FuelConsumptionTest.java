package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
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
    private FuelConsumptionFragment fuel;

    @Before
    public void openFuel() {
        fuel = open(logIn(), FuelConsumptionFragment.newInstance());
    }

    /** Shows the tab and returns its screen's view. */
    private View tab(int tabId, Class<? extends SupportFragment> screen) {
        click(fuel.getView().findViewById(tabId));
        return fuel.findChildFragment(screen).getView();
    }

    private ListView records(String start, String end) {
        View v = tab(R.id.tab_fuel_time, FuelTimeFragment.class);
        ((TextView) v.findViewById(R.id.tv_start_time)).setText(start);
        ((TextView) v.findViewById(R.id.tv_end_time)).setText(end);
        click(v.findViewById(R.id.rl_search));
        return ((PullToRefreshListView) v.findViewById(R.id.fuel_time_list)).getRefreshableView();
    }

    @Test
    public void recordsInRangeArePagedAndPullUpLoadsTheSecondPage() {
        ListView list = records("2026-12-01 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 10 + 2); // rows between the pull header and footer
        assertTrue(((FuelTime) list.getItemAtPosition(1)).getStartTime().startsWith("2026-12-16"));
        for (int i = 0; i < 20; i++) list.scrollListBy(100);
        View pull = (View) list.getParent().getParent();
        long t = SystemClock.uptimeMillis();
        for (int y : new int[]{200, 150, 198, -400}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 200 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, -400, 0));
        waitFor(() -> list.getCount() == 12 + 2);
        assertTrue(((FuelTime) list.getItemAtPosition(12)).getStartTime().startsWith("2026-12-01"));
    }

    @Test
    public void aNewSearchWithNoRecordsEmptiesTheList() {
        ListView list = records("2026-12-01 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 10 + 2);
        records("2026-11-01 00:00", "2026-11-30 00:00");
        waitFor(() -> list.getCount() == 2);
    }

    @Test
    public void detailDrawsTheRouteAndReplaysToTheEnd() {
        ListView list = records("2026-12-16 00:00", "2026-12-16 23:59");
        waitFor(() -> list.getCount() == 1 + 2);
        list.performItemClick(list.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View detail = fuel.findFragment(FuleConsumptionDetailFragment.class).getView();
        SeekBar bar = detail.findViewById(R.id.sb_fule_detail);
        waitFor(() -> bar.getMax() == 5);
        assertEquals(5, bar.getProgress());
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) detail.findViewById(R.id.fule_detail_mapView)).getMap().getMapScreenMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("起点") && titles.contains("终点"));

        TextView replay = detail.findViewById(R.id.btn_replay);
        click(replay);
        assertEquals("停止", replay.getText().toString());
        idleFor(600);
        click(replay);
        assertEquals("回放", replay.getText().toString());
        int stoppedAt = bar.getProgress();
        idleFor(2000);
        assertEquals(stoppedAt, bar.getProgress());
        assertTrue(stoppedAt < 5);

        click(replay);
        idleFor(5000);
        assertEquals(5, bar.getProgress());
        assertEquals("回放", replay.getText().toString());
    }

    @Test
    public void reportTabLoadsTheServersReportPage() {
        WebView web = tab(R.id.tab_work_condition, FuelWorkConditionFragment.class).findViewById(R.id.tbsContent);
        waitFor(() -> web.getUrl() != null);
        assertEquals(System.getProperty("dfcv.server") + "/report?vin=LGAX3C349N1024680", web.getUrl());
    }

    /** Queries the speed screen's charts; a null end is picked in the picker as it opens (now). */
    private static void query(View v, String start, String end) {
        ((TextView) v.findViewById(R.id.tv_start_time)).setText(start);
        if (end == null) {
            click(v.findViewById(R.id.tv_end_time));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        } else {
            ((TextView) v.findViewById(R.id.tv_end_time)).setText(end);
        }
        click(v.findViewById(R.id.query));
    }

    private static int pieSum(View v, int id) {
        int sum = 0;
        for (PieEntry e : ((PieChart) v.findViewById(id)).getData().getDataSet().getValues()) sum += e.getValue();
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
                assertEquals(8, ((BarChart) v.findViewById(R.id.barChart)).getData().getDataSetByIndex(0).getEntryCount());
                for (int pie : new int[]{R.id.pieChart_1, R.id.pieChart_2, R.id.pieChart_3, R.id.pieChart_4}) {
                    assertEquals(100, pieSum(v, pie)); // the rule: shares add up to 100
                }
            }
        }
        query(v, "20170101", "20190101"); // no data: list []
        View pies = v.findViewById(R.id.ll_pie);
        waitFor(() -> pies.getVisibility() == View.GONE);
        assertEquals("该时间段内没有工况数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStartOrEndTimeIsRefused() {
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
