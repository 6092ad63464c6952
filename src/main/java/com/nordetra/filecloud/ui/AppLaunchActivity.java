/*
 * Runs a three-second countdown while requesting the device token, then leaves for the guide when
 * the countdown ends or the user taps. Each tick updates the skip label and tries to take the
 * launch image from the carousel data held statically in HomeVM, publishing it through imgUrl. The
 * token observer writes the fields of each successful result to MKUtils. Every exit goes through
 * skip, whose isLeaving flag makes the guide open only once even if the timer and a tap both fire.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.ObservableField;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.CarouselImageBean;
import com.nordetra.filecloud.bean.TokenBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.databinding.ActivityAppLaunchBinding;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.vm.LaunchVM;

import java.util.List;
import java.util.Map;

/**
 * Launch screen: shows the server's first home carousel image for a few seconds while the device
 * token is fetched, then opens the guide. A tap or "skip" opens it at once.
 */
public class AppLaunchActivity extends CommonActivity<ActivityAppLaunchBinding, LaunchVM> {
    private static final String TAG = "AppLaunchActivity";
    /**
     * Seconds the launch image stays before the guide opens by itself.
     */
    private static final int SHOW_SECONDS = 3;

    /**
     * Set at most once: showLaunchImage returns while it is non-null, so the picture never changes
     * once shown.
     */
    public final ObservableField<String> imgUrl = new ObservableField<>();
    private CountDownTimer countDownTimer;
    private boolean isLeaving;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppLaunchActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_launch;
    }

    @Override
    protected Class<LaunchVM> getViewModelClass() {
        return LaunchVM.class;
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        viewModel.getToken();
        // 3000 ms in 1000 ms ticks. CountDownTimer delivers callbacks on the looper of the thread
        // that created it, here the main thread, so the callbacks may touch views.
        countDownTimer = new CountDownTimer(SHOW_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up shows 3, 2, 1 instead of 2, 1, 0; for example, 2100 ms left gives
                // (2100 + 999) / 1000 = 3.
                binding.tvSkip.setText(getString(R.string.launch_skip, (int) ((millisUntilFinished + 999) / 1000)));
                // The carousel that StatementActivity requested may arrive while this screen shows.
                showLaunchImage();
            }

            @Override
            public void onFinish() {
                skip();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // LaunchVM stores nothing, so the token is kept here the way HomeVM.getToken keeps it.
        viewModel.getTokenLiveData().observe(this, map -> {
            for (Map.Entry<TokenBean, String> entry : map.entrySet()) {
                TokenBean tokenBean = entry.getKey();
                // A null key carries the failure message as its value. The message is logged and
                // nothing is stored, so any earlier token stays in place.
                if (tokenBean == null) {
                    LogUtils.e(TAG, "getToken failed: %s", entry.getValue());
                    continue;
                }
                // Records when the token was received, alongside its EXPIRE_TIME. USER_ID and
                // MODEL_ID are the keys that AboutActivity's update check reads back.
                MKUtils.getInstance().encode("TOKEN_TIMEOUT", System.currentTimeMillis());
                MKUtils.getInstance().encode("ACCESS_TOKEN", tokenBean.getAccessToken());
                MKUtils.getInstance().encode("EXPIRE_TIME", tokenBean.getExpireTime());
                MKUtils.getInstance().encode("MODEL_ID", tokenBean.getModelId());
                MKUtils.getInstance().encode("USER_ID", tokenBean.getId());
            }
        });
    }

    private void showLaunchImage() {
        CarouselImageBean carousel = HomeVM.getImgValueData();
        // Returns while no carousel has arrived or an image is already set; the next tick tries
        // again.
        if (imgUrl.get() != null || carousel == null) return;
        List<CarouselImageBean.CarouselType> images = carousel.getHOME_CAROUSEL();
        if (images != null && !images.isEmpty()) {
            // Only the first HOME_CAROUSEL entry is used; an empty or null list leaves imgUrl null
            // and the image unset.
            imgUrl.set(images.get(0).getImage());
        }
    }

    public void clickLaunch() {
        skip();
    }

    /**
     * Opens the guide once, however often it is called, and closes this screen.
     */
    public void skip() {
        if (isLeaving) return;
        isLeaving = true;
        // Cancelling stops further ticks from touching the views of a screen that is finishing.
        countDownTimer.cancel();
        GuidePageActivity.openActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy that did not pass through skip; cancel on a timer that has already
        // stopped has no effect.
        countDownTimer.cancel();
    }
}
