/*
 * Typed handle on item_platform_share, holding its platform icon and label. Instances come from
 * the static factories, which route to the data binding base. The base creates the concrete
 * subclass for the layout id and passes the found views to the protected constructor. The root
 * view is not exposed here.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class ItemPlatformShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlatform;

  @NonNull
  public final TextView tvPlatform;

  /**
   * The runtime invokes this with views already located; both fields are final and fixed
   * afterwards.
   */
  protected ItemPlatformShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlatform, TextView tvPlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlatform = imgPlatform;
    this.tvPlatform = tvPlatform;
  }

  /**
   * Convenience method for a detached inflate using the default component.
   */
  @NonNull
  public static ItemPlatformShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly; it inflates with a null root and no
   * attaching.
   */
  @NonNull
  @Deprecated
  public static ItemPlatformShareBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPlatformShareBinding)inflateInternal(inflater, R.layout.item_platform_share, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemPlatformShareBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPlatformShareBinding)inflateInternal(inflater, R.layout.item_platform_share, root, attachToRoot, component);
  }

  /**
   * If attachToRoot is true the new tree is added to root; otherwise root only provides layout
   * params and may be null.
   */
  @NonNull
  public static ItemPlatformShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, which must have been inflated from item_platform_share because the
   * layout id passed on is fixed.
   */
  public static ItemPlatformShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlatformShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlatformShareBinding)bind(component, view, R.layout.item_platform_share);
  }
}
