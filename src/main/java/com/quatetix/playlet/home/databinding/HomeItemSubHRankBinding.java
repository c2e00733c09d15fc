/*
 * Holds typed references to eleven views of home_item_sub_h_rank, one bindable DramaBean, and the
 * static inflate and bind entry points for that layout. The drama is written through setDrama,
 * which the subclass implements to flag the change and schedule a rebind. That rebind copies the
 * drama's title and introduction into tvTitle and tvContent. getDrama returns the last value set,
 * or null before the first set.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemSubHRankBinding extends ViewDataBinding {
  /**
   * Current drama for the row; null until setDrama runs, and read by the subclass each time
   * bindings execute.
   */
  @Bindable
  protected DramaBean mDrama;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView tags2Text;

  @NonNull
  public final TextView tvTitle;

  /**
   * introduceText is stored as tvContent, rankLayout as rlRank and titleText as tvTitle; the
   * subclass supplies array slots in this exact parameter order, so reordering parameters here
   * requires reordering the casts there.
   */
  protected HomeItemSubHRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, LinearLayout hotLayout, LinearLayout otherLayout,
      RelativeLayout rootLayout, RelativeLayout rankLayout, TextView introduceText,
      TextView hotText, TextView rankText, TextView tagsText, TextView tags2Text,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = coverImage;
    this.hotLayout = hotLayout;
    this.otherLayout = otherLayout;
    this.rootLayout = rootLayout;
    this.rlRank = rankLayout;
    this.tvContent = introduceText;
    this.hotText = hotText;
    this.rankText = rankText;
    this.tagsText = tagsText;
    this.tags2Text = tags2Text;
    this.tvTitle = titleText;
  }

  @NonNull
  public static HomeItemSubHRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSubHRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemSubHRankBinding>inflateInternal(inflater, R.layout.home_item_sub_h_rank, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemSubHRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSubHRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root, without parent-supplied layout
    // params.
    return ViewDataBinding.<HomeItemSubHRankBinding>inflateInternal(inflater, R.layout.home_item_sub_h_rank, null, false, component);
  }

  public static HomeItemSubHRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSubHRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for this layout id to this type.
    return (HomeItemSubHRankBinding)bind(component, view, R.layout.home_item_sub_h_rank);
  }

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  /**
   * The shown subclass stores the value, marks it dirty, fires a property change for BR.data and
   * requests a rebind.
   */
  public abstract void setDrama(@Nullable DramaBean drama);
}
