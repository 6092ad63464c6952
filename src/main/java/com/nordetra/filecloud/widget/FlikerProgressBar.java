/*
 * Paints a track, a filled part and, while not stopped, a moving translucent band inside the fill,
 * all in onDraw. The band's position comes from the uptime clock instead of stored state. onDraw
 * schedules the next frame itself, so the animation runs as long as mStop is false and the fill is
 * above zero. setStop and setProgress only change state and invalidate.
 */
package com.nordetra.filecloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.utils.DisplayUtil;

/**
 * A thin 0–100 progress bar. While running, a light band sweeps across the filled part; once
 * stopped the fill stays still.
 */
public class FlikerProgressBar extends View {

    /**
     * Time in milliseconds the band takes to cross the fill once.
     */
    private static final long SWEEP_MS = 1200;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFlikerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    /**
     * Starts stopped, so nothing animates until setStop(false).
     */
    private boolean mStop = true;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.color_E4E4E4));
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
    }

    public void setStop(boolean stop) {
        mStop = stop;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DisplayUtil.dip2px(getContext(), 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fillRight = getWidth() * mProgress / 100f;
        canvas.drawRect(0, 0, getWidth(), getHeight(), mTrackPaint);
        canvas.drawRect(0, 0, fillRight, getHeight(), mFillPaint);
        // Returning here also skips postInvalidateOnAnimation, which ends the frame loop until
        // something invalidates the view again.
        if (mStop || fillRight <= 0) return;
        float band = getWidth() / 5f;
        // The band starts one band width left of the origin and ends at the fill edge. For
        // example, width 500 gives a band of 100; with a fill of 300 and 600 ms into the 1200 ms
        // cycle, x = 0.5 × 400 − 100 = 100.
        float x = (SystemClock.uptimeMillis() % SWEEP_MS) / (float) SWEEP_MS * (fillRight + band) - band;
        mFlikerPaint.setShader(new LinearGradient(x, 0, x + band, 0,
                new int[]{Color.TRANSPARENT, 0x88FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.save();
        // The clip keeps the band inside the filled part, even where its range goes past the fill
        // edge.
        canvas.clipRect(0, 0, fillRight, getHeight());
        canvas.drawRect(x, 0, x + band, getHeight(), mFlikerPaint);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}
