package com.nordetra.filecloud.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ScreenUtils;

/**
 * 自定义SurfaceView 实现上下拖动
 */
public class CustomSurfaceView extends SurfaceView {
    private static final String TAG = "CustomSurfaceView";
    // 视频与屏幕边缘的最小距离
    private static final int VIDEO_EDGE = 5;
    // 设备类型 --1
    public static final int TYPE_XDC01 = 1;
    // --2
    public static final int TYPE_XDC02 = 2;
    // --3
    public static final int TYPE_XDC03 = 3;
    // 4
    public static final int TYPE_XOC01 = 4;
    // 当前设备的类型
    private int deviceType = TYPE_XDC01;
    // 判断当前SurfaceView尺寸
    private boolean isNormalSize;
    // 设备屏幕参数
    private int screenWidth, screenHeight;

    // 开始移动的Y坐标
    private int startPointY;
    // 是否已经开始拖动
    private boolean isStartDragged;

    public CustomSurfaceView(Context context) {
        super(context);
        initData();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * 基础数据初始化
     */
    private void initData() {
        // Screen size is read once at construction, so later changes such as rotation are not
        // picked up.
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        LogUtils.d(TAG, "screenWidth = %d, screenHeight = %d", screenWidth, screenHeight);
    }

    /**
     * 根据设备类型设置view大小，忽略父布局给出的测量要求
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored. For TYPE_XDC03, only changeViewDimension switches between the
        // two squares, so any number of passes gives the same size.
        setMeasured();
    }

    /**
     * 重新设置布局参数以触发重新测量
     */
    public void changeViewDimension() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // 每次切换isNormalSize状态
        isNormalSize = !isNormalSize;
        // Handing back the same params requests a new layout, and the measure that follows takes
        // the other size.
        setLayoutParams(params);
    }

    /**
     * TYPE_XDC03设备支持上下拖动视频
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging applies only to TYPE_XDC03; other types get the default handling.
        if (!isEnabled() || deviceType != TYPE_XDC03) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE://目标是Move事件
                int msgY = (int) (event.getY() - startPointY);
                if (isStartDragged && msgY != 0) {
                    int viewTop = this.getTop();
                    int viewBottom = this.getBottom();
                    // 滑到顶部，向下滑或滑到底部，向上滑时不再滑动
                    if (viewTop + VIDEO_EDGE >= 0 && msgY > 0 ||
                            viewBottom - VIDEO_EDGE <= screenHeight && msgY < 0)
                        break;
                    // The shift stops where the top meets 0 or the bottom meets the screen, so the
                    // view keeps its height.
                    msgY = Math.max(Math.min(msgY, -viewTop), screenHeight - viewBottom);
                    int contentTop = viewTop + msgY;
                    int contentBottom = viewBottom + msgY;
                    // 允许滑动超出屏幕
                    layout(this.getLeft(), contentTop, this.getRight(), contentBottom);
                }
                break;
            case MotionEvent.ACTION_DOWN://手指按下
                isStartDragged = true;
                startPointY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重置滑动数据
                isStartDragged = false;
                startPointY = 0;
                break;
        }
        // Consuming ACTION_DOWN keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * 设置当前设备类型，用于不同设备的View大小变更
     * TYPE_XDC01：--1
     * TYPE_XDC02：--2
     *
     * @param deviceType 设备类型
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        // Resetting first means TYPE_XDC03 starts at the screenHeight square.
        isNormalSize = false;
        setMeasured();
    }

    /**
     * 设置当前SurfaceView宽高
     */
    private void setMeasured() {
        if (deviceType == TYPE_XDC03) {
            LogUtils.d(TAG, "isNormalSize = %b", isNormalSize);
            // 支持上下拖动的设备特殊处理
            if (isNormalSize) {
                // 以屏幕宽度为边长的正方形
                setMeasuredDimension(screenWidth,
                        deviceType == TYPE_XDC03 ? screenWidth : screenHeight);
            } else {
                // 以屏幕高度为边长的正方形
                setMeasuredDimension(screenHeight, screenHeight);
            }
        } else {
            LogUtils.d(TAG, "deviceType = " + deviceType);
            setMeasuredDimension(screenWidth, screenHeight);
        }
    }
}
