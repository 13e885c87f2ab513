package com.demo.kuting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import parkingserver.ParkingServer;

/**
 * The app's start: runs it in Robolectric, its host here. MyApplication starts, then the launcher
 * activity that the manifest names, following each screen it opens, and the visible texts of each
 * screen are printed. It points the app's three hosts at -Dkuting.api.url (a running server
 * stand-in), or without it starts the stand-in on a free port. -Dkuting.location=lat,lng sets the phone's location fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String url = System.getProperty("kuting.api.url", "");
        if (url.isEmpty()) {
            url = ParkingServer.start(0).url();
        }
        // one stand-in serves all three hosts
        System.setProperty("kuting.api.url", url);
        System.setProperty("kuting.lock.url", url);
        System.setProperty("kuting.tools.url", url);
        String[] at = System.getProperty("kuting.location", "22.5400,114.0560").split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0]));
        fix.setLongitude(Double.parseDouble(at[1]));
        Context app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; next != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            do {
                // screens only: a permission request is answered by the host
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
        }
    }

    private static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() == 0 && v instanceof EditText) {
                text = ((EditText) v).getHint();
            }
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
