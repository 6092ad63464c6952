/*
 * Holds the single tvDownload view of the item_search_record_lable layout and three bound values:
 * a text item, its position and a click listener. Instances come from inflate or bind for that
 * layout, with the default binding component unless one is given. Setters are abstract, so a
 * subclass stores each value and the getters return those fields.
 */
package com.nordetra.filecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.custom.ItemClickListener;

public abstract class ItemSearchRecordLableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDownload;

  /**
   * Unlike a record-based row, the item is a plain string; getItem returns null until one is
   * stored.
   */
  @Bindable
  protected String mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * The one located view comes from the subclass; _localFieldCount goes straight to the base
   * class.
   */
  protected ItemSearchRecordLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownload = tvDownload;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemSearchRecordLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchRecordLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecordLableBinding>inflateInternal(inflater, R.layout.item_search_record_lable, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ItemSearchRecordLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchRecordLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecordLableBinding>inflateInternal(inflater, R.layout.item_search_record_lable, null, false, component);
  }

  /**
   * For a view that already exists; the result is cast to this type.
   */
  public static ItemSearchRecordLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecordLableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchRecordLableBinding)bind(component, view, R.layout.item_search_record_lable);
  }
}
