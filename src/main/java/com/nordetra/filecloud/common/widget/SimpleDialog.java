/*
 * Builds a configurable prompt dialog with a title, a main content and an optional secondary
 * content, and start, end and center buttons. Callers chain the setters, each of which returns the
 * dialog. The setters fill public ObservableFields, the type that data binding observes, and store
 * the two click listeners. The click methods handle button taps: each passes the dialog to the
 * stored listener, or dismisses it when none is set. Width and background transparency reach the
 * CommonDialog base through the overridden getters.
 */
package com.nordetra.filecloud.common.widget;

import android.text.SpannableStringBuilder;
import android.view.Gravity;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonDialog;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.base.ControlApi;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ScreenUtils;
import com.nordetra.filecloud.databinding.DialogSimpleBinding;

/**
 * 简单的对话框
 * 用于显示一些简单结构的对话框
 */
public class SimpleDialog extends CommonDialog<DialogSimpleBinding, CommonViewModel> {
    /**
     * 是否显示"开始"按钮的文本和点击事件
     */
    public final ObservableField<Boolean> isStart = new ObservableField<>(false);
    /**
     * 是否显示"结束"按钮的文本和点击事件
     */
    public final ObservableField<Boolean> isEnd = new ObservableField<>(false);
    /**
     * 背景
     */
    public final ObservableField<Integer> bgRes = new ObservableField<>(R.drawable.shape_ffffff_radius6);
    /**
     * 标题
     */
    public final ObservableField<String> title = new ObservableField<>("Title");
    /**
     * 标题的颜色
     */
    public final ObservableField<Integer> titleColor = new ObservableField<>(R.color.color_333333);
    /**
     * 内容
     */
    public final ObservableField<Object> content = new ObservableField<>("Content");
    /**
     * 辅助内容
     */
    public final ObservableField<Object> secondContent = new ObservableField<>("");
    /**
     * 内容颜色
     */
    public final ObservableField<Integer> contentColor = new ObservableField<>(R.color.color_333333);
    /**
     * 内容的Gravity
     */
    public final ObservableField<Integer> contentGravity = new ObservableField<>(Gravity.START);
    /**
     * 开始按钮的文字
     */
    public final ObservableField<String> start = new ObservableField<>("No");
    /**
     * 开始按钮的颜色
     */
    public final ObservableField<Integer> startColor = new ObservableField<>(R.color.color_0A0101);
    /**
     * 结束按钮的文字
     */
    public final ObservableField<String> end = new ObservableField<>("Yes");
    /**
     * 结束按钮的颜色
     */
    public final ObservableField<Integer> endColor = new ObservableField<>(R.color.red);
    /**
     * 中间按钮的文字
     */
    public final ObservableField<String> center = new ObservableField<>("Yes");
    /**
     * 中间按钮的颜色
     */
    public final ObservableField<Integer> centerColor = new ObservableField<>(R.color.yellow_1);
    /**
     * 分割线的颜色
     */
    public final ObservableField<Integer> lineColor = new ObservableField<>(R.color.color_E4E4E4);
    /**
     * 是否显示辅助内容
     */
    public final ObservableField<Boolean> showSecondContent = new ObservableField<>(false);
    /**
     * 弹窗的宽度（dp）
     */
    private int dialogWidth;
    /**
     * Fetched from ARouter again on every click rather than at construction; clickStart and
     * clickEnd use it to record the last operation time.
     */
    private ControlApi controlApi;
    /**
     * 点击"开始"
     */
    private OnStartClickListener mStartListener;
    /**
     * 点击"结束"
     */
    private OnEndClickListener mEndListener;
    /**
     * 是否背景透明
     */
    private boolean isTransparent;

    @Override
    protected int getDialogHeight() {
        return 0;
    }

    @Override
    protected int getDialogWidth() {
        // Converts the stored dp width to pixels; if setDialogWidth was never called, dialogWidth
        // is still 0 and 0 is what gets converted.
        return ScreenUtils.dp2px(dialogWidth);
    }

    /**
     * 背景是否透明
     */
    @Override
    protected boolean getBgTransparent() {
        return isTransparent;
    }

    /**
     * Handles a tap on the start button. It records the operation time first, then passes the
     * dialog to the start listener, which decides whether to dismiss. With no listener, the dialog
     * logs and dismisses itself.
     */
    public void clickStart() {
        controlApi = ARouter.getInstance().navigation(ControlApi.class);
        controlApi.updateLastOperationTime();
        if (mStartListener != null) {
            mStartListener.onItemClick(this);
        } else {
            LogUtils.d(TAG, "Simple Dialog 的 mStartListener 为空");
            dismiss();
        }
    }

    /**
     * The center button has no listener of its own and reuses the start and end listeners; unlike
     * the side buttons, it does not update the last operation time.
     */
    public void clickCenter() {
        controlApi = ARouter.getInstance().navigation(ControlApi.class);
        // When both listeners are set, both run, start first, and each receives this dialog;
        // dismissal is then left to them.
        if (mStartListener != null) {
            mStartListener.onItemClick(this);
        }
        if (mEndListener != null) {
            mEndListener.onItemClick(this);
        }
        // The dialog closes itself only when neither listener is set, so a center tap always has
        // some effect.
        if (mStartListener == null && mEndListener == null) {
            dismiss();
        }
    }

    public void clickEnd() {
        controlApi = ARouter.getInstance().navigation(ControlApi.class);
        //点击时更新最后操作时间
        controlApi.updateLastOperationTime();
        // Mirrors clickStart: a set end listener decides what happens next, including dismissal.
        if (mEndListener != null) {
            mEndListener.onItemClick(this);
        } else {
            LogUtils.d(TAG, "Simple Dialog 的 mEndListener 为空");
            dismiss();
        }
    }

    /**
     * 是否允许取消对话框
     **/
    public SimpleDialog setCancelOutside(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    /**
     * 设置弹窗宽度（dp）
     */
    public SimpleDialog setDialogWidth(int width) {
        this.dialogWidth = width;
        return this;
    }

    /**
     * 是否背景透明
     */
    public SimpleDialog setTransparent(boolean isTransparent) {
        // Returned to the base class by getBgTransparent; it stays false unless set here.
        this.isTransparent = isTransparent;
        return this;
    }

    public SimpleDialog setShowSecondContent(boolean isShow) {
        // Controls the visibility of the secondary content separately from its text; since this
        // defaults to false, calling setSecondContent alone leaves that content hidden.
        this.showSecondContent.set(isShow);
        return this;
    }

    /**
     * 背景框
     */
    public SimpleDialog setBackground(int resId) {
        bgRes.set(resId);
        return this;
    }

    /**
     * 设置标题
     *
     * @param text      - 标题文本
     * @param textColor - 标题颜色
     * @return this
     */
    public SimpleDialog setTitle(String text, int textColor) {
        this.title.set(text);
        this.titleColor.set(textColor);
        LogUtils.d(TAG, "Dialog 的Title: %s", text);
        return this;
    }

    /**
     * 设置内容
     *
     * @param text        - 文本
     * @param textColor   - 文本颜色
     * @return this
     */
    public SimpleDialog setContent(String text, int textColor) {
        // content is typed Object so it can hold either this String or the SpannableStringBuilder
        // from the other overload.
        this.content.set(text);
        this.contentColor.set(textColor);
        LogUtils.d(TAG, "Dialog 的Content: %s", text);
        return this;
    }

    public SimpleDialog setSecondContent(String text) {
        this.secondContent.set(text);
        return this;
    }

    /**
     * 设置内容
     *
     * @param text - 文本，SpannableStringBuilder
     * @return this
     */
    public SimpleDialog setContent(SpannableStringBuilder text) {
        // This overload does not touch contentColor, so the last colour set, or the default, stays
        // in place.
        this.content.set(text);
        return this;
    }

    /**
     * 设置内容的gravity
     */
    public SimpleDialog setGravity(int gravity) {
        this.contentGravity.set(gravity);
        return this;
    }

    /**
     * 设置"开始"文本和点击回调
     *
     * @param text      - 按钮的文本
     * @param textColor - 按钮的颜色
     * @param listener  - 点击回调
     * @return this
     */
    public SimpleDialog setStartTextAndColor(String text, int textColor, OnStartClickListener listener) {
        this.start.set(text);
        this.startColor.set(textColor);
        this.mStartListener = listener;
        // Calling this always marks the start button as shown, even with a null listener; in that
        // case a tap logs and dismisses.
        isStart.set(true);
        // center takes the text of whichever button setter ran last:
        // setStartTextAndColor("Cancel", ...) followed by setEndTextAndColor("OK", ...) leaves the
        // center button reading "OK".
        center.set(text);
        return this;
    }

    /**
     * 设置"结束"文本和点击回调
     *
     * @param text      - 按钮的文本
     * @param textColor - 按钮的颜色
     * @param listener  - 点击回调
     * @return this
     */
    public SimpleDialog setEndTextAndColor(String text, int textColor, OnEndClickListener listener) {
        this.end.set(text);
        this.endColor.set(textColor);
        this.mEndListener = listener;
        isEnd.set(true);
        center.set(text);
        return this;
    }

    /**
     * 设置两个点击事件的分割线的颜色
     */
    public SimpleDialog setLineColor(int colorId) {
        lineColor.set(colorId);
        return this;
    }

    /**
     * "开始"按钮点击事件的回调
     */
    public interface OnStartClickListener {
        /**
         * 回调点击事件
         *
         * @param dialog - 触发该事件的对话框
         */
        void onItemClick(SimpleDialog dialog);
    }

    /**
     * "结束"按钮点击事件的回调
     */
    public interface OnEndClickListener {
        /**
         * 回调点击事件
         *
         * @param dialog - 触发该事件的对话框
         */
        void onItemClick(SimpleDialog dialog);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_simple;
    }
}
