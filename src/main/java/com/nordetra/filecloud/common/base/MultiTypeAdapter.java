/*
 * RecyclerView adapter for mixed item layouts, in which each item's layout id is also its view
 * type. Because of this, onCreateViewHolder inflates the viewType directly as a layout. The item,
 * long-click and touch listeners are bound as data-binding variables when each holder is created.
 */
package com.nordetra.filecloud.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.common.bean.MultiTypeItem;
import com.nordetra.filecloud.common.custom.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter<D extends MultiTypeItem> extends CommonAdapter<D> {

    public MultiTypeAdapter() {
        dataList = new ArrayList<>();
        super.setHasStableIds(true);
    }

    /**
     * A null list is replaced by an empty one; a non-null list is kept as the adapter's data, not
     * copied.
     */
    public MultiTypeAdapter(List<D> dataList) {
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = dataList;
        }
        super.setHasStableIds(true);
    }

    public MultiTypeAdapter(ItemClickListener<D> listener) {
        this.itemClickListener = listener;
        dataList = new ArrayList<>();
        super.setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getLayoutId returns a layout resource id gets that id as its view
        // type, so items sharing a layout share holders.
        return dataList.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // Only listeners set before a holder is created are bound, and a layout without the
        // matching variable ignores it.
        if (itemClickListener != null) {
            binding.setVariable(BR.itemClickListener, itemClickListener);
        }
        if (longClickListener != null) {
            binding.setVariable(BR.longClickListener, longClickListener);
        }
        if (touchListener != null) {
        	binding.setVariable(BR.touchListener, touchListener);
        }
        return new ViewHolder(binding);
    }
}
