/*
 * Exposes the six id-bearing views of novel_activity_main, among them a NestedScrollView and a
 * RecyclerView, as final typed fields. Static factories either inflate the layout or attach a
 * binding to an already inflated root. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated component-taking variant.
 * That variant calls ViewDataBinding.inflateInternal or bind and casts the result to this type.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.novel.R;

public abstract class NovelActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Subclasses pass in views they have already located. The component, root and observed-field
   * count go to ViewDataBinding first, and then the six references are stored.
   */
  protected NovelActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGift, RecyclerView recyclerView, RelativeLayout rlCancel,
      RelativeLayout rlSearchBar, NestedScrollView scrollView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGift = imgGift;
    this.recyclerView = recyclerView;
    this.rlCancel = rlCancel;
    this.rlSearchBar = rlSearchBar;
    this.scrollView = scrollView;
    this.tvSearch = tvSearch;
  }

  /**
   * Only binds: root must be a tree already inflated from novel_activity_main.
   */
  public static NovelActivityMainBinding inflateFromView(@NonNull final View root) {
    return inflateFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelActivityMainBinding inflateFromViewWithComponent(@NonNull final View root,
      @Nullable final Object component) {
    // The layout id decides which binding the library creates. Passing a root from another layout
    // breaks the cast.
    return (NovelActivityMainBinding) bind(component, root, R.layout.novel_activity_main);
  }

  @NonNull
  public static NovelActivityMainBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    // Produces an unattached tree with no parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelActivityMainBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The default component is supplied here. With attachToParent true, the inflated root is added
    // to parent, and a non-null parent also provides layout params.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelActivityMainBinding inflateWithParentComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object component) {
    return (NovelActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_main,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NovelActivityMainBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return (NovelActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_main,
        null, false, component);
  }
}
