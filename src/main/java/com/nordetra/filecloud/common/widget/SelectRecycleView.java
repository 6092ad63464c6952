/*
 * A RecyclerView that passes every touch event it dispatches to an optional listener before normal
 * dispatch, so the listener sees each event before children or scrolling act on it. The listener
 * cannot consume or block an event, because its callback returns nothing and the superclass result
 * is returned unchanged.
 */
package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分发触摸事件时通知监听器
 */
public class SelectRecycleView extends RecyclerView {
    /**
     * Null until set; passing null to the setter turns notification off.
     */
    private OnDispatchTouchListener mOnDispatchTouchListener;

    public SelectRecycleView(Context context) {
        this(context, null);
    }

    public SelectRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectRecycleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDispatchTouchListener != null) {
            mOnDispatchTouchListener.onDispatchTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setOnDispatchTouchListener(OnDispatchTouchListener onDispatchTouchListener) {
        this.mOnDispatchTouchListener = onDispatchTouchListener;
    }

    public interface OnDispatchTouchListener {
        void onDispatchTouch(MotionEvent event);

    }
}
