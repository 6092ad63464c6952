/*
 * Fills a simulator-type row from a SimulatorsBean and routes row taps to an ItemClickListener.
 * The three setters store their values, OR separate dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and decides from them what to redo. The
 * translated name is recomputed for the item bit or a full invalidation, and the row's click
 * callback is attached only on a full invalidation. Position and listener are never shown, so they
 * matter only when _internalCallbackOnClick1 reads them.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;

/**
 * Binds a SimulatorsBean row. The text shows the translated name, and a tap on the row goes to the
 * item click listener.
 */
public class ItemSimulatorTypeBindingImpl extends ItemSimulatorTypeBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both bound views are found through their tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback1;

    public ItemSimulatorTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slot 1 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSimulatorTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x8, the full-pass bit that both masks in
                // executeBindings include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, even 0x2 or 0x4, which redo nothing.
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
        // A value of the wrong type throws ClassCastException from the cast rather than returning
        // false.
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.SimulatorsBean) variable);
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

    @Override
    public void setItem(@Nullable com.nordetra.filecloud.bean.SimulatorsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem on a bound row gives flags 0x1, which passes both 0x9 tests but not
            // 0x8, so only the name is rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so a new position redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // 0x4 is also untested; the next tap uses the new listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means bits set by a setter during this pass stay for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.SimulatorsBean item = mItem;
        // item.getTranslateName()
        java.lang.String itemGetTranslateName = null;

        // Computing and setting use the same 0x9 mask, so the null default reaches the text only
        // when the item itself is null.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves the text null, which clears the name.
                if (item != null) {
                // read item.getTranslateName()
                itemGetTranslateName = item.getTranslateName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback reads item, position and listener at click time.
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.mboundView0, mCallback1, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetTranslateName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object handlerCallbackParam) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.SimulatorsBean item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // A null listener makes the click a no-op.
        if (itemClickListener != null) {
            // Passes the tapped view, which is always the row root since only mboundView0 gets
            // this callback.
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
