/*
 * Full-screen loading dialog that sizes itself to the screen's width and height, uses the
 * dialog_loading layout, asks for a non-transparent background, and exposes the constructor's text
 * through an observable field for the layout to bind.
 */
package com.nordetra.filecloud.common.widget;

import androidx.databinding.ObservableField;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonDialog;
import com.nordetra.filecloud.common.base.CommonViewModel;
import com.nordetra.filecloud.common.tools.ScreenUtils;
import com.nordetra.filecloud.databinding.DialogLoadingBinding;

/**
 * 全屏的加载Dialog
 */
public class LoadingDialog extends CommonDialog<DialogLoadingBinding, CommonViewModel> {

    /**
     * Setting it again later notifies any bound views.
     */
    public final ObservableField<String> load = new ObservableField<>();

    public LoadingDialog(String loading) {
        load.set(loading);
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth(requireContext());
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.getScreenHeight(requireContext());
    }

    @Override
    protected boolean getBgTransparent() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_loading;
    }
}
