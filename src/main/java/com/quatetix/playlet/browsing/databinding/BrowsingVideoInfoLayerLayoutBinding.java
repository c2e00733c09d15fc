/*
 * Declares the binding for the video info layer layout, exposing twenty-one of its views as public
 * final fields. These include back, share and watch-now buttons, favourite and collect check
 * boxes, play and pause images, count and book texts, a control panel and a seek bar from the
 * player view module. The constructor only stores what the Impl passes. The static factories hand
 * the default component to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.browsing_video_info_layer_layout.
 */
package com.quatetix.playlet.browsing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.player.view.widget.ScrollableSeekBar;
import com.quatetix.playlet.browsing.R;

public abstract class BrowsingVideoInfoLayerLayoutBinding extends ViewDataBinding {
  /**
   * Bound to the view with id btn_back, slot 1 in the Impl's array.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Bound to btn_share, slot 14; shareLayout and shareCountText come from rl_share and
   * tv_share_count.
   */
  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final Button watchNowButton;

  /**
   * Bound to cb_collect; collectLayout and collectCountText come from rl_collect and
   * tv_collect_count.
   */
  @NonNull
  public final CheckBox collectCheckBox;

  /**
   * Bound to cb_favourite; favouriteLayout and favouriteCountText come from rl_favourite and
   * tv_favourite_count.
   */
  @NonNull
  public final CheckBox favouriteCheckBox;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout controlPanel;

  @NonNull
  public final ImageView listImage;

  /**
   * pauseImage and playImage are separate views, img_pause in slot 2 and img_play in slot 3.
   */
  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final RelativeLayout favouriteLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * ScrollableSeekBar from the player view module, bound to the view with id seekBar in slot 21.
   */
  @NonNull
  public final ScrollableSeekBar seekBar;

  @NonNull
  public final TextView bookIntroText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView favouriteCountText;

  @NonNull
  public final TextView listText;

  @NonNull
  public final TextView shareCountText;

  /**
   * Twenty-one views follow in a fixed order, grouped by view type rather than slot number, and
   * matched one to one by the Impl's super call, so a new field must be placed identically in
   * both.
   */
  protected BrowsingVideoInfoLayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backButton, ImageButton shareButton, Button watchNowButton,
      CheckBox collectCheckBox, CheckBox favouriteCheckBox, ConstraintLayout infoLayout,
      FrameLayout controlPanel, ImageView listImage, ImageView pauseImage, ImageView playImage,
      RelativeLayout collectLayout, RelativeLayout favouriteLayout, RelativeLayout listLayout,
      RelativeLayout shareLayout, ScrollableSeekBar seekBar, TextView bookIntroText, TextView bookNameText,
      TextView collectCountText, TextView favouriteCountText, TextView listText, TextView shareCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.watchNowButton = watchNowButton;
    this.collectCheckBox = collectCheckBox;
    this.favouriteCheckBox = favouriteCheckBox;
    this.infoLayout = infoLayout;
    this.controlPanel = controlPanel;
    this.listImage = listImage;
    this.pauseImage = pauseImage;
    this.playImage = playImage;
    this.collectLayout = collectLayout;
    this.favouriteLayout = favouriteLayout;
    this.listLayout = listLayout;
    this.shareLayout = shareLayout;
    this.seekBar = seekBar;
    this.bookIntroText = bookIntroText;
    this.bookNameText = bookNameText;
    this.collectCountText = collectCountText;
    this.favouriteCountText = favouriteCountText;
    this.listText = listText;
    this.shareCountText = shareCountText;
  }

  @NonNull
  public static BrowsingVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so layout params that depend on a parent are not applied; the
    // overload that takes root passes the parent through.
    return (BrowsingVideoInfoLayerLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.browsing_video_info_layer_layout, null, false, component);
  }

  @NonNull
  public static BrowsingVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BrowsingVideoInfoLayerLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.browsing_video_info_layer_layout, root, attachToRoot, component);
  }

  public static BrowsingVideoInfoLayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowsingVideoInfoLayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper's tag check runs on this path, so the view must be the tagged root of this
    // layout.
    return (BrowsingVideoInfoLayerLayoutBinding) ViewDataBinding.bind(component, view,
        R.layout.browsing_video_info_layer_layout);
  }
}
