/*
 * Declares the binding for one short-video item layout, holding six views as public final fields:
 * a video player view, a relative layout, two images and two text views. The static factories
 * mirror the other bindings: overloads without a component pass the default component on, and
 * inflation goes through ViewDataBinding.inflateInternal with R.layout.browsing_shorts_item_view.
 * bind wraps a view that is already inflated.
 */
package com.quatetix.playlet.browsing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.quatetix.playlet.browsing.R;

public abstract class BrowsingShortsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView floorImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView episodeNameText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Comes from a view id defined in the player view module's R, not this module's.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order is fixed: the Impl passes its bindings array slots in exactly this order, so
   * adding or reordering a view means changing both classes.
   */
  protected BrowsingShortsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView floorImage, RelativeLayout infoLayout, TextView episodeNameText,
      TextView videoTitleText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.floorImage = floorImage;
    this.infoLayout = infoLayout;
    this.episodeNameText = episodeNameText;
    this.videoTitleText = videoTitleText;
    this.videoView = videoView;
  }

  @NonNull
  public static BrowsingShortsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingShortsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached; callers that need parent layout params use the
    // overload that takes root.
    return (BrowsingShortsItemViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.browsing_shorts_item_view, null, false, component);
  }

  @NonNull
  public static BrowsingShortsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrowsingShortsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BrowsingShortsItemViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.browsing_shorts_item_view, root, attachToRoot, component);
  }

  public static BrowsingShortsItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowsingShortsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the module mapper, which builds BrowsingShortsItemViewBindingImpl only when the
    // view's tag matches this layout.
    return (BrowsingShortsItemViewBinding) ViewDataBinding.bind(component, view, R.layout.browsing_shorts_item_view);
  }
}
