/*
 * Checks for Bluetooth LE support, stores the system adapter in the shared
 * BluetoothConfig.bluetoothAdapter, and asks the user to turn Bluetooth on when it is off.
 */
package com.demo.kuting.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

public class MyBlueToolManager {
    private static final int REQUEST_BLUETOOTHADAPTER_CODE = 100;
    private static int BLUETOOTH_DISCOVERABLE_TIME = 300;

    public static void checkBlueTooth(Context context) {
        // A missing LE feature only shows a message; the method still goes on to fetch the
        // adapter.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(context, "该设备不支持蓝牙4.0", Toast.LENGTH_SHORT).show();
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothConfig.bluetoothAdapter = bluetoothManager.getAdapter();
        if (BluetoothConfig.bluetoothAdapter==null){
            Log.e("Log", "没有找到蓝牙硬件或驱动");
        }else if(!BluetoothConfig.bluetoothAdapter.isEnabled()){
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, BLUETOOTH_DISCOVERABLE_TIME);
            ((Activity)context).startActivityForResult(intent, REQUEST_BLUETOOTHADAPTER_CODE);
            Log.e("Log", "提醒用户开启蓝牙");
        }
    }
}
