/*
 * Gives typed access to the cover image and two text views of the profile_item_unlock_series row.
 * It uses the same three ids as the first three views of the unlock-history row, but its own
 * layout. Callers create it with inflate or bind and fill the fields themselves, since nothing is
 * bound from variables.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileItemUnlockSeriesBinding extends ViewDataBinding {
  /**
   * Set from the view with id img_series_cover.
   */
  @NonNull
  public final ImageView imgSeriesCover;

  /**
   * Set from the view with id tv_series_title.
   */
  @NonNull
  public final TextView tvSeriesTitle;

  /**
   * Set from tv_series_chapter, the same id that the unlock-history row exposes as tvEpisode.
   */
  @NonNull
  public final TextView tvWatchTo;

  protected ProfileItemUnlockSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSeriesCover, TextView tvSeriesTitle, TextView tvWatchTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSeriesCover = imgSeriesCover;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvWatchTo = tvWatchTo;
  }

  @NonNull
  public static ProfileItemUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_unlock_series, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileItemUnlockSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_unlock_series, null, false, null);
  }

  public static ProfileItemUnlockSeriesBinding bind(@NonNull View view) {
    return ((ProfileItemUnlockSeriesBinding) bind(null, view, R.layout.profile_item_unlock_series));
  }
}
