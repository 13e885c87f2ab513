package com.demo.kuting;

import android.content.ComponentName;
import android.content.Intent;

import com.demo.kuting.application.MyApplication;
import com.demo.kuting.bluetooth.ServiceBluetooth;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * MyApplication as Robolectric, its host here, runs it. Robolectric hands a bound service's binder
 * only when told which one; this tells it, as Android does for a service in the app's own process,
 * before MyApplication binds ServiceBluetooth.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ServiceBluetooth.class),
                Robolectric.buildService(ServiceBluetooth.class).create().get().onBind(new Intent()));
        super.onCreate();
    }
}
