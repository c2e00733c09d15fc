/*
 * Gives typed handles to the views of the login_activity_login layout, plus static ways to obtain
 * a binding. Each inflate overload either loads the layout through ViewDataBinding.inflateInternal
 * or forwards with DataBindingUtil.getDefaultComponent(). bind wraps a view that is already
 * inflated. A concrete subclass passes the matched views to the protected constructor, which
 * stores them in the final fields.
 */
package com.quatetix.playlet.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView secureTipText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final ImageView welcomeImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already cast by the
   * subclass and are stored as given.
   */
  protected LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout loginLayout, TextView secureTipText,
      TextView userAgreementText, ImageView welcomeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.loginLayout = loginLayout;
    this.secureTipText = secureTipText;
    this.userAgreementText = userAgreementText;
    this.welcomeImage = welcomeImage;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the returned root
    // is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, com.quatetix.playlet.login.R.layout.login_activity_login, null, false, bindingComponent);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, com.quatetix.playlet.login.R.layout.login_activity_login, root, attachToRoot, bindingComponent);
  }

  public static LoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoginActivityLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves a binding from the view's tag and this layout id; the cast assumes
    // the lookup returns this layout's binding.
    return (LoginActivityLoginBinding)bind(bindingComponent, view, com.quatetix.playlet.login.R.layout.login_activity_login);
  }
}
