/*
 * Holds typed references to the four id-bearing views of novel_activity_favorite_remove: a Button,
 * a RecyclerView and two TextViews. Static factories either inflate that layout or bind a root
 * already inflated from it. Overloads without a component obtain
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which call
 * into ViewDataBinding and cast the result to this type.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.novel.R;

public abstract class NovelActivityFavoriteRemoveBinding extends ViewDataBinding {

  @NonNull
  public final Button btRemove;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSel;

  /**
   * Called by the concrete subclass with views it has already resolved. The superclass receives
   * the component, root and observed-field count before the four references are stored.
   */
  protected NovelActivityFavoriteRemoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btRemove, RecyclerView recyclerView, TextView tvCancel,
      TextView tvSel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRemove = btRemove;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSel = tvSel;
  }

  public static NovelActivityFavoriteRemoveBinding inflateFromView(@NonNull final View root) {
    // Binds rather than inflates: root must already be the inflated novel_activity_favorite_remove
    // tree.
    return inflateFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelActivityFavoriteRemoveBinding inflateFromViewWithComponent(
      @NonNull final View root, @Nullable final Object component) {
    // The layout id selects which binding the library builds. A root from any other layout would
    // make this cast fail.
    return (NovelActivityFavoriteRemoveBinding) bind(component, root, R.layout.novel_activity_favorite_remove);
  }

  @NonNull
  public static NovelActivityFavoriteRemoveBinding inflateDefault(
      @NonNull final LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelActivityFavoriteRemoveBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Forwards with the default component. When attachToParent is true, the new tree is added to
    // parent.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelActivityFavoriteRemoveBinding inflateWithParentComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object component) {
    return (NovelActivityFavoriteRemoveBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.novel_activity_favorite_remove, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NovelActivityFavoriteRemoveBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Same as the parent-taking variant with a null parent and attachToParent false.
    return (NovelActivityFavoriteRemoveBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.novel_activity_favorite_remove, null, false, component);
  }
}
