/*
 * Gives typed access to the search-keyword item layout by exposing two TextViews, tvKeyWord and
 * typeText. Its static factories inflate the layout or attach to an inflated root through the
 * data-binding library with a null binding component.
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

public abstract class HomeItemSearchKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKeyWord;

  /**
   * typeText is backed by the view with id tv_type, as the implementation's id table maps it to
   * the second constructor argument.
   */
  @NonNull
  public final TextView typeText;

  protected HomeItemSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvKeyWord, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKeyWord = tvKeyWord;
    this.typeText = typeText;
  }

  @NonNull
  public static HomeItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_search_keyword, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_search_keyword, null, false, null);
  }

  /**
   * The view must be the root of a home_item_search_keyword inflation, because the cast narrows
   * the library's result for that layout id.
   */
  public static HomeItemSearchKeywordBinding bind(@NonNull View view) {
    return ((HomeItemSearchKeywordBinding) bind(null, view, R.layout.home_item_search_keyword));
  }
}
