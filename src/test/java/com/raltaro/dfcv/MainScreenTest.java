/*
 * Checks MainActivity after a real login through LoginActivity, and after a recreate with no user
 * or vehicle held, as in a restore into a new process. Tabs are child fragments of MainFragment
 * tagged by class name, and screens opened from them sit on top in fl_container, so helpers look
 * up both. Covered are tab switching and leaving, the home tiles, banner and plate button, the
 * vehicle dialog including after recreation, message detail, and login from inside the main
 * screen.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.ui.fragment.MainFragment;
import com.raltaro.dfcv.ui.fragment.home.HomeTabFragment;
import com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis.BehaviorAnalysisFragment;
import com.raltaro.dfcv.ui.fragment.home.setVehicle.SetVehicleFragment;
import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.Login.LoginFragment;
import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.forgetPwd.ForgetPwdFragment;
import com.raltaro.dfcv.ui.fragment.me.MyTabFragment;
import com.raltaro.dfcv.ui.fragment.message.MessageDetailFragment;
import com.raltaro.dfcv.ui.fragment.message.MessageTabFragment;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the app builds it after log-in (or restores it with no user held): MainFragment, its three tabs and the home tab's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    private static <F extends Fragment> F child(MainActivity main, Class<F> type) {
        // Each tab is found in MainFragment's child manager with its class name as tag; type.cast
        // returns null when that tab has not been added.
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return type.cast(mainFragment.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    private static Fragment top(MainActivity main) {
        // Returns the fragment currently shown in the activity's container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void tabsSwitchAndBackLeaves() {
        MainActivity main = logIn();
        assertTrue(child(main, HomeTabFragment.class).isVisible());
        click(main.findViewById(R.id.tv_tab_msg));
        assertTrue(child(main, MessageTabFragment.class).isVisible());
        assertFalse(child(main, HomeTabFragment.class).isVisible());
        click(main.findViewById(R.id.tv_tab_me));
        MyTabFragment me = child(main, MyTabFragment.class);
        assertTrue(me.isVisible());
        assertTrue(shows(me.getView(), UserManager.getInstance().getUser().getTrueName()));
        // Back on a tab with nothing stacked above it finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsSixTilesAndThePlateAndATileOpensItsScreen() {
        MainActivity main = logIn();
        HomeTabFragment home = child(main, HomeTabFragment.class);
        RecyclerView tiles = home.getView().findViewById(R.id.recyclerview);
        // The home grid has six tiles.
        assertEquals(6, tiles.getAdapter().getItemCount());
        TextView plate = home.getView().findViewById(R.id.tb_toolbar_right);
        assertEquals("鄂A12345", plate.getText().toString());
        ConvenientBanner banner = home.getView().findViewById(R.id.convenientBanner);
        // After 5 s the banner has moved one page and wraps after the fourth, so page 3 goes to 0.
        int page = banner.getCurrentItem();
        idleFor(5000);
        assertEquals((page + 1) % 4, banner.getCurrentItem());

        // The second tile opens behaviour analysis.
        click(tiles.getChildAt(1));
        assertTrue(top(main) instanceof BehaviorAnalysisFragment);
        main.onBackPressed();
        // Lets the back transition finish before visibility is checked.
        idleFor(100);
        assertTrue(home.isVisible());

        // With no user held, the same tile opens the login screen instead.
        UserManager.getInstance().removeUser();
        click(tiles.getChildAt(1));
        assertTrue(top(main) instanceof LoginFragment);
    }

    @Test
    public void choosingAnotherVehicleChangesThePlateAndTheStoredVehicle() {
        MainActivity main = logIn();
        HomeTabFragment home = child(main, HomeTabFragment.class);
        click(home.getView().findViewById(R.id.tb_toolbar_right));
        // The dialog is shown through the home tab's child fragment manager under this tag.
        SetVehicleFragment dialog = (SetVehicleFragment) home.getChildFragmentManager().findFragmentByTag("SetVehicleFragment");
        ListView list = dialog.getView().findViewById(R.id.mainactivity_fragment_vehicles_list);
        list.performItemClick(null, 1, 1);
        // Lets the dialog's dismissal and the plate update run.
        idleFor(100);
        assertEquals("鄂A67890", PrefsSys.getVehicleDtos().getLpn());
        assertEquals("鄂A67890", ((TextView) home.getView().findViewById(R.id.tb_toolbar_right)).getText().toString());
    }

    @Test
    public void vehicleDialogIsRebuiltWithTheScreenAndStillSetsThePlate() {
        logIn();
        // A second MainActivity is built on the logged-in state, so there is a controller to
        // recreate.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(child(screen.get(), HomeTabFragment.class).getView().findViewById(R.id.tb_toolbar_right));
        MainActivity main = screen.recreate().get(); // e.g. the screen is turned
        // After recreation the dialog is reached as the latest dialog, because the rebuilt
        // fragment belongs to the new activity.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.mainactivity_fragment_vehicles_list);
        list.performItemClick(null, 1, 1);
        idleFor(100);
        // The new activity's plate changes, so the rebuilt dialog reaches the new home tab.
        assertEquals("鄂A67890", ((TextView) child(main, HomeTabFragment.class).getView().findViewById(R.id.tb_toolbar_right)).getText().toString());
    }

    @Test
    public void tappingAMessageOpensItsDetail() {
        MainActivity main = logIn();
        click(main.findViewById(R.id.tv_tab_msg));
        MessageTabFragment tab = child(main, MessageTabFragment.class);
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.message_list)).getRefreshableView();
        // Waits for at least one message beyond the list's header and footer views.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        // Taps the first row after the headers.
        click(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.ll_message));
        // The detail is added under its class name and shown on top.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.getName()));
        assertTrue(top(main) instanceof MessageDetailFragment);
    }

    @Test
    public void mainScreenRestoredWithNoUserOffersInAppLogInThatReturnsToIt() {
        // The screen is first built while driver2 is held, and the later in-app login is as
        // driver1.
        logIn("driver2", "654321");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        UserManager.getInstance().removeUser(); // the system restores the screen in a new process
        VehicleManager.getInstance().removeVehicle();
        MainActivity main = screen.recreate().get();
        click(main.findViewById(R.id.tv_tab_msg));
        Dialog shown = ShadowDialog.getLatestDialog();
        click(child(main, MessageTabFragment.class).getView().findViewById(R.id.tb_toolbar_right));
        assertSame(shown, ShadowDialog.getLatestDialog()); // nothing to clear: no confirmation
        click(main.findViewById(R.id.tv_tab_me));
        MyTabFragment me = child(main, MyTabFragment.class);
        assertTrue(shows(me.getView(), "未登录，点击登录"));
        // With no user held, my car opens the in-app LoginFragment on top.
        click(me.getView().findViewById(R.id.tv_my_car));
        LoginFragment login = (LoginFragment) top(main);
        click(login.getView().findViewById(R.id.tv_forgetPwd));
        assertTrue(top(main) instanceof ForgetPwdFragment);
        // Back from forget-password returns to the same LoginFragment instance.
        main.onBackPressed();
        waitFor(login::isVisible);

        ((TextView) login.getView().findViewById(R.id.et_account)).setText("driver1");
        ((TextView) login.getView().findViewById(R.id.et_pwd)).setText("123456");
        click(login.getView().findViewById(R.id.login));
        // The login fragment removes itself and the vehicles are fetched.
        waitFor(() -> !login.isAdded() && VehicleManager.getInstance().hasVehicle());
        // The push alias is 10001, the uid the trip queries use for driver1.
        assertEquals("10001", JPushInterface.getAlias());
        assertEquals("driver1", PrefsSys.getUserName());
        assertEquals("鄂A12345", VehicleManager.getInstance().getVehicleDtos().get(0).getLpn());
        // The me tab instance from before the login is updated in place, not replaced.
        assertTrue(me.isVisible());
        assertTrue(shows(me.getView(), "张伟"));
    }
}
