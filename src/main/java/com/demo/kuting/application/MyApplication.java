/*
 * Keeps a process-wide handle to the application and to a ServiceBluetooth instance. onCreate
 * stores the singleton, binds to the service, also starts it, and loads the table of device reply
 * codes. The connection callback sets bindService, and connect, disconnect and sendMsg forward to
 * that field. They can therefore be called only after onServiceConnected has run, since the field
 * is null until then.
 */
package com.demo.kuting.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.demo.kuting.bluetooth.BluetoothConfig;
import com.demo.kuting.bluetooth.CommandType;
import com.demo.kuting.bluetooth.ServiceBluetooth;

public class MyApplication extends Application {

    private static MyApplication mInstance;

    public static MyApplication getInstance() {
        return mInstance;
    }

    public ServiceBluetooth bindService;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceBluetooth.BluetoothBinder bluetoothBinder = (ServiceBluetooth.BluetoothBinder) service;
            // The cast relies on the service returning its own BluetoothBinder from onBind.
            bindService = bluetoothBinder.getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
        bindService();
        // Starting the service as well as binding it keeps it running on its own, not only while a
        // client stays bound.
        startService(new Intent("com.beta.easypark.bluetoothservice").setClass(getApplicationContext(), ServiceBluetooth.class));
        fillReplyMap();
    }

    @Override
    public void onTerminate() {
        // Releases the binding made in onCreate before the base class tears down.
        unBindService();
        super.onTerminate();
    }

    private void bindService() {
        bindService(new Intent(this, ServiceBluetooth.class), conn, BIND_AUTO_CREATE);
    }

    private void unBindService() {
        unbindService(conn);
    }

    public void connect() {
        bindService.connect();
    }

    public void disconnect() {
        bindService.disconnect();
    }

    public void sendMsg(String string) {
        bindService.sendMsg(string);
    }

    //向map中填充蓝牙回复码
    public void fillReplyMap() {
        // Maps each exact reply string from the device to a CommandType, so a reply resolves only
        // on an exact match. A later put with the same key replaces the earlier mapping.
        BluetoothConfig.ReplyMsg.put("48593E10AA5930303131323233334141424255B6", CommandType.RE_BIND_Y);
        BluetoothConfig.ReplyMsg.put("48593E04AA4E55B5", CommandType.RE_BIND_N);
        BluetoothConfig.ReplyMsg.put("48593E0406585903", CommandType.RE_UNBIND_Y);
        BluetoothConfig.ReplyMsg.put("48593E0406584E14", CommandType.RE_UNBIND_N);
        BluetoothConfig.ReplyMsg.put("48593E0406435918", CommandType.RE_REQUEST_COMMAND_Y);
        BluetoothConfig.ReplyMsg.put("48593E0406434E0F", CommandType.RE_REQUEST_COMMAND_N);
        BluetoothConfig.ReplyMsg.put("48593E040631596A", CommandType.RE_UP_Y);
        BluetoothConfig.ReplyMsg.put("48593E0406314E7D", CommandType.RE_UP_N);
        BluetoothConfig.ReplyMsg.put("48593E040630596B", CommandType.RE_DOWN_Y);
        BluetoothConfig.ReplyMsg.put("48593E0406304E7C", CommandType.RE_DOWN_N);
        BluetoothConfig.ReplyMsg.put("48593E04065031303063", CommandType.RE_POWER);
        BluetoothConfig.ReplyMsg.put("48593E0406533061", CommandType.RE_SHENG_JIANG_STATE_N);
        BluetoothConfig.ReplyMsg.put("48593E0406533160", CommandType.RE_SHENG_JIANG_STATE_Y);
        BluetoothConfig.ReplyMsg.put("48593E04AA5955A2", CommandType.CHECK_TIME_Y);
        // This key is the same string as the RE_BIND_N key above, so this put replaces that entry
        // and the reply resolves to CHECK_TIME_N.
        BluetoothConfig.ReplyMsg.put("48593E04AA4E55B5", CommandType.CHECK_TIME_N);
    }
}
