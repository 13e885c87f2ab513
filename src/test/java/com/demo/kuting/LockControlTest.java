package com.demo.kuting;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.demo.kuting.activity.ControlLockActivity;
import com.demo.kuting.activity.MyParkLockActivity;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.bluetooth.BluetoothConfig;
import com.demo.kuting.bluetooth.CommandType;
import com.demo.kuting.bluetooth.LockUtil;
import com.demo.kuting.bluetooth.ServiceBluetooth;
import com.demo.kuting.view.dialog.ConnectFailDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lockdevice.LockDevice;

import static com.demo.kuting.LocksTest.api;
import static com.demo.kuting.LocksTest.field;
import static com.demo.kuting.LocksTest.names;
import static com.demo.kuting.LocksTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lock control over Bluetooth LE against the lock stand-in, and the frame rules it rests on. */
public class LockControlTest extends AppTest {

    /** A phone with Bluetooth LE switched on, and no link left from an earlier run of the process. */
    @Before
    public void bluetoothOn() {
        // These fields are static, so a test that already ran would otherwise leave a link or
        // bound address behind; the connect mode goes back to BIND_CONNECT.
        BluetoothConfig.mBluetoothGatt = null;
        BluetoothConfig.bindAddress = null;
        BluetoothConfig.DEFAULT_CONNECT = BluetoothConfig.BIND_CONNECT;
        ServiceBluetooth.isConnected = false;
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    }

    /** Opens lock control from the lock's row in my locks, as the user does. */
    private Intent controlIntent(String phone, String lockNo) throws Exception {
        UserBean me = login(phone, "123456");
        api(me, "default/stall/addstall", "lock_id", lockNo, "name", "Home", "num", "1", "address", "X", "type", "2");
        MyParkLockActivity list = start(MyParkLockActivity.class);
        waitFor(() -> names(list).size() == 1);
        rows(list).get(0).findViewById(R.id.add_my_park_lock).performClick();
        Intent i = nextStarted(list);
        // The lock number travels in the extra named "phone"; the same intent also carries
        // "stallMac", which tests use as the simulated lock's address.
        assertEquals(lockNo, i.getStringExtra("phone"));
        return i;
    }

    @Test
    public void connectShowsStateAndPowerThenUpAndDownAreAnswered() throws Exception {
        Intent i = controlIntent("13986000701", "20190000701");
        Intent started;
        // Other services may have been started first, so the queue is drained until the Bluetooth
        // service appears; if the queue runs dry, started is null and the loop throws.
        do {
            started = shadowOf(MyApplication.getInstance()).getNextStartedService();
        } while (!ServiceBluetooth.ACTION.equals(started.getAction()));
        assertEquals(ServiceBluetooth.class.getName(), started.getComponent().getClassName());
        assertTrue(MyApplication.getInstance().bindService != null);
        // The third argument sets whether the lock starts raised, as isRaised reports later, and
        // the fourth sets its power, shown as a percent (87 gives "87%").
        LockDevice lock = new LockDevice(i.getStringExtra("stallMac"), "20190000701", false, 87);
        ControlLockActivity a = start(ControlLockActivity.class, i);
        lock.advertise();
        // The wall-clock check fails if reaching the connect toast takes a second or more, which
        // happens when the state and power queries block the main thread.
        long linking = System.currentTimeMillis();
        waitFor(() -> "蓝牙连接成功".equals(toast()));
        assertTrue("the screen froze while the state and power were asked", System.currentTimeMillis() - linking < 1000);
        waitFor(() -> field(a, R.id.park_lock_power_value).equals("87%"));
        assertEquals("降下", field(a, R.id.park_lock_state_value));
        // A lowered lock may only go up: up is enabled and down is disabled, and after going up
        // the down button becomes enabled.
        assertTrue(a.findViewById(R.id.up_rel).isEnabled());
        assertFalse(a.findViewById(R.id.down_rel).isEnabled());
        click(a, R.id.up_rel);
        waitFor(() -> "地锁上升成功".equals(toast()));
        assertTrue(lock.isRaised() && a.findViewById(R.id.down_rel).isEnabled());
        click(a, R.id.down_rel);
        waitFor(() -> "地锁下降成功".equals(toast()));
        assertFalse(lock.isRaised());
        // The link drops and the lock is found again: the dropped client is closed, and the live one when the service goes.
        BluetoothGatt dropped = BluetoothConfig.mBluetoothGatt;
        // The disconnect callback runs on the main looper, so it is idled before the lock
        // advertises again. The new power of 86 proves that a fresh link was made.
        shadowOf(dropped).notifyDisconnection(lock.mac);
        shadowOf(Looper.getMainLooper()).idle();
        new LockDevice(lock.mac, "20190000701", false, 86).advertise();
        waitFor(() -> field(a, R.id.park_lock_power_value).equals("86%"));
        assertTrue(shadowOf(dropped).isClosed());
        BluetoothGatt live = BluetoothConfig.mBluetoothGatt;
        // Destroying the bound service directly must close whichever client is live at that
        // moment.
        MyApplication.getInstance().bindService.onDestroy();
        assertTrue(shadowOf(live).isClosed());
    }

    @Test
    public void aLockThatNeverAppearsShowsConnectFailAndSureRetries() throws Exception {
        Intent i = controlIntent("13986000801", "20190000801");
        // Only a different lock advertises, so after 15 seconds without the right address the
        // connect-fail dialog and its toast must appear.
        LockDevice neighbour = new LockDevice("C8:FD:19:00:08:99", "20190000899", true, 50);
        LockDevice lock = new LockDevice(i.getStringExtra("stallMac"), "20190000801", true, 64);
        ControlLockActivity a = start(ControlLockActivity.class, i);
        neighbour.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConnectFailDialog && d.isShowing());
        assertEquals("蓝牙连接失败", toast());
        // Pressing sure starts a new attempt, which succeeds once the real lock advertises and
        // reports raised and 64%.
        d.findViewById(R.id.dialog_sure).performClick();
        lock.advertise();
        waitFor(() -> field(a, R.id.park_lock_power_value).equals("64%"));
        assertEquals("升起", field(a, R.id.park_lock_state_value));
    }

    @Test
    public void aFlatLockRefusesToMove() throws Exception {
        Intent i = controlIntent("13986000901", "20190000901");
        // A lock with 0 power refuses to rise; the up button stays enabled so the user can try
        // again.
        LockDevice lock = new LockDevice(i.getStringExtra("stallMac"), "20190000901", false, 0);
        ControlLockActivity a = start(ControlLockActivity.class, i);
        lock.advertise();
        waitFor(() -> field(a, R.id.park_lock_power_value).equals("0%"));
        click(a, R.id.up_rel);
        waitFor(() -> "地锁上升失败".equals(toast()));
        assertFalse(lock.isRaised());
        assertTrue(a.findViewById(R.id.up_rel).isEnabled());
    }

    @Test
    public void commandFramesCarryHeaderLengthAsciiNumberAndXorChecksum() {
        LockUtil u = new LockUtil();
        assertEquals("48593C0E0631313338303031333830303009", u.getComand("13800138000", CommandType.UP));
        assertEquals("48593C0E0630313338303031333830303008", u.getComand("13800138000", CommandType.DOWN));
        assertTrue(u.getComand("13800138000", CommandType.SHENG_JIANG_STATE).endsWith("6B"));
        assertTrue(u.getComand("13800138000", CommandType.POWER).endsWith("68"));
        assertEquals("48593C09AA1203040A1E0055F7", u.getComand("1203040A1E00", CommandType.CHECK_TIME_COMMAND));
        // The checksum is the XOR of the bytes: 0x0E ^ 0x06 = 0x08, and a single byte gives
        // itself.
        assertEquals("08", u.checkSum("0E06"));
        assertEquals("9C", u.checkSum("9C"));
    }

    @Test
    public void repliesMatchExactlyThenByPrefix() {
        // Runs pending main-looper work before the bound service is read.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceBluetooth service = MyApplication.getInstance().bindService;
        for (String reply : Arrays.asList("48593e040631596a", "48593E0406304E7C", "48593E0406533160", "48593E06065030383761",
                "48593E10AA59" + "3131323233334444454546465555" + "00", "48593E0406FF5900")) {
            // Each reply is fed straight to the service, so no device or link is involved.
            service.notifyDelWithMsg(reply);
        }
        List<Object> got = new ArrayList<>();
        for (Intent b : shadowOf(MyApplication.getInstance()).getBroadcastIntents()) {
            if (ServiceBluetooth.REPLY_MESSAGE.equals(b.getAction())) {
                got.add(b.getSerializableExtra("msg"));
                // The power value is read right after its message, so 87 follows RE_POWER in the
                // list.
                if (b.hasExtra("power")) {
                    got.add(b.getIntExtra("power", -1));
                }
            }
        }
        // Six replies go in but five messages are expected, in input order, so not every reply
        // produces a REPLY_MESSAGE broadcast.
        assertEquals(Arrays.asList(CommandType.RE_UP_Y, CommandType.RE_DOWN_N, CommandType.RE_SHENG_JIANG_STATE_Y,
                CommandType.RE_POWER, 87, CommandType.RE_BIND_Y), got);
    }
}
