/*
 * Binds a download row from an AppInfoBean.Records: the icon URL, file name, size text, status
 * text and progress go to their views, and the whole record is handed to
 * BindingParams.updateDownloadProgress for the FlikerProgressBar. Setters mark dirty bits and
 * request a rebind. executeBindings takes the bits, refreshes every item-driven view when the item
 * changed or the binding was invalidated, and attaches the two click listeners only on
 * invalidation. Clicks on the root or on tvDownload both reach the ItemClickListener with the
 * record and position as they are at click time.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ItemMyDownloadBindingImpl extends ItemMyDownloadBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views take no bound values and are found by id instead. The values 7, 8 and
        // 9 are their slots in the ten-slot binding array, after the seven tagged views in slots 0
        // to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_img, 7);
        sViewsWithIds.put(R.id.alpb_status, 8);
        sViewsWithIds.put(R.id.view_bottomLine, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback5;
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback6;

    public ItemMyDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 icon, 2 name, 3 size, 4 FlikerProgressBar, 5 ProgressBar, 6
        // tvDownload, and 7 to 9 for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nordetra.filecloud.widget.AnimDownloadProgressButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.nordetra.filecloud.widget.FlikerProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Only views that take bound values have their tags reset; cvImg, alpbStatus and
        // viewBottomLine are located by id and are left alone here.
        this.flikerbar.setTag(null);
        this.ivFileImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        // Id 1 belongs to the root row and id 2 to tvDownload, matching the cases in
        // _internalCallbackOnClick1.
        mCallback6 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        // Leaves only bit 0x8 set, so the first pass both writes the record's values and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 4 = item, 7 = position, 5 = itemClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.AppInfoBean.Records) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.nordetra.filecloud.common.custom.ItemClickListener) variable);
        }
        else {
            // Any other id returns false with no change of state. A known id given the wrong type
            // fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.nordetra.filecloud.bean.AppInfoBean.Records Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2 or 0x4, so changing the position or listener
            // updates no view; the change is seen only by later clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags while still holding the lock keeps any bits set by a concurrent
            // setter for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        // item.progress
        int itemProgress = 0;
        // item.iconUrl
        java.lang.String itemIconUrl = null;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // item.fileName
        java.lang.String itemFileName = null;
        // item.sizeStr
        java.lang.String itemSizeStr = null;
        // item.statusText
        java.lang.String itemStatusText = null;

        // Example: setItem with a record gives flags 0x1. Since 0x1 & 0x9 is nonzero, all five
        // getters run and the six item-driven calls below execute; since 0x1 & 0x8 is zero, the
        // listeners stay as attached. A null item leaves progress at 0 and every string null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                // read item.progress
                itemProgress = item.getProgress();
                // read item.iconUrl
                itemIconUrl = item.getIconUrl();
                // read item.fileName
                itemFileName = item.getFileName();
                // read item.sizeStr
                itemSizeStr = item.getSizeStr();
                // read item.statusText
                itemStatusText = item.getStatusText();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Unlike the other calls, this one receives the record itself rather than a single
            // property, so it is also called with null when no item is set.
            com.nordetra.filecloud.common.custom.BindingParams.updateDownloadProgress(this.flikerbar, item);
            com.nordetra.filecloud.common.custom.BindingImageView.loadImageUrl(this.ivFileImg, itemIconUrl);
            // Set directly on the ProgressBar rather than through an adapter; when no record is
            // set it shows 0.
            this.progressBar.setProgress(itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, itemSizeStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per invalidation. The callbacks are final and read the current fields
            // when clicked, so later setItem calls need no re-attachment.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.mboundView0, mCallback5, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback6, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object handlerCallbackParam) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Both cases pass the same arguments, so only the view passed first shows whether the row
        // or tvDownload was tapped. A null listener drops the click.
        switch(sourceId) {
            case 1: {

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            case 2: {

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
