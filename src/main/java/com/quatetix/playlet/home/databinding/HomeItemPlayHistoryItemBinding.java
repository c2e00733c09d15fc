/*
 * Declares the typed holder for the play-history item layout, with three view references and one
 * bindable watch record. Callers get an instance through the static inflate or bind methods. Every
 * one of these ends in the library's inflateInternal or bind, using the
 * home_item_play_history_item layout and, unless a component is given, the default binding
 * component. The concrete subclass supplies setWatchRecord and the work of writing values into the
 * views.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.common.model.WatchRecordBean;
import com.quatetix.playlet.home.R;

public abstract class HomeItemPlayHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvWatchTo;

  /**
   * Holds the last record passed to setWatchRecord, and getWatchRecord returns it as is; it is
   * null until a record is set.
   */
  @Bindable
  protected WatchRecordBean mWatchRecord;

  /**
   * Receives views the subclass has already located, and passes the local field count straight to
   * the base class.
   */
  protected HomeItemPlayHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvBookName, TextView tvWatchTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvWatchTo = tvWatchTo;
  }

  public abstract void setWatchRecord(@Nullable WatchRecordBean watchRecord);

  @Nullable
  public WatchRecordBean getWatchRecord() {
    return mWatchRecord;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static HomeItemPlayHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the item view comes back detached.
   */
  @NonNull
  public static HomeItemPlayHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemPlayHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemPlayHistoryItemBinding>inflateInternal(inflater, R.layout.home_item_play_history_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemPlayHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemPlayHistoryItemBinding>inflateInternal(inflater, R.layout.home_item_play_history_item, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from home_item_play_history_item, such as a recycled item
   * view.
   */
  public static HomeItemPlayHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemPlayHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemPlayHistoryItemBinding)bind(component, view, R.layout.home_item_play_history_item);
  }
}
