/*
 * Stand-in for a parking lock's Bluetooth LE side, which can't be had here: the lock the app raises
 * and lowers from ControlLockActivity. It plays the lock over Robolectric's Bluetooth shadows: it
 * advertises its MAC to the phone's LE scans, accepts the GATT connection made to it, offers the
 * UART-style service (6E400001: the app writes commands to 6E400002, the lock notifies replies on
 * 6E400003 once the app has switched notifications on), and answers each command frame it is
 * written. A command frame is 48 59 3C, a length byte (the bytes after it, checksum included), the
 * body and an XOR checksum over length and body; the bodies it knows are 06 and a command byte
 * ('1' up, '0' down, 'S' state, 'P' power) followed by the lock's number in ASCII. A reply has the
 * same shape behind 48 59 3E: 06, the command byte and 'Y'/'N' for up and down, '1' raised / '0'
 * lowered for state, and three ASCII digits of the charge in per cent for power. The lock keeps its
 * own state: raised or lowered, and its charge; it moves only for its own number and only when its
 * battery isn't flat, and ignores frames it can't read.
 */
package lockdevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class LockDevice {

    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac;
    private final String number;
    private boolean raised;
    private int power;

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(TX,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD,
            BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
    private final Handler air = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    /** A lock with this MAC and number (its password), raised or lowered, with this charge in per cent. */
    public LockDevice(String mac, String number, boolean raised, int power) {
        this.mac = mac;
        this.number = number;
        this.raised = raised;
        this.power = power;
        tx.addDescriptor(cccd);
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    public boolean isRaised() {
        return raised;
    }

    /** Sends one advertisement: every LE scan running on the phone hears it. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    /** The phone opened a GATT link to this lock: it comes up a moment later, with the service to discover. */
    private void accept(final BluetoothGatt g) {
        gatt = g;
        app = shadowOf(g).getGattCallback();
        shadowOf(g).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                if (c == rx) {
                    receive(c.getValue());
                }
            }
        });
        shadowOf(g).addDiscoverableService(service);
        shadowOf(g).allowCharacteristicNotification(tx);
        air.post(() -> shadowOf(g).notifyConnection(mac));
    }

    private void receive(byte[] f) {
        int n = f.length;
        if (n < 6 || f[0] != 0x48 || f[1] != 0x59 || f[2] != 0x3C || (f[3] & 255) != n - 4 || xor(f, 3, n - 1) != f[n - 1] || f[4] != 0x06) {
            return;
        }
        byte cmd = f[5];
        boolean mine = new String(f, 6, n - 7, StandardCharsets.US_ASCII).equals(number);
        switch (cmd) {
            case '1':
            case '0':
                boolean ok = mine && power > 0;
                if (ok) {
                    raised = cmd == '1';
                }
                reply(new byte[]{0x06, cmd, (byte) (ok ? 'Y' : 'N')});
                break;
            case 'S':
                reply(new byte[]{0x06, cmd, (byte) (raised ? '1' : '0')});
                break;
            case 'P':
                byte[] digits = String.format("%03d", power).getBytes(StandardCharsets.US_ASCII);
                reply(new byte[]{0x06, cmd, digits[0], digits[1], digits[2]});
                break;
            default:
                break;
        }
    }

    /** Frames the body and notifies it, if the app has switched notifications on. */
    private void reply(byte[] body) {
        final byte[] f = new byte[body.length + 5];
        f[0] = 0x48;
        f[1] = 0x59;
        f[2] = 0x3E;
        f[3] = (byte) (body.length + 1);
        System.arraycopy(body, 0, f, 4, body.length);
        f[f.length - 1] = xor(f, 3, f.length - 1);
        if (Arrays.equals(cccd.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            air.post(() -> {
                tx.setValue(f);
                app.onCharacteristicChanged(gatt, tx);
            });
        }
    }

    private static byte xor(byte[] f, int from, int to) {
        byte x = 0;
        for (int i = from; i < to; i++) {
            x ^= f[i];
        }
        return x;
    }
}
