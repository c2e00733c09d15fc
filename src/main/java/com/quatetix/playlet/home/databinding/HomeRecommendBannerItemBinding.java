/*
 * Gives typed access to the recommend banner item layout by exposing its RoundedImageView as
 * ivCover. Its static factories inflate the layout or bind an inflated root through the
 * data-binding library with no binding component.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.quatetix.playlet.home.R;

public abstract class HomeRecommendBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  protected HomeRecommendBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static HomeRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root, and the binding returned is still
    // the one for that new view.
    return DataBindingUtil.inflate(inflater, R.layout.home_recommend_banner_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_recommend_banner_item, null, false, null);
  }

  /**
   * The view must be the root of a home_recommend_banner_item inflation, because the cast narrows
   * the library's result.
   */
  public static HomeRecommendBannerItemBinding bind(@NonNull View view) {
    return ((HomeRecommendBannerItemBinding) bind(null, view, R.layout.home_recommend_banner_item));
  }
}
