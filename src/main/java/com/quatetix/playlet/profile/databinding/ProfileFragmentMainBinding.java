/*
 * Exposes thirty-three views of profile_fragment_main, the largest binding here: buttons, section
 * containers, two lists, a scroll container, and many text and image views. Callers inflate or
 * bind through the static factories, which pass the layout id to DataBindingUtil. They then read
 * the fields to show or hide sections and fill in text. The fields are final and set once by the
 * subclass constructor, so each one names the same view for the binding's life.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.profile.R;

public abstract class ProfileFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDiscover;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgHistoryMore;

  @NonNull
  public final ImageView imgListMore;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgWalletMore;

  /**
   * Filled from the view with id ll_sign, not from an id that follows the field name.
   */
  @NonNull
  public final LinearLayout layoutFbLogin;

  /**
   * Filled from the view with id ll_login_reward.
   */
  @NonNull
  public final LinearLayout layoutFbReward;

  @NonNull
  public final RelativeLayout layoutHistorySection;

  @NonNull
  public final RelativeLayout layoutListSection;

  /**
   * Filled from the view with id ll_loading_fail.
   */
  @NonNull
  public final LinearLayout layoutNetworkError;

  /**
   * Filled from the view with id rl_user_id.
   */
  @NonNull
  public final RelativeLayout layoutVisitorInfo;

  @NonNull
  public final RelativeLayout rlHistoryTitle;

  @NonNull
  public final RelativeLayout rlListTitle;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * Filled from the view with id rv_list.
   */
  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Typed as NestedScrollView and filled from the view with id scrollview, so the layout must use
   * that class or a subclass of it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvCancelAnytime;

  /**
   * Filled from the view with id tv_pop_coins.
   */
  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDefaultMore;

  @NonNull
  public final TextView tvFbLoginReward;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  /**
   * Filled from the view with id tv_bonus, in this layout's tree.
   */
  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvUserId;

  /**
   * Filled from the view with id img_vip_mark.
   */
  @NonNull
  public final ImageView vipBadge;

  /**
   * The subclass passes slots 1 to 33 in exactly this order. Runs of same-typed parameters are
   * common, such as the five ImageViews after btnTopUp and the eleven TextViews near the end.
   * Swapping two of them compiles without error but binds the fields to each other's views, so any
   * edit must change this list and the subclass call together.
   */
  protected ProfileFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDiscover, Button btnSignIn, Button btnTopUp, ImageView imgAvatar, ImageView imgHistoryMore, ImageView imgListMore, ImageView imgSetting, ImageView imgWalletMore, LinearLayout layoutFbLogin, LinearLayout layoutFbReward, RelativeLayout layoutHistorySection, RelativeLayout layoutListSection, LinearLayout layoutNetworkError, RelativeLayout layoutVisitorInfo, RelativeLayout rlHistoryTitle, RelativeLayout rlListTitle, RelativeLayout rlVip, RelativeLayout rlWallet, RecyclerView rvFavorite, RecyclerView rvHistory, NestedScrollView scrollView, TextView tvAutoRenew, TextView tvCancelAnytime, TextView tvCoin, TextView tvDefaultMore, TextView tvFbLoginReward, TextView tvNickname, TextView tvPlanPrice, TextView tvProductDesc, TextView tvProductName, TextView tvRewardCoin, TextView tvUserId, ImageView vipBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscover = btnDiscover;
    this.btnSignIn = btnSignIn;
    this.btnTopUp = btnTopUp;
    this.imgAvatar = imgAvatar;
    this.imgHistoryMore = imgHistoryMore;
    this.imgListMore = imgListMore;
    this.imgSetting = imgSetting;
    this.imgWalletMore = imgWalletMore;
    this.layoutFbLogin = layoutFbLogin;
    this.layoutFbReward = layoutFbReward;
    this.layoutHistorySection = layoutHistorySection;
    this.layoutListSection = layoutListSection;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutVisitorInfo = layoutVisitorInfo;
    this.rlHistoryTitle = rlHistoryTitle;
    this.rlListTitle = rlListTitle;
    this.rlVip = rlVip;
    this.rlWallet = rlWallet;
    this.rvFavorite = rvFavorite;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tvAutoRenew = tvAutoRenew;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvCoin = tvCoin;
    this.tvDefaultMore = tvDefaultMore;
    this.tvFbLoginReward = tvFbLoginReward;
    this.tvNickname = tvNickname;
    this.tvPlanPrice = tvPlanPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvRewardCoin = tvRewardCoin;
    this.tvUserId = tvUserId;
    this.vipBadge = vipBadge;
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The trailing null is the DataBindingComponent. With attachToRoot false, root is used only to
    // resolve layout parameters, which suits a fragment's container.
    return DataBindingUtil.inflate(inflater, R.layout.profile_fragment_main, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped and the caller must
    // attach the view.
    return DataBindingUtil.inflate(inflater, R.layout.profile_fragment_main, null, false, null);
  }

  public static ProfileFragmentMainBinding bind(@NonNull View view) {
    // The binding class is chosen by layout id, so the cast succeeds only for a view inflated from
    // profile_fragment_main.
    return ((ProfileFragmentMainBinding) bind(null, view, R.layout.profile_fragment_main));
  }
}
