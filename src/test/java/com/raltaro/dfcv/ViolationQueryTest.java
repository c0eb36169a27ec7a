/*
 * Logs in before each test and keeps the opened violation query screen in the screen field.
 * Helpers pick the province, city, plate prefix, plate letter and vehicle type from PickDialog
 * lists, and type the plate, engine and frame numbers. The tests check three outcomes: a good
 * query opens ViolationListFragment with handled and unhandled entries, a changed plate letter
 * reaches the server, and offline use, missing fields and wrong engine digits are each refused
 * with a toast while no blocking dialog stays up.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.raltaro.dfcv.dialog.PickDialog;
import com.raltaro.dfcv.ui.fragment.home.violationQuery.ViolationListFragment;
import com.raltaro.dfcv.ui.fragment.home.violationQuery.ViolationQueryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The violation query (ViolationQueryFragment, ViolationListFragment) against the stand-in violation API. */
@RunWith(RobolectricTestRunner.class)
public class ViolationQueryTest extends AppTestBase {
    private ViolationQueryFragment screen;

    @Before
    public void openScreen() {
        screen = open(logIn(), ViolationQueryFragment.newInstance());
    }

    /**
     * Looks an id up in the query screen's current view; every step below finds its fields this
     * way.
     */
    private View v(int id) {
        return screen.getView().findViewById(id);
    }

    /** Opens a picker and taps the row showing text. */
    private void pick(int opener, String text) {
        click(v(opener));
        // The picker's list may come from an answer, so the test waits until the latest dialog is
        // a PickDialog that is showing before reading its list.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_pick);
        int i = 0;
        while (!text.equals(list.getItemAtPosition(i))) i++;
        // Calls the list's item-click handling for position i with no row view, which is all the
        // picker's selection needs here.
        list.performItemClick(null, i, i);
        // The condition is always true, so this call is used only for the idling it does, letting
        // the selection's follow-up work run before the next pick.
        waitFor(() -> true);
    }

    /**
     * Picks run in screen order, province before city, and the typed digits complete the plate
     * after the picked prefix and letter.
     */
    private void fill(String city, String engine, String frame) {
        pick(R.id.fl_violation_province, "湖北");
        pick(R.id.fl_violation_city, city);
        pick(R.id.rl_violation_short_name, "鄂");
        pick(R.id.fl_violation_a, "A");
        pick(R.id.fl_violation_hpzl, "大型车");
        ((EditText) v(R.id.et_violation_lpn)).setText("12345");
        ((EditText) v(R.id.et_violation_engineno)).setText(engine);
        ((EditText) v(R.id.et_violation_classno)).setText(frame);
    }

    /** The toast is shown and no blocking dialog is left up. */
    private void assertRefused(String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Dialog d = ShadowDialog.getLatestDialog();
        // A null dialog passes as well, so refusals that never opened a dialog are accepted.
        assertTrue(d == null || !d.isShowing());
    }

    @Test
    public void queryListsViolationsWithHandledState() {
        // 武汉 is listed after the dropped 湖北 entry: only its code HB_WH takes these numbers
        fill("武汉", "210384", "024680");
        click(v(R.id.bt_violation_query));
        // The list fragment opens only after the server answers, so the test polls for it.
        waitFor(() -> screen.findFragment(ViolationListFragment.class) != null);
        View list = screen.findFragment(ViolationListFragment.class).getView();
        assertTrue(shows(list, "车牌号:鄂A12345"));
        assertTrue(shows(list, "违章时间：2026-10-21 08:14:00"));
        assertTrue(shows(list, "未处理"));
        assertTrue(shows(list, "已处理"));
    }

    @Test
    public void plateLetterVCanBePickedAndQueried() {
        // This city takes empty engine and frame numbers; the letter is then picked again, and the
        // query must use V in place of A.
        fill("襄阳", "", "");
        pick(R.id.fl_violation_a, "V");
        click(v(R.id.bt_violation_query));
        // the server was asked for 鄂V12345, which it does not hold
        waitFor(() -> "未找到该车辆信息，请核对车牌号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingInputAndWrongNumbersAreRefusedAndTheScreenStaysUsable() {
        ConnectivityManager cm = (ConnectivityManager) screen.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Without an active network, even opening the province picker is refused with a toast; the
        // saved info is then restored so the rest of the test runs online.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(v(R.id.fl_violation_province));
        assertRefused("网络未连接");
        shadowOf(cm).setActiveNetworkInfo(online);

        click(v(R.id.bt_violation_query));
        assertRefused("请选择省份");
        pick(R.id.fl_violation_province, "湖北");
        click(v(R.id.bt_violation_query));
        assertRefused("请选择城市");
        pick(R.id.fl_violation_city, "襄阳");
        // For this city the engine field is hidden; fill then switches to the other city, which
        // shows the field and requires it.
        assertEquals(View.GONE, v(R.id.et_violation_engineno).getVisibility());
        fill("武汉", "", "024680");
        assertTrue(v(R.id.et_violation_engineno).isShown());
        click(v(R.id.bt_violation_query));
        assertRefused("请输入发动机号");

        ((EditText) v(R.id.et_violation_engineno)).setText("999999");
        click(v(R.id.bt_violation_query));
        // Wrong engine digits are rejected by the server, so the toast is awaited first; after
        // that no dialog may be left up and no list may have opened.
        waitFor(() -> "发动机号后6位错误".equals(ShadowToast.getTextOfLatestToast()));
        assertRefused("发动机号后6位错误");
        assertNull(screen.findFragment(ViolationListFragment.class));
    }
}
