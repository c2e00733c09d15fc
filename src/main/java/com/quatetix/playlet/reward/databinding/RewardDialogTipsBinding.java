/*
 * Exposes four views of the reward_dialog_tips layout as final fields: an AppCompatButton, a
 * LinearLayout, a ScrollView and a TextView. A subclass passes them through the protected
 * constructor in that order. The static helpers that take no component pass the default component
 * to Deprecated variants. Those variants call the base class's bind or inflateInternal with this
 * layout's id and cast the result back to this type.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardDialogTipsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView tipsScrollView;

  @NonNull
  public final TextView tipsText;

  /**
   * Each argument is stored once in a final field of the same type, so the subclass must pass
   * views whose order matches these parameters.
   */
  protected RewardDialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LinearLayout contentLayout, ScrollView tipsScrollView,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.tipsScrollView = tipsScrollView;
    this.tipsText = tipsText;
  }

  /**
   * Binds to a view that already holds this layout, reusing its tree instead of inflating again.
   */
  public static RewardDialogTipsBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDialogTipsBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (RewardDialogTipsBinding)bind(component, view, R.layout.reward_dialog_tips);
  }

  @NonNull
  public static RewardDialogTipsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardDialogTipsBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDialogTipsBinding inflateViewAttachedWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RewardDialogTipsBinding)inflateInternal(inflater, R.layout.reward_dialog_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardDialogTipsBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree whose root layout params are not resolved
    // against any parent.
    return (RewardDialogTipsBinding)inflateInternal(inflater, R.layout.reward_dialog_tips, null, false, component);
  }
}
