/*
 * Binds one search-history row from three variables: the query string item, its Integer position
 * and an ItemClickListener. Each setter stores its value, ORs a distinct dirty bit and schedules a
 * rebind. executeBindings later takes and clears all bits at once and touches views only for the
 * item bit or the full-invalidation bit. Clicks on the row and on tvDownload go through two
 * ClickListener callbacks into _internalCallbackOnClick1, which reads the three variables at that
 * moment and forwards them. Position and listener changes therefore affect only what the next
 * click passes on, not any view.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;

/**
 * Binds a search history row. tvDownload shows the saved query, and both the row and tvDownload
 * forward clicks to the item click listener.
 */
public class ItemSearchRecordLableBindingImpl extends ItemSearchRecordLableBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback1;
    /**
     * Both callbacks route to this binding; the integer given at construction comes back as
     * sourceId.
     */
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback2;

    public ItemSearchRecordLableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slot 1 is tvDownload. No views are found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchRecordLableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left for mapBindings; tvDownload, slot 1, was handed to the base class
        // and is cleared the same way.
        this.mboundView0.setTag(null);
        this.tvDownload.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        // Id 1 is the root click and id 2 the tvDownload click. Both reach the same listener, so
        // it tells them apart by the view argument.
        mCallback2 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone also satisfies the 0x9 test, so one pass resets the text and
                // attaches both click callbacks.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits 0x2 and 0x4 that change no view.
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
        // Each branch casts, so a value of the wrong type throws ClassCastException instead of
        // returning false.
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (BR.position == variableId) {
            // A null Integer is passed through unchanged; no unboxing happens here.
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

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the item bit; together with 0x8 it forms the 0x9 mask that resets the
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so this rebind updates nothing on
            // screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 is likewise untested; the new listener is picked up by the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so flags set during binding trigger
            // another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        java.lang.String item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // Example: after setItem alone the flags are 0x1, so this block is skipped while the 0x9
        // test passes and only the text is reset.
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation. The callbacks read item, position and listener at
            // click time.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.mboundView0, mCallback1, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback2, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null item clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object handlerCallbackParam) {
        // localize variables for thread safety
        // item
        java.lang.String item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Both ids call onItemClick with the clicked view, the current item and the current
        // position. Any other id does nothing.
        switch(sourceId) {
            case 1: {

                // A null listener makes the click a no-op.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // callbackArg_0 is the view that was tapped, which is the row root for id 1.
                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            case 2: {

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // Same call for tvDownload taps; item and position are the values stored when
                    // the tap happens.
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
