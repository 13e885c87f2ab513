/*
 * Tests for the car list and the add-car screen. bind writes plates straight into the user's car
 * list on the server, and the tests then check both the screens and that list. On the add screen
 * each plate box opens a key dialog. type presses one key per character in whichever CarDialog is
 * latest, and boxes reads the boxes back as a pipe-joined string. Every test logs in with its own
 * phone number because the server and its users are shared.
 */
package com.demo.kuting;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.kuting.activity.AddCarNumberctivity;
import com.demo.kuting.activity.CarNumberActivity;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.view.dialog.CarDialog;
import com.demo.kuting.view.dialog.DelCarDialog;
import com.demo.kuting.view.dialog.HasBindCarDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CarsTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cars(UserBean u) {
        // The server keeps each user as a map keyed by telephone. Its "cars" entry is a mutable
        // list of maps holding license and license_id.
        return (List<Map<String, Object>>) server.usersByPhone.get(u.getTelephone()).get("cars");
    }

    private static void bind(UserBean u, String... plates) {
        for (String plate : plates) {
            // Adding to the list binds a car without going through the app, with a fresh id from
            // the server.
            cars(u).add(ParkingServer.map("license", plate, "license_id", server.newId()));
        }
    }

    private static RecyclerView rows(CarNumberActivity a) {
        RecyclerView list = a.findViewById(R.id.recycleview);
        // A detached RecyclerView creates no child views until it is measured and laid out. The
        // 3000-pixel height leaves room for every row these tests bind, so child index equals row
        // number.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Opens the car list and waits for its reply (the progress dialog closes). */
    private static CarNumberActivity carList() {
        final CarNumberActivity a = start(CarNumberActivity.class);
        // Relies on the progress dialog being the latest dialog. The wait ends when it is
        // dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** Taps the keys of the CarDialogs that open one after another, one per character. */
    private static void type(String plate) {
        for (char c : plate.toCharArray()) {
            Dialog d = ShadowDialog.getLatestDialog();
            // Each key press must leave a CarDialog open for the next character, so typing past
            // the last box fails here.
            assertTrue(d instanceof CarDialog && d.isShowing());
            key((ViewGroup) d.findViewById(R.id.dialog_keys), String.valueOf(c)).performClick();
        }
        // Runs whatever the last key press posted, such as closing the final dialog.
        ShadowLooper.idleMainLooper();
    }

    private static View key(ViewGroup keys, String c) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView k = (TextView) row.getChildAt(j);
                // Only visible keys match. A character whose key is hidden for the current box
                // ends in "no key".
                if (k.getVisibility() == View.VISIBLE && c.contentEquals(k.getText())) {
                    return k;
                }
            }
        }
        throw new AssertionError("no key " + c);
    }

    private static String boxes(AddCarNumberctivity a) {
        ViewGroup lin = a.findViewById(R.id.number_lin);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lin.getChildCount(); i++) {
            // Each box adds its text plus '|'. For seven boxes filled with 粤, B and 1 that gives
            // "粤|B|1|" followed by four lone pipes.
            sb.append(((TextView) lin.getChildAt(i).findViewById(R.id.number)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void listShowsThePlatesOrTheEmptyPanelAndOpensAddCar() throws Exception {
        UserBean u = login("13960000001", "abc123");
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<CarNumberActivity> c = Robolectric.buildActivity(CarNumberActivity.class).setup();
        final CarNumberActivity a = c.get();
        // The new user has no cars yet, so the empty-data panel is expected.
        waitFor(() -> a.findViewById(R.id.error_data_rel).isShown());
        assertTrue(a.findViewById(R.id.add_car_number).isShown());

        bind(u, "粤B12345", "粤BD12345");
        // The cars are bound after the first load. Pausing and resuming must fetch the list again
        // for two rows to appear.
        c.pause().resume();
        waitFor(() -> rows(a).getChildCount() == 2);
        assertFalse(a.findViewById(R.id.error_data_rel).isShown());
        // Row 1 shows the second plate bound. The name and phone shown in a row come from the
        // logged-in user.
        assertEquals("粤BD12345", rowText(rows(a), 1, R.id.item_add_car_number_value));
        assertEquals(u.getName(), rowText(rows(a), 0, R.id.item_add_car_name_value));
        assertEquals("13960000001", rowText(rows(a), 0, R.id.item_add_car_phone_value));
        click(a, R.id.add_car_number);
        assertEquals(AddCarNumberctivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheRetryPanelShowsAndReloads() throws Exception {
        UserBean u = login("13960000002", "abc123");
        bind(u, "粤B22222");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network makes the activity show the network-error panel and toast
        // as soon as it is created, without waiting.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        final CarNumberActivity a = start(CarNumberActivity.class);
        assertTrue(a.findViewById(R.id.error_net_rel).isShown());
        assertEquals(a.getString(R.string.net_error), toast());

        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        // After the network is restored, tapping the error panel retries the load and the one
        // bound car appears.
        click(a, R.id.error_net_rel);
        waitFor(() -> rows(a).getChildCount() == 1);
        assertFalse(a.findViewById(R.id.error_net_rel).isShown());
    }

    @Test
    public void longPressAndConfirmRemovesTheCar() throws Exception {
        UserBean u = login("13960000003", "abc123");
        bind(u, "粤B33331", "粤B33332");
        final CarNumberActivity a = carList();
        assertEquals(2, rows(a).getChildCount());
        // Long-pressing the first row opens the delete dialog. Confirming it removes that car both
        // on the server and in the list.
        rows(a).getChildAt(0).findViewById(R.id.root).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DelCarDialog);
        d.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> rows(a).getChildCount() == 1);
        assertEquals("粤B33332", rowText(rows(a), 0, R.id.item_add_car_number_value));
        assertEquals(1, cars(u).size());
        assertEquals("粤B33332", cars(u).get(0).get("license"));
    }

    @Test
    public void boxesFillOneAfterAnotherAndTheCarIsAdded() throws Exception {
        UserBean u = login("13960000004", "abc123");
        AddCarNumberctivity a = start(AddCarNumberctivity.class);
        ViewGroup lin = a.findViewById(R.id.number_lin);
        // A regular plate has seven boxes.
        assertEquals(7, lin.getChildCount());
        // Tapping the first box opens the first key dialog.
        lin.getChildAt(0).performClick();
        type("粤B1");
        assertEquals("粤|B|1|||||", boxes(a));
        type("2C45");
        // After the seventh character, no further key dialog stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.add_car_number);
        // The screen finishes once the server accepts the plate.
        waitFor(a::isFinishing);
        assertEquals("粤B12C45", cars(u).get(0).get("license"));
    }

    @Test
    public void newEnergySwitchTogglesTheEighthBoxAndAddsAnEightCharacterPlate() throws Exception {
        UserBean u = login("13960000005", "abc123");
        AddCarNumberctivity a = start(AddCarNumberctivity.class);
        ViewGroup lin = a.findViewById(R.id.number_lin);
        TextView power = a.findViewById(R.id.driver_new_power_car);
        // The switch adds an eighth box and changes its label to the normal-car text. A second tap
        // reverses both changes.
        click(a, R.id.driver_new_power_car);
        assertEquals(8, lin.getChildCount());
        assertEquals(a.getString(R.string.driver_normal_car), power.getText().toString());
        click(a, R.id.driver_new_power_car);
        assertEquals(7, lin.getChildCount());
        assertEquals(a.getString(R.string.driver_new_power_car), power.getText().toString());
        // A third tap leaves eight boxes, so the eight-character plate 粤AD67890 fills every box.
        click(a, R.id.driver_new_power_car);
        lin.getChildAt(0).performClick();
        type("粤AD67890");
        click(a, R.id.add_car_number);
        waitFor(a::isFinishing);
        assertEquals("粤AD67890", cars(u).get(0).get("license"));
    }

    @Test
    public void aPlateBoundToAnotherUserShowsHasBindCarDialog() throws Exception {
        // The first user binds the plate, then the second login replaces the current user.
        bind(login("13960000006", "abc123"), "粤B66666");
        UserBean u = login("13960000007", "abc123");
        AddCarNumberctivity a = start(AddCarNumberctivity.class);
        ((ViewGroup) a.findViewById(R.id.number_lin)).getChildAt(0).performClick();
        type("粤B66666");
        click(a, R.id.add_car_number);
        // The server refuses the plate: HasBindCarDialog is shown, the screen stays open and the
        // second user has no cars.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HasBindCarDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertTrue(cars(u).isEmpty());
    }

    // rules

    @Test
    public void anIncompletePlateIsNotSent() throws Exception {
        UserBean u = login("13960000008", "abc123");
        AddCarNumberctivity a = start(AddCarNumberctivity.class);
        ((ViewGroup) a.findViewById(R.id.number_lin)).getChildAt(0).performClick();
        // Six characters fill six of seven boxes. Cancelling the dialog that waits for the seventh
        // leaves the plate incomplete, and submitting shows the error toast.
        type("粤B1234");
        ShadowDialog.getLatestDialog().cancel();
        click(a, R.id.add_car_number);
        assertEquals(a.getString(R.string.add_car_number_error), toast());
        // With the new-energy switch on there are eight boxes. Filling box index 6 gives seven
        // characters, still one short.
        click(a, R.id.driver_new_power_car);
        ((ViewGroup) a.findViewById(R.id.number_lin)).getChildAt(6).performClick();
        type("5");
        click(a, R.id.add_car_number);
        assertEquals(a.getString(R.string.add_car_number_error), toast());
        // Gives any stray request time to arrive before checking that nothing was bound and the
        // screen is still open.
        settle();
        assertFalse(a.isFinishing());
        assertTrue(cars(u).isEmpty());
    }

    @Test
    public void threeCarsHideTheAddButtonAndAFourthIsRefused() throws Exception {
        UserBean u = login("13960000009", "abc123");
        bind(u, "粤B90001", "粤B90002");
        CarNumberActivity a = carList();
        // With two cars the add button is visible. After a third is bound and the list reopened,
        // it becomes INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.add_car_number).getVisibility());
        bind(u, "粤B90003");
        a = carList();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.add_car_number).getVisibility());

        // The add screen can still be opened directly. The server refuses a fourth car with a
        // toast, and the count stays at three.
        final AddCarNumberctivity add = start(AddCarNumberctivity.class);
        ((ViewGroup) add.findViewById(R.id.number_lin)).getChildAt(0).performClick();
        type("粤B90004");
        click(add, R.id.add_car_number);
        waitFor(() -> "最多绑定3辆车".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(3, cars(u).size());
    }
}
