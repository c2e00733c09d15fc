/*
 * Exposes the close and cover images, the tip text and the unlock container of the ad-unlock
 * episode dialog layout as public fields. Static inflate and bind helpers let DataBindingUtil
 * create the concrete binding for watchplaylet_dialog_ad_unlock_episode. Nothing is bound by
 * expression, so callers set view content through these fields.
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
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletDialogAdUnlockEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RelativeLayout rlUnlock;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0.
   */
  protected WatchplayletDialogAdUnlockEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, ImageView imgCover, TextView tvTip, RelativeLayout rlUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.tvTip = tvTip;
    this.rlUnlock = rlUnlock;
  }

  @NonNull
  public static WatchplayletDialogAdUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_ad_unlock_episode, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletDialogAdUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_ad_unlock_episode, null, false, null);
  }

  public static WatchplayletDialogAdUnlockEpisodeBinding bind(@NonNull View view) {
    // Passes a null binding component, so no custom component is used. view must be the root of
    // the ad-unlock layout for the cast to hold.
    return ((WatchplayletDialogAdUnlockEpisodeBinding) bind(null, view, R.layout.watchplaylet_dialog_ad_unlock_episode));
  }
}
