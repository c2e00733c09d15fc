/*
 * Gives typed access to the play-history fragment layout. Each static inflate or bind call passes
 * the resource profile_fragment_play_history to the data binding runtime and returns a binding
 * that exposes the history list as recyclerView. The overloads without a component add
 * DataBindingUtil's default component and forward, so inflation always ends in inflateInternal and
 * binding in the library's bind with that same layout id.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.profile.R;

public abstract class ProfileFragmentPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the list view it found while mapping the tree, and the field keeps that
   * reference for the binding's lifetime.
   */
  protected ProfileFragmentPlayHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters. When it is true, the
   * inflated view is also added as a child of root.
   */
  @NonNull
  public static ProfileFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentPlayHistoryBinding>inflateInternal(inflater, R.layout.profile_fragment_play_history, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout's top view is returned detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentPlayHistoryBinding>inflateInternal(inflater, R.layout.profile_fragment_play_history, null, false, component);
  }

  public static ProfileFragmentPlayHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the top of a profile_fragment_play_history tree, since the
   * runtime chooses the binding class from that layout id.
   */
  @Deprecated
  public static ProfileFragmentPlayHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileFragmentPlayHistoryBinding)bind(component, view, R.layout.profile_fragment_play_history);
  }
}
