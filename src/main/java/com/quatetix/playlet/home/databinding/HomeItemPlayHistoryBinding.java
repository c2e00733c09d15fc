/*
 * Binding for home_item_play_history, exposing its single RecyclerView as rvPlayHistory. Inflate
 * and bind entry points return the concrete binding for this layout ID.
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

public abstract class HomeItemPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPlayHistory;

  /**
   * The RecyclerView is the only view passed up; the subclass keeps the root.
   */
  protected HomeItemPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPlayHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayHistory = rvPlayHistory;
  }

  @NonNull
  public static HomeItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_play_history, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_play_history, null, false, null);
  }

  public static HomeItemPlayHistoryBinding bind(@NonNull View view) {
    // Expects a view inflated from home_item_play_history, because the lookup is keyed on that
    // layout ID.
    return ((HomeItemPlayHistoryBinding) bind(null, view, R.layout.home_item_play_history));
  }
}
