/*
 * Declares the views of the home_horizaontal_banner_item layout and a DramaBean slot that
 * subclasses fill through setDrama. The views are a cover image, a tag image and a title text
 * under a ConstraintLayout root. Static inflateView and bindView methods build an instance from
 * that layout. The overloads without a component pass DataBindingUtil's default component to the
 * ones that take one.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeHorizaontalBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected DramaBean drama;

  /**
   * The argument order is root, cover, tag image, title, which differs from the field order.
   * Subclasses must pass views in this order, and the coverImage argument is stored as ivCover.
   */
  protected HomeHorizaontalBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundedImageView coverImage, ImageView tagImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivCover = coverImage;
    this.tagImage = tagImage;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeHorizaontalBannerItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHorizaontalBannerItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeHorizaontalBannerItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root, when given, only for
    // layout parameters.
    return ViewDataBinding.<HomeHorizaontalBannerItemBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_horizaontal_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeHorizaontalBannerItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being added to any
    // ViewGroup.
    return ViewDataBinding.<HomeHorizaontalBannerItemBinding>inflateInternal(inflater, com.quatetix.playlet.home.R.layout.home_horizaontal_banner_item, null, false, component);
  }

  public static HomeHorizaontalBannerItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHorizaontalBannerItemBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for this layout on an existing view instead of inflating a new one. The
    // cast assumes that binding is of this type.
    return (HomeHorizaontalBannerItemBinding)bind(component, view, com.quatetix.playlet.home.R.layout.home_horizaontal_banner_item);
  }

  @Nullable
  public DramaBean getDrama() {
    // Returns null until setDrama, or setVariable with BR.data, has stored a value.
    return drama;
  }

  /**
   * Implementations store the value that getDrama returns.
   */
  public abstract void setDrama(@Nullable DramaBean drama);
}
