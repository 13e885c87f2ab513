package com.demo.kuting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertTrue;

/** Runs the app in Robolectric against the parking server stand-in, started once on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public abstract class AppTest {

    protected static ParkingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ParkingServer.start(0);
        }
        System.setProperty("kuting.api.url", server.url());
        System.setProperty("kuting.lock.url", server.url());
        System.setProperty("kuting.tools.url", server.url());
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity a) {
        Intent next;
        do {
            next = Shadows.shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    protected static void setLocation(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        Shadows.shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
