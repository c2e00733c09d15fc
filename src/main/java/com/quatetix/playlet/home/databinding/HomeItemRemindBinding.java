/*
 * Gives typed access to the remind layout, which nests the header layout as an included binding
 * and adds a RecyclerView. Callers reach both through the two final fields, and they get an
 * instance either by inflating the layout or by binding an existing root. The non-deprecated
 * factories fill in the library's default binding component and delegate to the deprecated
 * overloads that take the component explicitly. As a result, every path ends in inflateInternal or
 * bind with the same layout id.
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

public abstract class HomeItemRemindBinding extends ViewDataBinding {
  /**
   * headerBinding is the binding object of the included header layout, not a view; the header's
   * own views are reached through it.
   */
  @NonNull
  public final HomeItemHeaderBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  protected HomeItemRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemHeaderBinding headerBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeItemRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeItemRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_remind, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemRemindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_remind, root, attachToRoot, bindingComponent);
  }

  public static HomeItemRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRemindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HomeItemRemindBinding)bind(bindingComponent, view, R.layout.home_item_remind);
  }
}
