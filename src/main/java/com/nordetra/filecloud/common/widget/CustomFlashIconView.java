/*
 * Makes an image blink by stepping its opacity down in tenths on a repeating 90 ms callback that
 * the view posts to itself, then snapping back to full. setFlashState turns the effect on or off.
 * While it is on, attach and visibility changes start and stop the callback, and detach always
 * stops it. isRunning keeps start from posting a second callback chain, and stop removes the chain
 * and restores full opacity.
 */
package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 闪烁ImageView控件
 */
public class CustomFlashIconView extends AppCompatImageView implements Runnable {
    private static final int INTERVAL_TIME = 90;
    boolean isRunning = false;
    /**
     * Countdown from 10 to 1, not the view's opacity itself; each tick shows alpha/10, so one
     * blink cycle is ten ticks, about 900 ms.
     */
    int alpha = 10;

    private boolean flashState;

    public CustomFlashIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlashIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlashState(boolean flashState) {
        this.flashState = flashState;
        if (flashState)
            start();
        else
            stop();
    }

    /**
     * 设置当前View显示或隐藏
     *
     * @param visibility
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 如果没开启闪烁状态，直接返回
        if (flashState == false)
            return;
        switch (visibility) {
            case View.VISIBLE://显示情况下开始动画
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

    /**
     * View与Window绑定的时候开始绘制
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flashState)
            start();
    }

    /**
     * View与Window脱离的时候结束绘制
     */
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
        // The counter is not reset here, so a later start resumes mid-cycle.
        setAlpha(1f);
    }

    @Override
    public void run() {
        // Example: 10 shows 1.0, 9 shows 0.9, down to 2 showing 0.2 with the counter left at 1;
        // the next tick resets it to 10 at full opacity.
        if (alpha > 1) {
            setAlpha(alpha / 10f);
            alpha--;
        } else if (alpha == 1) {
            alpha = 10;
            setAlpha(1);
        }
        invalidate();        // 重绘图片
        // Reposting keeps the loop going until stop removes it.
        postDelayed(this, INTERVAL_TIME);
    }
}
