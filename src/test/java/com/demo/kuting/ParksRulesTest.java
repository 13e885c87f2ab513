/*
 * Checks the rules the parks flows depend on, reusing ParksTest's static helpers. It covers the
 * search-history screen's stored word list, and the deposit, plate and car checks made before the
 * detail screen's go creates an order. It also covers the scanner's answer to an unknown stall
 * code and the per-day total on SureActivity. history and scanned are static too, so other tests
 * can reuse them.
 */
package com.demo.kuting;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.demo.kuting.activity.AddCarNumberctivity;
import com.demo.kuting.activity.DateActivity;
import com.demo.kuting.activity.OrderActivity;
import com.demo.kuting.activity.ParkInfoActivity;
import com.demo.kuting.activity.PayDepositActivity;
import com.demo.kuting.activity.SearchHistoryActivity;
import com.demo.kuting.activity.SureActivity;
import com.demo.kuting.bean.QRParkBean;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.view.dialog.BindDialog;
import com.demo.kuting.view.dialog.ChooseCarDialog;
import com.demo.kuting.view.dialog.ForwardDialog;
import com.demo.kuting.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import static com.demo.kuting.ParksTest.day;
import static com.demo.kuting.ParksTest.rows;
import static com.demo.kuting.ParksTest.scan;
import static com.demo.kuting.ParksTest.stall;
import static com.demo.kuting.ParksTest.started;
import static com.demo.kuting.ParksTest.text;
import static com.demo.kuting.ParksTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the parks jobs rest on: search history, the checks before parking, the booking total. */
public class ParksRulesTest extends AppTest {

    /**
     * Each call opens a new screen, which reads the stored history again.
     */
    static SearchHistoryActivity history() {
        return start(SearchHistoryActivity.class);
    }

    static void search(SearchHistoryActivity h, String word) {
        EditText box = h.findViewById(R.id.search_edit);
        box.setText(word);
        // IME_ACTION_SEARCH submits the box's text as a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchHistoryKeepsTheNewestFirstReusesAWordAndClears() {
        SearchHistoryActivity h = history();
        assertFalse(h.findViewById(R.id.clear_history).isShown());
        // An empty search only shows a toast and keeps the screen open.
        search(h, "");
        assertEquals(h.getString(R.string.park_map_name), toast());
        assertFalse(h.isFinishing());
        ((EditText) h.findViewById(R.id.search_edit)).setText("莲");
        click(h, R.id.cancel);
        // cancel empties the search box.
        assertEquals("", text(h, R.id.search_edit));

        search(h, "会展");
        // A real search returns result code 1000 to the caller.
        assertEquals(1000, Shadows.shadowOf(h).getResultCode());
        search(history(), "市民");
        h = history();
        // The stored list keeps repeats, but the screen shows each word once, newest first.
        assertEquals(2, rows(h).getChildCount());
        assertEquals("市民", text(rows(h).getChildAt(0), R.id.search));
        rows(h).getChildAt(1).performClick();
        assertEquals("会展", Shadows.shadowOf(h).getResultIntent().getStringExtra("data"));
        // Tapping an old word returns it and also appends it again, giving three stored entries
        // for two words.
        assertEquals("[\"会展\",\"市民\",\"会展\"]", AbSharedUtil.getString(app(), "search"));

        h = history();
        click(h, R.id.clear_history);
        assertEquals(0, rows(h).getChildCount());
        // Clearing empties both the list and the stored value, and hides the clear button on the
        // next open.
        assertEquals("", AbSharedUtil.getString(app(), "search"));
        assertFalse(history().findViewById(R.id.clear_history).isShown());
    }

    /** The detail screen as a scan of the stall's code opens it for the current user. */
    static ParkInfoActivity scanned(Map<String, Object> u, String code) throws Exception {
        Intent i = new Intent(app(), ParkInfoActivity.class);
        // Fetches stall_detail for that user and code, and passes the parsed QRParkBean as the
        // "data" extra.
        i.putExtra("data", JsonUtil.toObject(call("API/stall_detail?uid=" + u.get("uid") + "&code=" + code), QRParkBean.class));
        return start(ParkInfoActivity.class, i);
    }

    @Test
    public void goChecksTheDepositThenThePlateThenAsksWhichCar() throws Exception {
        stall("KTR01");
        // pledge 0 means no deposit, so go asks to pay it first.
        ParkInfoActivity d = scanned(user("13950000101", 0, "粤B30001"), "KTR01");
        click(d, R.id.go);
        ForwardDialog forward = (ForwardDialog) ShadowDialog.getLatestDialog();
        forward.findViewById(R.id.dialog_sure).performClick();
        assertEquals(PayDepositActivity.class.getName(), nextStarted(d).getComponent().getClassName());

        // A deposit but no plate leads to the bind dialog and AddCarNumberctivity.
        d = scanned(user("13950000102", 1), "KTR01");
        click(d, R.id.go);
        ((BindDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_sure).performClick();
        assertEquals(AddCarNumberctivity.class.getName(), nextStarted(d).getComponent().getClassName());

        // With two plates, go asks which car to use.
        Map<String, Object> u = user("13950000103", 1, "粤B30003", "粤B30004");
        int orders = server.orders.size();
        d = scanned(u, "KTR01");
        click(d, R.id.go);
        ListView cars = ((ChooseCarDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_list);
        assertEquals("粤B30004", cars.getAdapter().getItem(1));
        cars.performItemClick(cars.getAdapter().getView(1, null, cars), 1, 1);
        // Choosing a car neither opens a screen nor creates an order.
        assertNull(nextStarted(d));
        assertEquals(orders, server.orders.size());
        click(d, R.id.go);
        // The second go creates the order, placed at the old list size, using the chosen plate.
        started(d, OrderActivity.class);
        assertEquals("粤B30004", server.orders.get(orders).get("rent_user_license"));
    }

    @Test
    public void anUnknownCodeIsToldAndScanningGoesOn() throws Exception {
        user("13950000104", 1, "粤B30005");
        stall("KTR04");
        Intent i = new Intent(app(), CaptureActivity.class);
        i.putExtra("main", true);
        final CaptureActivity c = start(CaptureActivity.class, i);
        int shown = ShadowToast.shownToastCount();
        scan(c, "NO-SUCH-STALL");
        waitFor(() -> "无效的车位二维码".equals(toast()));
        settle();
        // Exactly one toast is shown, so the bad code is not reported again on later frames.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNull(nextStarted(c));
        // Scanning a known code afterwards still opens the detail screen, so scanning went on.
        scan(c, "KTR04");
        started(c, ParkInfoActivity.class);
    }

    @Test
    public void bookingTotalsOneRowPerPickedDayAtTheSharePrice() throws Exception {
        user("13950000105", 1, "粤B30006");
        Intent i = new Intent(app(), DateActivity.class);
        i.putExtra("park_id", "5");
        i.putExtra("park_name", "科技园地磁车位");
        i.putExtra("money", "20");
        final DateActivity d = start(DateActivity.class, i);
        waitFor(() -> text(d, R.id.car_number).length() > 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Two taps on today toggle it on and off, so sure finds no picked day.
        day(d, today).performClick();
        day(d, today).performClick();
        click(d, R.id.sure_date);
        assertEquals("请选择日期", toast());
        day(d, today).performClick();
        click(d, R.id.sure_date);
        SureActivity s = start(SureActivity.class, started(d, SureActivity.class));
        assertEquals(1, rows(s).getChildCount());
        // One picked day at money "20" gives a row price and a total of 20.0元.
        assertEquals("20.0元", text(rows(s).getChildAt(0), R.id.price));
        assertEquals("20.0元", ((android.widget.TextView) org.robolectric.util.ReflectionHelpers.getField(s, "mPrice")).getText().toString());
    }
}
