/*
 * Walks the parks screens under Robolectric against the shared ParkingServer. user() logs in, then
 * edits the server's user map directly to set the deposit flag and add plates, and fixes the
 * device location at LAT/LNG. Distances and nearest-first order can therefore be recomputed with
 * the server's own distance function. Screens are started from each other's intents through
 * nextStarted or started, and their map markers, cards, lists and dialogs are checked. Search
 * results are handed back from SearchHistoryActivity through receiveResult, and scanning feeds a
 * rendered QR preview frame to the capture screen's camera. Many helpers are static so
 * ParksRulesTest can import them.
 */
package com.demo.kuting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.demo.kuting.activity.CarNumberActivity;
import com.demo.kuting.activity.DateActivity;
import com.demo.kuting.activity.FilterActivity;
import com.demo.kuting.activity.MainActivity;
import com.demo.kuting.activity.NavActivity;
import com.demo.kuting.activity.OrderActivity;
import com.demo.kuting.activity.OrderSettlementActivity;
import com.demo.kuting.activity.ParkActivity;
import com.demo.kuting.activity.ParkInfoActivity;
import com.demo.kuting.activity.QRActivity;
import com.demo.kuting.activity.SearchHistoryActivity;
import com.demo.kuting.activity.SearchParkActivity;
import com.demo.kuting.activity.SureActivity;
import com.demo.kuting.activity.WrongTimeParkActivity;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.util.AbStrUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.view.dialog.BindDialog;
import com.demo.kuting.view.dialog.NothingDialog;
import com.demo.kuting.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parks area: map, detail, navigation, search, filter, list and scan to park. */
public class ParksTest extends AppTest {

    /**
     * The device location every test here uses; distances are measured from it.
     */
    static final double LAT = 22.5400, LNG = 114.0560;

    /** Logs in near the stand-in's parks with the deposit state and these plates bound; returns the server's user. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> user(String phone, int pledge, String... plates) throws Exception {
        login(phone, "abc123");
        Map<String, Object> u = server.usersByPhone.get(phone);
        u.put("pledge", pledge);
        for (String plate : plates) {
            ((List<Object>) u.get("cars")).add(ParkingServer.map("license", plate, "license_id", server.newId()));
        }
        setLocation(LAT, LNG);
        return u;
    }

    static MainActivity home(boolean plate) {
        final MainActivity a = start(MainActivity.class);
        // Waits for the home count to load. When a plate is expected, it also waits until
        // order_num is no longer shown.
        waitFor(() -> ((TextView) a.findViewById(R.id.count)).length() > 0 && (!plate || !a.findViewById(R.id.order_num).isShown()));
        return a;
    }

    /** From the home screen's go_park tile to the map with the parks of request 11 on it. */
    static ParkActivity openMap(boolean plate) {
        MainActivity main = home(plate);
        click(main, R.id.go_park);
        final ParkActivity a = start(ParkActivity.class, nextStarted(main));
        // The map is ready only once markers have arrived.
        waitFor(() -> !map(a).getMarkers().isEmpty());
        return a;
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    static Marker marker(ParkActivity a, String title) {
        for (Marker m : map(a).getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent started(Activity a, Class<?> type) {
        final Intent[] next = new Intent[1];
        // Polls until a screen is started, then checks it is the expected class.
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static long distanceTo(String parkId) {
        for (Map<String, Object> p : server.parks) {
            if (p.get("park_id").equals(parkId)) {
                // The same distance function the server uses, so the displayed text can be matched
                // exactly.
                return ParkingServer.distance(LAT, LNG, ParkingServer.num(p.get("latitude")), ParkingServer.num(p.get("longitude")));
            }
        }
        throw new AssertionError(parkId);
    }

    /** Types the word in the search history screen the map opened and hands its result back to the map. */
    static void search(Activity a, String word) {
        click(a, R.id.search_edit);
        Intent req = nextStarted(a);
        SearchHistoryActivity h = start(SearchHistoryActivity.class, req);
        EditText box = h.findViewById(R.id.search_edit);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search must finish the history screen before its result is handed back.
        assertTrue(h.isFinishing());
        // Delivers the history screen's result to the map as if it had returned.
        Shadows.shadowOf(a).receiveResult(req, Shadows.shadowOf(h).getResultCode(), Shadows.shadowOf(h).getResultIntent());
    }

    @Test
    public void mapShowsTheNearbyParksWithTheNearestInTheCardAndAMarkerTapRefillsIt() throws Exception {
        user("13950000001", 1, "粤B10001");
        ParkActivity a = openMap(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("市民中心停车场", text(a, R.id.address));
        // All four nearby parks are marked, and the card shows the nearest one.
        assertEquals(4, map(a).getMarkers().size());
        map(a).performMarkerClick(marker(a, "莲花山路边停车"));
        assertEquals("3元/小时", text(a, R.id.address_info));
        assertEquals("4", text(a, R.id.park_map_car_value));
        // The distance text is AbStrUtil's format of the whole-number distance to park 3.
        assertEquals(AbStrUtil.getDistance("" + distanceTo("3")), text(a, R.id.park_map_distance_value));
    }

    @Test
    public void mapWithoutAPlateAsksToBindOne() throws Exception {
        user("13950000002", 1);
        ParkActivity a = openMap(false);
        BindDialog d = (BindDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_sure).performClick();
        assertEquals(CarNumberActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void theCardOpensTheParkDetail() throws Exception {
        user("13950000003", 1, "粤B10003");
        ParkActivity a = openMap(true);
        click(a, R.id.cardview);
        ParkInfoActivity d = start(ParkInfoActivity.class, started(a, ParkInfoActivity.class));
        assertEquals("市民中心停车场", text(d, R.id.control_park_lock));
        assertEquals("地下", text(d, R.id.park_info_type_value));
        assertEquals("5元/小时", text(d, R.id.address));
        assertEquals("福中三路市民中心B1", text(d, R.id.address_info));
        assertEquals("12", text(d, R.id.park_map_car_value));
        assertEquals(AbStrUtil.getDistance("" + distanceTo("1")), text(d, R.id.park_map_distance_value));
        // The detail screen shows two circle views, and its default icon stays hidden for this
        // park.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.circles)).getChildCount());
        assertFalse(d.findViewById(R.id.default_icon).isShown());
    }

    @Test
    public void navigationRunsFromTheMapAndFromTheDetail() throws Exception {
        user("13950000004", 1, "粤B10004");
        ParkActivity a = openMap(true);
        click(a, R.id.navigation);
        Intent nav = started(a, NavActivity.class);
        assertEquals(LAT, Double.parseDouble(nav.getStringExtra("lat")), 1e-9);
        assertEquals("22.5431", nav.getStringExtra("tolat"));
        NavActivity n = start(NavActivity.class, nav);
        assertEquals(2, map(n).getMarkers().size());
        // The navigation screen's distance, with its "m" removed, must be within 5 of the server's
        // distance.
        assertEquals(distanceTo("1"), Double.parseDouble(text(n, R.id.distance).replace("m", "")), 5);

        click(a, R.id.cardview);
        ParkInfoActivity d = start(ParkInfoActivity.class, started(a, ParkInfoActivity.class));
        click(d, R.id.go);
        nav = started(d, NavActivity.class);
        assertEquals(LNG, Double.parseDouble(nav.getStringExtra("lng")), 1e-9);
        assertEquals("114.0579", nav.getStringExtra("tolng"));
    }

    @Test
    public void keywordSearchPutsTheFoundParksOnTheMapOrSaysNothing() throws Exception {
        user("13950000005", 1, "粤B10005");
        final ParkActivity a = openMap(true);
        click(a, R.id.cardview);
        // Opening the detail first shows the card still works before the search replaces the
        // markers.
        started(a, ParkInfoActivity.class);
        search(a, "科技园");
        waitFor(() -> map(a).getMarkers().size() == 1);
        assertEquals("科技园", text(a, R.id.search_edit));
        map(a).performMarkerClick(map(a).getMarkers().get(0));
        assertEquals("科技园地磁车位", text(a, R.id.address));
        assertEquals(AbStrUtil.getDistance("" + distanceTo("5")), text(a, R.id.park_map_distance_value));
        click(a, R.id.cardview);
        // After this search, tapping the card starts nothing.
        assertNull(nextStarted(a));

        search(a, "火星");
        // A word matching no park shows NothingDialog and clears the markers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NothingDialog);
        assertTrue(map(a).getMarkers().isEmpty());
    }

    @Test
    public void typeBoxesActAsRadiosAndFilterTheSearchedParks() throws Exception {
        user("13950000006", 1, "粤B10006");
        final ParkActivity a = openMap(true);
        search(a, "中心");
        // "中心" matches two parks.
        waitFor(() -> map(a).getMarkers().size() == 2);
        click(a, R.id.filter);
        assertTrue(a.findViewById(R.id.filter_rel).isShown());
        assertFalse(a.findViewById(R.id.park_info_rel).isShown());
        click(a, R.id.business_check);
        waitFor(() -> map(a).getMarkers().size() == 1 && "市民中心停车场".equals(map(a).getMarkers().get(0).getTitle()));
        click(a, R.id.video_check);
        // Checking video unchecks business, as radio buttons would.
        assertFalse(((CheckBox) a.findViewById(R.id.business_check)).isChecked());
        waitFor(() -> map(a).getMarkers().size() == 1 && "会展中心停车场".equals(map(a).getMarkers().get(0).getTitle()));
        map(a).performMarkerClick(map(a).getMarkers().get(0));
        assertTrue(a.findViewById(R.id.park_info_rel).isShown());
        assertEquals("福华三路会展中心", text(a, R.id.address_info));
        click(a, R.id.filter);
        // The geo type leaves no park, so the empty dialog appears.
        click(a, R.id.geo_check);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NothingDialog);
        assertTrue(map(a).getMarkers().isEmpty());
    }

    @Test
    public void listShowsTheParksAroundNearestFirstAndItsRetryPanelReloads() throws Exception {
        user("13950000007", 1, "粤B10007");
        ParkActivity a = openMap(true);
        click(a, R.id.list);
        Intent i = started(a, SearchParkActivity.class);
        assertEquals(a.getString(R.string.park), i.getStringExtra("name"));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Starting the list offline shows the network error panel.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        final SearchParkActivity s = start(SearchParkActivity.class, i);
        assertTrue(s.findViewById(R.id.error_net_rel).isShown());
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        click(s, R.id.net_error);
        // One row per server park once the retry loads.
        waitFor(() -> rows(s).getAdapter().getItemCount() == server.parks.size());
        assertFalse(s.findViewById(R.id.error_net_rel).isShown());
        assertEquals("市民中心停车场", text(rows(s).getChildAt(0), R.id.address));
        assertEquals("5元/小时", text(rows(s).getChildAt(0), R.id.tip));
        rows(s).getChildAt(1).performClick();
        ParkInfoActivity d = start(ParkInfoActivity.class, started(s, ParkInfoActivity.class));
        assertEquals("会展中心停车场", text(d, R.id.control_park_lock));
        assertEquals("地上", text(d, R.id.park_info_type_value));
        // The second row opens the above-ground park, whose detail shows the default icon.
        assertTrue(d.findViewById(R.id.default_icon).isShown());
    }

    /** A stall of park 1 of the test's own, so that no other test's open order holds it. */
    static Map<String, Object> stall(String code) {
        Map<String, Object> st = ParkingServer.map("id", server.newId(), "park_id", "1", "code", code, "name", "B1-" + code,
                "lock_id", "C8:FD:19:4A:10:" + code.substring(code.length() - 2), "state", "up");
        server.stalls.add(st);
        return st;
    }

    /** A camera preview frame (NV21) of the given size showing a QR code of the text on white. */
    static byte[] frame(String text, Camera.Size size) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 is a full-size luma plane followed by half as many chroma bytes. A 640 × 480 frame
        // is therefore 640 × 480 × 3 / 2 = 460800 bytes.
        byte[] f = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma; the luma plane is overwritten below.
        Arrays.fill(f, (byte) 128);
        // Centers the 200 × 200 code. In a 640 × 480 frame it starts at left 220 and top 140.
        int left = (size.width - qr.getWidth()) / 2, top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int qx = x - left, qy = y - top;
                boolean dark = qx >= 0 && qy >= 0 && qx < qr.getWidth() && qy < qr.getHeight() && qr.get(qx, qy);
                // Only the luma plane is written: 0 for dark modules, 255 for white.
                f[y * size.width + x] = dark ? 0 : (byte) 255;
            }
        }
        return f;
    }

    /** Shows the text to the scanner's camera as a QR code. */
    static void scan(CaptureActivity c, String text) throws Exception {
        // The capture screen's camera is private and is read by reflection.
        Camera camera = ReflectionHelpers.getField(c, "mCamera");
        // The frame is sized to the camera's preview size so the decoder reads it as a real
        // preview.
        Shadows.shadowOf(camera).invokePreviewCallback(frame(text, camera.getParameters().getPreviewSize()));
    }

    @Test
    public void scanningAStallCodeLeadsThroughGoToANewOrder() throws Exception {
        Map<String, Object> u = user("13950000008", 1, "粤B10008");
        Map<String, Object> st = stall("KTP08");
        MainActivity main = home(true);
        click(main, R.id.lock_code);
        CaptureActivity c = start(CaptureActivity.class, started(main, CaptureActivity.class));
        scan(c, "KTP08");
        Intent i = started(c, ParkInfoActivity.class);
        // The scanner closes once it opens the detail screen.
        assertTrue(c.isFinishing());
        ParkInfoActivity d = start(ParkInfoActivity.class, i);
        assertEquals("5元/小时", text(d, R.id.address));
        assertEquals("福中三路市民中心B1 B1-KTP08", text(d, R.id.address_info));
        assertEquals("地下", text(d, R.id.park_info_type_value));
        click(d, R.id.go);
        started(d, OrderActivity.class);
        // The newest server order is the one go just created.
        Map<String, Object> order = server.orders.get(server.orders.size() - 1);
        assertEquals(u.get("uid"), order.get("uid"));
        assertEquals(st.get("id"), order.get("load_park_stall_id"));
        assertEquals("粤B10008", order.get("rent_user_license"));
        assertEquals("using", order.get("status"));
        assertEquals("scan", order.get("kind"));
        String using = call("index.php?r=default/news/workingorder&uid=" + u.get("uid") + "&token=" + u.get("token"));
        // The working-orders call must list the new order by its order_num.
        assertTrue(using, using.contains("\"order_num\":\"" + order.get("order_num") + "\""));
    }

    static View day(Activity a, int day) {
        Calendar now = Calendar.getInstance();
        // Builds the calendar cell tag: year, the month shifted from Calendar's 0-based index, and
        // the day, with no zero padding.
        return a.findViewById(R.id.week_calendar).findViewWithTag(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + day);
    }

    static RecyclerView rows(Activity a) {
        RecyclerView rows = a.findViewById(R.id.recycleview);
        // Measuring with 0, 0 (unspecified) and laying out at 1000 × 3000 creates child views for
        // the rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void offPeakBookingRunsFromTheSharedParksToSettlementWithTheTotal() throws Exception {
        Map<String, Object> u = user("13950000009", 1, "粤B20001", "粤B20002");
        Calendar now = Calendar.getInstance();
        String month = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
        // Books day 1 of this month for the first plate, so that day should show as taken for it.
        server.bookings.add(ParkingServer.map("uid", u.get("uid"), "license", "粤B20001", "park_id", "4", "date", month + "-1"));
        Intent i = new Intent(app(), WrongTimeParkActivity.class);
        i.putExtra("lat", "" + LAT);
        i.putExtra("lng", "" + LNG);
        final WrongTimeParkActivity w = start(WrongTimeParkActivity.class, i);
        waitFor(() -> rows(w).getChildCount() == 2);
        assertEquals("深南大道车公庙站旁", text(rows(w).getChildAt(0), R.id.address));
        rows(w).getChildAt(0).performClick();
        final DateActivity d = start(DateActivity.class, started(w, DateActivity.class));
        assertEquals("车公庙共享车位", text(d, R.id.name));
        waitFor(() -> day(d, 1).getBackground() != null);
        // The plate is masked down to its last two digits.
        assertEquals("粤B***01", text(d, R.id.car_number));
        assertFalse(day(d, 1).isEnabled());

        click(d, R.id.car_number);
        ListView plates = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        plates.performItemClick(plates.getAdapter().getView(1, null, plates), 1, 1);
        assertEquals("粤B***02", text(d, R.id.car_number));
        // The second plate has no booking, so day 1's mark goes away.
        waitFor(() -> day(d, 1).getBackground() == null);
        click(d, R.id.sale_date);
        // sale_date picks today through month end. On the 12th of a 30-day month that is 30 − 12 +
        // 1 = 19 days.
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) + 1;
        click(d, R.id.sure_date);
        SureActivity s = start(SureActivity.class, started(d, SureActivity.class));
        assertEquals(days, rows(s).getAdapter().getItemCount());
        assertEquals("15.0元", text(rows(s).getChildAt(0), R.id.price));
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "日", text(rows(s).getChildAt(0), R.id.date).replaceAll(".*月", ""));
        // The total is days × 15.0; for 19 days that is "285.0元".
        assertEquals(days * 15.0 + "元", ((TextView) ReflectionHelpers.getField(s, "mPrice")).getText().toString());
        assertEquals("粤B***02", text(s, R.id.car_number));
        click(s, R.id.sure_order);
        OrderSettlementActivity o = start(OrderSettlementActivity.class, started(s, OrderSettlementActivity.class));
        assertEquals("" + days * 15.0, text(o, R.id.money));
        assertEquals("车公庙共享车位错时停车", text(o, R.id.order_settlement_name_value));
    }

    @Test
    public void filterAndQrScreensWorkWhenStarted() throws Exception {
        user("13950000010", 1);
        Intent i = new Intent(app(), FilterActivity.class);
        // Passes the home data with an empty uid, and the filter screen opens with the bind
        // dialog.
        i.putExtra("data", JsonUtil.toObject(call("index.php?r=default/news/index&latitude=" + LAT + "&longitude=" + LNG + "&uid="), MainBean.class));
        final FilterActivity f = start(FilterActivity.class, i);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindDialog);
        assertEquals("市民中心停车场", text(f, R.id.address));
        waitFor(() -> map(f).getMarkers().size() == 4);
        map(f).performMarkerClick(map(f).getMarkers().get(1));
        assertEquals(map(f).getMarkers().get(1).getTitle(), text(f, R.id.address));

        QRActivity q = start(QRActivity.class);
        assertEquals("13950000010", text(q, R.id.nickname));
        click(q, R.id.head);
        assertEquals(ImageSelectorActivity.class.getName(), nextStarted(q).getComponent().getClassName());
    }

    /** A map screen's intent with the home screen's park data, without the bind prompt. */
    static Intent parks(Class<?> type) throws Exception {
        Intent i = new Intent(app(), type);
        i.putExtra("data", JsonUtil.toObject(call("index.php?r=default/news/index&latitude=" + LAT + "&longitude=" + LNG + "&uid="), MainBean.class));
        // bind false keeps the bind dialog from showing on these screens.
        return i.putExtra("bind", false);
    }

    @Test
    public void mapScreensWaitForTheFirstFixAndTheFilterCardOpensOnlyAParkItKnows() throws Exception {
        // Logs in directly, without setting the location, so the maps start with no fix.
        login("13950000011", "abc123");
        final ParkActivity a = start(ParkActivity.class, parks(ParkActivity.class));
        final FilterActivity f = start(FilterActivity.class, parks(FilterActivity.class));
        for (Activity s : new Activity[]{a, f}) {
            click(s, R.id.navigation);
            click(s, R.id.list);
            // Before the first fix, navigation and list start nothing.
            assertNull(nextStarted(s));
            search(s, "科技园");
        }
        click(a, R.id.filter);
        click(a, R.id.business_check);
        waitFor(() -> !map(a).getMarkers().isEmpty());

        setLocation(LAT, LNG);
        // The fix is set, then the main looper runs for two seconds so the location update reaches
        // the screens.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> map(f).getMarkers().size() == 4);
        click(f, R.id.cardview);
        started(f, ParkInfoActivity.class);
        search(f, "科技园");
        waitFor(() -> map(f).getMarkers().size() == 1);
        map(f).performMarkerClick(map(f).getMarkers().get(0));
        click(f, R.id.cardview);
        // After the keyword search, the filter screen's card opens nothing.
        assertNull(nextStarted(f));
    }
}
