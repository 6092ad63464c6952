/*
 * Wires the About screen: it maps the inflated views into a 12-slot array, clears their binding
 * tags and creates six click listeners that forward to AboutActivity. Each listener carries a
 * source id from 1 to 6, and _internalCallbackOnClick switches on that id to call finish,
 * versionUpdate, protocol, policy or disclaimer on whatever activity is set when the tap arrives.
 * A long of dirty bits, guarded by the object's lock, records what changed; setActivity and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. Only the
 * full-invalidate bit does work, attaching the listeners.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression fixed slots 7 to 11 in the
        // bindings array. Slots 0 to 6 hold the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_about_img, 8);
        sViewsWithIds.put(R.id.tv_version_name, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view1, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1, the image whose click calls finish() on the activity.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The number in each listener's name does not match the source id it is given, for example
     * mCallback9 carries id 1 and mCallback14 carries id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, one for each index from 0 to 11 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields: this layout watches no observable values, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvPolicy.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvUpdateNumber.setTag(null);
        this.tvVersionUpdate.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback14 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        // Ends construction with only bit 0x2 set, so the first executeBindings attaches all six
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, cutting the initial all-ones value down to 0x2, the
                // only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setActivity, even though
            // executeBindings does nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.AboutActivity) variable);
        }
        else {
            // Any id other than BR.activity is refused with false and leaves this binding
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. That rebind attaches nothing new, but taps still reach
     * the new activity because every handler reads mActivity when it runs.
     */
    public void setActivity(@Nullable com.nordetra.filecloud.ui.AboutActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's bindable activity property.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered for this layout, so no field change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setActivity that arrives during this
        // pass sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.AboutActivity activity = mActivity;

        // Example: after construction the flags are 0x2, so all six listeners are attached. A
        // later setActivity leaves only 0x1, this test fails and the listeners stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.tvDisclaimer.setOnClickListener(mCallback14);
            this.tvPolicy.setOnClickListener(mCallback13);
            // tvProtocol (id 4) calls protocol(), and tvPolicy (id 5)
            // calls policy().
            this.tvProtocol.setOnClickListener(mCallback12);
            this.tvUpdateNumber.setOnClickListener(mCallback11);
            this.tvVersionUpdate.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor: 1 the image, 2
        // tvVersionUpdate, 3 tvUpdateNumber, 4 tvProtocol, 5 tvPolicy, 6 tvDisclaimer.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Copying mActivity to a local and testing it means a tap before setActivity, or
                // after it is set to null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.versionUpdate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // tvVersionUpdate (id 2) and tvUpdateNumber (id 3) both lead to
                    // versionUpdate().
                    activity.versionUpdate();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.protocol();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.policy();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                com.nordetra.filecloud.ui.AboutActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Id 6 comes from tvDisclaimer; an id outside 1 to 6 matches no case and is
                    // ignored.
                    activity.disclaimer();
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
