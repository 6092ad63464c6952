/*
 * Binds the details item row by keeping a bit mask of which values changed, then pushing only the
 * affected values into the views on the next binding pass. Bit 0x1 marks the item, 0x2 the
 * position, and 0x4 a full refresh set by invalidateAll. Each setter stores its value, sets its
 * bit under the object lock, announces the property change and schedules a rebind. executeBindings
 * then takes and clears the mask in one step. The position drives an icon, a text colour and the
 * title text through BindingImageView helpers, and the item's type name fills the second text
 * view.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;

public class ItemDetailsInfoBindingImpl extends ItemDetailsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDetailsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array with the tagged views; this
        // layout declares no id-only views and no included layouts, so both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, slot 2 the image and slot 3 the second text; their tags
        // held only binding index markers, so they are cleared once the views are found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDescItemTitle.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Forces the first pass to fill every view, even though no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits and is included in both the 0x6 and 0x5
                // checks in executeBindings, so the position branch and the item branch both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means the views lag behind the stored
            // values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id; an id this layout does not declare returns false instead of
        // throwing.
        boolean variableSet = true;
        // 4: item
        if (BR.item == variableId) {
            setItem((com.nordetra.filecloud.bean.DetailsBean) variable);
        }
        // 7: position
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.nordetra.filecloud.bean.DetailsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Or-ing keeps any bits that other setters set and that have not been applied yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules a pass instead of updating the views at once, so several setters called in a
        // row are applied together.
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets its bit again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.bean.DetailsBean item = mItem;
        java.lang.Integer position = mPosition;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        java.lang.String itemTypeName = null;

        // safeUnbox turns a null position into 0, so the helpers always get an int; for example,
        // with position null and bit 0x2 set, loadIcon receives 0.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemTypeName null, and the text view is then given null text.
                if (item != null) {
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three position-driven views update together whenever the position bit or the
            // full-refresh bit is set.
            com.nordetra.filecloud.common.custom.BindingImageView.loadIcon(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxPosition);
            com.nordetra.filecloud.common.custom.BindingImageView.setTextColor(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxPosition);
            com.nordetra.filecloud.common.custom.BindingImageView.setText(this.tvDescItemTitle, androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only when the item bit or the full-refresh bit is set, so a change of position
            // alone leaves this text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTypeName);
        }
    }

}
