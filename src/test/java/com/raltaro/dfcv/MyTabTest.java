/*
 * Logs in, opens the me tab in the main activity and checks that the user's name, company and app
 * version are shown. It then taps the exit button and checks that the user manager, the vehicle
 * manager and the saved preferences are all cleared, that the same view switches to its logged-out
 * prompt, and that the main activity finishes and hands over to LoginActivity.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.ui.fragment.me.MyTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab: who is logged in, the version, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppTestBase {

    @Test
    public void showsUserAndVersionAndLogOutClearsEverything() {
        MainActivity main = logIn();
        View root = open(main, MyTabFragment.newInstance()).getView();
        assertTrue(shows(root, "张伟"));
        assertTrue(shows(root, "武汉顺达物流有限公司"));
        assertTrue(shows(root, "1.0"));

        // Logging out is checked on every side: the managers report nothing, the saved user name
        // is empty rather than null, and no saved vehicle is left.
        click(root.findViewById(R.id.bt_exit_account));
        assertFalse(UserManager.getInstance().hasLogined());
        assertFalse(VehicleManager.getInstance().hasVehicle());
        assertEquals("", PrefsSys.getUserName());
        assertNull(PrefsSys.getVehicleDtos());
        assertTrue(shows(root, "未登录，点击登录"));
        assertTrue(main.isFinishing());
        // The exit button must start LoginActivity as well as finish main; finishing alone would
        // fail here.
        follow(main, LoginActivity.class);
    }
}
