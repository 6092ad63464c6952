/*
 * Binds the activity_my_download views to a MyDownloadActivity. The activity's showDownload
 * observable picks the values passed to showGone for the two lists, and four click callbacks route
 * to finish, allDelete, downloadIng and downloadOk. mDirtyFlags keeps three bits: 0x1 for a
 * showDownload change, 0x2 for setActivity and 0x4 for invalidateAll. Setters only raise bits and
 * request a rebind, and executeBindings consumes them. Click listeners are attached only on a pass
 * that has 0x4, while the list values are recomputed on any bit.
 */
package com.nordetra.filecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.BR;
import com.nordetra.filecloud.R;

public class ActivityMyDownloadBindingImpl extends ActivityMyDownloadBinding implements com.nordetra.filecloud.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 7);
    // Views found by id, not by binding tag: tv_title goes to slot 7 and tab to slot 8 of the
    // bindings array.
    sViewsWithIds.put(R.id.tab, 8);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback2;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityMyDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills nine slots: 0 to 6 hold the views the layout binds by tag, and 7 and 8
    // hold the id-only views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityMyDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the constructor out of order: 6 is rvDownloadComplete, 5 is rvDownloading, 2 is
    // tvAllDelete, 4 is tvTab1 and 3 is tvTab2.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Only views found by binding tag have their tags cleared; tab and tvTitle were found by id.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.rvDownloadComplete.setTag(null);
    this.rvDownloading.setTag(null);
    this.tvAllDelete.setTag(null);
    this.tvTab1.setTag(null);
    this.tvTab2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 4);
    mCallback1 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.nordetra.filecloud.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with 0x4 alone, the full-refresh bit that also attaches the
        // click listeners.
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
      setActivity((com.nordetra.filecloud.ui.MyDownloadActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable com.nordetra.filecloud.ui.MyDownloadActivity Activity) {
    // Bit 0x2 is raised even when the same activity is passed again, so each call costs a rebind.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is activity.showDownload, registered in executeBindings.
        return onChangeActivityShowDownload((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityShowDownload(androidx.databinding.ObservableField<java.lang.Boolean> ActivityShowDownload, int fieldId) {
    // Only BR._all, the id ObservableField reports on set, marks the flag dirty; for other ids it
    // returns false and asks for no rebind.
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
    synchronized(this) {
      // Bits are taken and reset under the lock, so a change flagged during this pass is kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nordetra.filecloud.ui.MyDownloadActivity activity = mActivity;
    boolean activityShowDownloadSafeUnbox = false;
    java.lang.Boolean activityShowDownloadGet = null;
    boolean activityShowDownloadSafeUnboxNot = false;
    androidx.databinding.ObservableField<java.lang.Boolean> activityShowDownload = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.showDownload
                    activityShowDownload = activity.showDownload;
                }
                // Re-registers field 0 on each pass; a null showDownload, from a null activity,
                // drops the old observer.
                updateRegistration(0, activityShowDownload);


                if (activityShowDownload != null) {
                    // read activity.showDownload.get()
                    activityShowDownloadGet = activityShowDownload.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(activity.showDownload.get())
                activityShowDownloadSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(activityShowDownloadGet);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(activity.showDownload.get()))
                activityShowDownloadSafeUnboxNot = !(activityShowDownloadSafeUnbox);
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // Clicks map as follows: the image uses id 1 (finish), tvAllDelete uses 2 (allDelete),
        // tvTab1 uses 4 (downloadIng) and tvTab2 uses 3 (downloadOk).
        this.mboundView1.setOnClickListener(mCallback1);
        this.tvAllDelete.setOnClickListener(mCallback2);
        this.tvTab1.setOnClickListener(mCallback4);
        this.tvTab2.setOnClickListener(mCallback3);
    }
    // safeUnbox turns a null Boolean into false. With no activity or an unset showDownload,
    // rvDownloading gets false and rvDownloadComplete gets true.
    if ((dirtyFlags & 0x7L) != 0) {

        // The two lists always receive opposite values: showDownload true gives rvDownloading true
        // and rvDownloadComplete false.
        com.nordetra.filecloud.common.custom.BindingParams.showGone(this.rvDownloadComplete, activityShowDownloadSafeUnboxNot);
        com.nordetra.filecloud.common.custom.BindingParams.showGone(this.rvDownloading, activityShowDownloadSafeUnbox);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies mActivity into a local before the null check, so a click with no activity
    // set does nothing.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nordetra.filecloud.ui.MyDownloadActivity activity = mActivity;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity != null ? activity.downloadOk() : null
        if (activityJavaLangObjectNull) {


            // activity.downloadOk()
            activity.downloadOk();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nordetra.filecloud.ui.MyDownloadActivity activity = mActivity;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity != null ? activity.downloadIng() : null
        if (activityJavaLangObjectNull) {


            // activity.downloadIng()
            activity.downloadIng();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nordetra.filecloud.ui.MyDownloadActivity activity = mActivity;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity != null ? activity.finish() : null
        if (activityJavaLangObjectNull) {


            // activity.finish()
            activity.finish();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nordetra.filecloud.ui.MyDownloadActivity activity = mActivity;
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity != null ? activity.allDelete() : null
        if (activityJavaLangObjectNull) {


            // activity.allDelete()
            activity.allDelete();
        }
        break;
      }
    }
  }
}
