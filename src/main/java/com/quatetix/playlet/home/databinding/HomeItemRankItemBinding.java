/*
 * Declares the typed holder for one row of the ranking list. It exposes an order image, a rounded
 * cover, two layout groups, and text views for name, episode status, intro, heat and tags, plus a
 * bindable drama bean. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with home_item_rank_item and, unless a component is given, the default
 * component. The concrete subclass supplies setDrama and decides which views get filled from the
 * bean.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOrder;

  /**
   * The cover uses a rounded image view class from an external library, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imgRank;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvBookChapters;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTags;

  /**
   * Latest bean passed to setDrama and returned unchanged by getDrama; it is null until one is
   * set.
   */
  @Bindable
  protected DramaBean mDrama;

  /**
   * Fields are assigned by position, not by name. For example, the tvStatus argument lands in
   * tvBookChapters, tvIntroduce in tvBookIntro, tvTitle in tvBookName and ivOrder in imgOrder, so
   * callers must keep to this order.
   */
  protected HomeItemRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOrder,
      RoundedImageView imgRank, LinearLayout llHot, LinearLayout llOther, TextView tvStatus, TextView tvIntroduce,
      TextView tvTitle, TextView tvHot, TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOrder = ivOrder;
    this.imgRank = imgRank;
    this.llHot = llHot;
    this.llOther = llOther;
    this.tvBookChapters = tvStatus;
    this.tvBookIntro = tvIntroduce;
    this.tvBookName = tvTitle;
    this.tvHot = tvHot;
    this.tvTags = tvTags;
  }

  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row view is not added to
   * it.
   */
  @NonNull
  public static HomeItemRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row comes back detached.
   */
  @NonNull
  public static HomeItemRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankItemBinding>inflateInternal(inflater, R.layout.home_item_rank_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankItemBinding>inflateInternal(inflater, R.layout.home_item_rank_item, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from home_item_rank_item, such as a recycled row.
   */
  public static HomeItemRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemRankItemBinding)bind(component, view, R.layout.home_item_rank_item);
  }
}
