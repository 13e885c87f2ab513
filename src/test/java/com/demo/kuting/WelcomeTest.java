/*
 * Checks both paths WelcomeActivity takes depending on the first_enter preference. On a first run
 * it shows a three-page guide, and entering from the last page stores the flag as false, starts
 * MainActivity and finishes. Once the flag is false it goes straight to MainActivity.
 */
package com.demo.kuting;

import android.view.View;
import android.view.ViewGroup;

import com.demo.kuting.activity.MainActivity;
import com.demo.kuting.activity.WelcomeActivity;
import com.demo.kuting.util.AbSharedUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WelcomeTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideAndEnterOpensHome() {
        WelcomeActivity a = start(WelcomeActivity.class);
        ViewGroup dots = a.findViewById(R.id.circles);
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // The dots stay visible on earlier pages and are hidden on the last one.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, dots.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.INVISIBLE, dots.getVisibility());
        View enter = null;
        // The pager can hold several pages as children; the loop fails on a second visible enter
        // button, and the click below fails if none was found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View e = pager.getChildAt(i).findViewById(R.id.enter);
            if (e.getVisibility() == View.VISIBLE) {
                assertEquals(null, enter);
                enter = e;
            }
        }
        enter.performClick();
        // Reading with a default of true proves false was actually stored.
        assertFalse(AbSharedUtil.getBoolean(a, "first_enter", true));
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterStartGoesStraightHome() {
        // Storing false before the start takes the path that skips the guide.
        AbSharedUtil.putBoolean(app(), "first_enter", false);
        WelcomeActivity a = start(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // MainActivity is started directly to check that its park button shows.
        MainActivity main = start(MainActivity.class);
        assertTrue(main.findViewById(R.id.go_park).isShown());
    }
}
