/*
 * Fills a row from a record: on each rebind it copies the record's icon URL, file name, save path
 * and size into the row's views, and it attaches one click callback to the download label. Every
 * setter stores its value, raises a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views their bits
 * cover. A click comes back through _internalCallbackOnClick1, which hands the listener the item,
 * position and listener current at that moment.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;
import com.nordetra.filecloud.generated.callback.ClickListener;

public class ItemMyDownloadCompleteBindingImpl extends ItemMyDownloadCompleteBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id; the card and bottom line land at
        // indices 6 and 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_img, 6);
        sViewsWithIds.put(R.id.view_bottomLine, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback36;

    public ItemMyDownloadCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, as the casts below show: 0 root, 1 image, 2 file name, 3 size, 4 save path,
        // 5 download label, 6 card, 7 bottom line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyDownloadCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.ivFileImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        this.tvSavePath.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new ClickListener(this, 1);
        // The field initializer has already set every dirty bit; this replaces them with 0x8 so
        // the first pass binds the record views and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops any single pending bits; 0x8 alone suffices because
                // every branch in executeBindings tests it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // at the cast.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.nordetra.filecloud.bean.AppInfoBean.Records Item) {
        this.mItem = Item;
        synchronized(this) {
            // The record is not observed, so changes made inside it after this call appear only
            // after another rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view depends on bit 0x2; the click callback reads mPosition at click time, so a
            // new position takes effect without waiting for a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // As with position, the listener is read at click time; this bit only marks a pass as
            // pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a count of 0, so
        // nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        java.lang.String itemIconUrl = null;
        java.lang.String itemFileSizeStr = null;
        java.lang.String itemSaveFilePath = null;
        java.lang.Integer position = mPosition;
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemFileName = null;

        // 0x9 is item (0x1) or full invalidation (0x8). A null item leaves all four strings null,
        // which clears the views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.fileName
                    itemFileName = item.getFileName();
                    // read item.fileSizeStr
                    itemFileSizeStr = item.getFileSizeStr();
                    // read item.saveFilePath
                    itemSaveFilePath = item.getSaveFilePath();
                }
        }
        // Example: after setItem alone dirtyFlags is 0x1; 0x1 & 0x9 is 0x1, so the four views
        // update, while 0x1 & 0x8 is 0, so the callback is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {

            com.nordetra.filecloud.common.custom.BindingImageView.loadImageUrl(this.ivFileImg, itemIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavePath, itemSaveFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, itemFileSizeStr);
        }
        // The callback object never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback36, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object listenerArg) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // With no listener the click does nothing; item and position go through as read, so either
        // may be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(callbackArg_0, item, position);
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
