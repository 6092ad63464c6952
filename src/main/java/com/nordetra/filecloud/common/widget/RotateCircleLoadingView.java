/*
 * Spins an image in 10-degree steps every 50 ms by posting itself as a Runnable, so a full turn
 * takes 36 ticks, about 1.8 s. Attaching to a window starts the loop, becoming visible restarts
 * it, and becoming hidden or detaching stops it. isRunning keeps start from posting a second
 * callback chain. stop removes the chain and resets opacity but leaves the current rotation in
 * place.
 */
package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateCircleLoadingView extends AppCompatImageView implements Runnable {
    private static final String TAG = "RotateCircleLoadingView";

    private static final int INTERVAL_TIME = 50;
    boolean isRunning = false;
    /**
     * Angle in degrees last applied by run; it is kept across stop and start.
     */
    int angle = 10;

    public RotateCircleLoadingView(Context context) {
        super(context);
    }

    public RotateCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateCircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts on every attach regardless of visibility; start() ignores repeat calls while isRunning
        // is set.
        start();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case View.VISIBLE://屏幕可见的时候开始动画
                if (!isRunning) {
                    start();
                }
                break;
            case View.GONE:
            case View.INVISIBLE://屏幕不可见的时候结束动画
                if (isRunning) {
                    stop();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRunning = false;
        stop();
    }

    /**
     * 开始动画
     */
    public void start() {
        if (isRunning)
            return;
        postDelayed(this, INTERVAL_TIME);
        isRunning = true;
    }

    /**
     * 结束动画
     */
    public void stop() {
        removeCallbacks(this);
        isRunning = false;
        setAlpha(1f);
    }


    @Override
    public void run() {
        // Angle runs 20, 30 … 360, then wraps to 10, which equals 370 mod 360, so every step is an
        // even 10 degrees.
        if (angle < 360) {
            angle = angle + 10;
        } else if (angle == 360) {
            angle = 10;
        }
        setRotation(angle);
        postDelayed(this, INTERVAL_TIME);
    }

    /**
     * Drawing is left to the superclass; the spin comes from setRotation in run.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
