/*
 * Binds click, long-click, touch and fling callbacks to an Android view, so that each callback
 * also receives a data value fixed at bind time. Every method does nothing when the listener is
 * null, which leaves any listener the view already has in place. The debounced click method uses
 * one timestamp shared by all views. The touch and fling methods both set the view's single touch
 * listener, so whichever is called later replaces the other.
 */
package com.nordetra.filecloud.common.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.nordetra.filecloud.common.tools.Log;

public class BindingTouch {
    private final static String TAG = "BindingTouch";
    /**
     * Shared by every view bound through setOnClickListener, so one accepted click blocks clicks
     * on all of them for the interval.
     */
    private static long lastClick = 0L;
    private final static long interval = 300L;
    public static <T> void setOnClickListener(View view, ClickListener<? super T> listener, T data) {
        if (listener != null) {
            view.setOnClickListener(v -> {
                long now = System.currentTimeMillis();
                // Example: clicks at 1000 and 1250 ms give 250, which is under 300, so the second
                // click is dropped. lastClick stays at 1000, so a click at 1310 passes. Math.abs
                // stops a clock set backwards from blocking clicks for a long time.
                long duration = Math.abs(now - lastClick);
                if (duration < interval) {
                    Log.d(TAG, "setOnClickListener: ignore heavy clicks, the interval in milliseconds is " + duration);
                    return;
                }
                lastClick = now;
                listener.onClick(v, data);
            });
        }
    }

    public static <T> void setOnClickListenerNoInterval(View view, ClickListener<? super T> listener, T data) {
        if (listener != null) {
            view.setOnClickListener(v -> listener.onClick(v, data));
        }
    }

    public static <T> void setOnLongClickListener(View view, LongClickListener<? super T> listener, T data) {
        if (listener != null) {
            view.setOnLongClickListener(v -> listener.onLongClick(v, data));
        }
    }

    public static <T> void setOnTouchListener(View view, TouchListener<? super T> listener, T data) {
        if (listener != null) {
            view.setOnTouchListener((v, e) -> listener.onTouch(v, e, data));
        }
    }

    public static <T> void setOnFlingListener(View view, FlingGestureListener<? super T> listener, T data) {
        if (listener != null) {
            GestureDetector.SimpleOnGestureListener gesture = new GestureDetector.SimpleOnGestureListener() {
                // Taking the down event keeps the rest of the gesture coming, also on a view that
                // is not clickable.
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The returned boolean reports to the detector whether the caller handled the
                    // fling.
                    return listener.onFling(e1, e2, velocityX, velocityY, data);
                }
            };
            GestureDetector detector = new GestureDetector(view.getContext(), gesture);
            // The detector's result is true for each down event, because onDown returns true, so
            // the view's own touch handling, such as its click listener, does not see that event.
            view.setOnTouchListener((v, e) -> detector.onTouchEvent(e));
        }
    }
}
