/*
 * Base class for Robolectric tests of the app against a local ParkingServer. The class hook starts
 * one server on a free port and points the three kuting URL properties at it. Each test gets
 * location, contacts, camera and storage permissions first, and the static current user and car
 * are cleared afterwards. Helpers register and log in over plain HTTP, start activities and read
 * what they launched, and poll the main looper while replies arrive. The server field is static
 * and started only when null, so its users and cars stay for the rest of the run and each phone
 * number should log in only once.
 */
package com.demo.kuting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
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
        // @BeforeClass runs again for every subclass; the null check keeps one server for all of
        // them.
        if (server == null) {
            // Port 0 lets the OS pick a free port, and url() reports the address actually bound.
            server = ParkingServer.start(0);
        }
        System.setProperty("kuting.api.url", server.url());
        System.setProperty("kuting.lock.url", server.url());
        System.setProperty("kuting.tools.url", server.url());
    }

    /** A GET to the stand-in, as HttpTool sends it; returns the body. */
    protected static String call(String pathAndQuery) throws Exception {
        // openStream sends a GET. HttpURLConnection throws an IOException on a 4xx or 5xx status,
        // so a refused call fails the test here. try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(server.url() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Registers the phone with the stand-in and logs in, then keeps the reply as the current user
     * the way LoginPresenter does. For the jobs that start logged in.
     */
    protected static UserBean login(String phone, String password) throws Exception {
        // sendcode must come first: it fills server.codes for this phone, and register reads the
        // code back from there.
        call("API/sendcode?telephone=" + phone);
        call("index.php?r=default/login/register&telephone=" + phone + "&password=" + password + "&code=" + server.codes.get(phone));
        String reply = call("index.php?r=default/login/login&telephone=" + phone + "&password=" + password);
        // The same JSON body is parsed into the static current user and also stored raw under
        // "user" in shared preferences.
        Constant.mCurrentUser = JsonUtil.toObject(reply, UserBean.class);
        AbSharedUtil.putString(app(), "user", reply);
        return Constant.mCurrentUser;
    }

    /** The user allows what the app asks for. */
    @Before
    public void allowPermissions() {
        // Granting before any activity is built lets runtime permission checks pass without a
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void logOut() {
        // Both fields are static, so without this reset the next test would start logged in and
        // with the previous car selected.
        Constant.mCurrentUser = null;
        Constant.mCarNumberBean = null;
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second deadline for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs callbacks already posted to the main thread, which is where HTTP replies land,
            // before the condition is checked.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after the condition has been checked once more past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short sleep gives background threads time to post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper a while, for replies that change nothing a test can wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        // Reuses waitFor with a clock condition. Half a second is well inside the ten-second
        // limit, so this never times out.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity a) {
        Intent next;
        // Skips queued intents with no component (implicit ones). It returns the first explicit
        // intent, or null once the queue is empty.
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
        // The message names the view by its resource entry name. An id missing from the layout
        // gives a NullPointerException instead.
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        // Idles the looper so that work the click handler posts has run before the caller checks
        // anything.
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        // Returns null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
