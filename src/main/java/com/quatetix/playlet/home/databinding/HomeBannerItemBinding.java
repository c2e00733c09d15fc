/*
 * Base binding for the banner item layout. It holds the cover and tag ImageViews and the DramaBean
 * variable. Its inflate and bind factories go through DataBindingUtil with the home_banner_item
 * layout id, so the concrete subclass registered for that layout is the object returned.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.quatetix.playlet.home.R;

public abstract class HomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTag;

  @Bindable
  protected DramaBean mDrama;

  /**
   * The views arrive already resolved from the subclass's mapped array and stay fixed for the
   * binding's life.
   */
  protected HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView ivTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivTag = ivTag;
  }

  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null component selects the default binding component.
    return DataBindingUtil.inflate(inflater, R.layout.home_banner_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_banner_item, null, false, null);
  }

  public static HomeBannerItemBinding bind(@NonNull View view) {
    // This binds an already-inflated view instead of inflating one, and the cast expects a view
    // from home_banner_item.
    return ((HomeBannerItemBinding) bind(null, view, R.layout.home_banner_item));
  }
}
