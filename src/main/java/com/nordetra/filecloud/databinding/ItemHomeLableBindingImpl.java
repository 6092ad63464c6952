/*
 * Binds one label row: a LabelsBean's translated name, text color and background color go onto
 * tvTag, and a click on the inner LinearLayout is passed to an ItemClickListener along with the
 * current item and position. Each setter stores its variable, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views that the set bits affect. A click reads the fields when it happens, not the values cached
 * by the last binding pass.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;

public class ItemHomeLableBindingImpl extends ItemHomeLableBinding implements com.nordetra.filecloud.generated.callback.ClickListener.Listener {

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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback64;

    public ItemHomeLableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has three slots: 0 is the CardView root, 1 the LinearLayout and 2 tvTag.
        // Both static tables are null, so no layouts are included and no views are looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeLableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new com.nordetra.filecloud.generated.callback.ClickListener(this, 1);
        // Replaces the all-ones initial flag value with just bit 0x8. The first pass then attaches
        // the click listener and, because 0x9 includes 0x8, also writes the label text and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are dropped; 0x8 alone already
                // makes executeBindings redo every view.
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
            setItem((com.nordetra.filecloud.bean.LabelsBean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.nordetra.filecloud.common.custom.ItemClickListener) variable);
        }
        else {
            // Unknown ids change nothing and return false. A value of the wrong type for a known
            // id fails with ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.nordetra.filecloud.bean.LabelsBean Item) {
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
            // Position has no view of its own: bit 0x2 matches neither 0x8 nor 0x9 in
            // executeBindings, so a new position only changes what the next click reports.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // As with position, bit 0x4 updates no view; the listener is read only when a click
            // arrives.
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
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.LabelsBean item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // item.textColor
        int itemTextColor = 0;
        // item.textBg
        int itemTextBg = 0;
        // item.translateName
        java.lang.String itemTranslateName = null;

        // 0x9 is item (0x1) or full invalidation (0x8). If item is null, the defaults stay: null
        // text and color values of 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                // read item.textColor
                itemTextColor = item.getTextColor();
                // read item.textBg
                itemTextBg = item.getTextBg();
                // read item.translateName
                itemTranslateName = item.getTranslateName();
            }
        }
        // The listener is attached only at construction or on invalidateAll. It never needs
        // re-attaching, because the callback object is final and reads the fields itself.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.mboundView1, mCallback64, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, itemTranslateName);
            com.nordetra.filecloud.common.custom.BindingParams.setLabelTextColor(this.tvTag, itemTextColor);
            com.nordetra.filecloud.common.custom.BindingParams.setTextBackgroundColor(this.tvTag, itemTextBg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, Object handlerCallbackParam) {
        // localize variables for thread safety
        // item
        com.nordetra.filecloud.bean.LabelsBean item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // A null listener makes the click a no-op. The item and position passed on may still be
        // null.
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
