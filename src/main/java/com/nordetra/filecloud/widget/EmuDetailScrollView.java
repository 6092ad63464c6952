/*
 * Turns downward drags at the top of the scroll into a header stretch and lets ordinary scrolling
 * pass through. dispatchTouchEvent tracks the finger itself. While the view is at the top,
 * downward travel is damped, clamped into mPull and reported to the listener, and the move is
 * consumed so nothing scrolls. Releasing resets the pull. onScrollChanged separately reports a tab
 * index as the header scrolls past, using the same mInnerHeight that setInnerHeight refreshes.
 */
package com.nordetra.filecloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.nordetra.filecloud.utils.DisplayUtil;

/**
 * Scroll container with a pull-to-zoom header. The header is the first view inside the scrolled
 * content. Pulling down while at the top reports the header's stretched height and a 0–1 blur
 * fraction; letting go reports isFinished so the listener can snap the header back.
 */
public class EmuDetailScrollView extends NestedScrollView {

    /**
     * Header height used until the header has been laid out, the rest height the details screen
     * expects.
     */
    private static final int DEFAULT_HEADER_DP = 460;
    /**
     * Finger travel counts half, and the header grows by at most half its height.
     */
    private static final float DAMPING = 0.5f;
    private static final float MAX_PULL_RATIO = 0.5f;

    private ScaleTopListener mScaleTopListener;
    /**
     * Header rest height in pixels; both the pull limit and the tab threshold scale with it.
     */
    private int mInnerHeight;
    private float mLastY;
    /**
     * Current stretch in pixels, already damped; 0 means the header is at rest.
     */
    private float mPull;
    /**
     * Starts at -1 so the first scroll event always reports a tab.
     */
    private int mTab = -1;

    public EmuDetailScrollView(Context context) {
        this(context, null);
    }

    public EmuDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInnerHeight = DisplayUtil.dip2px(context, DEFAULT_HEADER_DP);
    }

    public void setScaleTopListener(ScaleTopListener scaleTopListener) {
        mScaleTopListener = scaleTopListener;
    }

    /**
     * Takes the header's rest height from the layout once it has been laid out again, e.g. after
     * new data was bound.
     */
    public void setInnerHeight() {
        // Posting waits until after the pending layout pass, when the header has its height; a
        // measured height of 0 keeps the previous value.
        post(() -> {
            View content = getChildAt(0);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
                int height = ((ViewGroup) content).getChildAt(0).getHeight();
                if (height > 0) mInnerHeight = height;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Each gesture starts with no pull, and mLastY anchors the delta of each move.
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Applies only at the top, and only when pulling down or already stretched. An
                // upward move while stretched shrinks the pull first, so the header collapses
                // before the content scrolls.
                if (getScrollY() == 0 && (mPull > 0 || dy > 0)) {
                    float maxPull = mInnerHeight * MAX_PULL_RATIO;
                    // For example, a 460 dp header at density 3 is 1380 px, so maxPull is 690. A
                    // 100 px finger move adds 50 px, and the total is held between 0 and 690.
                    mPull = Math.max(0, Math.min(maxPull, mPull + dy * DAMPING));
                    if (mScaleTopListener != null) {
                        mScaleTopListener.isScale(mInnerHeight + mPull);
                        mScaleTopListener.isBlurTransform(mPull / maxPull);
                    }
                    // Returning true without calling super keeps the scroll view and its children
                    // from seeing this move. Once the pull is back to 0, moves pass through again.
                    if (mPull > 0) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull > 0) {
                    mPull = 0;
                    if (mScaleTopListener != null) {
                        mScaleTopListener.isBlurTransform(0);
                        mScaleTopListener.isFinished();
                    }
                    // The children saw no moves while the header was pulled, so they must not
                    // take this gesture for a tap.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reports tab 3 once the header has scrolled out of view and tab 0 when it is back.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reports only when crossing the header height, so further scrolling on the same side
        // sends nothing.
        int tab = t >= mInnerHeight ? 3 : 0;
        if (tab != mTab && mScaleTopListener != null) {
            mTab = tab;
            mScaleTopListener.isShowTab(tab);
        }
    }

    public interface ScaleTopListener {
        void isShowTab(int i);

        void isScale(float scaleY);

        void isBlurTransform(float alpha);

        void isFinished();
    }
}
