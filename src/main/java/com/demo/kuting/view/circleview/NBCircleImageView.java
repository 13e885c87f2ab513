package com.demo.kuting.view.circleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView shown as a circle. The normal ImageView drawing (any Drawable, including the
 * TransitionDrawable Glide uses to cross-fade, with the view's scaleType) goes into an
 * offscreen layer that is then cut to the largest circle centred in the view.
 */
public class NBCircleImageView extends ImageView {

    private Paint mMaskPaint;
    private Bitmap mMask;

    public NBCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mMask != null) {
            mMask.recycle();
            mMask = null;
        }
        if (w > 0 && h > 0) {
            // Opaque inside the circle, transparent outside; DST_IN keeps the image only where
            // the mask is opaque.
            mMask = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(mMask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMask == null) {
            super.onDraw(canvas);
            return;
        }
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawBitmap(mMask, 0, 0, mMaskPaint);
        canvas.restoreToCount(saveCount);
    }
}
