/*
 * Holds twenty view references for the reward_daily_watch_video_duty_new layout, as final fields
 * that callers read to update the screen. One group is a row with a Button, an ImageView, two
 * TextViews and its RelativeLayout. The others are three parallel sets of start, middle and end
 * views, each made of a RelativeLayout, a plain View, a label and a minutes TextView. Three
 * further plain Views sit between those sets. A subclass passes every view through the protected
 * constructor in one fixed order. The static helpers bind to an existing tree or inflate the
 * layout, each through a Deprecated variant that takes an explicit component and casts the base
 * class's result back to this type.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardDailyWatchVideoDutyNewBinding extends ViewDataBinding {

  @NonNull
  public final Button statusButton;

  /**
   * Typed as a plain View, not a progress widget, so only generic View methods such as sizing,
   * visibility or background apply. The same is true of secondProgress, thirdProgress and the
   * three point views.
   */
  @NonNull
  public final View firstProgress;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final RelativeLayout endPointLayout;

  @NonNull
  public final RelativeLayout middlePointLayout;

  @NonNull
  public final RelativeLayout missionLayout;

  @NonNull
  public final RelativeLayout startPointLayout;

  @NonNull
  public final View secondProgress;

  @NonNull
  public final View thirdProgress;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView endMinutesText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView middleMinutesText;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final TextView missionBonusText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startMinutesText;

  @NonNull
  public final View endPointView;

  @NonNull
  public final View middlePointView;

  @NonNull
  public final View startPointView;

  /**
   * Twenty views follow the three base arguments in an order that the subclass's casts must match
   * one for one. Neighbours often share a type, such as the TextView run from endText to
   * startMinutesText, so a mismatch there still compiles but points a field at the wrong view.
   */
  protected RewardDailyWatchVideoDutyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button statusButton, View firstProgress, ImageView coinImage,
      RelativeLayout endPointLayout, RelativeLayout middlePointLayout,
      RelativeLayout missionLayout, RelativeLayout startPointLayout, View secondProgress,
      View thirdProgress, TextView endText, TextView endMinutesText, TextView middleText,
      TextView middleMinutesText, TextView missionText, TextView missionBonusText,
      TextView startText, TextView startMinutesText, View endPointView, View middlePointView,
      View startPointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusButton = statusButton;
    this.firstProgress = firstProgress;
    this.coinImage = coinImage;
    this.endPointLayout = endPointLayout;
    this.middlePointLayout = middlePointLayout;
    this.missionLayout = missionLayout;
    this.startPointLayout = startPointLayout;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.endText = endText;
    this.endMinutesText = endMinutesText;
    this.middleText = middleText;
    this.middleMinutesText = middleMinutesText;
    this.missionText = missionText;
    this.missionBonusText = missionBonusText;
    this.startText = startText;
    this.startMinutesText = startMinutesText;
    this.endPointView = endPointView;
    this.middlePointView = middlePointView;
    this.startPointView = startPointView;
  }

  /**
   * Binds to a view that already holds this layout, reusing its tree instead of inflating again.
   */
  public static RewardDailyWatchVideoDutyNewBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDailyWatchVideoDutyNewBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (RewardDailyWatchVideoDutyNewBinding)bind(component, view, R.layout.reward_daily_watch_video_duty_new);
  }

  @NonNull
  public static RewardDailyWatchVideoDutyNewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardDailyWatchVideoDutyNewBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDailyWatchVideoDutyNewBinding inflateViewAttachedWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (RewardDailyWatchVideoDutyNewBinding)inflateInternal(inflater, R.layout.reward_daily_watch_video_duty_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardDailyWatchVideoDutyNewBinding inflateViewWith(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached tree whose root layout params are not resolved
    // against any parent.
    return (RewardDailyWatchVideoDutyNewBinding)inflateInternal(inflater, R.layout.reward_daily_watch_video_duty_new, null, false, component);
  }
}
