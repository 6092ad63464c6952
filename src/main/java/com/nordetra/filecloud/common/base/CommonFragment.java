/*
 * Base for data-bound fragments: it inflates the layout, creates an optional view model, injects
 * ARouter fields, and runs the setup hooks in order. By default it observes the view model's toast
 * and load streams. Toast messages are shown directly, and load messages are forwarded to the
 * REFRESH_LOADING event bus.
 */
package com.nordetra.filecloud.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.common.widget.LoadingDialog;

public abstract class CommonFragment<B extends ViewDataBinding, M extends CommonViewModel> extends Fragment {

    protected B binding;
    protected M viewModel;

    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero or negative layout id fails at once with an AssertionError.
        if (getLayoutResId() <= 0) {
            throw new AssertionError("Subclass must provide a valid layout resource id");
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        if (getViewModelClass() != null) {
            viewModel = new ViewModelProvider(this).get(getViewModelClass());
        }
        ARouter.getInstance().inject(this);
        initViewAndData(savedInstanceState);
        liveDataObserve();
        return binding.getRoot();
    }

    protected abstract int getLayoutResId();

    protected Class<M> getViewModelClass() {
        return null;
    }

    protected void initViewAndData(Bundle savedInstanceState) {
    }

    protected void liveDataObserve() {
        if (viewModel != null) {
            // Observers are bound to the view lifecycle, so they detach when the view is
            // destroyed; subclasses that override this method must call super to keep both
            // streams.
            viewModel.getToast().observe(getViewLifecycleOwner(), this::showToast);
            viewModel.getLoad().observe(getViewLifecycleOwner(), this::setLoad);
        }
    }

    protected synchronized void setLoad(String message) {
        // The loading text is posted to the event bus under REFRESH_LOADING instead of opening a
        // dialog here.
        LiveEventBus.get("REFRESH_LOADING").post(message);
    }

    protected void showToast(String message) {
        ToastUtils.showShort(getContext(), message);
    }

    private void showLoading(String text) {
        hideLoading();
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new LoadingDialog(text);
        loadingDialog.setCancelable(false);
        if (getActivity() == null) {
            return;
        }
        if (!loadingDialog.isVisible()) { loadingDialog.show(getActivity().getSupportFragmentManager()); }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    /**
     * Dismisses the dialog only when it is visible, and clears the reference either way.
     */
    private synchronized void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

}
