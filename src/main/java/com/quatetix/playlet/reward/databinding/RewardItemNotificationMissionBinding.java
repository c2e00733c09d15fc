/*
 * Gives typed access to the four text views of the reward_item_notification_mission row. Compared
 * with the H5 mission row, it adds one extra text field. Callers create it with inflate or bind,
 * with no binding component, and fill every field themselves because no variables are bound.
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

public abstract class RewardItemNotificationMissionBinding extends ViewDataBinding {
  /**
   * Set from the view with id tv_mission.
   */
  @NonNull
  public final TextView tvMission;

  /**
   * Set from the view with id tv_mission_des.
   */
  @NonNull
  public final TextView tvMissionDes;

  /**
   * Set from the view with id tv_mission_bonus.
   */
  @NonNull
  public final TextView tvMissionBonus;

  /**
   * A TextView, set from the view with id btn_status.
   */
  @NonNull
  public final TextView btnStatus;

  protected RewardItemNotificationMissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMission, TextView tvMissionDes, TextView tvMissionBonus, TextView btnStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMission = tvMission;
    this.tvMissionDes = tvMissionDes;
    this.tvMissionBonus = tvMissionBonus;
    this.btnStatus = btnStatus;
  }

  @NonNull
  public static RewardItemNotificationMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.reward_item_notification_mission, root, attachToRoot, null);
  }

  @NonNull
  public static RewardItemNotificationMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.reward_item_notification_mission, null, false, null);
  }

  public static RewardItemNotificationMissionBinding bind(@NonNull View view) {
    return ((RewardItemNotificationMissionBinding) bind(null, view, R.layout.reward_item_notification_mission));
  }
}
