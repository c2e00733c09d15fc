/*
 * Declares the abstract binding for the sign bonus dialog layout. It exposes three text views and
 * two buttons as final public fields. Callers use inflate or bind, which delegate to
 * DataBindingUtil with a null binding component, and the concrete subclass supplies the views in
 * slot order.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonFbSignBonusDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final Button btnClose;

  /**
   * The parameters follow slots 1 to 5 of the subclass's bindings array in the same order.
   */
  protected CommonFbSignBonusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvExtra, TextView tvOk, Button btnWatchAd, Button btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvExtra = tvExtra;
    this.tvOk = tvOk;
    this.btnWatchAd = btnWatchAd;
    this.btnClose = btnClose;
  }

  @NonNull
  public static CommonFbSignBonusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the result is added to root. Otherwise root may be null and only
    // shapes layout params.
    return DataBindingUtil.inflate(inflater, R.layout.common_fb_sign_bonus_dialog, root, attachToRoot, null);
  }

  @NonNull
  public static CommonFbSignBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return DataBindingUtil.inflate(inflater, R.layout.common_fb_sign_bonus_dialog, null, false, null);
  }

  public static CommonFbSignBonusDialogBinding bind(@NonNull View view) {
    // Wraps an existing root instead of inflating a new one. The cast relies on the view coming
    // from common_fb_sign_bonus_dialog.
    return ((CommonFbSignBonusDialogBinding) bind(null, view, R.layout.common_fb_sign_bonus_dialog));
  }
}
