/*
 * Shows a looping guide banner of images from HomeVM's static carousel data and leads into
 * HomeActivity. initBanner reads the GUIDE_PAGE list and binds each item's image with Glide. On
 * every page change it updates isShowBut, which is true only on the last page. skip opens the home
 * screen and closes this one.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.HomeActivity;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.CarouselImageBean;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.databinding.ActivityGuidePageBinding;
import com.nordetra.filecloud.vm.HomeVM;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 引导页
 */
public class GuidePageActivity extends CommonActivity<ActivityGuidePageBinding, HomeVM> {
    private static final String TAG = "GuidePageActivity";

    public static void openActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, GuidePageActivity.class));
    }

    /**
     * True only while the last guide page is selected; starts false.
     */
    public final ObservableField<Boolean> isShowBut = new ObservableField<>(false);

    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        initBanner();
    }

    private void initBanner() {
        // Without static carousel data the method logs and returns, leaving the banner with no
        // adapter or listeners.
        if (HomeVM.getImgValueData() == null) {
            LogUtils.e(TAG, "获取轮播图异常!!");
            return;
        }
        List<CarouselImageBean.CarouselType> guidePage = HomeVM.getImgValueData().getGUIDE_PAGE();

        // The banner loops every 3000 ms with a centered rectangle indicator in the main color and
        // a bottom margin of 50.
        binding.banner.setAdapter(new BannerImageAdapter<CarouselImageBean.CarouselType>(guidePage) {
            @Override
            public void onBindView(BannerImageHolder holder, CarouselImageBean.CarouselType data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImage())
                        .into(holder.imageView);
            }

        })
                .setLoopTime(3000)
                .setIndicatorSelectedColorRes(R.color.color_main)
                .addBannerLifecycleObserver(GuidePageActivity.this)
                .setIndicator(new RectangleIndicator(this))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 50))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        binding.banner.setOnBannerListener((data, pos) -> {
            CarouselImageBean.CarouselType image = (CarouselImageBean.CarouselType) data;
        });
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Example: with 4 guide pages only position 3 sets it true, and any other position
                // sets it false again; an empty list makes the target -1, so it never becomes
                // true.
                isShowBut.set(position == (guidePage.size() - 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();

    }


    /**
     * finish removes the guide from the back stack, so pressing Back on the home screen does not
     * return here.
     */
    public void skip() {
        HomeActivity.openActivity(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }
}
