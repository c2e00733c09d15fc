/*
 * Declares the binding for the browsing_fragment_main layout, exposing its scene view as a field
 * and offering static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate
 * R.layout.browsing_fragment_main through ViewDataBinding.inflateInternal. bind wraps an already
 * inflated view through ViewDataBinding.bind, which reaches the module mapper's getDataBinder for
 * this layout id and its tag check.
 */
package com.quatetix.playlet.browsing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.browsing.R;
import com.quatetix.playlet.browsing.widget.BrowsingVideoSceneView;

public abstract class BrowsingFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BrowsingVideoSceneView sceneView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
   */
  protected BrowsingFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowsingVideoSceneView sceneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneView = sceneView;
  }

  @NonNull
  public static BrowsingFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params that depend on a parent are
    // not applied.
    return (BrowsingFragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browsing_fragment_main,
        null, false, component);
  }

  @NonNull
  public static BrowsingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BrowsingFragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browsing_fragment_main,
        root, attachToRoot, component);
  }

  public static BrowsingFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowsingFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning BrowsingFragmentMainBindingImpl for this id; a view
    // whose tag does not match makes the mapper throw.
    return (BrowsingFragmentMainBinding) ViewDataBinding.bind(component, view, R.layout.browsing_fragment_main);
  }
}
