/*
 * Shows each image URL stretched across a card in a banner. Pages are inflated without a parent,
 * so each bind first sets match-parent layout params on the page. It then puts a freshly made
 * ImageView into the card and has Glide load the URL into it.
 */
package com.nordetra.filecloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SampleBannerAdapter extends BannerAdapter<String, SampleBannerViewHolder> {

    public SampleBannerAdapter(List datas) {
        super(datas);
    }

    @Override
    public SampleBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // With a null root the XML root's layout params are dropped, which is why onBindView
        // assigns them on every bind.
        View view = LayoutInflater.from(CommonApplication.getInstance()).inflate(R.layout.item_banner, null, false);
        return new SampleBannerViewHolder(view);
    }

    @Override
    public void onBindView(SampleBannerViewHolder holder, String data, int position, int size) {
        View itemView = holder.itemView;//容器
        // MATCH_PARENT in both directions makes each page fill the banner.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(params);

        CardView cardView = itemView.findViewById(R.id.view_cardContainer);//图片填充容器

        ImageView imageView = new ImageView(itemView.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片拉伸填充布局

        // A new ImageView is created on every bind and replaces the one a recycled page held.
        cardView.removeAllViews();
        cardView.addView(imageView);
        //加载图片
        Glide.with(imageView.getContext()).load(data).into(imageView);
    }
}
