/*
 * Fills a ranking row from a record and its position. A change of record rewrites the icon, name,
 * labels, status, languages, emulator text, size and battle type views. A change of position,
 * unboxed with null as 0, drives a position image and the tvNum text. Setters raise bits in
 * mDirtyFlags and ask for a rebind, and executeBindings takes and clears those bits under the lock
 * and updates only what they cover. Two click callbacks, on the whole row and on the download
 * label, both end in the same onItemClick call with the clicked view.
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

public class ItemRankingListBindingImpl extends ItemRankingListBinding implements ClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by id; card and bottom line take indices 11
        // and 12.
        sViewsWithIds.put(R.id.cv_img, 11);
        sViewsWithIds.put(R.id.view_bottomLine, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback52;
    @Nullable
    private final com.nordetra.filecloud.common.custom.ClickListener mCallback53;

    public ItemRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, by the casts below: 0 row, 1 icon, 2 position image, 3 number, 4 name, 5
        // size, 6 type, 7 emulator text, 8 languages, 9 labels, 10 download label, 11 card, 12
        // bottom line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.ivFileImg.setTag(null);
        // This image and the labels text below have no public field; only executeBindings reaches
        // them.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlLayout.setTag(null);
        this.tvDownload.setTag(null);
        this.tvFileName.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvNum.setTag(null);
        this.tvPt.setTag(null);
        this.tvSize.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new ClickListener(this, 1);
        // Source ids 1 and 2 let the shared click method tell the row click from the download
        // label click.
        mCallback53 = new ClickListener(this, 2);
        // Overwrites the all-ones initial flags with 0x8 so the first pass binds the record views,
        // the position views and both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every branch in executeBindings includes 0x8, so this one bit forces a full
                // pass.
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
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws at the cast.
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
            // The record is not observed, so edits inside it after this call appear only after
            // another rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, so a new position redraws the position image and tvNum.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.nordetra.filecloud.common.custom.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No view uses bit 0x4; both callbacks read the listener at click time, so this only
            // marks a pass pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that runs during this pass raise fresh bits
            // and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
        // Stays 0 when only the record changed; it is read only inside the 0xa branches, which
        // then assign it first.
        int positionSafeUnbox = 0;
        java.lang.String itemIconUrl = null;
        java.lang.String itemLabelsStr = null;
        java.lang.Integer position = mPosition;
        java.lang.String itemFileName = null;
        com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemStatusText = null;
        java.lang.String itemEmulatorStr = null;
        java.lang.String itemLanguagesStr = null;
        java.lang.String itemFileSizeStr = null;
        java.lang.String itemBattleTypeStr = null;

        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.labelsStr
                    itemLabelsStr = item.getLabelsStr();
                    // read item.fileName
                    itemFileName = item.getFileName();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                    // read item.emulatorStr
                    itemEmulatorStr = item.getEmulatorStr();
                    // read item.languagesStr
                    itemLanguagesStr = item.getLanguagesStr();
                    // read item.fileSizeStr
                    itemFileSizeStr = item.getFileSizeStr();
                    // read item.battleTypeStr
                    itemBattleTypeStr = item.getBattleTypeStr();
                }
        }
        // Example: setPosition(4) alone leaves dirtyFlags at 0x2; 0x2 & 0xa is 0x2, so the value
        // is unboxed to 4 and the two position views update, while 0x2 & 0x9 is 0, so the record
        // views stay as they are.
        if ((dirtyFlags & 0xaL) != 0) {




                // unbox position, null becomes 0
                positionSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        // A null record passes null to every setter here, so the texts show nothing and
        // loadImageUrl gets a null URL.
        if ((dirtyFlags & 0x9L) != 0) {

            com.nordetra.filecloud.common.custom.BindingImageView.loadImageUrl(this.ivFileImg, itemIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemLabelsStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, itemLanguagesStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPt, itemEmulatorStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, itemFileSizeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemBattleTypeStr);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.nordetra.filecloud.common.custom.BindingImageView.setImagePosition(this.mboundView2, positionSafeUnbox);
            com.nordetra.filecloud.common.custom.BindingParams.setTextPot(this.tvNum, positionSafeUnbox);
        }
        // Attached only on a full pass, since both callback objects are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.rlLayout, mCallback52, null);
            com.nordetra.filecloud.common.custom.BindingTouch.setOnClickListener(this.tvDownload, mCallback53, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0, java.lang.Object listenerArg) {
        // localize variables for thread safety
        switch(sourceId) {
            // Row click; it reads the fields at click time, so the listener gets the current
            // record and position, which may be null.
            case 1: {
                // item
                com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // itemClickListener
                com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onItemClick(callbackArg_0, item, position);
                }
                break;
            }
            // Download label click; the listener receives the same item and position and can tell
            // the two apart only by the clicked view.
            case 2: {
                // item
                com.nordetra.filecloud.bean.AppInfoBean.Records item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // itemClickListener
                com.nordetra.filecloud.common.custom.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;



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
