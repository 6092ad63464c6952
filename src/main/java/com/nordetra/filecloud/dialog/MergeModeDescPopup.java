/*
 * Centered help popup that inflates merge_mode_desc_content, finds its title, content and close
 * views, and dismisses itself when the close icon is tapped.
 */
package com.nordetra.filecloud.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.nordetra.filecloud.R;

/**
 * @Description:   帮助的弹窗
 */
public class MergeModeDescPopup extends CenterPopupView {

    private String mTitle;
    private String mContent;

    private TextView mTvTitle;
    private TextView mTvContent;
    private ImageView mIvCancel;

    public MergeModeDescPopup(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The ids must exist in merge_mode_desc_content, otherwise the click listener below is set
        // on a null view.
        mTvTitle = findViewById(R.id.tvTitle);
        mTvContent = findViewById(R.id.tvContent);
        mIvCancel = findViewById(R.id.ivCancel);

        mIvCancel.setOnClickListener((view) -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.merge_mode_desc_content;
    }
}
