/*
 * Screen that connects over Bluetooth LE to one parking lock and then raises it, lowers it and
 * shows its state and battery. onResume calls connectDevice, which starts a scan for the MAC
 * passed in the intent and arms a 15-second timeout. The scan callback starts the connection once
 * that device is seen. Replies come back as broadcasts to mReceiver: a connected broadcast
 * triggers the state and power queries; a not-connected broadcast retries, or shows the failure
 * dialog once the timeout has passed. Lock replies then update the labels and which of the two
 * buttons is enabled. isConnected, isConnectTimeOut and the shared BluetoothConfig fields carry
 * state between these callbacks.
 */
package com.demo.kuting.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.bluetooth.BluetoothConfig;
import com.demo.kuting.bluetooth.CommandType;
import com.demo.kuting.bluetooth.LockUtil;
import com.demo.kuting.bluetooth.MyBlueToolManager;
import com.demo.kuting.bluetooth.ServiceBluetooth;
import com.demo.kuting.mvppresenter.controllock.ControlLockPresenter;
import com.demo.kuting.mvpview.controllock.IControlLockView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.ConnectFailDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

public class ControlLockActivity extends BaseToolBarActivity implements IControlLockView {
    @Bind(R.id.park_lock_state_value)
    TextView mState;
    @Bind(R.id.park_lock_power_value)
    TextView mPower;
    @Bind(R.id.up_rel)
    RelativeLayout mUpRel;
    @Bind(R.id.down_rel)
    RelativeLayout mDownRel;
    /**
     * Built with this activity as its view; its up/down callbacks below have empty bodies, and
     * commands go out through MyApplication.sendMsg instead.
     */
    private ControlLockPresenter mPresenter = new ControlLockPresenter(this);
    /**
     * Phone number passed into every LockUtil command this screen builds.
     */
    String phone;
    /**
     * MAC address of the target lock, compared exactly against each scanned device address.
     */
    String stallMac;
    /**
     * Set true on a successful connect broadcast and false on a failure after timeout. The timeout
     * runnable reads it to decide whether to show the failure dialog.
     */
    boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        stallMac = getIntent().getStringExtra("stallMac");
        // Strips any CRLF from the extra so the exact string comparison in onLeScan can match the
        // device address.
        stallMac = stallMac.replaceAll("\r\n", "");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ServiceBluetooth.REPLY_MESSAGE);
        filter.addAction(ServiceBluetooth.BLUETOOTH_CONNECTED);
        filter.addAction(ServiceBluetooth.BLUETOOTH_NOT_CONNECTED);
        // Registered here and unregistered in onDestroy, so replies are handled for the whole life
        // of the activity, not only while it is visible.
        registerReceiver(mReceiver, filter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("love2", "action=" + action);
            // Each branch enables exactly one of the two buttons, matching the reported lock
            // position. For example, RE_UP_Y disables raise and enables lower. These calls also
            // undo the disabling done in OnUpClick and OnDownClick.
            if (action.equals(ServiceBluetooth.REPLY_MESSAGE)) {
                CommandType ct = (CommandType) intent.getSerializableExtra("msg");
                Log.e("love2", "ct=" + ct);
                switch (ct) {
                    case RE_UP_Y:
                        ToastUtil.showToast(ControlLockActivity.this, "地锁上升成功");
                        mUpRel.setEnabled(false);
                        mDownRel.setEnabled(true);
                        break;
                    case RE_DOWN_Y:
                        ToastUtil.showToast(ControlLockActivity.this, "地锁下降成功");
                        mUpRel.setEnabled(true);
                        mDownRel.setEnabled(false);
                        break;
                    case RE_UP_N:
                        ToastUtil.showToast(ControlLockActivity.this, "地锁上升失败");
                        mUpRel.setEnabled(true);
                        mDownRel.setEnabled(false);
                        break;
                    case RE_DOWN_N:
                        ToastUtil.showToast(ControlLockActivity.this, "地锁下降失败");
                        mUpRel.setEnabled(false);
                        mDownRel.setEnabled(true);
                        break;
                    case RE_SHENG_JIANG_STATE_Y:
                        mState.setText("升起");
                        mUpRel.setEnabled(false);
                        mDownRel.setEnabled(true);
                        break;
                    case RE_SHENG_JIANG_STATE_N:
                        mState.setText("降下");
                        mUpRel.setEnabled(true);
                        mDownRel.setEnabled(false);
                        break;
                    case RE_POWER:
                        // The power extra defaults to 0 when absent; a value of 85 is shown as
                        // "85%".
                        int power = intent.getIntExtra("power", 0);
                        mPower.setText(power + "%");
                        break;
                    case RE_REQUEST_COMMAND_N:
                        ToastUtil.showToast(ControlLockActivity.this, "获得控制权失败");
                        break;
                    case RE_BIND_Y:
                        ToastUtil.showToast(ControlLockActivity.this, "连接地锁成功");
                        break;
                    case CHECK_TIME_N:

                        Log.e("Log", "校时时间设定失败 ");
                        break;
                    case CHECK_TIME_Y:
                        Log.e("Log", "校时时间设定成功 ");
                        break;
                }
            }


            // Before the timeout has fired, each not-connected broadcast simply starts another
            // connect attempt. After it fires, the broadcast gives up and shows the failure
            // dialog.
            if (action.equals(ServiceBluetooth.BLUETOOTH_NOT_CONNECTED)) {
                if (isConnectTimeOut) {
                    closeProgressDialog();
                    isConnected=false;
                    connectFail();
                } else {
                    connectDevice();
                }
            } else if (action.equals(ServiceBluetooth.BLUETOOTH_CONNECTED)) {
                closeProgressDialog();
                // Only acts when the shared connect mode equals CONNECT_CONNECT, which the scan
                // callback sets just before calling connect.
                if (BluetoothConfig.DEFAULT_CONNECT == BluetoothConfig.CONNECT_CONNECT) {
                    isConnected=true;
                    ToastUtil.showToast(ControlLockActivity.this, "蓝牙连接成功");
                    // Each thread waits off the UI thread before its command is sent: the state after 1s,
                    // the power 0.5s later
                    new Thread() {
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            MyApplication.getInstance().sendMsg(new LockUtil().getComand(phone, CommandType.SHENG_JIANG_STATE));
                        }

                    }.start();
                    new Thread() {
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            MyApplication.getInstance().sendMsg(new LockUtil().getComand(phone, CommandType.POWER));
                        }

                    }.start();

                }

            }
        }
    };

    /**
     * Builds a new dialog only when none is showing, so the timeout runnable and a not-connected
     * broadcast arriving together produce one dialog. Confirming clears the timeout flag and
     * retries the whole connection; cancel does nothing.
     */
    private void connectFail() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ConnectFailDialog(this);
            dialog.setButtonInterface(new DialogBaseInterface() {
                @Override
                public void sure(String type) {
                    isConnectTimeOut = false;
                    connectDevice();
                }

                @Override
                public void cancel() {

                }
            });
            // The dialog is skipped while the activity is finishing, but the failure toast is
            // still shown.
            if (!isFinishing()) {
                dialog.show();
            }
            ToastUtil.showToast(this, "蓝牙连接失败");
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            // The first matching advertisement stops the scan, so the callback cannot trigger
            // further connect calls for later advertisements of the same device.
            if (device.getAddress().equals(stallMac)) {
                BluetoothConfig.bluetoothAdapter.stopLeScan(mLeScanCallback);
                BluetoothConfig.DEFAULT_CONNECT = BluetoothConfig.CONNECT_CONNECT;
                MyApplication.getInstance().connect();

            }

        }
    };

    /**
     * Each call restarts the full sequence: any existing connection is dropped, the target address
     * is published to BluetoothConfig, the 15-second countdown is re-armed, and a fresh LE scan
     * begins.
     */
    public void connectDevice() {
        showProgressDialog("正在连接");
        MyBlueToolManager.checkBlueTooth(this);
        if (ServiceBluetooth.isConnected) {
            MyApplication.getInstance().disconnect();
        }
        BluetoothConfig.bindAddress = stallMac;
        // Cancels any countdown from an earlier attempt, so a retry from the dialog gets a full 15
        // seconds rather than what was left of the old one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The runnable is not cancelled on a successful connect, so it still fires after
                // 15 seconds. It then sets isConnectTimeOut, and a later not-connected broadcast
                // goes straight to the failure dialog instead of retrying.
                BluetoothConfig.bluetoothAdapter.stopLeScan(mLeScanCallback);
                closeProgressDialog();
                isConnectTimeOut = true;
                if (!isConnected) {
                    connectFail();
                }
            }

        }, 15000);

        BluetoothConfig.bluetoothAdapter.startLeScan(mLeScanCallback);
    }

    ConnectFailDialog dialog;
    boolean isConnectTimeOut = false;
    Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects every time the screen returns to the foreground, not only on first creation.
        connectDevice();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_control_lock;
    }

    @Override
    public void upSuccess(BaseBean bean) {

    }

    @Override
    public void upFailed(String errorMsg) {

    }

    @Override
    public void downSuccess(BaseBean bean) {

    }

    @Override
    public void downFailed(String errorMsg) {

    }

    @OnClick(R.id.up_rel)
    void OnUpClick(View v) {
        // The pressed button stays disabled until a lock reply in mReceiver re-enables one of the
        // two buttons.
        v.setEnabled(false);
        MyApplication.getInstance().sendMsg(new LockUtil().getComand(phone, CommandType.UP));
    }

    @OnClick(R.id.down_rel)
    void OnDownClick(View v) {
        v.setEnabled(false);
        MyApplication.getInstance().sendMsg(new LockUtil().getComand(phone, CommandType.DOWN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so it cannot run against a destroyed activity, then stops
        // receiving replies and drops the Bluetooth connection.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mReceiver);
        MyApplication.getInstance().disconnect();
    }
}
