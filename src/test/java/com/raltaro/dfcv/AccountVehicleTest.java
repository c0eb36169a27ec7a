/*
 * Drives the change-password screen, the my-car list and the vehicle picker dialog with
 * Robolectric against the test server from AppTestBase, after a real login. Helpers type into
 * views by id, submit the password form, and read a row's radio button by building that row from
 * the adapter. Assertions check toasts, the vehicle stored in PrefsSys, and which row is marked
 * current.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.module.user.VehicleDtos;
import com.raltaro.dfcv.ui.fragment.home.setVehicle.SetVehicleFragment;
import com.raltaro.dfcv.ui.fragment.me.AccountSettings.ChangePasswordFragment;
import com.raltaro.dfcv.ui.fragment.me.MyCar.MyCarFragment;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account screens of the me tab (change password, my car) and the home vehicle picker. */
@RunWith(RobolectricTestRunner.class)
public class AccountVehicleTest extends AppTestBase {

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh row with no convertView, so the result shows what the adapter binds now, not
     * a recycled or off-screen view.
     */
    private static boolean checked(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((RadioButton) row.findViewById(R.id.rb_my_car)).isChecked();
    }

    private static void submitPwd(View root, String old, String pwd, String again) {
        type(root, R.id.et_old_pwd, old);
        type(root, R.id.et_new_pwd, pwd);
        type(root, R.id.et_reNew_pwd, again);
        // click also idles the main looper, so the next submit is not swallowed by ButterKnife's
        // debounce.
        click(root.findViewById(R.id.bt_submit));
    }

    @Test
    public void changePasswordChecksRulesThenServerAndNewOneLogsIn() {
        View root = open(logIn(), ChangePasswordFragment.newInstance()).getView();
        // The underscore fails the local letters-or-digits check, so the toast is there at once
        // with no wait for the server.
        submitPwd(root, "123456", "abc_123", "abc_123");
        assertEquals("请输入字母或者数字", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks, and the server's refusal arrives later on
        // the main looper, which is why this uses waitFor.
        submitPwd(root, "654321", "abc123", "abc123");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submitPwd(root, "123456", "abc123", "abc123");
        waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));

        // Dropping the held user lets a fresh LoginActivity log in with the new password, which
        // shows the change reached the server.
        UserManager.getInstance().removeUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.getWindow().getDecorView(), R.id.et_account, "driver1");
        type(login.getWindow().getDecorView(), R.id.et_pwd, "abc123");
        click(login.findViewById(R.id.login));
        waitFor(login::isFinishing);
        assertTrue(UserManager.getInstance().hasLogined());
    }

    @Test
    public void myCarMarksCurrentVehicleAndTapMakesAnotherCurrent() {
        ListView list = open(logIn(), MyCarFragment.newInstance()).getView().findViewById(R.id.listView);
        // The list is filled from the server's answer, two vehicles for this account.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The first vehicle is the one logIn stored, so its row starts checked.
        assertTrue(checked(list, 0));
        // The view argument is null and position 1 is the second vehicle.
        list.performItemClick(null, 1, 1);
        assertEquals("鄂A67890", PrefsSys.getVehicleDtos().getLpn());
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 0));
    }

    @Test
    public void myCarAnswerAfterLeavingStillStoresVehicles() {
        MainActivity main = logIn();
        // With the vehicle removed, hasVehicle can only turn true through this screen's request.
        VehicleManager.getInstance().removeVehicle();
        synchronized (server) { // holds the answer until the screen is gone
            MyCarFragment screen = open(main, MyCarFragment.newInstance());
            main.onBackPressed();
            waitFor(() -> screen.getView() == null);
        }
        // The answer released after the screen is gone must still store the vehicles.
        waitFor(() -> VehicleManager.getInstance().hasVehicle());
        assertNull(ShadowToast.getLatestToast()); // no error from the answer
    }

    @Test
    public void savedListComesBackAsItsModels() {
        // Round-trips a list through PrefsSys by key; getDataList has to rebuild VehicleDtos
        // objects for getLpn to work on the item read back.
        PrefsSys.setDataList("cars", Arrays.asList(GsonUtil.GsonToBean("{\"lpn\":\"鄂A12345\"}", VehicleDtos.class)));
        VehicleDtos car = PrefsSys.getDataList("cars", VehicleDtos.class).get(0);
        assertEquals("鄂A12345", car.getLpn());
    }

    @Test
    public void pickingAnotherVehicleInDialogStoresIt() {
        MainActivity main = logIn();
        // A one-element array lets the anonymous callback record the picked position.
        int[] picked = {-1};
        SetVehicleFragment.VehicleListFragmentCallBack callBack = new SetVehicleFragment.VehicleListFragmentCallBack() {
            @Override
            public void onDialogDismiss() {
            }

            @Override
            public void onItemSelected(int position) {
                picked[0] = position;
            }
        };
        SetVehicleFragment dialog = new SetVehicleFragment(callBack);
        dialog.show(main.getSupportFragmentManager(), "SetVehicleFragment");
        waitFor(() -> dialog.getView() != null);
        ListView list = dialog.getView().findViewById(R.id.mainactivity_fragment_vehicles_list);
        assertTrue(checked(list, 0));
        list.performItemClick(null, 1, 1);
        // Choosing a row dismisses the dialog.
        waitFor(() -> !dialog.isAdded());
        assertEquals(1, picked[0]);
        assertEquals("鄂A67890", PrefsSys.getVehicleDtos().getLpn());

        // none held yet: the dialog asks the server (VEHICLE) and marks the stored vehicle
        VehicleManager.getInstance().removeVehicle();
        // A second dialog instance is built with the same callback, now with no vehicle held.
        SetVehicleFragment again = new SetVehicleFragment(callBack);
        again.show(main.getSupportFragmentManager(), "SetVehicleFragment");
        waitFor(() -> again.getView() != null && VehicleManager.getInstance().hasVehicle());
        ListView fetched = again.getView().findViewById(R.id.mainactivity_fragment_vehicles_list);
        // Row 1 is marked because the vehicle chosen above is still the stored one after the list
        // is fetched again.
        assertTrue(checked(fetched, 1));
    }
}
