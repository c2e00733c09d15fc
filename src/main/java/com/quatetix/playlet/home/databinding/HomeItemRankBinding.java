/*
 * Declares the typed holder for the ranking section layout: an included header binding and a
 * recycler view, with no data variables of its own. All the static factory methods end in the
 * library's inflateInternal or bind with home_item_rank. Filling the list is left to whoever holds
 * the recyclerView field.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.home.R;

public abstract class HomeItemRankBinding extends ViewDataBinding {
  /**
   * A full binding of its own for the included home_item_header layout, so the header's variables
   * are set on this object.
   */
  @NonNull
  public final HomeItemHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  protected HomeItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static HomeItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the section comes back detached.
   */
  @NonNull
  public static HomeItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankBinding>inflateInternal(inflater, R.layout.home_item_rank, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankBinding>inflateInternal(inflater, R.layout.home_item_rank, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from home_item_rank.
   */
  public static HomeItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemRankBinding)bind(component, view, R.layout.home_item_rank);
  }
}
