/*
 * Connects the setting screen's views to a SettingActivity only through clicks. Five listeners,
 * each with its own source id, are attached on a full rebind. They forward to the activity's
 * finish, language, server node, download path and about-us actions. No observable fields are
 * read, so onFieldChange never marks anything. Setting the activity only sets bit 0x1, which
 * executeBindings does not act on. The handlers read mActivity when a click happens, so they pick
 * up the current activity without being reattached.
 */
package com.nordetra.filecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are placed at indices 6 to 28 of the bindings array,
        // which is why the public constructor asks for 29 slots. Indices 0 to 5 hold the tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.auto_switch, 7);
        sViewsWithIds.put(R.id.rl_idContainer, 8);
        sViewsWithIds.put(R.id.tv_id, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.rl_layout, 11);
        sViewsWithIds.put(R.id.tv_language_setting, 12);
        sViewsWithIds.put(R.id.tv_language, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.tv_serverNode, 15);
        sViewsWithIds.put(R.id.tv_nodeTips, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.rl_layout2, 18);
        sViewsWithIds.put(R.id.tv_mergeTitle, 19);
        sViewsWithIds.put(R.id.sw_merge, 20);
        sViewsWithIds.put(R.id.view3, 21);
        sViewsWithIds.put(R.id.tv_path_title, 22);
        sViewsWithIds.put(R.id.tv_path, 23);
        sViewsWithIds.put(R.id.linePath, 24);
        sViewsWithIds.put(R.id.tv_about_us, 25);
        sViewsWithIds.put(R.id.rl_versionContainer, 26);
        sViewsWithIds.put(R.id.tv_version, 27);
        sViewsWithIds.put(R.id.tv_newVersion, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views are kept only in this class. mboundView1, mboundView2 and mboundView5 receive
     * click listeners in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The listeners are declared out of order but numbered in sequence: mCallback37 carries source
     * id 1, and so on up to mCallback41 with id 5.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 29 views: the tagged ones by their tag and the rest by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, since this layout watches no observable field. rlLayout3 sits
        // in slot 4 and rlLayoutServerNode in slot 3; both are tagged views because they receive
        // click listeners.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[7]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        // These two views belong to the parent class but were also found by tag, so their tags are
        // cleared here too.
        this.rlLayout3.setTag(null);
        this.rlLayoutServerNode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 5);
        // Sets only the full-rebind bit 0x2. mDirtyFlags already holds all bits before this body
        // runs, because Java runs field initializers ahead of the constructor body wherever they
        // appear in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the activity bit 0x1 that executeBindings never
            // acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known here; any other id returns false so the caller knows
        // it was not applied.
        if (BR.activity == variableId) {
            setActivity((com.nordetra.filecloud.ui.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.nordetra.filecloud.ui.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 on its own leads to an executeBindings pass that clears the bit and changes
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observable change can reach here, and
        // false means no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set during the pass stay for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetra.filecloud.ui.SettingActivity activity = mActivity;
        // Only a full rebind attaches listeners: mboundView1 gets id 1 (finish), mboundView2 id 2
        // (selectLanguage), rlLayoutServerNode id 3 (selectServerNode), rlLayout3 id 4
        // (selectDownloadPath) and mboundView5 id 5 (aboutUs).
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback38);
            this.mboundView5.setOnClickListener(mCallback41);
            this.rlLayout3.setOnClickListener(mCallback40);
            this.rlLayoutServerNode.setOnClickListener(mCallback39);
        }
    }

    /**
     * Maps the source id to an activity action. Each case tests a local copy of mActivity for null
     * and ignores the click when no activity is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Activity
        com.nordetra.filecloud.ui.SettingActivity activity = mActivity;
        // Activity != null
        boolean activityJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // Activity
                com.nordetra.filecloud.ui.SettingActivity activity3 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull3 = false;
                // Activity != null
                activityJavaLangObjectNull3 = (activity3) != (null);
                if (activityJavaLangObjectNull3) {




                    activity3.selectServerNode();
                }
                break;
            }
            case 4: {
                // Activity
                com.nordetra.filecloud.ui.SettingActivity activity4 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull4 = false;
                // Activity != null
                activityJavaLangObjectNull4 = (activity4) != (null);
                if (activityJavaLangObjectNull4) {




                    activity4.selectDownloadPath();
                }
                break;
            }
            // Case 1 closes the activity through finish(), using the copy taken at method entry.
            case 1: {
                // Activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.finish();
                }
                break;
            }
            case 5: {
                // Activity
                com.nordetra.filecloud.ui.SettingActivity activity5 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull5 = false;
                // Activity != null
                activityJavaLangObjectNull5 = (activity5) != (null);
                if (activityJavaLangObjectNull5) {




                    activity5.aboutUs();
                }
                break;
            }
            case 2: {
                // Activity
                com.nordetra.filecloud.ui.SettingActivity activity2 = mActivity;
                // Activity != null
                boolean activityJavaLangObjectNull2 = false;
                // Activity != null
                activityJavaLangObjectNull2 = (activity2) != (null);
                if (activityJavaLangObjectNull2) {




                    activity2.selectLanguage();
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
