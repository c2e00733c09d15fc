/*
 * Gives typed access to the search-history item layout by exposing its single TextView as
 * searchWord. Its static factories inflate the layout or bind an already inflated root through the
 * data-binding library with no binding component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchWord;

  protected HomeItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchWord = searchWord;
  }

  @NonNull
  public static HomeItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_search_history, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_search_history, null, false, null);
  }

  /**
   * Use only on the root of a view inflated from home_item_search_history, because the cast
   * narrows the binding the library builds for that layout id.
   */
  public static HomeItemSearchHistoryBinding bind(@NonNull View view) {
    return ((HomeItemSearchHistoryBinding) bind(null, view, R.layout.home_item_search_history));
  }
}
