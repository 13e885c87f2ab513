package com.demo.kuting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.demo.kuting.activity.CarNumberActivity;
import com.demo.kuting.activity.LoginRegistActivity;
import com.demo.kuting.activity.MainActivity;
import com.demo.kuting.activity.MyActivity;
import com.demo.kuting.activity.OrderActivity;
import com.demo.kuting.activity.ParkActivity;
import com.demo.kuting.activity.UserActivity;
import com.demo.kuting.activity.WalletActivity;
import com.demo.kuting.activity.WebActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * The same point is given to the device and used to compute the expected distances, so the two
     * always agree.
     */
    static final double LAT = 22.5400, LNG = 114.0560;

    @Before
    public void near() {
        // Runs before every test; homeAsksForNearbyDataOnlyWithAGoodFix removes this fix again to
        // test the no-fix case.
        setLocation(LAT, LNG);
    }

    /**
     * Returns only once the count field has text, which is the sign that the nearby data has
     * arrived; tests that read near_station or count rely on this wait.
     */
    private static MainActivity home() {
        final MainActivity a = start(MainActivity.class);
        waitFor(() -> ((TextView) a.findViewById(R.id.count)).length() > 0);
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheNearestParkTheCountAndTheAdsAndCachesTheAds() {
        // Starting at Long.MAX_VALUE lets the first park replace it. A park is counted as nearby
        // at a distance of 5000 or less, so 5000 counts and 5001 does not.
        long nearest = Long.MAX_VALUE;
        int nearby = 0;
        for (Map<String, Object> p : server.parks) {
            long d = ParkingServer.distance(LAT, LNG, ParkingServer.num(p.get("latitude")), ParkingServer.num(p.get("longitude")));
            nearest = Math.min(nearest, d);
            nearby += d <= 5000 ? 1 : 0;
        }
        MainActivity a = home();
        // The screen shows the distance formatted by AbStrUtil.getDistance, so the expected value
        // goes through the same formatter.
        assertEquals(AbStrUtil.getDistance("" + nearest), text(a, R.id.near_station));
        assertEquals("" + nearby, text(a, R.id.count));
        settle();
        // After settle() lays the screen out, both fields must have a real width, not just the
        // right text.
        assertTrue(a.findViewById(R.id.near_station).getWidth() > 0 && a.findViewById(R.id.count).getWidth() > 0);
        // The banner shows one indicator circle per ad.
        assertEquals(server.ads.size(), ((android.view.ViewGroup) a.findViewById(R.id.circles)).getChildCount());
        assertTrue(AbSharedUtil.getString(app(), "ad").contains(server.url() + "pic/ad-1"));
    }

    @Test
    public void stripShowsLoginWhenLoggedOutAndOpensLogin() {
        MainActivity a = home();
        assertEquals(a.getString(R.string.go_login), text(a, R.id.order_text));
        click(a, R.id.order_num);
        assertEquals(LoginRegistActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void stripAsksForAPlateUntilOneIsBoundThenHides() throws Exception {
        Map<String, Object> user = server.usersByPhone.get(login("13930000001", "abc123").getTelephone());
        final MainActivity a = home();
        settle();
        assertEquals(a.getString(R.string.main_order_unbind), text(a, R.id.order_text));
        click(a, R.id.order_num);
        assertEquals(CarNumberActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        ((List<Object>) user.get("cars")).add(ParkingServer.map("license", "粤B12345", "license_id", "1"));
        final MainActivity b = home();
        waitFor(() -> Constant.mCarNumberBean != null);
        assertFalse(b.findViewById(R.id.order_num).isShown());
    }

    @Test
    public void pendingOrdersTakeTheStripUntilTheyEnd() throws Exception {
        String uid = login("13930000002", "abc123").getUid();
        // A "using" order of this user counts as pending, so the strip shows a count of 1 and
        // opens the orders screen.
        Map<String, Object> order = ParkingServer.map("uid", uid, "status", "using", "kind", "scan");
        server.orders.add(order);
        // The controller is kept so the same activity can be paused and resumed after the order
        // ends. The strip must change back without a new activity.
        org.robolectric.android.controller.ActivityController<MainActivity> c = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity a = c.get();
        waitFor(() -> ((TextView) a.findViewById(R.id.count)).length() > 0);
        assertEquals(a.getString(R.string.main_order_count, 1), text(a, R.id.order_text));
        click(a, R.id.order_num);
        assertEquals(OrderActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        order.put("status", "finished");
        c.pause().resume();
        waitFor(() -> text(a, R.id.order_text).equals(a.getString(R.string.main_order_unbind)));
        click(a, R.id.order_num);
        assertEquals(CarNumberActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void toolTileOpensItsPageOrSaysItIsBeingTested() {
        MainActivity a = home();
        click(a, R.id.traffic);
        // This tile opens its page only after a delay, so the started intent is polled for; the
        // one-element array lets the lambda hand it out.
        final Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = nextStarted(a)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(server.url() + server.tools.get("1"), web[0].getStringExtra("url"));

        click(a, R.id.inquiry);
        waitFor(() -> a.getString(R.string.testing).equals(toast()));
    }

    @Test
    public void gatedTilesAskForLoginUntilLoggedIn() throws Exception {
        MainActivity a = home();
        // Each tile is checked while logged out; nextStarted takes one intent per click, so each
        // tile must start exactly one login screen.
        for (int tile : new int[]{R.id.wallet, R.id.lock_code, R.id.my_park, R.id.pay, R.id.order, R.id.go_park}) {
            click(a, tile);
            assertEquals(LoginRegistActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        }
        login("13930000003", "abc123");
        MainActivity b = home();
        click(b, R.id.wallet);
        assertEquals(WalletActivity.class.getName(), nextStarted(b).getComponent().getClassName());
        click(b, R.id.lock_code);
        Intent scan = nextStarted(b);
        // The scan screen opened from home gets the "main" extra set to true.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("main", false));
        click(b, R.id.go_park);
        Intent park = nextStarted(b);
        assertEquals(ParkActivity.class.getName(), park.getComponent().getClassName());
        // The park screen receives the home data as a MainBean, whose park must have the id "1".
        assertEquals("1", ((MainBean) park.getSerializableExtra("data")).getPark().getPark_id());
        click(b, R.id.bus);
        // This tile shows the testing toast even when logged in.
        assertEquals(b.getString(R.string.testing), toast());
    }

    @Test
    public void userHubShowsTheLoggedInUser() throws Exception {
        login("13930000004", "abc123");
        UserActivity u = start(UserActivity.class);
        assertEquals("13930000004", ((TextView) u.findViewById(R.id.account_value)).getText().toString());
        settle();
        // The account value must be laid out to the right of its label, not over it.
        assertTrue(u.findViewById(R.id.account_value).getLeft() >= u.findViewById(R.id.account).getRight());
        assertTrue(u.findViewById(R.id.nick_rel).isShown());
        click(u, R.id.head);
        assertEquals(MyActivity.class.getName(), nextStarted(u).getComponent().getClassName());
    }

    @Test
    public void userHubForgetsTheUserAfterLogOutAndGatesTheOrders() throws Exception {
        login("13930000006", "abc123");
        // The hub is fully set up while logged in. Then the in-memory user is cleared, and
        // pause/resume makes the hub read the missing user again.
        org.robolectric.android.controller.ActivityController<UserActivity> c = org.robolectric.Robolectric.buildActivity(UserActivity.class).setup();
        Constant.mCurrentUser = null;
        UserActivity u = c.pause().resume().get();
        assertFalse(u.findViewById(R.id.head_rel).isShown());
        click(u, R.id.order);
        assertEquals(LoginRegistActivity.class.getName(), nextStarted(u).getComponent().getClassName());
    }

    @Test
    public void storedUserIsTheCurrentUserAtTheNextStart() throws Exception {
        String uid = login("13930000005", "abc123").getUid();
        // Only the in-memory user is cleared, so starting home must restore it from what login
        // stored.
        Constant.mCurrentUser = null;
        home();
        assertEquals(uid, Constant.mCurrentUser.getUid());
    }

    @Test
    public void homeWithoutAdsShowsAnEmptyBannerAtEachStart() {
        List<Map<String, Object>> ads = new ArrayList<>(server.ads);
        server.ads.clear();
        try {
            home();
            // The second start is the one checked, so a banner left over from the first start
            // would fail the test.
            MainActivity a = home();
            settle();
            assertEquals(0, ((android.view.ViewGroup) a.findViewById(R.id.circles)).getChildCount());
        } finally {
            server.ads.addAll(ads);
        }
    }

    @Test
    public void homeAsksForNearbyDataOnlyWithAGoodFix() {
        android.location.LocationManager lm = (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Removes the GPS fix that near() set, so the screen starts without any location.
        org.robolectric.Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, null);
        MainActivity a = start(MainActivity.class);
        settle();
        // Without a fix, no nearby request is made and the count stays empty even after settling.
        assertEquals("", text(a, R.id.count));
        setLocation(LAT, LNG);
        // Two seconds of main-looper time let the screen notice the new fix before the count is
        // awaited.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> text(a, R.id.count).length() > 0);
    }
}
