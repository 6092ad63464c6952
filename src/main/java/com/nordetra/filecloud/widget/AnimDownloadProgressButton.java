/*
 * Draws a rounded progress button entirely in onDraw, with no child views. setCurrentText shows a
 * label over a full fill. setProgressText clamps the progress, appends the percentage and shows a
 * partial fill. setState changes only the state. onDraw paints the grey track, then draws the fill
 * and the label twice, each time clipped to one side of fillRight, which is how the label changes
 * colour at the fill edge.
 */
package com.nordetra.filecloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.utils.DisplayUtil;

/**
 * A button whose label sits over a 0–100 progress fill. In the normal state the whole button is
 * filled; while downloading only the done part is. The label is dark over the empty part and white
 * over the fill. The first label may come from android:text.
 */
public class AnimDownloadProgressButton extends View {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private String mText = "";
    private float mProgress;
    private int mState = STATE_NORMAL;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.color_E4E4E4));
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.color_main));
        mTextPaint.setTextSize(DisplayUtil.dip2px(context, 14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRadius = DisplayUtil.dip2px(context, 6);
        // Reads only android:text; when it is absent the label stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        // recycle hands the array back for reuse, so the text is read out before it.
        a.recycle();
        if (text != null) mText = text.toString();
    }

    /**
     * Shows this label on the fully filled button.
     */
    public void setCurrentText(String text) {
        mText = text;
        mState = STATE_NORMAL;
        invalidate();
    }

    /**
     * Shows the label followed by the percentage, e.g. "Downloading 42%", over a fill of that size.
     */
    public void setProgressText(String text, float progress) {
        // Clamps to 0–100, so 104.6 becomes 100. The cast then truncates, so 42.9 shows as 42%.
        mProgress = Math.max(0, Math.min(100, progress));
        mText = text + " " + (int) mProgress + "%";
        mState = STATE_DOWNLOADING;
        invalidate();
    }

    public void setState(int state) {
        // Leaves the text and progress as they are, so switching to STATE_DOWNLOADING draws the
        // last stored progress.
        mState = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 40 dp unless the parent sets an exact height or a smaller maximum;
        // width takes whatever size the parent offers.
        int height = DisplayUtil.dip2px(getContext(), 40);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mTrackPaint);
        // For example, a width of 300 px at 42% puts the fill edge at 126 px.
        float fillRight = mState == STATE_DOWNLOADING ? getWidth() * mProgress / 100f : getWidth();
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs are centred vertically.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;

        canvas.save();
        canvas.clipRect(0, 0, fillRight, getHeight());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mFillPaint);
        mTextPaint.setColor(Color.WHITE);
        canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        canvas.restore();

        canvas.save();
        // The two clips meet at fillRight, so the white and the dark copies of the label never
        // overlap.
        canvas.clipRect(fillRight, 0, getWidth(), getHeight());
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        canvas.restore();
    }
}
