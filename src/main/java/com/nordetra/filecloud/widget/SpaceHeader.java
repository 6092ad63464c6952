/*
 * Builds one centred, bold overlay label inside the refresh header and lets the refresh layout's
 * callbacks drive it. onMoving sets the label's opacity from the pull fraction. onStartAnimator
 * starts an endless fade pulse while the refresh runs. onFinish stops the pulse and returns how
 * long the header stays open. The single TextView is the only state: it is created in the
 * constructor, and its text is set from outside through setTextOverlay.
 */
package com.nordetra.filecloud.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.utils.DisplayUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header that shows one overlay word. The word fades in as the list is pulled and
 * pulses while the refresh runs.
 */
public class SpaceHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Created once in the constructor and added as the header's only child, so every callback
     * works on the same view.
     */
    private final TextView mOverlay;

    public SpaceHeader(Context context) {
        super(context, null, 0);
        mOverlay = new TextView(context);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mOverlay.setTypeface(Typeface.DEFAULT_BOLD);
        mOverlay.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        mOverlay.setGravity(Gravity.CENTER);
        // The 20 dp is converted to pixels and used as top and bottom padding only, which gives
        // the header its height around the word.
        int padding = DisplayUtil.dip2px(context, 20);
        mOverlay.setPadding(0, padding, 0, padding);
        // Starts fully transparent, so the word is hidden until the first onMoving call raises its
        // alpha.
        mOverlay.setAlpha(0f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mOverlay, params);
    }

    public void setTextOverlay(String text) {
        mOverlay.setText(text);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // percent goes past 1 when the list is dragged beyond the header height, so it is capped;
        // for example 0.5 gives alpha 0.5, and 1.7 gives 1.
        mOverlay.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Fades from full opacity to 0.3 over 500 ms and back again, repeating until onFinish
        // clears it.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(500);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        mOverlay.startAnimation(pulse);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Removes the pulse, so the label shows the alpha that onMoving last set rather than a
        // frame of the animation.
        mOverlay.clearAnimation();
        // Milliseconds the header stays open before it closes.
        return 300;
    }
}
