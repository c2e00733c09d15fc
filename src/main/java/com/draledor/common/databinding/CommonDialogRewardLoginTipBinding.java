/*
 * Holds typed references to the eleven views of common_dialog_reward_login_tip and provides the
 * ways to obtain them. A caller either inflates the layout through one of the inflate overloads or
 * wraps an existing view with bind. Each route passes R.layout.common_dialog_reward_login_tip to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given. The
 * public fields are final and assigned once in the protected constructor, so a binding always
 * refers to the same views.
 */
package com.draledor.common.databinding;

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

import com.draledor.common.R;

public abstract class CommonDialogRewardLoginTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPopcoins;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvRewardCoins;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the alphabetical order of the field names. The six TextView parameters sit
   * side by side, so swapping two of them compiles silently and leaves, for example, tvLogin
   * pointing at the view meant for tvOtherLogin. _localFieldCount is handed to the base class as
   * is.
   */
  protected CommonDialogRewardLoginTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, ImageView imgIcon, ImageView imgPopcoins,
      LinearLayout llContent, RelativeLayout rlContent, TextView tvContent, TextView tvLogin,
      TextView tvOtherLogin, TextView tvRewardCoins, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgIcon = imgIcon;
    this.imgPopcoins = imgPopcoins;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvRewardCoins = tvRewardCoins;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogRewardLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogRewardLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree unattached. Its root layout
    // parameters are not applied until the caller adds getRoot() to a container.
    return ViewDataBinding.<CommonDialogRewardLoginTipBinding>inflateInternal(inflater, R.layout.common_dialog_reward_login_tip, null, false, component);
  }

  @NonNull
  public static CommonDialogRewardLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogRewardLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added to root. The binding returned still wraps the
    // layout's own root, not root.
    return ViewDataBinding.<CommonDialogRewardLoginTipBinding>inflateInternal(inflater, R.layout.common_dialog_reward_login_tip, root, attachToRoot, component);
  }

  public static CommonDialogRewardLoginTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogRewardLoginTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from common_dialog_reward_login_tip, because the layout id decides which
    // binding class is built before the cast narrows it to this type.
    return (CommonDialogRewardLoginTipBinding)bind(component, view, R.layout.common_dialog_reward_login_tip);
  }
}
