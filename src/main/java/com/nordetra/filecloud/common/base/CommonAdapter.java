/*
 * Generic RecyclerView adapter that binds each row through data binding. Every row inflates the
 * same layout and gets the set listeners and the item count when created, then the item and its
 * position when bound. The list is owned by the adapter: refresh copies the caller's items into
 * it, and each add, insert, change or delete edits it and sends the matching RecyclerView
 * notification so the view stays in step. Stable ids are turned on, with each item's id being its
 * position.
 */
package com.nordetra.filecloud.common.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.common.custom.DealDataListener;
import com.nordetra.filecloud.common.custom.ItemClickListener;
import com.nordetra.filecloud.common.custom.LongClickListener;
import com.nordetra.filecloud.common.custom.TouchListener;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<D> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    /**
     * 布局文件id
     */
    protected int layoutId;

    /**
     * 数据集合
     */
    protected List<D> dataList;

    /**
     * 子布局点击接口，设置子布局监听时需要赋值
     */
    protected ItemClickListener<D> itemClickListener;

    protected LongClickListener<D> longClickListener;

    protected TouchListener<D> touchListener;

    /**
     * 子布局数据变更接口，设置子布局监听时需要赋值
     */
    protected DealDataListener dataListener;

    /**
     * Leaves layoutId at 0 and dataList null, so a subclass using it must set both before the
     * adapter is used.
     */
    protected CommonAdapter() {
    }

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.dataList = new ArrayList<>();
        // Stable ids here are positions from getItemId, so an item's id shifts whenever an earlier
        // item is inserted or removed.
        setHasStableIds(true);
    }

    public CommonAdapter(int layoutId, ItemClickListener<D> itemClickListener) {
        this.layoutId = layoutId;
        this.itemClickListener = itemClickListener;
        this.dataList = new ArrayList<>();
        //setHasStableIds
        setHasStableIds(true);
    }

    public CommonAdapter(int layoutId, ItemClickListener<D> itemClickListener, DealDataListener dataListener) {
        this.layoutId = layoutId;
        this.itemClickListener = itemClickListener;
        this.dataListener = dataListener;
        this.dataList = new ArrayList<>();
        //setHasStableIds
        setHasStableIds(true);
    }

    public void setItemClickListener(ItemClickListener<D> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(LongClickListener<D> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setTouchListener(TouchListener<D> touchListener) {
        this.touchListener = touchListener;
    }

    public void setDataListener(DealDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public List<D> getDataList() {
        return this.dataList;
    }

    public D getData(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    public void refresh(List<D> arrayList) {
        List<D> args = arrayList;
        if (args == null) {
            args = new ArrayList<>();
        }
        // The caller's list is copied into the adapter's own list, not kept, so later changes to
        // it are not shown; null clears the list.
        this.dataList.clear();
        this.dataList.addAll(args);
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void removeAllData() {
        if (dataList == null || dataList.size() == 0) return;
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 批量添加数据
     */
    public void addListData(List<D> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        dataList.addAll(list);
        // The range starts at the old size: with 3 items and 2 added, rows 3 and 4 are reported as
        // inserted.
        notifyItemRangeInserted(dataList.size() - list.size(), list.size());
    }

    /**
     * 添加数据
     */
    public void addData(D data) {
        if (data == null) {
            return;
        }
        dataList.add(data);
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * 删除数据
     */
    public void deleteData(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their position variable matches again. For
        // example, removing index 1 from 5 items leaves 4 and rebinds 3 rows from index 1.
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    /**
     * 删除数据
     */
    synchronized public void deleteData(D data) {
        // Removes only the first equal element, and notifies even when nothing matched;
        // synchronized covers this method alone, not the other edits.
        dataList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入数据
     */
    public void insertData(int position, D object) {
        // position may equal the size, which appends at the end.
        if (position < 0 || position > dataList.size()) {
            return;
        }

        dataList.add(position, object);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    /**
     * 改变数据
     */
    public void changeData(int position, D object) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        dataList.set(position, object);
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners and totalSize are set only when a holder is created, so listeners set later or
        // size changes reach only holders created afterwards.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        if (itemClickListener != null) {
            binding.setVariable(BR.itemClickListener, itemClickListener);
        }

        if (longClickListener != null) {
            binding.setVariable(BR.longClickListener, longClickListener);
        }
        if (touchListener != null) {
            binding.setVariable(BR.touchListener, touchListener);
        }

        if (dataListener != null) {
            binding.setVariable(BR.dealDataListener, dataListener);
        }

        if (dataList != null) {
            binding.setVariable(BR.totalSize, getItemCount());
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //bind data
        holder.binding.setVariable(BR.item, dataList.get(holder.getAdapterPosition()));
        holder.binding.setVariable(BR.position, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
