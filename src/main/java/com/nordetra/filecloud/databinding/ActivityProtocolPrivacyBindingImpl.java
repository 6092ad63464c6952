/*
 * Wires the protocol and privacy layout to a ProtocolPrivacyActivity, so that tapping the image in
 * slot 1 calls finish() and tapping tvAccept calls accept(). The constructor collects the views
 * with mapBindings, clears their tags, builds two click listeners and calls invalidateAll.
 * invalidateAll sets bit 0x2 and schedules executeBindings, which attaches the listeners only
 * while that bit is set. setActivity stores the activity and sets bit 0x1. The handlers read
 * mActivity at click time and skip the call while it is null.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityProtocolPrivacyBindingImpl extends ActivityProtocolPrivacyBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions, and each value is the view's slot in the
        // bindings array, so tv_title lands in slot 3 and tv_protocol in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_protocol, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;

    public ActivityProtocolPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: slots 0 to 2 hold the root, the image and the accept text, and
        // slots 3 and 4 hold the two views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProtocolPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAccept.setTag(null);
        // Storing this binding on the root lets a later lookup on the same view return this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback67 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 for the
        // image listener, 2 for the tvAccept listener.
        mCallback68 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment replaces any pending bits with 0x2 alone; nothing is lost,
                // because executeBindings tests no other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known here; any other id returns false and leaves all
        // state unchanged.
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.ProtocolPrivacyActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.nordetra.filecloud.ui.ProtocolPrivacyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but no view depends on it, so the listeners are not
            // reattached; they call back into this binding, which reads the new mActivity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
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
            // Copying and zeroing the bits under the lock means a change made while bindings run
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.ProtocolPrivacyActivity activity = mActivity;

        // Only invalidateAll sets this bit, so the listeners are attached on the first bind and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback67);
            this.tvAccept.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity.finish()
        boolean activityJavaLangObjectNull = false;
        // activity.accept()
        boolean activityJavaLangObjectNull1 = false;
        // activity
        com.nordetra.filecloud.ui.ProtocolPrivacyActivity activity = mActivity;



        // While activity is null both cases do nothing, so a tap before setActivity is dropped.
        switch(sourceId) {
            case 1: {
                // activity.finish()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity.accept()

                activityJavaLangObjectNull1 = (activity) != (null);
                if (activityJavaLangObjectNull1) {




                    activity.accept();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
