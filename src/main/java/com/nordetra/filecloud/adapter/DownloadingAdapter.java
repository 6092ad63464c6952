/*
 * Shows downloads in progress, one row per record with an icon, name, size, a status text and an
 * AnimDownloadProgressButton carrying the progress. The list is managed the same way as in the
 * completed list: addAll replaces it, refreshData updates or appends by equality, removeData and
 * clearAll remove entries, and each calls notifyDataSetChanged. A tap anywhere on a row goes to
 * the registered listener with the status text view, the record and its bound position.
 */
package com.nordetra.filecloud.adapter;

import android.content.Context;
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
import com.nordetra.filecloud.widget.AnimDownloadProgressButton;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter {
    /**
     * Here the context is only used for inflating, Glide and string lookups, so unlike the
     * completed list it is never cast to Activity.
     */
    private Context mContext;
    private List<AppInfoBean.Records> mRecords; //数据源
    private onItemViewClickListener mOnItemViewClickListener;

    public DownloadingAdapter(Context context) {
        this.mContext = context;
        this.mRecords = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_download, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AppInfoBean.Records records = mRecords.get(position);
        final ViewHolder vh = (ViewHolder) holder;
        // The holder is discarded rather than reused off screen, so a row's button state and texts
        // never carry over to another record.
        vh.setIsRecyclable(false);
        vh.mTv_file_name.setText(records.getFileName());
        vh.mTv_size.setText(records.getSizeStr());
        // This text comes from the record itself, while the button label below is a localized
        // string chosen from the numeric status.
        vh.mTv_download.setText(records.getStatusText());
        vh.itemView.setOnClickListener(view -> {
            if (mOnItemViewClickListener != null) {
                mOnItemViewClickListener.onItemViewClick(vh.mTv_download, records, position);
            }
        });

        Glide.with(mContext).load(records.getIconUrl()).into(vh.mIv_file_img);
        int progress = records.getProgress();
        int status = records.getStatus();

        // 状态: 1 下载中, 2 暂停, 3 出错, 4 完成
        vh.mAlpb_status.setState(AnimDownloadProgressButton.STATE_DOWNLOADING);
        // Only one of these four checks can match, since status has a single value. For example,
        // status 2 with progress 40 gives the pause label and 40. Any other status makes no
        // setProgressText call in this bind.
        if (status == 3) {
            vh.mAlpb_status.setProgressText(mContext.getResources().getString(R.string.download_act_error), progress);
        }
        if (status == 2) {
            vh.mAlpb_status.setProgressText(mContext.getResources().getString(R.string.download_act_is_pause), progress);
        }
        if (status == 1) {
            vh.mAlpb_status.setProgressText(mContext.getResources().getString(R.string.download_act_downloading), progress);
        }

        if (status == 4) {
            vh.mAlpb_status.setProgressText(mContext.getResources().getString(R.string.download_act_completed), progress);
        }
    }


    @Override
    public int getItemCount() {
        return mRecords.size();
    }


    /**
     * 移除数据
     */
    public synchronized void removeData(AppInfoBean.Records records) {
        // The logged index is -1 when the record is absent, and then remove leaves the list
        // unchanged.
        Log.e("removeData", "  remove Index  = " + mRecords.indexOf(records) + " ,iso = " + records.getFileName() + " , id = " + records.getId());
        mRecords.remove(records);
        notifyDataSetChanged();
    }

    /**
     * 单条数据更新
     */
    public synchronized void refreshData(AppInfoBean.Records records) {
        // Matching uses Records.equals, so an equal record is replaced at its index, for example
        // the second row stays at index 1. A record with no match is appended at the end.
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
        // Clearing first turns this into a full replacement. The adapter keeps its own list, so
        // later changes to the argument do not show up.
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


    /**
     * Looks up the row's views once, when the row is inflated, so each bind only sets values on
     * the stored references.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIv_file_img;
        private final TextView mTv_file_name;
        private final TextView mTv_size;
        private final TextView mTv_download;
        private final AnimDownloadProgressButton mAlpb_status;

        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mIv_file_img = mView.findViewById(R.id.iv_file_img);
            mTv_file_name = mView.findViewById(R.id.tv_file_name);
            mTv_size = mView.findViewById(R.id.tv_size);
            mTv_download = mView.findViewById(R.id.tv_download);
            mAlpb_status = mView.findViewById(R.id.alpb_status);
        }
    }
}
