package com.demo.kuting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.kuting.activity.AddParkLockActivity;
import com.demo.kuting.activity.EditParkLockActivity;
import com.demo.kuting.activity.MainActivity;
import com.demo.kuting.activity.MyParkLockActivity;
import com.demo.kuting.activity.ShareLockActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.view.dialog.DelShareDialog;
import com.demo.kuting.view.dialog.UnbindDialog;
import com.demo.kuting.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My locks: the list, add, edit, unbind and share, against the server stand-in. */
public class LocksTest extends AppTest {

    @Test
    public void myLocksShowTheCacheFirstThenListOneAndThreeWithARetryPanel() throws Exception {
        UserBean owner = login("13986000101", "123456");
        // The owner adds a lock and shares it with the second phone, so the second user later sees
        // one lock of their own and one shared lock.
        api(owner, "default/stall/addstall", "lock_id", "20190000101", "name", "Friend", "num", "F-9", "address", "Elm St", "type", "2");
        api(owner, "default/stall/share", "individual_stall_id", stallOf("20190000101").get("id"), "type", "1", "name", "Me", "telephone", "13986000102");
        UserBean me = login("13986000102", "123456");
        api(me, "default/stall/addstall", "lock_id", "20190000102", "name", "Home", "num", "B-2", "address", "Oak Rd", "type", "1");
        AbSharedUtil.putString(app(), "mypark", "{\"list1\":[{\"stall_name\":\"Old\",\"type\":1}],\"list3\":[]}");
        MainActivity home = start(MainActivity.class);
        click(home, R.id.my_park);
        Intent open = nextStarted(home);
        String token = me.getToken();
        // With a stale token the first request fails, which leaves the cached entry on screen and
        // shows the retry panel.
        Constant.mCurrentUser.setToken("stale");
        MyParkLockActivity a = start(MyParkLockActivity.class, open);
        waitFor(() -> a.findViewById(R.id.error_net_rel).isShown());
        assertEquals(Arrays.asList("Old"), names(a));
        Constant.mCurrentUser.setToken(token);
        // Once the real token is back, tapping the panel reloads the list: the own lock comes
        // first, the shared one second, and the cache is rewritten.
        click(a, R.id.error_net_rel);
        waitFor(() -> names(a).size() == 2);
        assertEquals(Arrays.asList("Home", "Friend"), names(a));
        assertFalse(a.findViewById(R.id.error_net_rel).isShown());
        assertTrue(AbSharedUtil.getString(app(), "mypark").contains("Friend"));
        View mine = rows(a).get(0), shared = rows(a).get(1);
        assertEquals("B-2", text(mine, R.id.item_add_car_address));
        assertEquals(stallOf("20190000102").get("lock_id"), text(mine, R.id.item_add_car_name_value));
        assertEquals("Oak Rd", text(mine, R.id.item_park_address_value));
        // Only the user's own lock may be edited or shared; both buttons are disabled on the
        // shared row.
        assertTrue(mine.findViewById(R.id.add_my_park_edit).isEnabled() && mine.findViewById(R.id.add_my_park_share).isEnabled());
        assertFalse(shared.findViewById(R.id.add_my_park_edit).isEnabled() || shared.findViewById(R.id.add_my_park_share).isEnabled());
    }

    @Test
    public void addALockWithAScannedIdAndTheListHoldsIt() throws Exception {
        login("13986000201", "123456");
        ActivityController<MyParkLockActivity> list = Robolectric.buildActivity(MyParkLockActivity.class).setup();
        // The list is waited on until no dialog shows, so its first load is done before the add
        // screen opens.
        waitFor(() -> !loading());
        click(list.get(), R.id.right_title);
        AddParkLockActivity add = start(AddParkLockActivity.class, nextStarted(list.get()));
        // Saving with empty fields is refused one field at a time, in the order name, address,
        // number, each with its own toast.
        click(add, R.id.right_title);
        assertEquals(add.getString(R.string.input_my_park_name), toast());
        type(add, R.id.input_my_park_name, "Garage");
        click(add, R.id.right_title);
        assertEquals(add.getString(R.string.input_my_park_address), toast());
        type(add, R.id.input_my_park_address, "Pine St 5");
        click(add, R.id.right_title);
        assertEquals(add.getString(R.string.input_my_park_number), toast());
        type(add, R.id.input_my_park_number, "G-1");
        click(add, R.id.input_qr);
        // The scan screen is started for a result; the test runs it by hand and passes its result
        // back to the add screen.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        CaptureActivity capture = start(CaptureActivity.class, scan);
        capture.onPreviewFrame(qrFrame("20190000201"), null);
        assertTrue(capture.isFinishing());
        shadowOf(add).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("20190000201", ((EditText) add.findViewById(R.id.input_my_park_id)).getText().toString());
        // Choosing the down position is saved as the stall's "down" state.
        click(add, R.id.down_park);
        click(add, R.id.right_title);
        waitFor(add::isFinishing);
        Map<String, Object> stall = stallOf("20190000201");
        assertEquals(Arrays.asList("Garage", "G-1", "Pine St 5", "1", "down"),
                Arrays.asList(stall.get("name"), stall.get("num"), stall.get("address"), stall.get("type"), stall.get("state")));
        // Resuming the kept list makes it load again, so the new lock appears without a new
        // activity.
        list.pause().resume();
        waitFor(() -> names(list.get()).equals(Arrays.asList("Garage")));
    }

    @Test
    public void editALockPrefilledAndTheListShowsTheChange() throws Exception {
        UserBean me = login("13986000301", "123456");
        api(me, "default/stall/addstall", "lock_id", "20190000301", "name", "Gate", "num", "A-1", "address", "Bay Rd", "type", "2");
        ActivityController<MyParkLockActivity> list = Robolectric.buildActivity(MyParkLockActivity.class).setup();
        waitFor(() -> names(list.get()).size() == 1);
        rows(list.get()).get(0).findViewById(R.id.add_my_park_edit).performClick();
        EditParkLockActivity edit = start(EditParkLockActivity.class, nextStarted(list.get()));
        // The edit form is prefilled from the stall in the order name, lock number, address,
        // number.
        assertEquals(Arrays.asList("Gate", "20190000301", "Bay Rd", "A-1"), Arrays.asList(field(edit, R.id.input_my_park_name),
                field(edit, R.id.input_my_park_id), field(edit, R.id.input_my_park_address), field(edit, R.id.input_my_park_number)));
        click(edit, R.id.input_qr);
        Intent scan = shadowOf(edit).getNextStartedActivityForResult().intent;
        CaptureActivity capture = start(CaptureActivity.class, scan);
        capture.onPreviewFrame(qrFrame("20190000302"), null);
        shadowOf(edit).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("20190000302", field(edit, R.id.input_my_park_id));
        type(edit, R.id.input_my_park_name, "Back gate");
        click(edit, R.id.right_title);
        waitFor(edit::isFinishing);
        // After a rescan the stall is found under the new lock number, which shows that the lock
        // id itself was changed.
        assertEquals("Back gate", stallOf("20190000302").get("name"));
        list.pause().resume();
        waitFor(() -> names(list.get()).equals(Arrays.asList("Back gate")));
    }

    @Test
    public void unbindAfterTheDialogAndTheListReloadsWithoutIt() throws Exception {
        UserBean me = login("13986000401", "123456");
        api(me, "default/stall/addstall", "lock_id", "20190000401", "name", "One", "num", "1", "address", "X", "type", "2");
        api(me, "default/stall/addstall", "lock_id", "20190000402", "name", "Two", "num", "2", "address", "X", "type", "2");
        MyParkLockActivity a = start(MyParkLockActivity.class);
        waitFor(() -> names(a).size() == 2);
        rows(a).get(0).findViewById(R.id.add_my_park_unbind).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UnbindDialog);
        d.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> names(a).equals(Arrays.asList("Two")));
        assertNull(stallOf("20190000401"));
    }

    @Test
    public void shareToAPickedContactForAChosenTermThenCancelIt() throws Exception {
        UserBean me = login("13986000501", "123456");
        api(me, "default/stall/addstall", "lock_id", "20190000501", "name", "Mine", "num", "1", "address", "X", "type", "2");
        // Registers the fake contacts provider, so the contact pick is answered from
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        MyParkLockActivity list = start(MyParkLockActivity.class);
        waitFor(() -> names(list).size() == 1);
        rows(list).get(0).findViewById(R.id.add_my_park_share).performClick();
        ShareLockActivity a = start(ShareLockActivity.class, nextStarted(list));
        click(a, R.id.select_contact);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(pick.getData(), "32")));
        assertEquals("Zhang San", field(a, R.id.name));
        assertEquals("13900001234", field(a, R.id.phone));
        click(a, R.id.choose_time);
        ListView terms = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        terms.performItemClick(null, 3, 3);
        assertEquals("三天", ((TextView) a.findViewById(R.id.choose_time)).getText().toString());
        click(a, R.id.sure_share);
        // The share list on this screen fills in after a successful share.
        waitFor(() -> rows(a).size() == 1);
        assertEquals(a.getString(R.string.share_park_success), toast());
        Map<?, ?> share = (Map<?, ?>) ((List<?>) stallOf("20190000501").get("shares")).get(0);
        assertEquals(Arrays.asList("Zhang San", "13900001234", "4"), Arrays.asList(share.get("name"), share.get("telephone"), share.get("type")));
        assertEquals("13900001234", text(rows(a).get(0), R.id.phone));
        rows(a).get(0).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DelShareDialog);
        d.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> rows(a).isEmpty());
        assertTrue(((List<?>) stallOf("20190000501").get("shares")).isEmpty());
    }

    @Test
    public void formsRefuseMissingFieldsAndALockBoundTwice() throws Exception {
        UserBean me = login("13986000601", "123456");
        api(me, "default/stall/addstall", "lock_id", "20190000601", "name", "Mine", "num", "1", "address", "X", "type", "2");
        ShareLockActivity share = start(ShareLockActivity.class,
                new Intent(app(), ShareLockActivity.class).putExtra("stall_id", (String) stallOf("20190000601").get("id")));
        click(share, R.id.sure_share);
        assertEquals(share.getString(R.string.input_name), toast());
        type(share, R.id.name, "Li Si");
        click(share, R.id.sure_share);
        assertEquals(share.getString(R.string.input_phone_tip), toast());
        click(share, R.id.select_contact);
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        // Contact 31 is Li Si, the name already typed, so the name is unchanged and the phone is
        // filled in.
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "31")));
        assertEquals("Li Si", field(share, R.id.name));
        AddParkLockActivity add = start(AddParkLockActivity.class);
        type(add, R.id.input_my_park_name, "Again");
        type(add, R.id.input_my_park_id, "20190000601");
        type(add, R.id.input_my_park_address, "Y");
        type(add, R.id.input_my_park_number, "2");
        click(add, R.id.right_title);
        // Binding a lock number that is already bound is refused: the screen stays open and the
        // existing stall keeps its name.
        waitFor(() -> "该地锁已被绑定".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals("Mine", stallOf("20190000601").get("name"));
    }

    /** The phone's contacts, as the contacts provider answers: contact 31 Li Si, 32 Zhang San. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each entry is contact id, display name, phone number.
         */
        private static final String[][] BOOK = {{"31", "Li Si", "13900005678"}, {"32", "Zhang San", "13900001234"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Contact lookups ask by id in the last path segment; phone lookups use a selection,
            // which must read exactly like "contact_id=31" (a parameterised selection matches
            // nothing, and a null one throws).
            boolean contacts = uri.getPathSegments().get(0).equals("contacts");
            MatrixCursor c = new MatrixCursor(contacts ? new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}
                    : new String[]{Phone.CONTACT_ID, Phone.NUMBER});
            for (String[] e : BOOK) {
                if (contacts ? e[0].equals(uri.getLastPathSegment()) : selection.equals(Phone.CONTACT_ID + "=" + e[0])) {
                    // An unknown id or selection leaves the cursor empty instead of failing.
                    c.addRow(contacts ? new Object[]{e[0], e[1]} : new Object[]{e[0], e[2]});
                }
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider started; the remaining methods do
            // nothing, because the tests only query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A request of the user's own, straight to the stand-in (what another phone or an earlier visit did). */
    static void api(UserBean u, String r, Object... kv) throws Exception {
        // Keys go in as given and values are URL-encoded, so "Back gate" becomes name=Back+gate.
        // The pairs must come in even numbers, or kv[i + 1] runs past the end.
        StringBuilder q = new StringBuilder("index.php?r=" + r + "&uid=" + u.getUid() + "&token=" + u.getToken());
        for (int i = 0; i < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        assertTrue(call(q.toString()).contains("\"state\":1"));
    }

    static Map<String, Object> stallOf(String lockNo) {
        // The stalls are read while holding the server's monitor, so the scan does not overlap
        // other code that locks server. Matching is by the "code" field, and null means no stall
        // has that lock number.
        synchronized (server) {
            for (Map<String, Object> st : server.stalls) {
                if (lockNo.equals(st.get("code"))) {
                    return st;
                }
            }
        }
        return null;
    }

    static boolean loading() {
        // Any dialog that is showing counts, not only a loading dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static List<View> rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycleview);
        // A RecyclerView creates its row views only during layout, so a fixed 480x4000 layout is
        // forced first; rows that would fall below 4000 pixels are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (View row : rows(a)) {
            names.add(text(row, R.id.add_park_name));
        }
        return names;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String field(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A camera preview frame (NV21, 640x480, the camera's preview size) showing a QR code of the text. */
    static byte[] qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // An NV21 frame is a 640x480 luminance plane (307200 bytes) followed by half as much
        // chroma, 460800 bytes in all; 128 makes the chroma neutral.
        byte[] f = new byte[640 * 480 * 3 / 2];
        Arrays.fill(f, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 400x400 code is centred: (640 - 400) / 2 = 120 and (480 - 400) / 2 = 40.
                // Dark modules get luminance 0 and everything else 255.
                boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && m.get(x - 120, y - 40);
                f[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        return f;
    }
}
