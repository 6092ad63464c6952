/*
 * Static setters that apply visibility, text, colours, margins, tabs, tags and listeners to views,
 * plus a download-progress update. Most guard against a null view or a zero value and then do
 * nothing, so callers can pass unset values without clearing the view. The methods share no state
 * and can be called in any order.
 */
package com.nordetra.filecloud.common.custom;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.common.widget.AgingVideoView;
import com.nordetra.filecloud.widget.FlikerProgressBar;

public class BindingParams {

    private static final String TAG = BindingParams.class.getSimpleName();

    /**
     * 是否显示View
     */
    public static void showGone(View view, boolean isGone) {
        // true gives VISIBLE and false gives GONE, which removes the view from layout.
        view.setVisibility(isGone ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示View
     */
    public static void showHide(View view, boolean isHide) {
        // false gives INVISIBLE, which hides the view but keeps its space in the layout.
        view.setVisibility(isHide ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Adds one tab per array entry and selects the tab whose index equals currentItem. Existing
     * tabs are not removed, so each call appends another set; a null array adds nothing.
     */
    public static void setTabLayoutTabText(TabLayout tabLayout, String[] array, int currentItem) {
        if (array == null) return;
        for (int i = 0, n = array.length; i < n; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(array[i]);
            tabLayout.addTab(tab, i == currentItem);
        }
    }

    public static void setTabLayoutSelect(TabLayout tabLayout, PositionChangeListener listener) {
        if (listener == null) return;
        // Only selections reach the listener; reselecting the current tab and unselecting are
        // ignored.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onPositionChange(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 是否可用
     * @param view
     * @param isEnabled
     */
    public static void setEnabled(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    /**
     * 设置是否可用及对应透明度
     * @param view
     * @param isEnabled
     */
    public static void setEnabledAlpha(View view,boolean isEnabled){
        view.setEnabled(isEnabled);
        // A disabled view is drawn at half opacity; enabling it restores full opacity.
        view.setAlpha(isEnabled ? 1F : 0.5F);
    }

    /**
     * 设置文本
     */
    public static void setTextSpan(TextView view, Object text) {
        if (view != null) {
            // Handles four cases. A String is set as-is. A SpannableStringBuilder also gets
            // LinkMovementMethod so its clickable spans respond to taps. An Integer is read as a
            // string resource and skipped when 0 or less. Anything else, including null, clears
            // the text.
            if (text instanceof String) {
                view.setText((String) text);
            } else if (text instanceof SpannableStringBuilder) {
                view.setText((SpannableStringBuilder) text);
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setHighlightColor(ContextCompat.getColor(view.getContext(), R.color.black));
            }else if (text instanceof Integer) {
                int resId = (int) text;
                if(resId<=0) return;
                view.setText(resId);
            } else {
                view.setText("");
            }
        }
    }
    public static void setTextRes(TextView view,@StringRes int resId){
        if(view==null) return;
        view.setText(view.getContext().getString(resId));
    }
    /**
     *  设置文本颜色
     */
    public static void setTextColor(TextView textView,String color){
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
        // "red1".
        textView.setTextColor(Color.parseColor(color));
    }

    /**
     * 设置文本颜色资源
     * @param textView
     * @param colorId
     */
    public static void setTextColor(TextView textView, @ColorRes int colorId) {
        // A colorId of 0 is ignored and leaves the current colour in place.
        if (textView != null&&colorId!=0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        }
    }
    public static void setTextGravity(TextView textView,int gravity){
        // Gravity values of 0 or below are ignored.
        if(textView!=null&&gravity>0){
            textView.setGravity(gravity);
        }
    }

    /**
     * 设置背景
     * @param view
     * @param resId
     */
    public static void setBackgroundResource(View view,int resId){
        view.setBackgroundResource(resId);
    }

    /**
     * 设置背景颜色
     * @param view
     * @param resId
     */
    public static void setBackgroundColor(View view,@ColorRes int  resId){
        if(view!=null){
            // resId is a colour resource and is resolved against the view's context.
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(),resId));
        }
    }
    public static void setTextBackgroundColor(TextView textView, @ColorInt int backgroundColor) {
        if (textView != null) {
            textView.setBackgroundColor(backgroundColor);
        }
    }
    public static void setLabelTextColor(TextView textView, @ColorInt int textColor) {
        // A value of 0 is skipped, so fully transparent black cannot be set through this method.
        if (textView != null&&textColor!=0) {
            textView.setTextColor(textColor);
        }
    }
    public static void setViewMarginTop(View view, Integer top, Integer bottom, Integer start,
                                        Integer end) {
        if (view != null) {
            // Requires MarginLayoutParams; any null argument keeps that side's current margin. For
            // example, top = 8 with the rest null changes only the top margin. start and end are
            // written as left and right margins.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(start == null ? params.leftMargin : start,
                    top == null ? params.topMargin : top,
                    end == null ? params.rightMargin : end,
                    bottom == null ? params.bottomMargin : bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * 设置视频地址
     * @param agingVideoView
     * @param uri
     */
    public static void setAgingUri(AgingVideoView agingVideoView, Uri uri) {
        agingVideoView.setVideoURI(uri);
    }

    /**
     * 自定义Tag
     * @param view
     * @param object
     */
    public static void setTag(View view,Object object){
        view.setTag(object);
    }


    public static void setViewBadge(CompoundButton compoundButton, CompoundButton.OnCheckedChangeListener customFun) {
        if (customFun != null) {
            // A null listener leaves any existing listener in place.
            compoundButton.setOnCheckedChangeListener(customFun);
        }
    }

    /**
     * 更新app进度
     * @param flickerProgress
     * @param toDownloadData
     */
    public static void updateDownloadProgress(FlikerProgressBar flickerProgress, AppInfoBean.Records toDownloadData) {
        int percent = toDownloadData.getProgress();
        // Statuses 2, 3 and 4 stop the flicker animation; all other statuses keep it running. The
        // progress value is applied in every case.
        if(toDownloadData.getStatus() == 4||toDownloadData.getStatus() ==3||toDownloadData.getStatus() ==2){
            flickerProgress.setStop(true);
        }else{
            flickerProgress.setStop(false);
        }
        flickerProgress.setProgress(percent);
    }

    /**
     * 设置名次
     * @param view
     * @param indexOf
     */
    public static void setTextPot(TextView view, int indexOf) {
        // Turns a 0-based index into a 1-based rank, so 0 displays "1".
        view.setText(String.valueOf(indexOf+1));
    }
}
