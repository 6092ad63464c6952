/*
 * Base activity that wires a data-binding layout into a shared parent layout, optionally creates a
 * ViewModel, and forwards the ViewModel's toast and loading LiveData to the screen. onCreate runs
 * a fixed sequence: beforeCreate, optional full-screen theme, parent and child inflation,
 * ViewModel creation, ARouter injection, initViewAndData, then liveDataObserve. getResources is
 * overridden so density is adapted on each lookup from the main thread.
 */
package com.nordetra.filecloud.common.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityParentBinding;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class CommonActivity<B extends ViewDataBinding, M extends CommonViewModel> extends AppCompatActivity {
    /**
     * Set from the ViewModel's load LiveData in liveDataObserve; stays null when there is no
     * ViewModel.
     */
    public final ObservableField<String> load = new ObservableField<>();
    /**
     * Read by onCreate right after beforeCreate, so a subclass must set it there, or override
     * isNeedDeepModel, for the full-screen theme to apply.
     */
    public boolean isNeedDeepModel;
    protected B binding;
    protected M viewModel;
    protected ActivityParentBinding parentBinding;
    protected boolean isLoadCancelable = true;

    /**
     * 初始化一些数据
     */
    protected void beforeCreate(Bundle savedInstance) {
    }

    protected abstract int getLayoutResId();

    /**
     * 定义当前页面ViewModel，如不需使用到，无需重写
     */
    protected Class<M> getViewModelClass() {
        return null;
    }

    /**
     * 页面视图初始化
     */
    protected void initViewAndData(Bundle savedInstanceState) {
    }

    /**
     * 当前页面this的一些写法
     */
    protected CommonActivity getSelf() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeCreate(savedInstanceState);
        if (isNeedDeepModel()) {
            setDeepStatusBar();
            setTheme(R.style.DeepModel);
        }
        // A zero or negative id throws AssertionError, so every subclass must return a real
        // layout.
        if (getLayoutResId() > 0) {
            parentBinding = DataBindingUtil.setContentView(this, R.layout.activity_parent);
            parentBinding.setActivity(this);
            // The subclass layout is inflated straight into parentBinding.parent and attached, so
            // it sits inside the shared parent layout.
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutResId(), parentBinding.parent, true);
            binding.setVariable(BR.activity, this);
            if (getViewModelClass() != null) {
                // ViewModelProvider(this) scopes the instance to this activity, so it is the same
                // object across recreation after a configuration change.
                viewModel = new ViewModelProvider(this).get(getViewModelClass());
            }
        } else {
            throw new AssertionError("Subclass must provide a valid layout resource id");
        }
        // Injection happens before initViewAndData so ARouter-injected fields are already filled
        // when subclasses use them.
        ARouter.getInstance().inject(this);
        initViewAndData(savedInstanceState);
        liveDataObserve();
    }

    protected void liveDataObserve() {
        if (viewModel != null) {
            viewModel.getToast().observe(this, s -> ToastUtils.showShort(CommonActivity.this, s));
            viewModel.getLoad().observe(this, load::set);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public boolean isNeedDeepModel() {
        return isNeedDeepModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置沉浸式状态栏并全屏
     */
    public void setDeepStatusBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // FLAG_FULLSCREEN on top of the transparent layout flags hides the status bar, so content
        // draws over the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public CommonActivity<B, M> getContext() {
        return this;
    }

    public int getMobileWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getMobileHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Width over height as a float: a 1920 by 1080 display gives about 1.78, and a portrait one
     * gives less than 1.
     */
    public float getScale() {
        return (float) getMobileWidth() / getMobileHeight();
    }

    @Override
    public Resources getResources() {
        int width = AutoSizeConfig.getInstance().getScreenWidth();
        int height = AutoSizeConfig.getInstance().getScreenHeight();
        // 适配纵向和横向设备
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 960 dp is the design size along the width when the screen is wider than tall,
            // otherwise along the height. For example, a 1920-pixel-wide landscape screen gets
            // density 1920 / 960 = 2.
            AutoSizeCompat.autoConvertDensity(super.getResources(),
                    960.0F, width > height);
        }

        return super.getResources();
    }
}
