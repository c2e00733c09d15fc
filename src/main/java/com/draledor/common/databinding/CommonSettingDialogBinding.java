/*
 * Gives typed access to the seventeen id-carrying views of the common_setting_dialog layout and
 * the entry points that produce a binding for it. Most rows come as a LinearLayout with a matching
 * ImageView, followed by two Buttons. The inflate overloads and bind pass the layout id and a null
 * DataBindingComponent to the library, which builds the concrete subclass. That subclass fills
 * every field in one pass through the protected constructor, so each field is final and fixed for
 * the binding's whole life.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonSettingDialogBinding extends ViewDataBinding {
  /**
   * A view inside the layout, distinct from the root view passed as _root, which the concrete
   * subclass holds separately as a CoordinatorLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final ImageView ivCopyUid;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final ImageView ivArrowAbout;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final ImageView ivArrowLanguage;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final ImageView ivArrowContactUs;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final ImageView ivArrowRateUs;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final ImageView ivArrowClearCache;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final ImageView ivArrowDeleteAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignOut;

  /**
   * Parameters arrive in the order of slots 1 to 17 of the subclass's bindings array. Several
   * neighbours share a type, so a reordering here would still compile but bind the wrong view.
   * This order and the subclass's casts must therefore change together.
   */
  protected CommonSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, TextView tvUid, ImageView ivCopyUid, LinearLayout llAbout, ImageView ivArrowAbout, LinearLayout llLanguage, ImageView ivArrowLanguage, LinearLayout llContactUs, ImageView ivArrowContactUs, LinearLayout llRateUs, ImageView ivArrowRateUs, LinearLayout llClearCache, ImageView ivArrowClearCache, LinearLayout llDeleteAccount, ImageView ivArrowDeleteAccount, Button btnSignIn, Button btnSignOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvUid = tvUid;
    this.ivCopyUid = ivCopyUid;
    this.llAbout = llAbout;
    this.ivArrowAbout = ivArrowAbout;
    this.llLanguage = llLanguage;
    this.ivArrowLanguage = ivArrowLanguage;
    this.llContactUs = llContactUs;
    this.ivArrowContactUs = ivArrowContactUs;
    this.llRateUs = llRateUs;
    this.ivArrowRateUs = ivArrowRateUs;
    this.llClearCache = llClearCache;
    this.ivArrowClearCache = ivArrowClearCache;
    this.llDeleteAccount = llDeleteAccount;
    this.ivArrowDeleteAccount = ivArrowDeleteAccount;
    this.btnSignIn = btnSignIn;
    this.btnSignOut = btnSignOut;
  }

  @NonNull
  public static CommonSettingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_setting_dialog, root, attachToRoot, null);
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToRoot false.
   */
  @NonNull
  public static CommonSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_setting_dialog, null, false, null);
  }

  /**
   * The view must have been inflated from common_setting_dialog for the cast to hold.
   */
  public static CommonSettingDialogBinding bind(@NonNull View view) {
    return ((CommonSettingDialogBinding) bind(null, view, R.layout.common_setting_dialog));
  }
}
