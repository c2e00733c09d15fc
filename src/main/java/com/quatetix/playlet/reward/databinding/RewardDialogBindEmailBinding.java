/*
 * Exposes six views of the reward_dialog_bind_email layout as final fields: two Buttons, two
 * EditTexts, a Lottie animation view and its RelativeLayout. Callers read input and toggle loading
 * without looking up views. A subclass hands the views in through the protected constructor. The
 * static helpers bind to an existing tree or inflate the layout, each through a Deprecated variant
 * that takes an explicit component and casts the base class's result back to this type.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quatetix.playlet.reward.R;

public abstract class RewardDialogBindEmailBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * The views arrive in this fixed order. The two Buttons and the two EditTexts share a type
   * pairwise, so swapping either pair compiles but reads or wires the wrong input.
   */
  protected RewardDialogBindEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, Button getCodeButton, EditText codeInput,
      EditText emailInput, LottieAnimationView loadingAnimation, RelativeLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.getCodeButton = getCodeButton;
    this.codeInput = codeInput;
    this.emailInput = emailInput;
    this.loadingAnimation = loadingAnimation;
    this.loadingLayout = loadingLayout;
  }

  /**
   * Binds to a view that already holds this layout, using the default component; nothing is
   * inflated.
   */
  public static RewardDialogBindEmailBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardDialogBindEmailBinding bindViewWith(@NonNull View view,
      @Nullable Object component) {
    return (RewardDialogBindEmailBinding)bind(component, view, R.layout.reward_dialog_bind_email);
  }

  @NonNull
  public static RewardDialogBindEmailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardDialogBindEmailBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RewardDialogBindEmailBinding inflateViewAttachedWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (RewardDialogBindEmailBinding)inflateInternal(inflater, R.layout.reward_dialog_bind_email, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RewardDialogBindEmailBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree whose root layout params are not resolved
    // against any parent.
    return (RewardDialogBindEmailBinding)inflateInternal(inflater, R.layout.reward_dialog_bind_email, null, false, component);
  }
}
