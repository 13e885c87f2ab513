/*
 * Bound Android service that owns one BluetoothLeClass link to the lock and turns its callbacks
 * into app broadcasts. onBind creates the link and attaches four listeners; clients reach the
 * service through BluetoothBinder, call connect() for the address in BluetoothConfig.bindAddress,
 * and write hex commands with sendMsg. A connect event sets the static isConnected and starts
 * service discovery, and discovery then enables notifications on the NOTIFY_UUID characteristic
 * and broadcasts BLUETOOTH_CONNECTED. Each notification becomes a hex string that notifyDelWithMsg
 * classifies and rebroadcasts as REPLY_MESSAGE. A disconnect clears isConnected and bindAddress,
 * reinitializes the link and broadcasts BLUETOOTH_NOT_CONNECTED.
 */
package com.demo.kuting.bluetooth;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.UUID;

/**
 * 蓝牙服务
 */
public class ServiceBluetooth extends Service {
    /**
     * Created only in onBind, so connect, disconnect and sendMsg need the service to have been
     * bound first.
     */
    private BluetoothLeClass mBLE;
    /**
     * Static, so it is shared by every instance and readable from other classes. The connect
     * listener sets it true, the disconnect listener sets it false, and sendMsg checks it before
     * writing.
     */
    public static boolean isConnected = false;
    private BluetoothBinder mBinder = new BluetoothBinder();

    public static final String ACTION = "com.beta.easypark.bluetoothservice";
    /**
     * Action for decoded lock replies. The "msg" extra holds a CommandType, and power replies also
     * carry an int "power" extra.
     */
    public static final String REPLY_MESSAGE = "com.beta.broadcast.reply_message";
    /**
     * Sent once notifications are enabled after discovery, not at the moment the link connects.
     */
    public static final String BLUETOOTH_CONNECTED = "com.beta.broadcast.bluetooth_connected";
    public static final String BLUETOOTH_NOT_CONNECTED = "com.beta.broadcast.bluetooth_not_connected";
    public static final String NOT_LOCK = "com.beta.broadcast.bluetooth.not_lock";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("Easy_Park", "Service onbind");
        IntentFilter intentFilter = new IntentFilter();
        registerReceiver(broadcastReceiver, intentFilter);
        mBLE = new BluetoothLeClass(this);
        mBLE.setOnServiceDiscoverListener(mOnServiceDiscover);
        mBLE.setOnDataAvailableListener(mOnDataAvailable);
        mBLE.setOnConnectListener(mOnConnectListener);
        mBLE.setOnDisconnectListener(mOnDisconnectListener);
        mBLE.initialize();
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("Easy_Park", "Service onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        Log.e("Easy_Park", "Service onStart");
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        // Releases the link created in onBind, after removing the receiver registered there.
        mBLE.close();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 绑定
     */
    public class BluetoothBinder extends Binder {
        /**
         * Clients cast the IBinder from onServiceConnected to BluetoothBinder and call this to
         * reach the service's public methods.
         */
        public ServiceBluetooth getService(){
            return ServiceBluetooth.this;
        }
    }

    public BluetoothLeClass.OnConnectListener mOnConnectListener = new BluetoothLeClass.OnConnectListener() {

        @Override
        public void onConnect(BluetoothGatt gatt) {
            Log.e("Easy_Park", "lian jie on connectlistener");
            isConnected = true;
            Log.e("Easy_Park", "蓝牙连接成功");
            // Discovery starts as soon as the link connects, and its completion arrives in
            // mOnServiceDiscover.
            mBLE.onDiscoverServices();
        }
    };

    public BluetoothLeClass.OnDisconnectListener mOnDisconnectListener = new BluetoothLeClass.OnDisconnectListener() {

        @Override
        public void onDisconnect(BluetoothGatt gatt) {
            Log.e("Easy_Park", "lian jie on disconnectlistener");
            isConnected = false;
            // With the address cleared, connect() passes null until a caller sets bindAddress
            // again.
            BluetoothConfig.bindAddress = null;
            mBLE.initialize();
            Log.e("Easy_Park", "蓝牙连接失败");
            ServiceBluetooth.this.sendBroadcast(new Intent().setAction(BLUETOOTH_NOT_CONNECTED));
        }
    };

    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {

        @TargetApi(18)
        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {
            Log.e("Easy_Park", "discover services finished");
            Log.e("Easy_Park", "服务搜索成功");
            // Expects the connected device to expose the supported service with a NOTIFY_UUID
            // characteristic. Lock replies then come through notifications on it, handled in
            // onCharacteristicChanged.
            BluetoothGattService gattService = mBLE.getSupportedGattService();
            BluetoothGattCharacteristic notifyCharacteristic = gattService.getCharacteristic(UUID.fromString(BluetoothConfig.NOTIFY_UUID));
            mBLE.setCharacteristicNotification(notifyCharacteristic, true);
            ServiceBluetooth.this.sendBroadcast(new Intent().setAction(BLUETOOTH_CONNECTED));
        }
    };

    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailable = new BluetoothLeClass.OnDataAvailableListener() {
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         int status) {

            // Reads are only logged, and only when they succeed; nothing is broadcast.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("EasyPark", "onCharRead " + gatt.getDevice().getName()
                        + " read "
                        + characteristic.getUuid().toString() + " -> "
                        + Utils.bytesToHexString(characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e("EasyPark", "onCharWrite " + status + " " + gatt.getDevice().getName()
                    + " write "
                    + characteristic.getUuid().toString() + " -> "
                    + Utils.bytesToHexString(characteristic.getValue()));
        }

        // Delegates to mOnServiceDiscover, which enables notifications and broadcasts
        // BLUETOOTH_CONNECTED.
        public void onServiceDiscover(BluetoothGatt gatt) {
            mOnServiceDiscover.onServiceDiscover(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.e("EasyPark", "onCharacteristicChanged " + gatt.getDevice().getName()
                    + " read "
                    + characteristic.getUuid().toString() + " -> "
                    + Utils.bytesToHexString(characteristic.getValue()));
            // Every notification value is handed to notifyDelWithMsg as a hex string for
            // classification.
            notifyDelWithMsg(Utils.bytesToHexString(characteristic.getValue()));
        }
    };

    /**
     * Upper-cases the hex so it can match the keys of BluetoothConfig.ReplyMsg and the uppercase
     * prefixes below. A whole-message match is tried first, and the bind-success and power
     * prefixes are checked only if that fails. Input matching none of these sends no broadcast.
     */
    public void notifyDelWithMsg(String currMsg){
        String currentMsg = currMsg.toUpperCase();
        if (BluetoothConfig.ReplyMsg.containsKey(currentMsg)) {
            Intent intent = new Intent();
            intent.setAction(REPLY_MESSAGE);
            // Each case forwards the same CommandType it was mapped to. A mapped value without a
            // case here falls to default and nothing is sent.
            switch (BluetoothConfig.ReplyMsg.get(currentMsg)) {
                case RE_BIND_N:
                    intent.putExtra("msg", CommandType.RE_BIND_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_UNBIND_Y:
                    intent.putExtra("msg", CommandType.RE_UNBIND_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_UNBIND_N:
                    intent.putExtra("msg", CommandType.RE_UNBIND_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_REQUEST_COMMAND_Y:
                    intent.putExtra("msg", CommandType.RE_REQUEST_COMMAND_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_REQUEST_COMMAND_N:
                    intent.putExtra("msg", CommandType.RE_REQUEST_COMMAND_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_UP_Y:
                    intent.putExtra("msg", CommandType.RE_UP_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_UP_N:
                    intent.putExtra("msg", CommandType.RE_UP_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_DOWN_Y:
                    intent.putExtra("msg", CommandType.RE_DOWN_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_DOWN_N:
                    intent.putExtra("msg", CommandType.RE_DOWN_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_SHENG_JIANG_STATE_N:
                    intent.putExtra("msg", CommandType.RE_SHENG_JIANG_STATE_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case RE_SHENG_JIANG_STATE_Y:
                    intent.putExtra("msg", CommandType.RE_SHENG_JIANG_STATE_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case CHECK_TIME_N:
                    intent.putExtra("msg", CommandType.CHECK_TIME_N);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                case CHECK_TIME_Y:
                    intent.putExtra("msg", CommandType.CHECK_TIME_Y);
                    ServiceBluetooth.this.sendBroadcast(intent);
                    break;
                default:
                    break;
            }
        } else if (currentMsg.startsWith("48593E10AA59")) {
            Intent intent = new Intent();
            intent.setAction(REPLY_MESSAGE);
            intent.putExtra("msg",CommandType.RE_BIND_Y);
            sendBroadcast(intent);
        }else if (currentMsg.startsWith("48593E060650")) {
            Intent intent = new Intent();
            intent.setAction(REPLY_MESSAGE);
            intent.putExtra("msg", CommandType.RE_POWER);
            // the three power digits sit in the low nibbles of the ASCII bytes after the header
            intent.putExtra("power",Integer.valueOf(""+currentMsg.charAt(13)+currentMsg.charAt(15)+currentMsg.charAt(17)));
            sendBroadcast(intent);
        }
    }


    public void connect() {
        // bindAddress must be set beforehand, because the disconnect listener resets it to null.
        mBLE.connect(BluetoothConfig.bindAddress);
    }

    public void disconnect() {
        mBLE.disconnect();
    }

    /**
     * Takes a hex command string, such as one from LockUtil.getComand, converts it to bytes and
     * writes it to the WRITE_UUID characteristic. When not connected the command is dropped
     * without any signal, and the write result is only logged in onCharacteristicWrite.
     */
    public void sendMsg(String strCmd) {
        if (!isConnected) {
            return;
        }
        Log.e("EasyPark", "=======sendMsg");
        BluetoothGattCharacteristic characteristic = mBLE.getSupportedGattService().
                getCharacteristic(UUID.fromString(BluetoothConfig.WRITE_UUID));
        characteristic.setValue(Utils.hexStringToBytes(strCmd));
        mBLE.writeCharacteristic(characteristic);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    };
}
