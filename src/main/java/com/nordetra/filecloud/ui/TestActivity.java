/*
 * Shows a paged image banner on a ViewPager with a zoom-out page transition. initBanner fills
 * mImage with three identical image addresses, replaces them all with a single server-relative
 * path when the filecloud.server property is set, and hands the list to BannerPagerAdapter.
 * Touches on rvLayout are forwarded to the pager, so the pager can also be swiped from that
 * container.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.adapter.BannerPagerAdapter;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.databinding.ActivityTestBinding;
import com.nordetra.filecloud.vm.HomeVM;
import com.nordetra.filecloud.widget.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends CommonActivity<ActivityTestBinding, HomeVM> {

    private static final String TAG = "TestActivity";

    /**
     * Filled only in initBanner; each call appends three more entries.
     */
    private List<String> mImage = new ArrayList<>();

    public static void openActivity(Activity context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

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

        mImage.add("https://upload-images.jianshu.io/upload_images/5809200-03bbbd715c24750e.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
        mImage.add("https://upload-images.jianshu.io/upload_images/5809200-03bbbd715c24750e.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
        mImage.add("https://upload-images.jianshu.io/upload_images/5809200-03bbbd715c24750e.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
        // The system property "filecloud.server" (a base URL) points the images at that server.
        String server = System.getProperty("filecloud.server");
        if (server != null) {
            // Every entry becomes the same string. The property value is concatenated with no
            // separator, so a base without a trailing slash runs straight into images/.
            mImage.replaceAll(url -> server + "images/banner/test.png");
        }
        binding.viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        // A negative margin pulls neighbouring pages 60 pixels inward so that their edges overlap
        // the current page.
        binding.viewpager.setPageMargin(-60);
        // Keeps up to three pages alive on each side, which covers the whole three-item list.
        binding.viewpager.setOffscreenPageLimit(3);
        BannerPagerAdapter adapter = new BannerPagerAdapter(mImage);
        binding.viewpager.setAdapter(adapter);
        // Starts on index 1, the middle of the three pages, so one neighbour sits on each side.
        binding.viewpager.setCurrentItem(1);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only logs the selected index; the two scroll callbacks are left empty.
                LogUtils.e("----------->选中", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.rvLayout.setOnTouchListener((v, event) -> {
            v.performClick();
            // performClick runs for every touch event. The pager's return value decides whether
            // the event counts as consumed.
            return binding.viewpager.dispatchTouchEvent(event);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

}
