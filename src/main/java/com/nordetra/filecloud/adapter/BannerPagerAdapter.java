/*
 * Feeds a ViewPager one page per image URL. instantiateItem inflates a page, loads its URL into it
 * with Glide and adds it to the container. It returns that same view as the page key, which
 * isViewFromObject matches by identity and destroyItem removes.
 */
package com.nordetra.filecloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.R;

import java.util.List;

/**
 * 描述:banner的adapter
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept as is, and getCount reads its size on each call, so any change to
     * it must be followed by notifyDataSetChanged.
     */
    private List<String> imageUrls;

    public BannerPagerAdapter(List<String> imageUrls) {
        this.imageUrls=imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=LayoutInflater.from(container.getContext()).inflate(R.layout.view_pager_item,container,false);
        ImageView imageView= view.findViewById(R.id.iv_img);

        final String imageUrl=imageUrls.get(position);
        Glide.with(imageView.getContext()).load(imageUrl).into(imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default here is POSITION_UNCHANGED, so after notifyDataSetChanged, pages
        // already created keep their old images.
        return  super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
