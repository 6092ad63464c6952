/*
 * Base for data-bound dialog fragments in which subclasses supply a layout, an optional view model
 * class, a size and a background mode. onCreateView inflates the binding, exposes the dialog to
 * the layout, creates the view model, injects ARouter fields and then calls the two setup hooks in
 * that order. onStart applies the transparent window, the dimming and the size, and show and
 * dismiss wrap the fragment transactions.
 */
package com.nordetra.filecloud.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.common.tools.LogUtils;

public abstract class CommonDialog<B extends ViewDataBinding, M extends CommonViewModel> extends DialogFragment {

    protected static final String TAG = CommonDialog.class.getSimpleName();
    protected B binding;
    protected M viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero or negative layout id fails at once with an AssertionError.
        if (getLayoutResId() <= 0) {
            throw new AssertionError("Subclass must provide a valid layout resource id");
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // 绑定布局变量 dialog 为当前 Dialog
        binding.setVariable(BR.dialog, this);
        // If the layout has no dialog variable, setVariable returns false and nothing is bound.
        if (getViewModelClass() != null) {
            // The view model is scoped to this dialog fragment, so it is cleared when the dialog
            // is destroyed.
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }
        // Injection runs before the setup hooks, so injected fields are already set inside
        // initViewAndData.
        ARouter.getInstance().inject(this);
        initViewAndData(savedInstanceState);
        liveDataObserve();
        return binding.getRoot();
    }

    protected abstract int getLayoutResId();

    protected Class<M> getViewModelClass() {
        return null;
    }

    protected abstract boolean getBgTransparent();


    protected void initViewAndData(Bundle savedInstanceState) {

    }

    protected void liveDataObserve() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(TAG, "onStart，对应的Dialog是%s", this.getClass().getSimpleName());
        final Dialog dialog = getDialog();
        if (dialog == null) { return; }
        final Window window = dialog.getWindow();
        if (window == null) { return; }
        // Window attributes are set here because the dialog window exists only after the dialog is
        // created.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams attr = window.getAttributes();
        if (attr == null) { return; }

        // A transparent background removes the dim behind the dialog by setting dimAmount to zero.
        if (getBgTransparent()) {
            attr.dimAmount = 0.0f;
        }

        int width = getDialogWidth();
        // Only positive pixel sizes are applied; 0 or MATCH_PARENT (-1) both fall back to
        // WRAP_CONTENT.
        if (width > 0) {
            attr.width = width;
        } else {
            attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        int height = getDialogHeight();
        if (height > 0) {
            attr.height = height;
            Log.e("dialogHeight","height = " + height);
        } else {
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(attr);
        LogUtils.d(TAG, "onStart，渲染结束，对应的Dialog的宽是%d", attr.width);
    }

    protected abstract int getDialogWidth();

    protected abstract int getDialogHeight();

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop，对应的Dialog是%s", this.getClass().getSimpleName());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d(TAG, "onDestroyView，对应的Dialog是%s", this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not visible does nothing; the state-loss variant avoids an
        // exception after the host has saved its state.
        if (isVisible()) {
            super.dismissAllowingStateLoss();
        }

    }

    public void show(FragmentManager manager) {
        // Any earlier transaction holding this instance is removed before it is shown again
        // without a tag.
        manager
                .beginTransaction()
                .remove(this)
                .commit();
        super.show(manager, null);
        LogUtils.d(TAG, "对应的Dialog是%s", this.getClass().getSimpleName());
    }

}
