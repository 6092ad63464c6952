package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateCircleLoadingView extends AppCompatImageView implements Runnable {
    private static final String TAG = "RotateCircleLoadingView";

    private static final int INTERVAL_TIME = 50;
    boolean flag = false;
    int alpha = 10;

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
        // Starts on every attach regardless of visibility; start() ignores repeat calls while flag
        // is set.
        start();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case View.VISIBLE://屏幕可见的时候开始动画
                if (!flag) {
                    start();
                }
                break;
            case View.GONE:
            case View.INVISIBLE://屏幕不可见的时候结束动画
                if (flag) {
                    stop();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach ends the self-reposting loop.
        flag = false;
        stop();
    }

    /**
     * 开始动画
     */
    public void start() {
        if (flag)
            return;
        postDelayed(this, INTERVAL_TIME);
        flag = true;
    }

    /**
     * 结束动画
     */
    public void stop() {
        removeCallbacks(this);
        flag = false;
        // Restores opacity only. The rotation stays at whatever angle it last reached.
        setAlpha(1f);
    }


    @Override
    public void run() {
        // alpha字段在此用作旋转角度
        if (alpha < 360) {
            alpha = alpha + 10;
        } else if (alpha == 360) {
            alpha = 10;
        }
        setRotation(alpha);
        // Reposts itself until stop() removes the callback.
        postDelayed(this, INTERVAL_TIME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
