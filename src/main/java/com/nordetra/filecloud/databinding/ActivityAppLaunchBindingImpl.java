/*
 * Binds the launch screen: the root layout and tvSkip get click listeners that call clickLaunch
 * and skip on AppLaunchActivity, and the image view shows the URL held in the activity's
 * observable imgUrl. Three dirty bits drive executeBindings: 0x1 for an imgUrl change, 0x2 for a
 * new activity and 0x4 for a full invalidate. Any of them reloads the image, but only 0x4 attaches
 * the listeners. The observable is tracked as local field 0, so setting imgUrl reaches
 * onFieldChange and schedules a rebind.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityAppLaunchBindingImpl extends ActivityAppLaunchBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_advertising is located by id, at slot 3; slots 0 to 2 are views with bindings.
        sViewsWithIds.put(R.id.tv_advertising, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ActivityAppLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the image, 2 tvSkip, 3 tvAdvertising.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAppLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the imgUrl observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners, and it also falls inside the 0x7
                // mask, so the first pass loads the image as well.
                mDirtyFlags = 0x4L;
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
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.AppLaunchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.nordetra.filecloud.ui.AppLaunchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityImgUrl(androidx.databinding.ObservableField<java.lang.String> ActivityImgUrl, int fieldId) {
        // Only a whole-object notification sets bit 0x1, and ObservableField.set sends that kind,
        // so storing a new URL reloads the image. Returning true tells ViewDataBinding to request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change during this pass sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.AppLaunchActivity activity = mActivity;
        java.lang.String activityImgUrlActivityImgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityImgUrl = null;

        // Example: setActivity(a) leaves 0x2, and 0x2 & 0x7 is non-zero, so a.imgUrl is read,
        // registered and its current value loaded. If a is null, activityImgUrl stays null and the
        // image is loaded with null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (activity != null) {
                // read activity.imgUrl
                activityImgUrl = activity.imgUrl;
            }
            // Registering on every pass moves the watch to the current activity's imgUrl and drops
            // the old one; passing null stops watching.
            updateRegistration(0, activityImgUrl);

            if (activityImgUrl != null) {
                // read activity.imgUrl.get()
                activityImgUrlActivityImgUrlGet = activityImgUrl.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback65);
            this.tvSkip.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a new activity, a new URL or a full invalidate
            // all reload the image, and the value passed may be null.
            com.nordetra.filecloud.common.custom.BindingImageView.loadImageUrl(this.mboundView1, activityImgUrlActivityImgUrlGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nordetra.filecloud.ui.AppLaunchActivity activity = mActivity;



                // A tap before setActivity finds a null activity and does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.clickLaunch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nordetra.filecloud.ui.AppLaunchActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    // Id 2 comes from tvSkip; ids other than 1 and 2 match no case and are
                    // ignored.
                    activity.skip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.imgUrl
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
