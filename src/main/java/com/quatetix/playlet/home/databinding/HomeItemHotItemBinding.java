/*
 * Declares the typed holder for the home_item_hot_item layout. It exposes a rounded cover image, a
 * tag icon, a name text and a tags text as public final fields, plus a bindable drama slot whose
 * setter the subclass implements. Static inflate and bind overloads resolve the layout through
 * ViewDataBinding, using DataBindingUtil's default component when none is given, and cast the
 * result to this type.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemHotItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tagsText;

  /**
   * Item currently shown; it is null until setDrama runs, and getDrama returns it as stored.
   */
  @Bindable
  protected DramaBean mDrama;

  /**
   * Stores the views the subclass has located. The parameters coverImage and titleText land in
   * ivCover and tvName, so the subclass must pass the views in this order.
   */
  protected HomeItemHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, ImageView tagIcon, TextView titleText, TextView tagsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = coverImage;
    this.tagIcon = tagIcon;
    this.tvName = titleText;
    this.tagsText = tagsText;
  }

  /**
   * The subclass implementation stores the drama, marks it dirty and requests a rebind that
   * rewrites tvName.
   */
  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  @NonNull
  public static HomeItemHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the view is unattached and its XML layout params are not
    // applied.
    return (HomeItemHotItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_hot_item, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemHotItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_hot_item, root, attachToRoot, bindingComponent);
  }

  public static HomeItemHotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHotItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails unless the view came from home_item_hot_item.
    return (HomeItemHotItemBinding)bind(bindingComponent, view, R.layout.home_item_hot_item);
  }
}
