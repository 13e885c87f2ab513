/*
 * Draws a spinner of two arcs, each spanning 120 degrees and set 180 degrees apart, inside the
 * largest square centred in the view. While started, each onDraw advances the start angle and asks
 * for another frame, so the view keeps redrawing itself. stop() clears the flag, and the next
 * onDraw then draws nothing and asks for no more frames.
 */
package com.demo.kuting.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Busy spinner: while started it draws two opposite arcs that turn around the centre. Nothing is
 * drawn while stopped.
 */
public class RotateLoading extends View {

    private static final int COLOR = 0xFF3F8EFC;
    /**
     * Degrees turned per frame.
     */
    private static final int SPEED = 10;
    private static final int ARC_SWEEP = 120;

    private Paint mPaint;
    private RectF mArcRect = new RectF();
    private int mStartAngle;
    private boolean isStart;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp turned into pixels; for example, density 2 gives a 6 px stroke.
        float density = context.getResources().getDisplayMetrics().density;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * density);
    }

    /**
     * The square is inset by half the stroke so the round caps stay inside the view. For example,
     * a 200x100 view with a 6 px stroke gives size 100, left 50 and top 0, so the rect is (53, 3,
     * 147, 97).
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        float left = (w - size) / 2;
        float top = (h - size) / 2;
        mArcRect.set(left + half, top + half, left + size - half, top + size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStart) {
            return;
        }
        canvas.drawArc(mArcRect, mStartAngle, ARC_SWEEP, false, mPaint);
        canvas.drawArc(mArcRect, mStartAngle + 180, ARC_SWEEP, false, mPaint);
        // The modulo keeps the angle between 0 and 350; at 10 degrees a frame, one full turn takes
        // 36 frames.
        mStartAngle = (mStartAngle + SPEED) % 360;
        // This call keeps the animation going, and it is only reached while isStart is true.
        postInvalidateOnAnimation();
    }

    public void start() {
        isStart = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * Visibility is left unchanged; the view stays visible but draws nothing.
     */
    public void stop() {
        isStart = false;
        invalidate();
    }
}
