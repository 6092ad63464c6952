/*
 * Binds a home row. It shows the item's type name in the file name text and makes the download
 * text report clicks to the row listener. A dirty mask tracks pending work: 0x1 item, 0x2
 * position, 0x4 listener and 0x8 a full refresh. executeBindings takes the mask and clears it
 * under the lock. Only the item bit and the refresh bit change any view, because the position and
 * the listener are read in the click callback when a click happens.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ItemHomeDataBindingImpl extends ItemHomeDataBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image has an id but no expression, so it fills slot 3, after tagged slots 0 to 2.
        sViewsWithIds.put(R.id.iv_file_img, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback15;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout, the file name, the download text and the id-only image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout; the base type does not expose it, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        // invalidateAll comes after the callback is built, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 meets both the 0x9 text check and the 0x8 listener check on the
                // first pass.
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
        // An id this layout does not declare returns false and stores nothing.
        boolean variableSet = true;
        // 4: item
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.HomeBean) variable);
        }
        // 7: position
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // 5: itemClickListener
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.nordetra.filecloud.common.custom.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.nordetra.filecloud.bean.HomeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Or-ing keeps earlier pending bits until the next pass consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 triggers no view update on its own; mPosition is read only when the download
            // text is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // As with position, this bit changes no view; the callback reads the listener per
            // click, so a new listener applies from the next click without a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock hands each pending bit to exactly one pass.
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.bean.HomeBean item = mItem;
        java.lang.Integer position = mPosition;
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemTypeName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves itemTypeName null, which blanks the name text.
                if (item != null) {
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the download text is clickable here, and its callback is attached once per full
            // refresh.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback15, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The text comes from item.getTypeName(), even though the view is the one exposed as
            // tvFileName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemTypeName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object callbackArg_1) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.HomeBean item = null;
        // position
        java.lang.Integer position = null;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = null;



        // item
        item = mItem;
        // position
        position = mPosition;
        // itemClickListener
        itemClickListener = mItemClickListener;
        // itemClickListener != null
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

        // A click before any listener is set does nothing; the item and position may still be null
        // and are passed on as they are.
        if(itemClickListenerJavaLangObjectNull) {

            itemClickListener.onItemClick(callbackArg_0, item, position);
        }
    }

}
