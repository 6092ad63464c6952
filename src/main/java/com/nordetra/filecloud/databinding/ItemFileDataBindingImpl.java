/*
 * Binds a file row. It fills the file name and status text from a FileBean and wires two click
 * targets, the whole row and the download text, to the same row listener. A dirty mask records
 * pending work: 0x1 item, 0x2 position, 0x4 listener and 0x8 a full refresh from invalidateAll.
 * executeBindings takes and clears the mask under the lock and updates the text only when the item
 * bit or refresh bit is set. It attaches the click callbacks only on a full refresh. Clicks arrive
 * through _internalCallbackOnClick1, which reads the current item, position and listener at click
 * time.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ItemFileDataBindingImpl extends ItemFileDataBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are placed by id into slots 3 to 8,
        // after the three tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_file_img, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_pt, 7);
        sViewsWithIds.put(R.id.tv_language, 8);
    }
    // listeners
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback7;

    /**
     * mCallback7 serves the row and mCallback8 the download text; their source ids 1 and 2 choose
     * the branch in _internalCallbackOnClick1.
     */
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback8;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFileDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: three tagged views plus the six id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFileDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row layout, 1 the file name, 2 the download text and 3 to 8 the id-only
        // views; the arguments follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only tagged views carry binding markers, so only these three tags are cleared.
        this.rlLayout.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        mCallback8 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both the 0x9 and 0x8 checks, so the first pass fills both
                // texts and attaches both click handlers.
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
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // ignored.
        boolean variableSet = true;
        // 4: item
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.FileBean) variable);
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

    public void setItem(@Nullable com.nordetra.filecloud.bean.FileBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view shows the position, so bit 0x2 on its own changes nothing on screen; the
            // click callbacks read mPosition when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // executeBindings has no branch for 0x4 on its own, because the callbacks read
            // mItemClickListener at click time; a new listener takes effect on the next click.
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
        com.nordetra.filecloud.bean.FileBean item = mItem;
        java.lang.Integer position = mPosition;
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemFileName = null;
        java.lang.String itemStatusText = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves both strings null, which blanks the name text and the status
                // text.
                if (item != null) {
                    // read item.fileName
                    itemFileName = item.getFileName();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; a later change of item or listener needs no
            // reattach, since the callbacks read the fields when clicked.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.rlLayout, mCallback7, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback8, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The status text goes on the download view and the file name on the name view, both
            // from the same item read at the start of this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object callbackArg_1) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.FileBean item = null;
        // position
        java.lang.Integer position = null;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = null;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Source id 1 is the row and 2 is the download text; both make the same onItemClick call,
        // so the listener can tell them apart only by the clicked view passed as its first
        // argument.
        switch (sourceId) {
            case 1: {
                // item
                item = mItem;
                // position
                position = mPosition;
                // itemClickListener
                itemClickListener = mItemClickListener;
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

                // With no listener set, a click is dropped without any effect.
                if(itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            case 2: {
                // item
                item = mItem;
                // position
                position = mPosition;
                // itemClickListener
                itemClickListener = mItemClickListener;
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);

                if(itemClickListenerJavaLangObjectNull) {

                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
        }
    }

}
