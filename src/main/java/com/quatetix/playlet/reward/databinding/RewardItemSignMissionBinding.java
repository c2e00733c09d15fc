/*
 * Gives typed access to the three text views of the reward_item_sign_mission row. It has the same
 * field names as the H5 mission binding but is a separate type tied to its own layout, so neither
 * binding can be cast to the other. Callers create it through inflate or bind and set every value
 * through the fields.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.reward.R;

public abstract class RewardItemSignMissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMission;

  @NonNull
  public final TextView tvMissionBonus;

  @NonNull
  public final TextView btnStatus;

  protected RewardItemSignMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMission, TextView tvMissionBonus, TextView btnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMission = tvMission;
    this.tvMissionBonus = tvMissionBonus;
    this.btnStatus = btnStatus;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the row is not added to
   * it.
   */
  @NonNull
  public static RewardItemSignMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.reward_item_sign_mission, root, attachToRoot, null);
  }

  @NonNull
  public static RewardItemSignMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.reward_item_sign_mission, null, false, null);
  }

  /**
   * For a view already inflated from reward_item_sign_mission. The lookup is keyed by that layout
   * id, so the view must be that layout's root.
   */
  public static RewardItemSignMissionBinding bind(@NonNull View view) {
    return ((RewardItemSignMissionBinding) bind(null, view, R.layout.reward_item_sign_mission));
  }
}
