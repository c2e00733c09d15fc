/*
 * Exposes the ten views of the episode recharge dialog layout as public fields. They include price
 * and balance rows, an unlock block with an ad image and tip, a pay-ways row and a product
 * RecyclerView. The constructor only stores what the concrete binding passes in, and static
 * inflate and bind helpers route through DataBindingUtil against
 * watchplaylet_dialog_episode_recharge.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletDialogEpisodeRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEpisodePrice;

  @NonNull
  public final TextView tvEpisodePrice;

  @NonNull
  public final LinearLayout llUserBalance;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final RelativeLayout rlUnlock;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvAdUnlockTip;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llPayWays;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Parameters arrive in slot order 1 to 10 from the concrete class, so reordering either side
   * misplaces views. Because there are three LinearLayouts, three TextViews and two ImageViews,
   * such a mistake can still pass the casts.
   */
  protected WatchplayletDialogEpisodeRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEpisodePrice, TextView tvEpisodePrice, LinearLayout llUserBalance, TextView tvUserBalance, RelativeLayout rlUnlock, ImageView ivAd, TextView tvAdUnlockTip, ImageView ivArrow, LinearLayout llPayWays, RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEpisodePrice = llEpisodePrice;
    this.tvEpisodePrice = tvEpisodePrice;
    this.llUserBalance = llUserBalance;
    this.tvUserBalance = tvUserBalance;
    this.rlUnlock = rlUnlock;
    this.ivAd = ivAd;
    this.tvAdUnlockTip = tvAdUnlockTip;
    this.ivArrow = ivArrow;
    this.llPayWays = llPayWays;
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static WatchplayletDialogEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the dialog content
    // without adding it.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_episode_recharge, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletDialogEpisodeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_episode_recharge, null, false, null);
  }

  public static WatchplayletDialogEpisodeRechargeBinding bind(@NonNull View view) {
    // view must be the root of the recharge layout.
    return ((WatchplayletDialogEpisodeRechargeBinding) bind(null, view, R.layout.watchplaylet_dialog_episode_recharge));
  }
}
