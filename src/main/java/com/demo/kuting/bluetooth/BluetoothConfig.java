package com.demo.kuting.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide mutable state. The adapter, manager, GATT handle and bound address are static, so
 * every BluetoothLeClass instance shares one connection.
 */
public class BluetoothConfig {

    /**
     * SERVICE_UUID and SERVICE_UUID_LOWER_CASE are the same value in different letter case;
     * UUID.fromString accepts either.
     */
    public final static String SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    public final static String NOTIFY_UUID = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    public final static String SERVICE_UUID_LOWER_CASE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * CLIENT_CONFIG_UUID is the standard Client Characteristic Configuration descriptor, written
     * to switch notifications on.
     */
    public final static String CLIENT_CONFIG_UUID = "00002902-0000-1000-8000-00805f9b34fb";
    public final static String WRITE_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";//只能写

    public static String bindAddress = null;

    public static BluetoothAdapter bluetoothAdapter = null;
    public static BluetoothManager mBluetoothManager = null;
    public static BluetoothGatt mBluetoothGatt = null;


    /**
     * Plain HashMap with no synchronization.
     */
    public static final Map<String, CommandType> ReplyMsg = new HashMap<>();


    public static int BIND_CONNECT = 0XC2;//绑定的时候走到连接的步骤
    public static int CONNECT_CONNECT = 0XC3;//=====看是不是主动去连接
    //来确定CONNECT走哪个回调
    public static int DEFAULT_CONNECT = BIND_CONNECT;
}
