/*
 * Lists labels as coloured tags. Each row shows the label's translated name in the label's own
 * text and background colours, and a tap opens TypeQueryActivity for that label. refreshData
 * replaces the whole list and redraws it. The Context given must be an Activity, because the click
 * handler casts it to one.
 */
package com.nordetra.filecloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.bean.LabelsBean;
import com.nordetra.filecloud.ui.TypeQueryActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<LabelsBean> mLabelsBeans;

    /**
     * If the context is not an Activity, the cast in itemClickLabel throws ClassCastException on
     * the first tap.
     */
    public LabelAdapter(Context context) {
        this.mContext = context;
        mLabelsBeans = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_lable, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LabelsBean labelsBean = mLabelsBeans.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.mTvTag.setText(labelsBean.getTranslateName());
        // Both values go to setTextColor and setBackgroundColor as packed ARGB colour ints, not
        // resource ids.
        int textColor = labelsBean.getTextColor();
        int textBg = labelsBean.getTextBg();
        mHolder.mTvTag.setTextColor(textColor);
        mHolder.mTvTag.setBackgroundColor(textBg);
        // Each bind sets a new listener that captures this bind's bean and position. Because
        // refreshData always calls notifyDataSetChanged, every row rebinds and picks up fresh
        // values.
        mHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLabel(view, labelsBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLabelsBeans.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        private final TextView mTvTag;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mView = itemView;
            mTvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Looks up iv_file_img inside the tapped row, which is null if the row has no such id. That
     * view goes to openActivity together with the bean and the constant 1.
     */
    private void itemClickLabel(View view, LabelsBean bean, int position) {
        View imageView = view.findViewById(R.id.iv_file_img);
        TypeQueryActivity.openActivity((Activity) mContext, bean, 1, imageView);
    }

    /**
     * Null empties the list. Otherwise the elements are copied into the adapter's own list, so
     * later changes to the caller's list do not show.
     */
    public void refreshData(List<LabelsBean> beans) {
        if (beans != null) {
            mLabelsBeans.clear();
            mLabelsBeans.addAll(beans);
        } else {
            mLabelsBeans.clear();
        }
        notifyDataSetChanged();
    }

}
