/*
 * Maps the fifteen layout resource ids of this module to their generated binding classes. A static
 * SparseIntArray turns a resource id into a local code from 1 to 15. getDataBinder switches on
 * that code, checks that the root view's tag is the expected "layout/<name>_0" string, and
 * constructs the matching BindingImpl. getLayoutId goes the other way, from tag string to resource
 * id, through the LayoutIds table. collectDependencies names six other mappers, among them the
 * provider module's, and the multi-view overload never builds a binding.
 */
package com.quatetix.playlet.reward;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.databinding.RewardActivityWatchH5LayoutBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardBonusDialogBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardDailyWatchVideoDutyNewBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardDialogBindEmailBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardDialogTipsBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardFragmentSignBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemDailySignBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemEmptyMissionBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemFbSignBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemH5MissionBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemNotificationMissionBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemSignMissionBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemWatchAdMissionBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardItemWatchAdsDutyBindingImpl;
import com.quatetix.playlet.reward.databinding.RewardNotificationDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key. A layout code
   * of 0 would therefore be indistinguishable from "not this module's layout" and would never
   * reach the switch.
   */
  private static final int LAYOUT_REWARDACTIVITYWATCHH5LAYOUT = 1;

  private static final int LAYOUT_REWARDBONUSDIALOG = 2;

  private static final int LAYOUT_REWARDDAILYWATCHVIDEODUTYNEW = 3;

  private static final int LAYOUT_REWARDDIALOGBINDEMAIL = 4;

  private static final int LAYOUT_REWARDDIALOGTIPS = 5;

  private static final int LAYOUT_REWARDFRAGMENTSIGN = 6;

  private static final int LAYOUT_REWARDITEMDAILYSIGN = 7;

  private static final int LAYOUT_REWARDITEMEMPTYMISSION = 8;

  private static final int LAYOUT_REWARDITEMFBSIGN = 9;

  private static final int LAYOUT_REWARDITEMH5MISSION = 10;

  private static final int LAYOUT_REWARDITEMNOTIFICATIONMISSION = 11;

  private static final int LAYOUT_REWARDITEMSIGNMISSION = 12;

  private static final int LAYOUT_REWARDITEMWATCHADMISSION = 13;

  private static final int LAYOUT_REWARDITEMWATCHADSDUTY = 14;

  private static final int LAYOUT_REWARDNOTIFICATIONDIALOG = 15;

  /**
   * Holds one entry per LAYOUT_ constant, so the capacity of 15 matches the puts below. A new
   * layout needs a constant, an entry here, a case in getDataBinder and a tag in LayoutIds, or it
   * will not be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_activity_watch_h5_layout, LAYOUT_REWARDACTIVITYWATCHH5LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_bonus_dialog, LAYOUT_REWARDBONUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_daily_watch_video_duty_new, LAYOUT_REWARDDAILYWATCHVIDEODUTYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_dialog_bind_email, LAYOUT_REWARDDIALOGBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_dialog_tips, LAYOUT_REWARDDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_fragment_sign, LAYOUT_REWARDFRAGMENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_daily_sign, LAYOUT_REWARDITEMDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_empty_mission, LAYOUT_REWARDITEMEMPTYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_fb_sign, LAYOUT_REWARDITEMFBSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_h5_mission, LAYOUT_REWARDITEMH5MISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_notification_mission, LAYOUT_REWARDITEMNOTIFICATIONMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_sign_mission, LAYOUT_REWARDITEMSIGNMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_watch_ad_mission, LAYOUT_REWARDITEMWATCHADMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_item_watch_ads_duty, LAYOUT_REWARDITEMWATCHADSDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_notification_dialog, LAYOUT_REWARDNOTIFICATIONDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six dependency mappers. The capacity of 6 matches the adds, and their order here is the
    // order the list returns them in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.common.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.login.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are known. SparseArray.get returns null for any other id, and that null is
    // passed back unchanged.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module, or any unknown id, yields 0. The lookup then skips the tag
    // check and falls through to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. A missing tag on one of these
      // layouts is an error and not a quiet null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every code from 1 to 15 has a case, and each case either returns a binding or throws.
        // Control therefore leaves the switch only for a code outside that range, which the lookup
        // never produces.
        switch(localizedLayoutId) {
          case  LAYOUT_REWARDACTIVITYWATCHH5LAYOUT: {
            // The constant string is on the left, so a tag of any non-String type simply fails
            // equals instead of throwing a ClassCastException. For example, the tag
            // "layout/reward_activity_watch_h5_layout_1" does not match and falls to the throw
            // below.
            if ("layout/reward_activity_watch_h5_layout_0".equals(tag)) {
              return new RewardActivityWatchH5LayoutBindingImpl(component, view);
            }
            // Rejecting a wrong tag keeps a view inflated from a different layout from being
            // wrapped in this binding class. The message includes the received tag to show what
            // was found.
            throw new IllegalArgumentException("The tag for reward_activity_watch_h5_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDBONUSDIALOG: {
            // Like every case, this accepts exactly one tag string, the same string that LayoutIds
            // maps back to this layout's resource id.
            if ("layout/reward_bonus_dialog_0".equals(tag)) {
              return new RewardBonusDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_bonus_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDDAILYWATCHVIDEODUTYNEW: {
            if ("layout/reward_daily_watch_video_duty_new_0".equals(tag)) {
              return new RewardDailyWatchVideoDutyNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_daily_watch_video_duty_new is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDDIALOGBINDEMAIL: {
            if ("layout/reward_dialog_bind_email_0".equals(tag)) {
              return new RewardDialogBindEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_dialog_bind_email is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDDIALOGTIPS: {
            if ("layout/reward_dialog_tips_0".equals(tag)) {
              return new RewardDialogTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_dialog_tips is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDFRAGMENTSIGN: {
            if ("layout/reward_fragment_sign_0".equals(tag)) {
              return new RewardFragmentSignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_fragment_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMDAILYSIGN: {
            if ("layout/reward_item_daily_sign_0".equals(tag)) {
              return new RewardItemDailySignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_daily_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMEMPTYMISSION: {
            if ("layout/reward_item_empty_mission_0".equals(tag)) {
              return new RewardItemEmptyMissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_empty_mission is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMFBSIGN: {
            if ("layout/reward_item_fb_sign_0".equals(tag)) {
              return new RewardItemFbSignBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_fb_sign is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMH5MISSION: {
            if ("layout/reward_item_h5_mission_0".equals(tag)) {
              return new RewardItemH5MissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_h5_mission is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMNOTIFICATIONMISSION: {
            if ("layout/reward_item_notification_mission_0".equals(tag)) {
              return new RewardItemNotificationMissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_notification_mission is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMSIGNMISSION: {
            if ("layout/reward_item_sign_mission_0".equals(tag)) {
              return new RewardItemSignMissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_sign_mission is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMWATCHADMISSION: {
            if ("layout/reward_item_watch_ad_mission_0".equals(tag)) {
              return new RewardItemWatchAdMissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_watch_ad_mission is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDITEMWATCHADSDUTY: {
            if ("layout/reward_item_watch_ads_duty_0".equals(tag)) {
              return new RewardItemWatchAdsDutyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_item_watch_ads_duty is invalid. Received: " + tag);
          }
          case  LAYOUT_REWARDNOTIFICATIONDIALOG: {
            if ("layout/reward_notification_dialog_0".equals(tag)) {
              return new RewardNotificationDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reward_notification_dialog is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every mapped
    // id ends in a return or a throw inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // An unknown tag leaves tmpVal null, and 0 is returned. Otherwise the Integer is unboxed:
    // "layout/reward_dialog_tips_0" gives R.layout.reward_dialog_tips.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array, or a layout id that is not this module's, returns null before
    // views[0] is read.
    if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. Even when it is present, no case builds a multi-view
    // binding, so this method returns null for every input that gets past the throw below.
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutIds {
    /**
     * Maps each "layout/<name>_0" tag to its resource id. Every key is the exact string that the
     * matching getDataBinder case compares against, so the two tables must change together.
     */
    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // The capacity of 15 matches the fifteen puts below and the fifteen entries of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag = new HashMap<String, Integer>(15);
      layoutIdsByTag.put("layout/reward_activity_watch_h5_layout_0", R.layout.reward_activity_watch_h5_layout);
      layoutIdsByTag.put("layout/reward_bonus_dialog_0", R.layout.reward_bonus_dialog);
      layoutIdsByTag.put("layout/reward_daily_watch_video_duty_new_0", R.layout.reward_daily_watch_video_duty_new);
      layoutIdsByTag.put("layout/reward_dialog_bind_email_0", R.layout.reward_dialog_bind_email);
      layoutIdsByTag.put("layout/reward_dialog_tips_0", R.layout.reward_dialog_tips);
      layoutIdsByTag.put("layout/reward_fragment_sign_0", R.layout.reward_fragment_sign);
      layoutIdsByTag.put("layout/reward_item_daily_sign_0", R.layout.reward_item_daily_sign);
      layoutIdsByTag.put("layout/reward_item_empty_mission_0", R.layout.reward_item_empty_mission);
      layoutIdsByTag.put("layout/reward_item_fb_sign_0", R.layout.reward_item_fb_sign);
      layoutIdsByTag.put("layout/reward_item_h5_mission_0", R.layout.reward_item_h5_mission);
      layoutIdsByTag.put("layout/reward_item_notification_mission_0", R.layout.reward_item_notification_mission);
      layoutIdsByTag.put("layout/reward_item_sign_mission_0", R.layout.reward_item_sign_mission);
      layoutIdsByTag.put("layout/reward_item_watch_ad_mission_0", R.layout.reward_item_watch_ad_mission);
      layoutIdsByTag.put("layout/reward_item_watch_ads_duty_0", R.layout.reward_item_watch_ads_duty);
      layoutIdsByTag.put("layout/reward_notification_dialog_0", R.layout.reward_notification_dialog);
    }
  }

  private static class BrIdNames {
    /**
     * The two binding variable names, keyed by id. The map serves convertBrIdToString, which
     * returns null for any id not listed here.
     */
    static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(2);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "model");
    }
  }
}
