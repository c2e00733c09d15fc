/*
 * Gives the wallet screen typed access to its balance and bonus texts and its top-up and get-more
 * buttons. It also exposes five rows, each paired with an arrow image: top-up history, bonus
 * history, unlock history, auto-unlock series and refresh orders. Instances come from the static
 * inflate overloads, which build profile_activity_my_wallet through DataBindingUtil, or from bind
 * on an existing root. A subclass fills the fields through the protected constructor.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final Button btnGetMore;

  @NonNull
  public final LinearLayout llTopUpHistory;

  @NonNull
  public final ImageView arrowHistory;

  @NonNull
  public final LinearLayout llBonusHistory;

  @NonNull
  public final ImageView arrowBonus;

  @NonNull
  public final LinearLayout llUnlockHistory;

  @NonNull
  public final ImageView arrowUnlock;

  @NonNull
  public final LinearLayout llAutoUnlockSeries;

  @NonNull
  public final ImageView arrowUnlockAuto;

  @NonNull
  public final RelativeLayout rlRefreshOrders;

  @NonNull
  public final ImageView arrowRefresh;

  /**
   * The subclass passes these views by position, so adding a view here means changing the
   * subclass's argument list at the same position.
   */
  protected ProfileActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceText, TextView bonusText, Button btnTopUp, Button btnGetMore, LinearLayout llTopUpHistory, ImageView arrowHistory, LinearLayout llBonusHistory, ImageView arrowBonus, LinearLayout llUnlockHistory, ImageView arrowUnlock, LinearLayout llAutoUnlockSeries, ImageView arrowUnlockAuto, RelativeLayout rlRefreshOrders, ImageView arrowRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.bonusText = bonusText;
    this.btnTopUp = btnTopUp;
    this.btnGetMore = btnGetMore;
    this.llTopUpHistory = llTopUpHistory;
    this.arrowHistory = arrowHistory;
    this.llBonusHistory = llBonusHistory;
    this.arrowBonus = arrowBonus;
    this.llUnlockHistory = llUnlockHistory;
    this.arrowUnlock = arrowUnlock;
    this.llAutoUnlockSeries = llAutoUnlockSeries;
    this.arrowUnlockAuto = arrowUnlockAuto;
    // The refresh-orders row is a RelativeLayout, while the other four rows are LinearLayouts.
    this.rlRefreshOrders = rlRefreshOrders;
    this.arrowRefresh = arrowRefresh;
  }

  @NonNull
  public static ProfileActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_my_wallet, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_my_wallet, null, false, null);
  }

  /**
   * The view should be the root inflated from profile_activity_my_wallet, since the binding looks
   * up that layout's ids beneath it before the cast.
   */
  public static ProfileActivityMyWalletBinding bind(@NonNull View view) {
    return ((ProfileActivityMyWalletBinding) bind(null, view, R.layout.profile_activity_my_wallet));
  }
}
