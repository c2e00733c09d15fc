/*
 * Gives typed access to the single WebView in the reward_activity_watch_h5_layout layout, along
 * with static entry points that build a binding for it. The helpers that take no component pass
 * the library's default component to their Deprecated counterparts. Those counterparts call the
 * base class's bind or inflateInternal with this layout's id and cast the result back to this
 * type. The WebView reference is set once by a subclass constructor and never reassigned, so it
 * stays tied to the view tree the binding was built from.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardActivityWatchH5LayoutBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to the base class, which sizes its observed-field tracking from
   * it.
   */
  protected RewardActivityWatchH5LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Binds to a view that already holds this layout, reusing its tree instead of inflating a new
   * one.
   */
  public static RewardActivityWatchH5LayoutBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardActivityWatchH5LayoutBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (RewardActivityWatchH5LayoutBinding)bind(component, view, R.layout.reward_activity_watch_h5_layout);
  }

  @NonNull
  public static RewardActivityWatchH5LayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout params for the returned tree.
   */
  @NonNull
  public static RewardActivityWatchH5LayoutBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardActivityWatchH5LayoutBinding inflateViewAttachedWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (RewardActivityWatchH5LayoutBinding)inflateInternal(inflater, R.layout.reward_activity_watch_h5_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardActivityWatchH5LayoutBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, so the layout's root params are not
    // resolved against any parent.
    return (RewardActivityWatchH5LayoutBinding)inflateInternal(inflater, R.layout.reward_activity_watch_h5_layout, null, false, component);
  }
}
