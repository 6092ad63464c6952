/*
 * Shows image URLs as RecyclerView rows, each loaded through Glide. Only the last row shows its
 * tag view. addData replaces the whole list from an array and redraws every row. Until it is
 * called the list is empty and no rows appear.
 */
package com.nordetra.filecloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mImageList;


    public ImageListAdapter(Context context) {
        mContext = context;
        mImageList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Visibility is set both ways because holders are recycled: a holder that once showed the
        // last row would otherwise keep its tag. For example, with 3 URLs only position 2 shows
        // it.
        if (position == mImageList.size() - 1) {
            mHolder.mTv_tag.setVisibility(View.VISIBLE);
        } else {
            mHolder.mTv_tag.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(mImageList.get(position)).into(mHolder.mIv_image);
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        private final View mTv_tag;
        private final ImageView mIv_image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            mTv_tag = mView.findViewById(R.id.tv_tag);
            mIv_image = mView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Given a null or empty array, this leaves the current list and display untouched, so it
     * cannot clear the list. A non-empty array replaces the contents rather than appending to
     * them.
     */
    public void addData(String[] imageUrls) {
        if (imageUrls != null && imageUrls.length > 0) {
            mImageList.clear();
            for (int i = 0; i < imageUrls.length; i++) {
                mImageList.add(imageUrls[i]);
            }
            // Every row is rebound, which also moves the tag when the last position changes.
            notifyDataSetChanged();
        }
    }
}
