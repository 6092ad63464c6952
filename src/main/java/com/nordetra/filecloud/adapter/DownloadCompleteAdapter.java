/*
 * Shows finished downloads in a RecyclerView, one row per record with its icon, name, size and
 * save path. addAll replaces the whole list, refreshData and removeData change one record, and
 * clearAll empties it. Each of these calls notifyDataSetChanged, so every visible row is bound
 * again. Tapping a row opens the detail screen, while tapping the download text goes to the
 * listener set by setOnItemViewClickListener.
 */
package com.nordetra.filecloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.AppInfoBean;
import com.nordetra.filecloud.ui.FileDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class DownloadCompleteAdapter extends RecyclerView.Adapter {
    /**
     * This context is used to inflate rows and, on a row tap, is cast to Activity. The adapter
     * must therefore be built with an Activity, or that cast throws ClassCastException.
     */
    private Context mContext;
    private List<AppInfoBean.Records> mRecords; //数据源
    private onItemViewClickListener mOnItemViewClickListener;

    public DownloadCompleteAdapter(Context context) {
        this.mContext = context;
        this.mRecords = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_download_complete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AppInfoBean.Records records = mRecords.get(position);
        final ViewHolder vh = (ViewHolder) holder;
        // RecyclerView discards this holder instead of reusing it for another position once it
        // leaves the screen. Each row is then freshly inflated rather than carrying views from an
        // earlier record.
        vh.setIsRecyclable(false);
        vh.mTv_file_name.setText(records.getFileName());
        vh.mTv_size.setText(records.getFileSizeStr());
        String result = records.getSaveFilePath();
        // An empty or null path leaves the layout's default text. Since holders are not reused,
        // this cannot show another record's path.
        if (!TextUtils.isEmpty(result)) {
            vh.mTv_savePath.setText(result);
        }
        Glide.with(mContext).load(records.getIconUrl()).into(vh.mIv_file_img);
        holder.itemView.setOnClickListener(view -> FileDetailsActivity.openActivity((Activity) mContext, records.getId(), vh.mIv_file_img, records));
        vh.mTv_download.setOnClickListener(view -> {
            // With no registered listener, the tap does nothing.
            if (mOnItemViewClickListener != null) {
                mOnItemViewClickListener.onItemViewClick(vh.mTv_download, records, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mRecords.size();
    }


    /**
     * 移除数据
     */
    public synchronized void removeData(AppInfoBean.Records records) {
        // The index is only logged and is -1 when the record is absent. In that case remove leaves
        // the list unchanged, but the list is still refreshed.
        Log.e("removeData", "  remove Index  = " + mRecords.indexOf(records) + " ,iso = " + records.getFileName() + " , id = " + records.getId());
        mRecords.remove(records);
        notifyDataSetChanged();
    }

    /**
     * 单条数据更新
     */
    public synchronized void refreshData(AppInfoBean.Records records) {
        // Matching uses Records.equals, so an equal record replaces its entry in place and an
        // unmatched one is appended. For example, with three rows and no match, the record becomes
        // row index 3.
        int indexOf = this.mRecords.indexOf(records);
        if (indexOf != -1) {
            this.mRecords.set(indexOf, records);
        } else {
            this.mRecords.add(records);
        }
        notifyDataSetChanged();
    }

    /**
     * 全部刷新
     */
    public synchronized void addAll(List<AppInfoBean.Records> records) {
        // Clearing first makes this a replacement, not an append. Because the elements go into the
        // adapter's own list, later changes to the argument list do not show up.
        this.mRecords.clear();
        this.mRecords.addAll(records);
        notifyDataSetChanged();
    }


    /**
     * 删除数据
     */
    public synchronized void clearAll() {
        this.mRecords.clear();
        notifyDataSetChanged();
    }

    public void addData(AppInfoBean.Records data) {
    }

    public void setOnItemViewClickListener(onItemViewClickListener listener) {
        this.mOnItemViewClickListener = listener;
    }

    public interface onItemViewClickListener {
        /**
         * 条目监听
         */
        void onItemViewClick(View v, AppInfoBean.Records data, int position);
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIv_file_img;
        private final TextView mTv_file_name;
        private final TextView mTv_size;
        private final TextView mTv_download;
        private final TextView mTv_savePath;

        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mIv_file_img = mView.findViewById(R.id.iv_file_img);
            mTv_file_name = mView.findViewById(R.id.tv_file_name);
            mTv_size = mView.findViewById(R.id.tv_size);
            mTv_download = mView.findViewById(R.id.tv_download);
            mTv_savePath = mView.findViewById(R.id.tv_savePath);
        }
    }
}
