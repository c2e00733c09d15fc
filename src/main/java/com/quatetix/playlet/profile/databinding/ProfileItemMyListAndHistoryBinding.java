/*
 * Gives typed access to a row layout that the my-list and play-history lists can share. The row
 * exposes a cover image, a play icon, a container named rootLayout and three text views for the
 * name, the tag and the episode count. All inflate and bind overloads resolve to
 * profile_item_my_list_and_history, and the shorter ones add DataBindingUtil's default component.
 * The subclass passes every view in one constructor call, after which the fields are only read.
 */
package com.quatetix.playlet.profile.databinding;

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

import com.quatetix.playlet.profile.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class ProfileItemMyListAndHistoryBinding extends ViewDataBinding {
  /**
   * Holds the RelativeLayout that the subclass maps from id fl_info, not the row's top view, which
   * is a ConstraintLayout kept privately in the subclass.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView playView;

  /**
   * RoundedImageView comes from the imported roundedimageview library, so callers load the cover
   * into it as into any ImageView subclass.
   */
  @NonNull
  public final RoundedImageView coverView;

  @NonNull
  public final TextView episodeCountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  /**
   * The argument order is container, play icon, cover, episode count, name, tag. The subclass's
   * slot order differs, so both sides must be changed together.
   */
  protected ProfileItemMyListAndHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ImageView playView,
      RoundedImageView coverView, TextView episodeCountView, TextView nameView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.playView = playView;
    this.coverView = coverView;
    this.episodeCountView = episodeCountView;
    this.nameView = nameView;
    this.tagView = tagView;
  }

  @NonNull
  public static ProfileItemMyListAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the row is also added to it.
   */
  @NonNull
  public static ProfileItemMyListAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemMyListAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileItemMyListAndHistoryBinding>inflateInternal(inflater, R.layout.profile_item_my_list_and_history, root, attachToRoot, component);
  }

  /**
   * Passing a null parent leaves the row without container layout parameters.
   */
  @NonNull
  @Deprecated
  public static ProfileItemMyListAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileItemMyListAndHistoryBinding>inflateInternal(inflater, R.layout.profile_item_my_list_and_history, null, false, component);
  }

  public static ProfileItemMyListAndHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The runtime selects the binding class by layout id, so view must come from
   * profile_item_my_list_and_history for this cast to hold.
   */
  @Deprecated
  public static ProfileItemMyListAndHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileItemMyListAndHistoryBinding)bind(component, view, R.layout.profile_item_my_list_and_history);
  }
}
