/*
 * Exposes eight child views of the reward_bonus_dialog layout as final fields, so callers can fill
 * in and wire up the dialog without looking up views. Those views are two RelativeLayouts, a
 * Button, an ImageView and four TextViews. A subclass supplies the views through the protected
 * constructor. The static helpers either bind to a view that already holds this layout or inflate
 * it. Each one routes through a Deprecated variant that takes an explicit component and casts the
 * base class's result back to this type.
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

public abstract class RewardBonusDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraBonusText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in this fixed order, and each must be the view found for that field. Swapping
   * two of the same type, such as the four TextViews, still compiles but binds the wrong text.
   */
  protected RewardBonusDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, RelativeLayout confirmLayout, ImageView goldIcon,
      RelativeLayout container, TextView bonusText, TextView descriptionText,
      TextView extraBonusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmLayout = confirmLayout;
    this.goldIcon = goldIcon;
    this.container = container;
    this.bonusText = bonusText;
    this.descriptionText = descriptionText;
    this.extraBonusText = extraBonusText;
    this.titleText = titleText;
  }

  /**
   * Uses the default component and binds to an existing tree; nothing is inflated.
   */
  public static RewardBonusDialogBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardBonusDialogBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (RewardBonusDialogBinding)bind(component, view, R.layout.reward_bonus_dialog);
  }

  @NonNull
  public static RewardBonusDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardBonusDialogBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardBonusDialogBinding inflateViewAttachedWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (RewardBonusDialogBinding)inflateInternal(inflater, R.layout.reward_bonus_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardBonusDialogBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree whose root layout params are not resolved
    // against any parent.
    return (RewardBonusDialogBinding)inflateInternal(inflater, R.layout.reward_bonus_dialog, null, false, component);
  }
}
