/*
 * Gives typed access to the six views of an unlock-history row from profile_item_unlock_history:
 * two images and four text views. Callers obtain it through inflate or bind, none of which supply
 * a binding component. Because the layout declares no variables, callers set every image and text
 * through these fields.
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

public abstract class ProfileItemUnlockHistoryBinding extends ViewDataBinding {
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
   * Set from the view with id tv_series_chapter.
   */
  @NonNull
  public final TextView tvEpisode;

  /**
   * Set from the view with id tv_series_date.
   */
  @NonNull
  public final TextView tvBuyAt;

  /**
   * An ImageView set from the view with id img_coins.
   */
  @NonNull
  public final ImageView costIcon;

  /**
   * Set from the view with id tv_series_cost.
   */
  @NonNull
  public final TextView tvCost;

  protected ProfileItemUnlockHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSeriesCover, TextView tvSeriesTitle, TextView tvEpisode, TextView tvBuyAt, ImageView costIcon, TextView tvCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSeriesCover = imgSeriesCover;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvEpisode = tvEpisode;
    this.tvBuyAt = tvBuyAt;
    this.costIcon = costIcon;
    this.tvCost = tvCost;
  }

  @NonNull
  public static ProfileItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_unlock_history, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileItemUnlockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_item_unlock_history, null, false, null);
  }

  public static ProfileItemUnlockHistoryBinding bind(@NonNull View view) {
    return ((ProfileItemUnlockHistoryBinding) bind(null, view, R.layout.profile_item_unlock_history));
  }
}
