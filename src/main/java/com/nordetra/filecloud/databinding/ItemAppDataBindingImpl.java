/*
 * Binds an app record to the item_app_data row. The constructor maps 12 slots: 0–9 from layout
 * tags, and 10 and 11 by id. setItem, setPosition and setItemClickListener set dirty bits and
 * request a rebind, while setTotalSize only stores its value. executeBindings copies the record's
 * strings into the text views, loads the icon URL, and passes the previous and current position to
 * showLineByPosition for the bottom line before storing the new position in mOldPosition. Clicks
 * on the row and on the download text both go to the ItemClickListener with the clicked view, the
 * record and the position.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ItemAppDataBindingImpl extends ItemAppDataBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card and the number text have no bound expressions, so they are found by id in slots
        // 10 and 11.
        sViewsWithIds.put(R.id.cv_img, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback17;
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback18;

    public ItemAppDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the slot count: 10 tagged views plus the 2 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAppDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched. The slot-to-argument order here must match the
        // parent constructor's parameters (slot 10 is cvImg, slot 0 is rlLayout, and so on).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the layout tags used for mapping on each tagged view; the id-mapped card and
        // number text keep theirs.
        this.ivFileImg.setTag(null);
        // This text view has no id, so it is held privately; it shows the record's labelsStr.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlLayout.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvPt.setTag(null);
        this.tvSize.setTag(null);
        this.tvType.setTag(null);
        this.viewBottomLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        mCallback18 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-pass bit, included in masks 0x11, 0x12 and 0x10, so a full pass
                // refreshes everything and attaches listeners.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.AppInfoBean.Records) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.totalSize == variableId) {
            setTotalSize((java.lang.Integer) variable);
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
            // Bit 0x1 drives the 0x11 blocks: all text views and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 drives the 0x12 blocks: the bottom line and mOldPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setTotalSize(@Nullable java.lang.Integer TotalSize) {
        // No dirty bit or rebind request: totalSize is read by no binding step, so changing it
        // leaves the views as they are.
        this.mTotalSize = TotalSize;
    }
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No executeBindings mask tests 0x8 alone, so this pass clears the bit without
            // touching a view; the listener is read from mItemClickListener when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so change reports never schedule a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a setter racing this pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        java.lang.String itemFileName = null;
        java.lang.String itemLabelsStr = null;
        java.lang.String itemStatusText = null;
        java.lang.String itemEmulatorStr = null;
        java.lang.String itemIconUrl = null;
        java.lang.String itemLanguagesStr = null;
        java.lang.String itemFileSizeStr = null;
        java.lang.Integer position = mPosition;
        java.lang.String itemBattleTypeStr = null;
        int positionSafeUnbox = 0;

        // Runs when the record changed (0x1) or on a full pass (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // A null record leaves every string null, so the texts are cleared and
                // loadImageUrl receives a null URL.
                if (item != null) {
                    // read item.fileName
                    itemFileName = item.getFileName();
                    // read item.labelsStr
                    itemLabelsStr = item.getLabelsStr();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                    // read item.emulatorStr
                    itemEmulatorStr = item.getEmulatorStr();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.languagesStr
                    itemLanguagesStr = item.getLanguagesStr();
                    // read item.fileSizeStr
                    itemFileSizeStr = item.getFileSizeStr();
                    // read item.battleTypeStr
                    itemBattleTypeStr = item.getBattleTypeStr();
                }
        }
        // Runs when the position changed (0x2) or on a full pass; a null position becomes 0.
        if ((dirtyFlags & 0x12L) != 0) {
                // null position is treated as 0
                positionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the full pass; the listeners read mItem, mPosition and
            // mItemClickListener when clicked, so later setter calls need no reattachment.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.rlLayout, mCallback17, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback18, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Gets the icon URL from the same record as the texts below, so icon and texts change
            // together.
            com.nordetra.filecloud.common.custom.BindingImageView.loadImageUrl(this.ivFileImg, itemIconUrl);
            // The setText adapter skips the call when the text is unchanged, avoiding needless
            // relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemLabelsStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, itemLanguagesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPt, itemEmulatorStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, itemFileSizeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemBattleTypeStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // mOldPosition holds the position from the previous pass (0 before any). For example,
            // a row rebound from position 3 to 7 receives (3, 7).
            com.nordetra.filecloud.common.custom.BindingImageView.showLineByPosition(this.viewBottomLine, mOldPosition, positionSafeUnbox);
        }
        // Must come after showLineByPosition, otherwise that call would see the new position as
        // the old one.
        if ((dirtyFlags & 0x12L) != 0) {
            // 上次刷新的位置
            mOldPosition = positionSafeUnbox;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object callbackArg_1) {
        // The row and the download text share one handler; the clicked view passed in tells them
        // apart.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // item
                com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
                // itemClickListener
                com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
                // position
                java.lang.Integer position = mPosition;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                // With no listener set, the click is dropped.
                if (itemClickListenerJavaLangObjectNull) {



                    // The position is passed boxed and may be null; the record and position are
                    // the current field values, even if a rebind is still pending.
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
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
    private int mOldPosition;
}
