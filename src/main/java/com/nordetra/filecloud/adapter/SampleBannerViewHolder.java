/*
 * A package-private holder that only wraps a page's root view; SampleBannerAdapter finds the card
 * inside it on each bind.
 */
package com.nordetra.filecloud.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SampleBannerViewHolder extends RecyclerView.ViewHolder {
    public SampleBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
