/*
 * Draws a horizontal scrollbar for a RecyclerView: a rounded background track and a rounded thumb.
 * The thumb's width reflects how much of the content is visible, and its position reflects how far
 * the list has scrolled. bindRecyclerView installs a scroll listener that updates mProgress and a
 * layout listener that updates mRatio; both call invalidate. onDraw combines the two values with
 * the width saved in onSizeChanged. Colours come from the HIndicator attributes or from the
 * setters.
 */
package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;

public class TreeIndicator extends View {
    private Context mContext;
    //背景颜色
    private int mBgColor = Color.parseColor("#4D874BEF");
    //进度指示器的颜色
    private int mIndicatorColor = Color.parseColor("#874BEF") ;
    //背景画笔
    private Paint mBgPaint;
    //进度指示器的画笔
    private Paint mPaint;
    //背景矩形
    private RectF mBgRect;
    //进度内部的矩形
    private RectF mRect;
    /**
     * Half the view height, so both rects get fully round ends. It is assigned in onSizeChanged,
     * which runs before the first sized draw; a view drawn before that has no size and radius 0.
     */
    private float mRadius;
    //当前View的宽度
    private int viewWidth;
    //recyclerview被滚动的百分比
    private float mProgress;
    //onlayout后内容宽度在所有内容里占比
    private float mRatio;

    public TreeIndicator(Context context) {
        this(context, null);
    }

    public TreeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initIndicator(attrs);
    }

    public TreeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initIndicator(attrs);
    }

    private void initIndicator(AttributeSet attrs) {
        // When attrs is null, as with the one-argument constructor, the getColor defaults keep the
        // fields' initial colours; the array is recycled right after reading.
        TypedArray typedArr = mContext.obtainStyledAttributes(attrs, R.styleable.HIndicator);
        mBgColor = typedArr.getColor(R.styleable.HIndicator_hi_bgColor, mBgColor);
        mIndicatorColor = typedArr.getColor(R.styleable.HIndicator_hi_indicatorColor, mIndicatorColor);
        typedArr.recycle();

        mBgPaint = new Paint();
        mPaint = new Paint();
        mBgRect = new RectF();
        mRect = new RectF();
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the width for onDraw and makes the track fill the whole view.
        viewWidth = w;
        mBgRect.set(0, 0, w * 1.0f, h * 1.0f);
        mRadius = h / 2f;
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        /*设置滚动监听 调用recyclerview.addOnScrollListener*/
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                // Progress is the offset as a fraction of the scrollable distance, 0 at the start
                // and 1 at the end; for example, offset 750 with range 2000 and extent 500 gives
                // 750 / 1500 = 0.5.
                mProgress = (1.0f * offset) / ((float) range - extent);
                invalidate();
            }
        });
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int range = recyclerView.computeHorizontalScrollRange();
                int extent = recyclerView.computeHorizontalScrollExtent();
                // Ratio is the visible share of the content. It stays 0 until the first layout
                // change, so the thumb has no width before then. For example, extent 500 of range
                // 2000 gives 0.25.
                mRatio = (extent * 1.0f) / range;
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        canvas.drawRoundRect(mBgRect, mRadius, mRadius, mBgPaint);
        // 当前滚动位置的距离
        int scroll = (int) (viewWidth * (1 - mRatio) * mProgress);
        // The thumb moves only across the part of the track it does not cover. With viewWidth 300,
        // ratio 0.25 and progress 0.5, scroll is 300 × 0.75 × 0.5 = 112 after truncation, so the
        // thumb spans 112 to 187. At progress 1, its right edge reaches 300.
        int left = (int) (mBgRect.left + scroll);
        int right = (int) (left + viewWidth * mRatio);
        mRect.set(left, mBgRect.top, right, mBgRect.bottom);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
