/*
 * Shows a list of image URLs as banner pages. Each page inflates a layout holding one ImageView,
 * and binding has Glide load that page's URL string into it. The holder looks up the ImageView
 * once, when it is created, so each bind only has to start a load.
 */
package com.nordetra.filecloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ViewPager2ViewHolder> {

    public ImageBannerAdapter(List<String> imageUrls) {
        super(imageUrls);
    }

    /**
     * Counts as the base class does, so a looping banner keeps its extra slots at both ends.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public ViewPager2ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root's XML layout params apply, and attachToRoot is false
        // because the banner's RecyclerView attaches the page itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_banner_item, parent, false);
        return new ViewPager2ViewHolder(view);
    }

    /**
     * Glide cancels any earlier request on the same ImageView, so a recycled page never ends up
     * with an older page's image.
     */
    @Override
    public void onBindView(ViewPager2ViewHolder holder, String data, int position, int size) {
        //加载图片
        Glide.with(holder.itemView.getContext()).load(data).into(holder.imageView);
    }

    public class ViewPager2ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewPager2ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
