/*
 * Builds a general prompt dialog: the caller sets title, content, an optional second content and
 * the start, end and center buttons through chained setters. Each setter returns this and writes
 * observable fields that the layout binds to. A start or end tap first records the last operation
 * time through the ControlApi that ARouter provides. It then calls the matching listener, or
 * dismisses the dialog when that listener is missing. For link text, setJointContent must run
 * before setClickText, which places two clickable spans between the three joint strings and stores
 * the result as the content.
 */
package com.nordetra.filecloud.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonDialog;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.base.ControlApi;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.ScreenUtils;
import com.nordetra.filecloud.databinding.DialogStatementBinding;

/**
 * @Description:    声明提示 dialog
 */
public class  StatementDialog extends CommonDialog<DialogStatementBinding, CommonViewModel> {

    /**
     * Null means a start tap just dismisses the dialog.
     */
    private OnStartClickListener mStartListener;
    private OnEndClickListener mEndListener;
    private OnText1ClickListener  onText1ClickListener;
    private OnText2ClickListener   onText2ClickListener;
    /**
     * Fetched again from ARouter on every click rather than once.
     */
    private ControlApi controlApi;

    /**
     * Read only by setClickText. They stay null until setJointContent is called.
     */
    private String jointStart;
    private String jointMiddle;
    private String jointEnd;

    /**
     * Become true once setStartTextAndColor or setEndTextAndColor runs. No shown code sets them
     * back to false.
     */
    public final ObservableField<Boolean> isStart = new ObservableField<>(false);
    public final ObservableField<Boolean> isEnd = new ObservableField<>(false);
    private boolean isTransparent;
    /**
     * In dp, and 0 until setDialogWidth is called.
     */
    private  int dialogWidth;

    /**
     * Placeholder values that show until the matching setter runs.
     */
    public final ObservableField<Integer> bgRes = new ObservableField<>(R.drawable.shape_ffffff_radius6);

    public final ObservableField<String> title = new ObservableField<>("Title");
    public final ObservableField<Integer> titleColor = new ObservableField<>(R.color.color_333333);

    /**
     * Typed Object so it can hold a plain String or the SpannableStringBuilder built by
     * setClickText.
     */
    public final ObservableField<Object> content = new ObservableField<>("Content");
    public final ObservableField<Object> secondContent = new ObservableField<>("");
    public final ObservableField<Integer> contentColor = new ObservableField<>(R.color.color_333333);
    public final ObservableField<Integer> contentGravity = new ObservableField<>(Gravity.START);

    public final ObservableField<String> start = new ObservableField<>("No");
    public final ObservableField<Integer> startColor = new ObservableField<>(R.color.color_0A0101);

    public final ObservableField<String> end = new ObservableField<>("Yes");
    public final ObservableField<Integer> endColor = new ObservableField<>(R.color.red);
    /**
     * Gets the text of whichever start or end setter ran last.
     */
    public final ObservableField<String> center = new ObservableField<>("Yes");
    public final ObservableField<Integer> centerColor = new ObservableField<>(R.color.yellow_1);
    public final ObservableField<Integer> lineColor = new ObservableField<>(R.color.color_E4E4E4);
    public final ObservableField<Boolean> showSecondContent = new ObservableField<>(false);




    @Override
    protected boolean getBgTransparent() {
        return isTransparent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_statement;
    }

    @Override
    protected int getDialogWidth() {
        // Converts the stored dp value to pixels when the width is read, so setDialogWidth has to
        // be called before that point.
        return ScreenUtils.dp2px(dialogWidth);
    }

    @Override
    protected int getDialogHeight() {
        return 0;
    }

    public void clickStart() {
        /** 更新最后操作时间 **/
        controlApi = ARouter.getInstance().navigation(ControlApi.class);
        // The operation time is updated before the listener runs, and also when no listener is
        // set.
        controlApi.updateLastOperationTime();
        if (mStartListener != null) {
            mStartListener.onItemClick(this);
        } else {
            LogUtils.d(TAG, "Simple Dialog 的 mStartListener 为空");
            // Without a listener the start button simply closes the dialog.
            dismiss();
        }

    }

    public void clickCenter( ) {
        controlApi = ARouter.getInstance().navigation(ControlApi.class);

        // Both listeners run, start first and then end. The dialog dismisses itself only when
        // neither is set.
        if (mStartListener != null) {
            mStartListener.onItemClick(this);
        }
        if (mEndListener != null) {
            mEndListener.onItemClick(this);
        }
        if (mStartListener == null && mEndListener == null) {
            dismiss();
        }
    }

    public void clickEnd() {

        /** 更新最后操作时间 **/
        controlApi = ARouter.getInstance().navigation(ControlApi.class);
        controlApi.updateLastOperationTime();

        // Same pattern as clickStart, but for the end listener.
        if (mEndListener != null) {
            mEndListener.onItemClick(this);
        } else {
            LogUtils.d(TAG, "Simple Dialog 的 mEndListener 为空");
            dismiss();
        }
    }

    public StatementDialog setCancelOutside(boolean bool) {
        this.setCancelable(bool);
        return this;
    }

    public StatementDialog setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public StatementDialog setTransparent(boolean transparent) {
        isTransparent = transparent;
        return this;
    }

    public StatementDialog setShowSecondContent(boolean show) {
        this.showSecondContent.set(show);
        return this;
    }

    public StatementDialog setBackground(int resId) {
        bgRes.set(resId);
        return this;
    }

    public StatementDialog setTitle(String value, int resId) {
        title.set(value);
        titleColor.set(resId);
        // The value goes in as a %s argument, so a title containing percent signs is logged
        // unchanged.
        LogUtils.d(TAG, "Dialog 的Title: %s", value);
        return this;
    }

    public StatementDialog setContent(String value, int resId) {
        content.set(value);
        contentColor.set(resId);
        LogUtils.d(TAG, "Dialog 的Content: %s", value);
        return this;
    }

    public StatementDialog setSecondContent(String value) {
        secondContent.set(value);
        return this;
    }

    /**
     * This overload leaves contentColor as it was.
     */
    public StatementDialog setContent(SpannableStringBuilder value) {
        content.set(value);
        return this;
    }


    public StatementDialog setGravity(int value) {
        contentGravity.set(value);
        return this;
    }

    /**
     * Also copies the text into center. For example, setStartTextAndColor("No", …) followed by
     * setEndTextAndColor("Yes", …) leaves center as "Yes".
     */
    public StatementDialog setStartTextAndColor(String value, int resId, OnStartClickListener listener) {
        start.set(value);
        startColor.set(resId);
        mStartListener = listener;
        isStart.set(true);
        center.set(value);
        return this;
    }

    public StatementDialog setEndTextAndColor(String value, int resId, OnEndClickListener listener) {
        end.set(value);
        endColor.set(resId);
        mEndListener = listener;
        isEnd.set(true);
        center.set(value);
        return this;
    }

    public StatementDialog setLineColor(int resId) {
        lineColor.set(resId);
        return this;
    }

    /**
     * Call setJointContent first. The result is jointStart + text1 + jointMiddle + text2 +
     * jointEnd, with the two link texts keeping their spans. For example ("See ", " and ", ".")
     * with "Terms" and "Privacy" gives "See Terms and Privacy.".
     */
    public StatementDialog setClickText(String text1, OnText1ClickListener onText1ClickListener, String text2, OnText2ClickListener  onText2ClickListener) {
        this.onText1ClickListener = onText1ClickListener;
        this.onText2ClickListener = onText2ClickListener;
        SpannableString spannableString = new SpannableString(text1);
        SpannableString spannableString1 = new SpannableString(text2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The listener is read from the field at click time, so a later setClickText call
                // changes which listener fires.
                if (StatementDialog.this.onText1ClickListener != null) {
                    StatementDialog.this.onText1ClickListener.onItemClick(StatementDialog.this);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws both links in blue with no underline.
                ds.setColor(Color.parseColor("#0000ff"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (StatementDialog.this.onText2ClickListener != null) {
                    StatementDialog.this.onText2ClickListener.onItemClick(StatementDialog.this);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
                ds.setUnderlineText(false);
            }

        };

        // The span covers the whole text. An empty text gives a span from 0 to 0 that cannot be
        // clicked.
        spannableString.setSpan(clickableSpan, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(clickableSpan2, 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A SpannableStringBuilder keeps the spans, and BindingParams.setTextSpan makes them
        // clickable.
        SpannableStringBuilder strings  =  new SpannableStringBuilder();
        strings.append(jointStart);
        strings.append(spannableString);
        strings.append(jointMiddle);
        strings.append(spannableString1);
        strings.append(jointEnd);
        content.set(strings);
        return this;
    }

    public  StatementDialog setJointContent( String before, String between, String after){
        jointStart = before;
        jointMiddle =  between;
        jointEnd = after;
        return this;
    }

    /**
     * A tap on the whole content fires both link listeners in order, text1 first and then text2,
     * if each is set.
     */
    public void clickContent() {
        if (onText1ClickListener != null) {
            onText1ClickListener.onItemClick(this);
        }
        if (onText2ClickListener != null) {
            onText2ClickListener.onItemClick(this);
        }
    }



    public interface OnStartClickListener {
        void onItemClick(StatementDialog dialog);
    }

    public interface OnEndClickListener {
        void onItemClick(StatementDialog dialog);
    }

    public  interface  OnText1ClickListener {
        void onItemClick(StatementDialog dialog);
    }

    public  interface  OnText2ClickListener {
        void onItemClick(StatementDialog dialog);
    }

}
