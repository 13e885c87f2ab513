/*
 * Drives one Bluetooth LE GATT link to a peripheral and relays its events to listeners supplied by
 * the caller. The manager, adapter, GATT handle and bound address live in static fields of
 * BluetoothConfig, so every instance of this class acts on the same connection. Calls go in order:
 * initialize(), then connect(address), then onDiscoverServices() once the connect listener fires.
 * Only after the discovery listener fires should the service, notification, read and write calls
 * run. Each request returns at once, and its outcome arrives later through mGattCallback.
 */
package com.demo.kuting.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.UUID;

/**
 * Manages connection and data communication with a GATT server
 * hosted on a
 * given Bluetooth LE device.
 */
public class BluetoothLeClass extends BluetoothGattCallback {
    private final static String TAG = BluetoothLeClass.class.getSimpleName();

    /**
     * Used to reach the Bluetooth system service and as the context for connectGatt; held for the
     * instance's lifetime.
     */
    private Context mContext;

    /**
     * Each listener slot holds one listener; a later call replaces the earlier one, and null
     * silences that event.
     */
    public void setOnConnectListener(OnConnectListener l) {
        mOnConnectListener = l;
    }

    public void setOnDisconnectListener(OnDisconnectListener l) {
        mOnDisconnectListener = l;
    }

    public void setOnServiceDiscoverListener(OnServiceDiscoverListener l) {
        mOnServiceDiscoverListener = l;
    }

    public void setOnDataAvailableListener(OnDataAvailableListener l) {
        mOnDataAvailableListener = l;
    }

    public BluetoothLeClass(Context c) {
        mContext = c;
    }


    /**
     * Reuses an existing BluetoothManager but fetches the adapter again on every call. It returns
     * false without touching the adapter when no manager is available. It returns false and sets
     * the adapter to null when the manager has none, and true only when both exist.
     */
    public boolean initialize() {
        boolean result = true;
        // For API level 18 and above, get a reference to BluetoothAdapter
        // through
        // BluetoothManager.
        if (BluetoothConfig.mBluetoothManager == null) {
            BluetoothConfig.mBluetoothManager = (BluetoothManager) mContext
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            if (BluetoothConfig.mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        BluetoothConfig.bluetoothAdapter = BluetoothConfig.mBluetoothManager.getAdapter();
        if (BluetoothConfig.bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            result = false;
        }
        return result;
    }


    /**
     * Returns true once a connection attempt has been issued, not when the link is up; the outcome
     * arrives later through onConnectionStateChange. It returns false without an adapter or with a
     * null address. A malformed address makes getRemoteDevice throw IllegalArgumentException,
     * which the catch also turns into false.
     */
    public boolean connect(final String address) {
        boolean derect = false;
        if (BluetoothConfig.bluetoothAdapter == null || address == null) {
            Log.e(TAG, "BluetoothAdapter not initialized or unspecified address.");
        } else {
            try {
                Log.e(TAG, "==============" + "address: " + address);
                // An invalid address makes getRemoteDevice throw
                // java.lang.IllegalArgumentException: Device does not have a
                // valid Bluetooth address!
                final BluetoothDevice device = BluetoothConfig.bluetoothAdapter.getRemoteDevice(address);

                if (device == null) {
                    Log.e(TAG, "Device not found.  Unable to connect.（未发现设备，不能连接）");
                } else {

                    Log.e(TAG, "==============" + device.getName() + ", " + device.getAddress());
                    // We want to directly connect to the device, so we are
                    // setting the autoConnect
                    // parameter to false. The previous client, if any, is closed first so that
                    // its slot and link are not left held.
                    close();
                    BluetoothConfig.mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);

                    Log.e(TAG, "Trying to create a new connection.（正在创建新的连接）");

                    // Recorded only after connectGatt was issued, so an exception before this
                    // point leaves the previous bound address in place.
                    BluetoothConfig.bindAddress = address;
                    derect = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "你要连接的设备,地址不合法");
            }
        }
        return derect;
    }

    /**
     * Tears down the link and closes the client, but unlike close() leaves
     * BluetoothConfig.mBluetoothGatt pointing at the closed handle; the next connect() closes it
     * again through close() before opening a new one.
     */
    public void disconnect() {
        if (BluetoothConfig.bluetoothAdapter == null || BluetoothConfig.mBluetoothGatt == null) {
            Log.e(TAG, "BluetoothAdapter not initialized");
            return;
        }
        BluetoothConfig.mBluetoothGatt.disconnect();
        BluetoothConfig.mBluetoothGatt.close();
    }


    /**
     * Releases the client and clears the shared handle, so later guarded calls such as
     * readCharacteristic see null and return early.
     */
    public void close() {
        if (BluetoothConfig.mBluetoothGatt != null) {
            BluetoothConfig.mBluetoothGatt.close();
            BluetoothConfig.mBluetoothGatt = null;
        }
    }

    /**
     * The value that is read arrives later, with its status, through onCharacteristicRead on the
     * data listener.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (BluetoothConfig.bluetoothAdapter == null || BluetoothConfig.mBluetoothGatt == null) {
            Log.e(TAG, "BluetoothAdapter not initialized");
            return;
        }
        BluetoothConfig.mBluetoothGatt.readCharacteristic(characteristic);
    }


    /**
     * Switches local delivery, then writes the enable or disable value to every descriptor of the
     * characteristic, not only the CLIENT_CONFIG_UUID one.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (BluetoothConfig.bluetoothAdapter == null || BluetoothConfig.mBluetoothGatt == null) {
            Log.e(TAG, "BluetoothAdapter not initialized");
            return;
        }
        BluetoothConfig.mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
        for (BluetoothGattDescriptor dp : descriptors) {
            // ENABLE_NOTIFICATION_VALUE turns notifications on; indications would need a different
            // value, which this loop never writes.
            dp.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            BluetoothConfig.mBluetoothGatt.writeDescriptor(dp);
        }
    }

    /**
     * No guard here: with no GATT handle this throws NullPointerException. The caller must put the
     * payload on the characteristic first, and the outcome comes back through
     * onCharacteristicWrite.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothConfig.mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Looks up the service under BluetoothConfig.SERVICE_UUID. Returns null without a GATT handle or
     * when the device lacks that service, so call it only after discovery has finished.
     */
    public BluetoothGattService getSupportedGattService() {
        BluetoothGattService service = null;
        if (BluetoothConfig.mBluetoothGatt == null) {
            Log.e(TAG, "getSupportedGattService is null");
            return service = null;
        }
        service = BluetoothConfig.mBluetoothGatt.getService(UUID.fromString(BluetoothConfig.SERVICE_UUID));
        return service;
    }

    /**
     * Also unguarded, so it must follow a connect(); results come through onServicesDiscovered,
     * which calls the discovery listener only on success.
     */
    public void onDiscoverServices() {
        BluetoothConfig.mBluetoothGatt.discoverServices();
    }

    /**
     * Returns null without a handle; otherwise it returns the services found by the last finished
     * discovery.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        List<BluetoothGattService> service = null;
        if (BluetoothConfig.mBluetoothGatt == null) {
            Log.e(TAG, "getSupportedGattService is null");
            return service = null;
        }
        service = BluetoothConfig.mBluetoothGatt.getServices();
        return service;
    }

    /**
     * Passed to connectGatt in connect(), so this object receives every GATT event, not this
     * class's own inherited callback methods. The callbacks run off the main thread, so listeners
     * that touch the UI must post their work to it.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Only newState is checked and status is ignored; the connecting and disconnecting
            // states fall through with no listener call.
            if (newState == BluetoothProfile.STATE_CONNECTED) {

                if (mOnConnectListener != null) {
                    mOnConnectListener.onConnect(gatt);
                }
                Log.d(TAG, "Connected to GATT server.");

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (mOnDisconnectListener != null) {
                    mOnDisconnectListener.onDisconnect(gatt);
                }
                Log.d(TAG, "Disconnected from GATT server.");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The else branch also covers a successful discovery with no listener set: with status
            // GATT_SUCCESS (0) and a null listener, it only logs "received: 0".
            if (status == BluetoothGatt.GATT_SUCCESS && mOnServiceDiscoverListener != null) {
                mOnServiceDiscoverListener.onServiceDiscover(gatt);
            } else {
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Status is forwarded unchanged, and no UUID filtering happens here, so the listener
            // sees reads of every characteristic.
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (mOnDataAvailableListener != null) {
                mOnDataAvailableListener.onCharacteristicWrite(gatt, characteristic, status);
            }
        }
    };

    private OnConnectListener mOnConnectListener;
    private OnDisconnectListener mOnDisconnectListener;
    private OnServiceDiscoverListener mOnServiceDiscoverListener;
    private OnDataAvailableListener mOnDataAvailableListener;

    public interface OnConnectListener {
        void onConnect(BluetoothGatt gatt);
    }

    public interface OnDisconnectListener {
        void onDisconnect(BluetoothGatt gatt);
    }

    public interface OnServiceDiscoverListener {
        void onServiceDiscover(BluetoothGatt gatt);
    }

    /**
     * One listener receives read results, notifications and write acknowledgements, so an
     * implementation must tell them apart by method and characteristic.
     */
    public interface OnDataAvailableListener {
        void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
    }

}
