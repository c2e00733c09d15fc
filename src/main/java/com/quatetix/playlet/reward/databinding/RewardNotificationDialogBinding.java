/*
 * Holds typed references to the seven views of the reward notification dialog layout and offers
 * static ways to get one, either by inflating reward_notification_dialog or by binding a view that
 * already shows it. The inflateView and bindView overloads without a component fill in
 * DataBindingUtil's default component and fall through to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding, and the concrete subclass is what fills the
 * fields.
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

public abstract class RewardNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  /**
   * Declared as a TextView although named like a button, so only TextView members are available on
   * it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views it is given as final fields, while the superclass takes the component, the
   * root view and the count of observed local fields.
   */
  protected RewardNotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView btnOk, ImageView ivGold, RelativeLayout rlContainer, TextView tvBonus,
      TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.ivGold = ivGold;
    this.rlContainer = rlContainer;
    this.tvBonus = tvBonus;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RewardNotificationDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardNotificationDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardNotificationDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RewardNotificationDialogBinding>inflateInternal(inflater, R.layout.reward_notification_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RewardNotificationDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it, for example as a dialog's content view.
    return ViewDataBinding.<RewardNotificationDialogBinding>inflateInternal(inflater, R.layout.reward_notification_dialog, null, false, bindingComponent);
  }

  public static RewardNotificationDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardNotificationDialogBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because the cast assumes bind returns this binding
    // type for that layout id.
    return (RewardNotificationDialogBinding)bind(bindingComponent, view, R.layout.reward_notification_dialog);
  }
}
