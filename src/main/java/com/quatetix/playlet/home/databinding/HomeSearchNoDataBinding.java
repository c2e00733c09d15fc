/*
 * Gives typed access to the empty search-result layout, which exposes no views of its own, so
 * callers use only the root from the base class. Its static factories inflate the layout or bind
 * an inflated root through the data-binding library with no binding component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeSearchNoDataBinding extends ViewDataBinding {

  protected HomeSearchNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeSearchNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_search_no_data, root, attachToRoot, null);
  }

  @NonNull
  public static HomeSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_search_no_data, null, false, null);
  }

  /**
   * The view must be the root of a home_search_no_data inflation, because the cast narrows the
   * library's result.
   */
  public static HomeSearchNoDataBinding bind(@NonNull View view) {
    return ((HomeSearchNoDataBinding) bind(null, view, R.layout.home_search_no_data));
  }
}
