/*
 * Declares the home_item_like binding: an included header binding and a RecyclerView. Each inflate
 * or bind method without a component argument forwards to its deprecated overload with
 * DataBindingUtil's default component. That overload calls ViewDataBinding.inflateInternal or bind
 * with this layout's ID, so every entry point ends in one of those two calls and returns the
 * concrete binding.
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

public abstract class HomeItemLikeBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included header layout rather than a plain view, so the header's
   * views are reached through this object.
   */
  @NonNull
  public final HomeItemHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both objects come from the subclass's slot array, with the header at slot 1 and the
   * RecyclerView at slot 2.
   */
  protected HomeItemLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemHeaderBinding header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the default through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding registered for home_item_like.
    return (HomeItemLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_like, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the no-parent form, with root and attachToRoot passed to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_like, root, attachToRoot, bindingComponent);
  }

  public static HomeItemLikeBinding bind(@NonNull View view) {
    // The default component is fetched here, so the deprecated overload below receives it
    // explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from home_item_like.
    return (HomeItemLikeBinding)bind(bindingComponent, view, R.layout.home_item_like);
  }
}
