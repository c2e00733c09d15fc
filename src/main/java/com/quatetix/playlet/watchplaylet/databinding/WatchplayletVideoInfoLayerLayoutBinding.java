/*
 * Declares typed, non-null references to the thirty-three views of the video info layer layout,
 * plus static factories that produce a concrete binding for it. Subclasses pass each view into the
 * protected constructor, which stores it in the matching final field so callers can use it
 * directly. Every inflate and bind overload ends in one of two library calls, either inflating the
 * layout resource or binding an existing view tree. The overloads without a component argument
 * fill in the default data binding component.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.player.view.widget.ScrollableSeekBar;
import com.quatetix.playlet.watchplaylet.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class WatchplayletVideoInfoLayerLayoutBinding extends ViewDataBinding {
  /**
   * An AppCompatImageButton, unlike the plain ImageButton used for btnList and btnShare, so the
   * subclass cast must use this exact type.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flControlPanel;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final LinearLayout llWatchAd;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlFavourite;

  @NonNull
  public final RelativeLayout rlGiftEntrance;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlUnlock;

  /**
   * Typed as the player library's ScrollableSeekBar, so callers reach its own methods without a
   * cast.
   */
  @NonNull
  public final ScrollableSeekBar seekBar;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvFavouriteCount;

  @NonNull
  public final TextView tvGiftEntrance;

  @NonNull
  public final TextView tvGiftTip;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNextEpisodeTip;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvUnlockTip;

  @NonNull
  public final TextView tvUserBalance;

  /**
   * The only text field typed as the QMUI font-fitting view; all the other text fields are plain
   * TextView.
   */
  @NonNull
  public final QMUIFontFitTextView tvWatchAdTip;

  /**
   * Typed as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vTopShadow;

  /**
   * Parameter order is the contract with subclasses, which pass views by position. Reordering the
   * parameters without matching the subclass call would silently swap views of the same type, such
   * as the many TextView parameters.
   */
  protected WatchplayletVideoInfoLayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnBack, ImageButton btnList, ImageButton btnShare,
      CheckBox cbCollect, CheckBox cbFavourite, ConstraintLayout clInfo, FrameLayout flBack,
      FrameLayout flControlPanel, ImageView imgPause, ImageView imgPlay, LinearLayout llUnlock,
      LinearLayout llWatchAd, RelativeLayout rlCollect, RelativeLayout rlFavourite,
      RelativeLayout rlGiftEntrance, RelativeLayout rlList, RelativeLayout rlShare,
      RelativeLayout rlTitleBar, RelativeLayout rlUnlock, ScrollableSeekBar seekBar,
      TextView tvBookName, TextView tvCollectCount, TextView tvFavouriteCount,
      TextView tvGiftEntrance, TextView tvGiftTip, TextView tvList, TextView tvNextEpisodeTip,
      TextView tvShareCount, TextView tvSpeed, TextView tvUnlockTip, TextView tvUserBalance,
      QMUIFontFitTextView tvWatchAdTip, View vTopShadow) {
    // _localFieldCount tells the parent how many observable fields to track; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnList = btnList;
    this.btnShare = btnShare;
    this.cbCollect = cbCollect;
    this.cbFavourite = cbFavourite;
    this.clInfo = clInfo;
    this.flBack = flBack;
    this.flControlPanel = flControlPanel;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.llUnlock = llUnlock;
    this.llWatchAd = llWatchAd;
    this.rlCollect = rlCollect;
    this.rlFavourite = rlFavourite;
    this.rlGiftEntrance = rlGiftEntrance;
    this.rlList = rlList;
    this.rlShare = rlShare;
    this.rlTitleBar = rlTitleBar;
    this.rlUnlock = rlUnlock;
    this.seekBar = seekBar;
    this.tvBookName = tvBookName;
    this.tvCollectCount = tvCollectCount;
    this.tvFavouriteCount = tvFavouriteCount;
    this.tvGiftEntrance = tvGiftEntrance;
    this.tvGiftTip = tvGiftTip;
    this.tvList = tvList;
    this.tvNextEpisodeTip = tvNextEpisodeTip;
    this.tvShareCount = tvShareCount;
    this.tvSpeed = tvSpeed;
    this.tvUnlockTip = tvUnlockTip;
    // Each field is set by name, so the order of these assignments does not matter.
    this.tvWatchAdTip = tvWatchAdTip;
    this.tvUserBalance = tvUserBalance;
    this.vTopShadow = vTopShadow;
  }

  @NonNull
  public static WatchplayletVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchplayletVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given, it supplies layout parameters; with attachToRoot true it also receives the
    // inflated tree, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WatchplayletVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; the explicit type
    // argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<WatchplayletVideoInfoLayerLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_video_info_layer_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WatchplayletVideoInfoLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree with no parent layout
    // parameters.
    return ViewDataBinding.<WatchplayletVideoInfoLayerLayoutBinding>inflateInternal(inflater, R.layout.watchplaylet_video_info_layer_layout, null, false, component);
  }

  public static WatchplayletVideoInfoLayerLayoutBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchplayletVideoInfoLayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout resource, because the library picks
    // the binding class by that layout id.
    return (WatchplayletVideoInfoLayerLayoutBinding) bind(component, view, R.layout.watchplaylet_video_info_layer_layout);
  }
}
