/*
 * Gives typed access to the seven views of the profile_item_three_half item under a
 * ConstraintLayout root: two images, a frame layout and four text views. It is created only
 * through the inflate methods or bind, each with no binding component. It holds no variables, so
 * every value shown must be written through these fields by the caller.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileItemThreeHalfBinding extends ViewDataBinding {
  /**
   * Set from the view with id iv_cover.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * Set from the view with id img_play.
   */
  @NonNull
  public final ImageView dramaMark;

  /**
   * A FrameLayout, not a text or image view, set from the view with id fl_episode.
   */
  @NonNull
  public final FrameLayout historyMark;

  /**
   * A TextView, set from the view with id tv_update.
   */
  @NonNull
  public final TextView ivUpdate;

  /**
   * Set from the view with id tv_tag.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Set from the view with id tv_episode_count.
   */
  @NonNull
  public final TextView tvProgress;

  /**
   * Set from the view with id tv_name.
   */
  @NonNull
  public final TextView tvName;

  protected ProfileItemThreeHalfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView dramaMark, FrameLayout historyMark, TextView ivUpdate, TextView tvType, TextView tvProgress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.dramaMark = dramaMark;
    this.historyMark = historyMark;
    this.ivUpdate = ivUpdate;
    this.tvType = tvType;
    this.tvProgress = tvProgress;
    this.tvName = tvName;
  }

  @NonNull
  public static ProfileItemThreeHalfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_three_half, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileItemThreeHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_three_half, null, false, null);
  }

  public static ProfileItemThreeHalfBinding bind(@NonNull View view) {
    return ((ProfileItemThreeHalfBinding) bind(null, view, R.layout.profile_item_three_half));
  }
}
