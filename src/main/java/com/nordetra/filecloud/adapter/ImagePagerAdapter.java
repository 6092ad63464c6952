/*
 * Supplies ViewPager2 pages, one per entry in the given URL list. Each page shows the same bundled
 * mipmap image, so the URLs only decide how many pages there are.
 */
package com.nordetra.filecloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;

import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ViewPager2ViewHolder> {
    private List<String> imageUrls;

    public ImagePagerAdapter(List<String> imageUrls) {
        // Keeps the caller's list object itself, so getItemCount reads its current size. A null
        // list fails at the first count.
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewPager2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pager_item, parent, false);
        return new ViewPager2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPager2ViewHolder holder, int position) {
        //加载图片
        holder.imageView.setImageResource(R.mipmap.test_img);
    }

    @Override
    public int getItemCount() {
        // The page count equals the list size, with no extra looping slots.
        return imageUrls.size();
    }

    public class ViewPager2ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewPager2ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
