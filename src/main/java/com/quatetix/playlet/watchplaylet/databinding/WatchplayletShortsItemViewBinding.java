/*
 * Gives a player page its six view handles, including the player library's VideoView. The static
 * inflate and bind methods call DataBindingUtil with this layout's id. The constructor sets the
 * views once, and the final fields never replace them.
 */
package com.quatetix.playlet.watchplaylet.databinding;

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
import com.quatetix.playlet.watchplaylet.R;

/**
 * Binding for watchplaylet_shorts_item_view, one page of the episode player: the video view and
 * the info area below it.
 */
public abstract class WatchplayletShortsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgFloor;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Takes the views in the order the concrete binding passes them. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected WatchplayletShortsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, ImageView imgFloor, RelativeLayout rlInfo, TextView tvEpisodeName,
      TextView tvVideoTitle, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.imgFloor = imgFloor;
    this.rlInfo = rlInfo;
    this.tvEpisodeName = tvEpisodeName;
    this.tvVideoTitle = tvVideoTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static WatchplayletShortsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the page to root, which must then not be null. With false, root only
    // supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_shorts_item_view, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletShortsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_shorts_item_view, null, false, null);
  }

  public static WatchplayletShortsItemViewBinding bind(@NonNull View view) {
    return (WatchplayletShortsItemViewBinding) bind(null, view, R.layout.watchplaylet_shorts_item_view);
  }
}
