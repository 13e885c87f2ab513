package com.demo.kuting.view.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that ArticleCycleView puts into its ViewPager by reflection: every page change takes
 * the same fixed time, whatever duration the ViewPager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 800;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
