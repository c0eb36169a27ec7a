/*
 * Exercises the position map, the road-condition report and the attendance sign-in with a fixed
 * device position. Before each test, placeDevice seeds two things: the shadow LocationManager's
 * last known GPS fix, and the geocoder that AMapLocationClient uses. Screens that ask for the
 * current place therefore get those coordinates and that street address. Marker tests compare the
 * map markers with the position the server returns for the logged-in account. The report and
 * sign-in tests read what the server stored and check that it carries the seeded coordinates.
 */
package com.raltaro.dfcv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.raltaro.dfcv.ui.fragment.home.positionMonitoring.PositionMonitoringFragment;
import com.raltaro.dfcv.ui.fragment.home.roadCondition.AccidentConditionFragment;
import com.raltaro.dfcv.ui.fragment.home.roadCondition.RoadConditionFragment;
import com.raltaro.dfcv.ui.fragment.home.signTime.SignTimeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Position monitoring, road-condition report and attendance sign-in against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest extends AppTestBase {

    /** The device is at 30.5 / 114.3, in 湖北省武汉市洪山区珞喻路1号. */
    @Before
    public void placeDevice() {
        // Robolectric's shadow LocationManager hands this fix back as the last known GPS location;
        // a test that wants no fix overwrites it with null.
        Context app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The geocoder shadow returns this single address for a lookup, and the report screen
        // shows its parts run together as one road text, which the report test checks on screen
        // and in the stored report.
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("湖北省");
        address.setLocality("武汉市");
        address.setSubLocality("洪山区");
        address.setThoroughfare("珞喻路");
        address.setSubThoroughfare("1号");
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void markerAtServerPositionWithInfoWindow() {
        PositionMonitoringFragment f = open(logIn(), PositionMonitoringFragment.newInstance());
        MapView map = f.getView().findViewById(R.id.mapview);
        // Markers appear only after the position answer arrives, so the test waits until at least
        // one is on the map before reading the first.
        waitFor(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        Marker marker = map.getMap().getMapScreenMarkers().get(0);
        // The tolerance is 1e-6 degrees, and the expected values differ from the device's 30.5 /
        // 114.3 fix, so the marker must come from the server's position, not from the device.
        assertEquals(30.580912, marker.getPosition().latitude, 1e-6);
        assertEquals(114.264107, marker.getPosition().longitude, 1e-6);
        // The info window is shown explicitly and waited for before its lines are looked up as
        // text inside the map view.
        marker.showInfoWindow();
        waitFor(marker::isInfoWindowShown);
        for (String s : new String[]{"车牌号：鄂A12345", "状态：停车", "司机：张伟", "电话：13800000001", "速度：0km/h"}) {
            assertTrue(s, shows(map, s));
        }
    }

    @Test
    public void markerWestOfHundredDegreesAndStateWithoutComma() {
        // A second account whose vehicle lies at a longitude below 100; the marker must still get
        // both coordinates exactly, and its state line must read offline.
        PositionMonitoringFragment f = open(logIn("driver2", "654321"), PositionMonitoringFragment.newInstance());
        MapView map = f.getView().findViewById(R.id.mapview);
        waitFor(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        Marker marker = map.getMap().getMapScreenMarkers().get(0);
        assertEquals(43.825592, marker.getPosition().latitude, 1e-6);
        assertEquals(87.616848, marker.getPosition().longitude, 1e-6);
        marker.showInfoWindow();
        waitFor(marker::isInfoWindowShown);
        assertTrue(shows(map, "状态：离线"));
    }

    @Test
    public void reportPageLeavesNoLocationRequestBehind() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null); // no fix yet: the client waits
        MainActivity main = logIn();
        RoadConditionFragment road = open(main, RoadConditionFragment.newInstance());
        click(button(road.getView(), "事故"));
        AccidentConditionFragment f = road.findFragment(AccidentConditionFragment.class);
        click(f.getView().findViewById(R.id.ll_road_relocation));
        // With no fix available, tapping relocate leaves exactly one pending GPS request
        // registered with the LocationManager.
        assertEquals(1, shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        // Backing out must remove the page and its location request; the 100 ms idle lets the pop
        // and the fragment teardown run on the main looper.
        main.onBackPressed();
        idleFor(100);
        assertFalse(f.isAdded());
        assertTrue(shadowOf(lm).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void reportIsRefusedWithoutLaneThenStored() {
        MainActivity main = logIn();
        RoadConditionFragment road = open(main, RoadConditionFragment.newInstance());
        // The congestion button opens the same AccidentConditionFragment that the accident button
        // opens in the previous test.
        click(button(road.getView(), "拥堵"));
        AccidentConditionFragment f = road.findFragment(AccidentConditionFragment.class);
        View v = f.getView();
        assertTrue(shows(v, "湖北省武汉市洪山区珞喻路1号"));
        // A condition is chosen but no lane, so submitting is refused with a toast and the page
        // stays; picking the lane and typing a remark then lets the same submit go through.
        click(v.findViewById(R.id.rb_road_twoAccident));
        click(v.findViewById(R.id.bt_road_accident_submit));
        assertEquals("请选择车道", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.rb_road_thisWay));
        ((TextView) v.findViewById(R.id.et_road_accident)).setText("车多");
        click(v.findViewById(R.id.bt_road_accident_submit));
        // Success comes back asynchronously as a toast, and the page must have closed by then.
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isAdded());
        // The first stored report must carry the geocoded road text, the condition and direction
        // codes, the typed remark and the device's 30.5 / 114.3 coordinates within 1e-9.
        Map<String, Object> report = server.roadReports().get(0);
        assertEquals("湖北省武汉市洪山区珞喻路1号", report.get("road"));
        assertEquals(4, report.get("conditionType"));
        assertEquals(9, report.get("conditionId"));
        assertEquals(1, report.get("direction"));
        assertEquals("车多", report.get("remark"));
        assertEquals(30.5, (Double) report.get("lat"), 1e-9);
        assertEquals(114.3, (Double) report.get("lon"), 1e-9);
    }

    @Test
    public void driveThenRestSignInAtDevicePosition() {
        SignTimeFragment f = open(logIn(), SignTimeFragment.newInstance());
        TextView sign = f.getView().findViewById(R.id.tv_sign_time);
        // The label starts at the drive prompt and flips after each confirmed sign-in, so two
        // rounds give one drive record followed by one rest record.
        waitFor(() -> "驾驶打卡".contentEquals(sign.getText()));
        signAndWait(sign, "休息打卡");
        signAndWait(sign, "驾驶打卡");
        assertEquals(2, server.signRecords().size());
        for (Map<String, Object> record : server.signRecords()) {
            // Sign records allow 1e-5 degrees, a looser tolerance than the 1e-9 used for the road
            // report.
            assertEquals(30.5, (Double) record.get("lat"), 1e-5);
            assertEquals(114.3, (Double) record.get("lon"), 1e-5);
        }
        assertEquals(true, server.signRecords().get(0).get("drive"));
        assertEquals(false, server.signRecords().get(1).get("drive"));
    }

    /**
     * Taps the label, confirms the dialog that opens, and waits until the label reads next, so the
     * following round or assertion sees the state after the server's answer.
     */
    private void signAndWait(TextView sign, String next) {
        click(sign);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.button_dialog_confirm));
        waitFor(() -> next.contentEquals(sign.getText()));
    }

    /**
     * Collects views whose visible text matches and returns the first; if none matches, get(0)
     * throws and the test fails.
     */
    private static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
