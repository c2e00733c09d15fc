/*
 * Typed access to the home_search_popular layout. It holds the layout's RecyclerView and offers
 * inflate and bind entry points that all pass R.layout.home_search_popular to DataBindingUtil,
 * which chooses the concrete binding class.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.home.R;

public abstract class HomeSearchPopularBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HomeSearchPopularBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeSearchPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_search_popular, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params aren't resolved against any
   * container.
   */
  @NonNull
  public static HomeSearchPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_search_popular, null, false, null);
  }

  /**
   * Expects a view inflated from home_search_popular, since the result is cast to this type.
   */
  public static HomeSearchPopularBinding bind(@NonNull View view) {
    return ((HomeSearchPopularBinding) bind(null, view, R.layout.home_search_popular));
  }
}
