/*
 * Declares the typed view holder for the home_item_horizontal_one layout. It holds eight public
 * final view fields, a bindable drama slot, and static entry points that inflate the layout or
 * bind an existing view. Each inflate and bind overload without a component argument forwards to
 * its counterpart using DataBindingUtil's default component. That counterpart casts the
 * ViewDataBinding the library creates for the layout id. The subclass supplies setDrama and the
 * actual view updates.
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

import com.bytedance.playerkit.player.playback.VideoView;
import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemHorizontalOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final VideoView videoView;

  /**
   * Item currently shown by the row. Only setDrama in the subclass writes it and getDrama returns
   * it unchanged, so it stays null until a drama is set.
   */
  @Bindable
  protected DramaBean mDrama;

  /**
   * Receives views the subclass has already located in the inflated hierarchy. The three leading
   * arguments go to ViewDataBinding, where _localFieldCount is the number of observable fields the
   * binding tracks; the subclass passes zero for this layout.
   */
  protected HomeItemHorizontalOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomShadow, ImageView muteButton, RoundedImageView coverImage, ImageView tagIcon,
      TextView introduceText, TextView titleText, TextView tagsText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.muteButton = muteButton;
    this.coverImage = coverImage;
    this.tagIcon = tagIcon;
    this.introduceText = introduceText;
    this.titleText = titleText;
    this.tagsText = tagsText;
    this.videoView = videoView;
  }

  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  @NonNull
  public static HomeItemHorizontalOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // applied; use the ViewGroup overload when they matter.
    return (HomeItemHorizontalOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_horizontal_one, null, false, bindingComponent);
  }

  @NonNull
  public static HomeItemHorizontalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHorizontalOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (HomeItemHorizontalOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_item_horizontal_one, root, attachToRoot, bindingComponent);
  }

  public static HomeItemHorizontalOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalOneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from home_item_horizontal_one. The cast holds only for a view
    // from that layout, since the library picks the binding class from the layout id.
    return (HomeItemHorizontalOneBinding)bind(bindingComponent, view, R.layout.home_item_horizontal_one);
  }
}
