/*
 * Gives typed access to the single ImageView of item_ad_banner through static factories that
 * either inflate the layout or bind an existing view. The data binding base picks the concrete
 * subclass for the layout id and hands it the view for the final field. No bindable variables are
 * declared.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class ItemAdBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  /**
   * The runtime assigns bannerImage once here, and it is never reassigned.
   */
  protected ItemAdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path with an explicit component; it inflates with a null root and no attaching.
   */
  @NonNull
  @Deprecated
  public static ItemAdBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAdBannerBinding)inflateInternal(inflater, R.layout.item_ad_banner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemAdBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAdBannerBinding)inflateInternal(inflater, R.layout.item_ad_banner, root, attachToRoot, component);
  }

  /**
   * root supplies layout params, and attachToRoot true also adds the view to it.
   */
  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_ad_banner inflation, since the layout id is fixed.
   */
  public static ItemAdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdBannerBinding)bind(component, view, R.layout.item_ad_banner);
  }
}
