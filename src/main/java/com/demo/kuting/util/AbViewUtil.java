package com.demo.kuting.util;

import android.content.Context;

/**
 * View size helpers.
 */
public class AbViewUtil {

    /**
     * Converts dp to pixels for the screen density. Half a pixel is added so that callers who
     * cast the result to int get it rounded rather than cut off.
     */
    public static float dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }
}
