/*
 * Drives the order screens end to end under Robolectric against the shared ParkingServer. Most
 * tests log in a fresh user by phone and create orders straight through server calls: scan for
 * scan orders, book for share bookings. They then open OrderActivity, pick rows out of a tab's
 * RecyclerView, and click through to settlement and payment. Assertions read both the views and
 * the server's own order, stall, user and booking maps, and tests also edit those maps directly,
 * for example moving start_time back to stand for time already parked. Rows, toasts and server
 * changes are awaited with waitFor rather than read at once.
 */
package com.demo.kuting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.demo.kuting.activity.DateActivity;
import com.demo.kuting.activity.OrderActivity;
import com.demo.kuting.activity.OrderInfoActivity;
import com.demo.kuting.activity.OrderSettlementActivity;
import com.demo.kuting.activity.SureActivity;
import com.demo.kuting.adapter.RecyclerAdapter;
import com.demo.kuting.bean.ReserveBean;
import com.demo.kuting.bean.OrderUsingBean;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.fragment.OrderFragment;
import com.demo.kuting.fragment.ReserveOrderFragment;
import com.demo.kuting.util.DateUtil;
import com.demo.kuting.util.FragmentUtil;
import com.demo.kuting.util.JsonUtil;
import com.loonggg.weekcalendar.view.WeekCalendar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * user and plate hold the account that user(phone) sets up, and scan, book, balance and bookings
 * all read them. Any test that uses those helpers must therefore call user(...) first.
 */
public class OrdersTest extends AppTest {

    private UserBean user;
    private String plate;

    /**
     * Runs after every test, even one that never pays, and puts the static PayTask result back to
     * "6001". weChatAndUnpaidAlipayLeaveTheOrderOpen sets no status of its own, so it depends on
     * this reset rather than on a "9000" left behind by another test.
     */
    @After
    public void unpay() throws Exception {
        alipay("6001");
    }

    // ---- the jobs ----

    @Test
    public void orderScreenHasTheInUseAndFinishedTabs() throws Exception {
        // Each test uses its own phone number, so its user starts with no orders and the tab
        // counts below are exact.
        user("13975000101");
        OrderActivity a = start(OrderActivity.class);
        TabLayout tab = a.findViewById(R.id.tab);
        assertEquals(2, tab.getTabCount());
        assertEquals(a.getString(R.string.order_useing), tab.getTabAt(0).getText());
        assertEquals(a.getString(R.string.has_finish), tab.getTabAt(1).getText());
    }

    @Test
    public void inUseListShowsScanOrdersThenParkingOrdersAndPullRefreshes() throws Exception {
        user("13975000102");
        // One share booking at park 4 and one scan at park 1 give exactly one row of each kind.
        book("4");
        scan("1");
        OrderFragment f = tab(start(OrderActivity.class), 0);
        // The scan order is expected first even though the booking was made first. Row 0 has the
        // pay label and no lock control; row 1 has the park's booking title, the sign label and a
        // visible lock control.
        List<View> rows = rows(f, 2);
        assertEquals("去支付", text(rows.get(0), R.id.order_token));
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.control_park_lock).getVisibility());
        assertEquals("车公庙共享车位错时停车", text(rows.get(1), R.id.order_location));
        assertEquals(f.getString(R.string.order_sign), text(rows.get(1), R.id.order_token));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.control_park_lock).getVisibility());
        // This order is created after the list has loaded, so it can only appear through the
        // refresh below.
        scan("3");
        // The refresh listener is a private field of SwipeRefreshLayout. It is read by reflection
        // and called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.getView().findViewById(R.id.swiperefreshlayout))).onRefresh();
        // Three rows now, with scans at 0 and 1 and the booking last at 2. The new scan goes in
        // ahead of the parking order instead of after it.
        rows = rows(f, 3);
        assertEquals("去支付", text(rows.get(1), R.id.order_token));
        assertEquals("车公庙共享车位错时停车", text(rows.get(2), R.id.order_location));
    }

    @Test
    public void emptyListShowsNoDataAndANetFailureOffersARetry() throws Exception {
        user("13975000103");
        // The real NetworkInfo is kept so connectivity can be restored later. With no active
        // network, the fragment's first load shows the network error panel.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        OrderFragment f = tab(start(OrderActivity.class), 0);
        View retry = f.getView().findViewById(R.id.error_net_rel);
        assertEquals(View.VISIBLE, retry.getVisibility());
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        // Retrying once online loads this new user's empty list, so the no-data panel takes the
        // retry panel's place.
        retry.performClick();
        View empty = f.getView().findViewById(R.id.error_data_rel);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void finishedRowShowsItsEndTimeAndOpensItsDetail() throws Exception {
        user("13975000104");
        // book returns the server's own order map, so fields the server fills in, such as end_time
        // and order_num, can be read from it.
        Map<String, Object> o = book("4");
        // Closing the order on the server moves it from the in-use tab to the finished tab, index
        // 1.
        call("API/userclose?uid=" + user.getUid() + "&order_id=" + o.get("order_id"));
        OrderActivity a = start(OrderActivity.class);
        View row = rows(tab(a, 1), 1).get(0);
        assertEquals("¥15.00", text(row, R.id.price));
        // end_time is held as unix seconds in text. Multiplying by 1000 gives the milliseconds
        // DateUtil takes; for example "100" becomes 100000.
        assertEquals(DateUtil.unixTimestampToDate(Long.parseLong((String) o.get("end_time")) * 1000), text(row, R.id.time));
        row.findViewById(R.id.order_info).performClick();
        // nextStarted only yields the intent, so start is used to build the detail screen from it
        // before its views can be checked.
        OrderInfoActivity info = start(OrderInfoActivity.class, nextStarted(a));
        assertEquals("¥15.00", ((TextView) info.findViewById(R.id.money)).getText().toString());
        assertEquals(o.get("order_num"), ((TextView) info.findViewById(R.id.order_info_number)).getText().toString());
        assertEquals(o.get("stall_adress"), ((TextView) info.findViewById(R.id.order_info_location_value)).getText().toString());
    }

    @Test
    public void lowerTheLockOfAParkingOrder() throws Exception {
        user("13975000105");
        Map<String, Object> o = book("4");
        // The stall found here is the server's own map. Its state changes in place when the app
        // asks for the lock to go down.
        Map<String, Object> stall = find(server.stalls, "id", o.get("load_park_stall_id"));
        rows(tab(start(OrderActivity.class), 0), 1).get(0).findViewById(R.id.control_park_lock).performClick();
        waitFor(() -> "down".equals(stall.get("state")));
    }

    @Test
    public void settleAParkingOrderOpensTheSettlementOnWhatIsLeft() throws Exception {
        user("13975000106");
        Map<String, Object> o = book("4");
        // Moves the start back to one minute short of five hours (5 × 3600 − 60 = 17940 s). The
        // settlement below prices that at 5.00 still to pay.
        o.put("start_time", String.valueOf(now() - 5 * 3600 + 60));
        OrderActivity a = start(OrderActivity.class);
        rows(tab(a, 0), 1).get(0).findViewById(R.id.order_token).performClick();
        Intent next = waitStarted(a);
        assertEquals(OrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5.00", ((OrderUsingBean.ScanOrderBean) next.getSerializableExtra("data")).getAmount());
        // A parking order opens settlement with no from extra. Scan orders carry 2, 3, or 0 on a
        // non-magnet park.
        assertFalse(next.hasExtra("from"));
    }

    @Test
    public void payAMagnetScanOrderByBalance() throws Exception {
        user("13975000107");
        Map<String, Object> o = scan("1");
        // 7000 s is just under two hours, and the settlement prices it at 10.00.
        o.put("start_time", String.valueOf(now() - 7000));
        OrderSettlementActivity s = payButton(o);
        // from = 2 marks the first payment of a magnet-park scan order; the overtime payment in
        // the next test uses 3.
        assertEquals(2, s.getIntent().getIntExtra("from", 0));
        assertEquals("10.00", ((TextView) s.findViewById(R.id.money)).getText().toString());
        click(s, R.id.balance_pay);
        click(s, R.id.pay_now);
        // Paying records the amount but keeps the order using, with end_time set, so the leaving
        // timer can start.
        waitFor(() -> "10.00".equals(o.get("amount")));
        // The 100 topped up in user() minus 10.00 leaves 90.
        assertEquals(90.0, balance(), 0.001);
        assertEquals("using", o.get("status"));
        assertTrue(Long.parseLong((String) o.get("end_time")) > 0);
    }

    @Test
    public void overtimePast900SecondsShowsTheButtonAndPaysTheRest() throws Exception {
        user("13975000108");
        Map<String, Object> o = scan("1");
        o.put("start_time", String.valueOf(now() - 7200));
        // The server call marks the order paid with type 3, 1000 seconds ago, so the leaving timer
        // has already passed 900 seconds.
        call("magnetism/pay?user_id=" + user.getUid() + "&order_id=" + o.get("order_id") + "&discount_id=&type=3&time=" + (now() - 1000));
        OrderActivity a = start(OrderActivity.class);
        View row = rows(tab(a, 0), 1).get(0);
        View button = row.findViewById(R.id.settlement_button);
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("已超时", text(row, R.id.title));
        // 1000 seconds elapsed reads as 16 whole minutes (16 × 60 = 960), which gives the "16:"
        // prefix.
        assertTrue(text(row, R.id.settlement_time).startsWith("16:"));
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        OrderSettlementActivity s = start(OrderSettlementActivity.class, nextStarted(a));
        assertEquals(3, s.getIntent().getIntExtra("from", 0));
        // Only the overtime part, 5.00, is asked for here. The server call above took nothing from
        // the balance, so paying it leaves 95 and brings the order's total to 15.00.
        assertEquals("5.00", ((TextView) s.findViewById(R.id.money)).getText().toString());
        click(s, R.id.balance_pay);
        click(s, R.id.pay_now);
        waitFor(() -> "finished".equals(o.get("status")));
        assertEquals("15.00", o.get("amount"));
        assertEquals(95.0, balance(), 0.001);
    }

    @Test
    public void settlementBoxesAreExclusiveAndBalancePaysTheOrder() throws Exception {
        user("13975000109");
        Map<String, Object> o = book("4");
        o.put("start_time", String.valueOf(now() - 5 * 3600 + 60));
        OrderSettlementActivity s = settle(o);
        // Boxes and clicks are paired by index through checked. Tapping the WeChat row, then the
        // Alipay box itself, then the balance row must leave box 1, then box 2, then box 0 as the
        // only one checked.
        int[] boxes = {R.id.balance_check, R.id.weixin_check, R.id.ali_check};
        int[] clicks = {R.id.weixin_pay, R.id.ali_check, R.id.balance_pay};
        int[] checked = {1, 2, 0};
        for (int i = 0; i < clicks.length; i++) {
            click(s, clicks[i]);
            for (int b = 0; b < boxes.length; b++) {
                assertEquals(b == checked[i], ((CheckBox) s.findViewById(boxes[b])).isChecked());
            }
        }
        click(s, R.id.pay_now);
        waitFor(() -> "finished".equals(o.get("status")));
        // The order's amount becomes 20.00, but the balance drops by only 5.00, the same part
        // still owed that the earlier settlement test showed.
        assertEquals(95.0, balance(), 0.001);
        assertEquals("20.00", o.get("amount"));
        waitFor(() -> s.getString(R.string.pay_success).equals(toast()));
    }

    @Test
    public void weChatAndUnpaidAlipayLeaveTheOrderOpen() throws Exception {
        user("13975000110");
        Map<String, Object> o = book("4");
        o.put("start_time", String.valueOf(now() - 5 * 3600 + 60));
        OrderSettlementActivity s = settle(o);
        click(s, R.id.weixin_pay);
        click(s, R.id.pay_now);
        // WeChat is not installed, so its toast appears and nothing is paid.
        waitFor(() -> "请先安装微信".equals(toast()));
        click(s, R.id.ali_pay);
        click(s, R.id.pay_now);
        // With the status reset by @After, Alipay reports a cancel. The order stays using, the
        // balance stays at 100 and the settlement screen stays open.
        waitFor(() -> "支付取消".equals(toast()));
        assertEquals("using", o.get("status"));
        assertEquals(100.0, balance(), 0.001);
        assertFalse(s.isFinishing());
    }

    @Test
    public void sharePreOrderFromSureActivityBooksTheDays() throws Exception {
        user("13975000111");
        // These extras are what DateActivity reads for park 4. money "15" is the daily price, and
        // it is the amount the balance loses below (100 − 15 = 85).
        Intent in = new Intent(app(), DateActivity.class).putExtra("park_id", "4").putExtra("park_name", "车公庙共享车位")
                .putExtra("address", "深南大道车公庙站旁").putExtra("money", "15").putExtra("des", "工作日");
        DateActivity date = start(DateActivity.class, in);
        WeekCalendar wk = date.findViewById(R.id.week_calendar);
        Calendar c = Calendar.getInstance();
        // Builds the calendar's view tag for today: year, a month shifted from Calendar's 0-based
        // index, and the day, with no zero padding.
        String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        // The plate loads asynchronously; picking a day before it shows would race the screen's
        // load.
        waitFor(() -> ((TextView) date.findViewById(R.id.car_number)).getText().length() > 0);
        wk.findViewWithTag(today).performClick();
        click(date, R.id.sure_date);
        SureActivity sure = start(SureActivity.class, nextStarted(date));
        click(sure, R.id.sure_order);
        OrderSettlementActivity s = start(OrderSettlementActivity.class, nextStarted(sure));
        assertEquals(View.VISIBLE, s.findViewById(R.id.money_tip).getVisibility());
        click(s, R.id.balance_pay);
        click(s, R.id.pay_now);
        Intent next = waitStarted(s);
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // Paying closes all three screens of the booking flow as OrderActivity opens.
        assertTrue(sure.isFinishing() && date.isFinishing() && s.isFinishing());
        assertEquals(85.0, balance(), 0.001);
        assertEquals(1, bookings().size());
        assertEquals(today, bookings().get(0).get("date"));
        // A second DateActivity on the same park must mark today as taken by disabling its cell.
        DateActivity again = start(DateActivity.class, in);
        WeekCalendar marked = again.findViewById(R.id.week_calendar);
        waitFor(() -> !marked.findViewWithTag(today).isEnabled());
    }

    // ---- the branches ----

    @Test
    public void scanOrderOfANonMagnetParkTakesTheParkingPath() throws Exception {
        user("13975000112");
        // Park 2 is not a magnet park, so its scan order goes down the parking path: settlement
        // opens with from = 0.
        Map<String, Object> o = scan("2");
        // 3000 s is fifty minutes, priced at 6.00.
        o.put("start_time", String.valueOf(now() - 3000));
        OrderSettlementActivity s = payButton(o);
        assertEquals(0, s.getIntent().getIntExtra("from", 0));
        assertEquals("6.00", ((TextView) s.findViewById(R.id.money)).getText().toString());
        // Sets the Alipay result for this test only; @After resets it.
        alipay("9000");
        click(s, R.id.ali_pay);
        click(s, R.id.pay_now);
        waitFor(() -> "finished".equals(o.get("status")));
        // The order is settled by Alipay (pay_type "2"), so the balance is untouched.
        assertEquals("2", o.get("pay_type"));
        assertEquals(100.0, balance(), 0.001);
    }

    @Test
    public void paidAlipayRunsTheMagnetPayFollowUp() throws Exception {
        user("13975000113");
        Map<String, Object> o = scan("1");
        // No time is moved back, yet the expected amount is 5.00.
        OrderSettlementActivity s = payButton(o);
        alipay("9000");
        click(s, R.id.pay_now);
        // The magnet follow-up marks pay_type "2" while the order stays using.
        waitFor(() -> "2".equals(o.get("pay_type")));
        assertEquals("5.00", o.get("amount"));
        assertEquals("using", o.get("status"));
    }

    @Test
    public void overtimeButtonStaysHiddenBelow900SecondsAndOffMagnetParks() throws Exception {
        user("13975000114");
        Map<String, Object> early = scan("1");
        // Paid 800 seconds ago, which is under the 900-second limit, so the button must still be
        // hidden.
        call("magnetism/pay?user_id=" + user.getUid() + "&order_id=" + early.get("order_id") + "&discount_id=&type=3&time=" + (now() - 800));
        leavingRow();
        // Closing the first order leaves the next scan as the only in-use row, which leavingRow
        // expects.
        call("API/userclose?uid=" + user.getUid() + "&order_id=" + early.get("order_id"));
        assertEquals("finished", early.get("status"));
        // This park 2 order ended 1000 s ago, past 900, yet it gets no button because it is not on
        // a magnet park.
        scan("2").put("end_time", String.valueOf(now() - 1000));
        assertTrue(leavingRow().startsWith("16:"));
    }

    /** The one in-use row, paid and counting: its button stays hidden and its title unchanged. */
    private static String leavingRow() {
        View row = rows(tab(start(OrderActivity.class), 0), 1).get(0);
        // The timer text is filled in after the row binds, so the test waits for it before
        // reading.
        waitFor(() -> text(row, R.id.settlement_time).length() > 0);
        assertEquals(View.GONE, row.findViewById(R.id.settlement_button).getVisibility());
        assertEquals("离场计时", text(row, R.id.title));
        return text(row, R.id.settlement_time);
    }

    // ---- helpers ----

    /** Logs in with a new user who has bound a plate and topped up 100. */
    private void user(String phone) throws Exception {
        user = login(phone, "123456");
        plate = "粤B" + phone.substring(6);
        String auth = "uid=" + user.getUid() + "&token=" + user.getToken();
        call("index.php?r=default/kt/binding&" + auth + "&is_default=1&license=" + URLEncoder.encode(plate, "UTF-8"));
        call("index.php?r=default/center/addmoney&" + auth + "&amount=100&pay_type=1");
    }

    /** Parks at a new stall of the park, as the QR scan's "go" does (203). */
    private Map<String, Object> scan(String park) throws Exception {
        String id = newStall(park);
        // The first bound car is the plate bound in user(), so its license_id ties the new order
        // to that plate.
        Object car = ((List<Map<String, Object>>) server.usersByPhone.get(user.getTelephone()).get("cars")).get(0).get("license_id");
        String reply = call("API/create_order?uid=" + user.getUid() + "&individual_stall_id=" + id + "&related_license_number=" + car);
        // Pulls the digits of order_id out of the JSON reply. If the reply has none, the whole
        // reply is looked up, no order matches, and find fails.
        return find(server.orders, "order_id", reply.replaceAll(".*\"order_id\":\"(\\d+)\".*", "$1"));
    }

    /** Books a day at a share park that has a free lock stall (314), as the paid booking does. */
    private Map<String, Object> book(String park) throws Exception {
        // A fresh stall gives the park a free lock stall for the booking. The stop date is fixed,
        // so it does not depend on the day the test runs.
        newStall(park);
        String reply = call("API/shareorder?uid=" + user.getUid() + "&token=" + user.getToken() + "&stop_date=2030-1-5&individual_stall_id="
                + park + "&related_license_number=" + URLEncoder.encode(plate, "UTF-8"));
        return find(server.orders, "order_id", reply.replaceAll(".*\"order_id\":\"(\\d+)\".*", "$1"));
    }

    private static String newStall(String park) {
        // The new stall is added while holding the server's monitor, so it does not interleave
        // with other code that synchronizes on the server.
        String id = server.newId();
        synchronized (server) {
            // The id needs at least two characters: an id "1234" gives a lock id ending ":12:34".
            server.stalls.add(ParkingServer.map("id", id, "park_id", park, "code", "T" + id, "name", "T-" + id,
                    "lock_id", "C8:FD:19:4B:" + id.substring(0, 2) + ":" + id.substring(2), "state", "up"));
        }
        return id;
    }

    /** The in-use row's pay button, its dialog, and the settlement it opens. */
    private OrderSettlementActivity payButton(Map<String, Object> o) {
        // Tapping the row's pay label opens a confirm dialog, and its sure button starts the
        // settlement.
        OrderActivity a = start(OrderActivity.class);
        rows(tab(a, 0), 1).get(0).findViewById(R.id.order_token).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        return start(OrderSettlementActivity.class, waitStarted(a));
    }

    /** The in-use parking row's settle button and the settlement it opens. */
    private OrderSettlementActivity settle(Map<String, Object> o) {
        OrderActivity a = start(OrderActivity.class);
        rows(tab(a, 0), 1).get(0).findViewById(R.id.order_token).performClick();
        return start(OrderSettlementActivity.class, waitStarted(a));
    }

    private static Intent waitStarted(Activity a) {
        // A one-slot array lets the polling lambda keep the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private static OrderFragment tab(OrderActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Tabs are matched on the fragment's "type" argument, which is one-based: tab 0 is "1"
            // and tab 1 is "2".
            if (String.valueOf(i + 1).equals(f.getArguments().getString("type"))) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no tab " + i);
    }

    /** The list's rows once it holds n, laid out. */
    private static List<View> rows(OrderFragment f, int n) {
        RecyclerView rv = f.getView().findViewById(R.id.recycleview);
        // Waits for the adapter to hold exactly n items. A list that only ever passes n would time
        // out in waitFor.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        // An exact 1080 × 20000 size is tall enough to lay out every row, so the child views match
        // the items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        assertEquals(n, rows.size());
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private double balance() {
        // Reads the balance straight from the server's user map through ParkingServer.num.
        return ParkingServer.num(server.usersByPhone.get(user.getTelephone()).get("balance"));
    }

    private List<Map<String, Object>> bookings() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : server.bookings) {
            // Bookings are matched by this user's plate, which is unique per phone.
            if (plate.equals(b.get("license"))) {
                list.add(b);
            }
        }
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            // Both sides are compared as strings, so a numeric id matches its text form.
            if (String.valueOf(value).equals(String.valueOf(m.get(key)))) {
                return m;
            }
        }
        // This passes only when value is null, so a missing key returns null, while any other
        // value that is not found fails with its message.
        assertNull("not found: " + value, value);
        return null;
    }

    private static long now() {
        // Unix seconds, the unit of the orders' start_time and end_time fields.
        return System.currentTimeMillis() / 1000;
    }

    /** Sets what the billing stand-in answers (test code only). */
    private static void alipay(String status) throws Exception {
        // resultStatus is a static field, so set takes null for the instance.
        Field f = PayTask.class.getDeclaredField("resultStatus");
        f.setAccessible(true);
        f.set(null, status);
    }

    @Test
    public void pageAppendedToAListIsReportedAsInsertedAfterItsEnd() {
        // convert does nothing because only the insert notification is under test.
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(app(), new ArrayList<>(Arrays.asList("a", "b")), R.layout.item_date_order) {
            @Override
            public void convert(com.zhy.base.adapter.ViewHolder holder, String s) {
            }
        };
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // Two items plus a page of three must report an insert starting at 2 with count 3.
        adapter.addRangeData(Arrays.asList("c", "d", "e"));
        assertEquals("[2, 3]", Arrays.toString(inserted));
    }

    @Test
    public void addedFragmentReplacesTheCurrentOneEvenBeforeTheCommitRuns() throws Exception {
        user("13975000121");
        OrderActivity a = start(OrderActivity.class);
        Fragment f0 = new Fragment(), f1 = new Fragment(), f2 = new Fragment();
        FragmentUtil util = new FragmentUtil(a);
        // f0 and f1 are registered with f1 made current. Adding f2 must hide both of them even
        // though the transactions have not run yet.
        util.setData(android.R.id.content, f0, f1);
        util.setCurrent(1);
        util.addFragment(android.R.id.content, f2);
        // settle lets the pending fragment transactions run before the hidden flags are read.
        settle();
        assertTrue(f0.isHidden() && f1.isHidden());
        assertFalse(f2.isHidden());
    }

    @Test
    public void reserveListReloadsInPlaceAndAFailedRefreshStopsAndOffersARetry() throws Exception {
        user("13975000122");
        OrderActivity a = start(OrderActivity.class);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        ReserveOrderFragment f = new ReserveOrderFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View retry = f.getView().findViewById(R.id.error_net_rel);
        SwipeRefreshLayout swipe = f.getView().findViewById(R.id.swiperefreshlayout);
        // Marks the layout as refreshing first, so the assert shows that an offline refresh turns
        // it off.
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(View.VISIBLE, retry.getVisibility());
        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        // A page of two empty entries is enough to count rows.
        ReserveBean page = JsonUtil.toObject("{\"state\":1,\"list\":[{},{}]}", ReserveBean.class);
        f.getNewOrderDataSuccess(page);
        f.getNewOrderDataSuccess(page);
        // Two deliveries of the same two-entry page give 3, not more, so the second load replaces
        // the first.
        assertEquals(3, ((RecyclerView) f.getView().findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
