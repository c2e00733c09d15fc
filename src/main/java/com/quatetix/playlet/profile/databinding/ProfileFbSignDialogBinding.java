/*
 * Exposes three views of profile_fb_sign_dialog: a bonus text, a sign-in button, and a close
 * control typed as ImageView. The static factories resolve the layout id through DataBindingUtil,
 * which returns the subclass that fills these fields. The binding holds no variables.
 */
package com.quatetix.playlet.profile.databinding;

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
import com.quatetix.playlet.profile.R;

public abstract class ProfileFbSignDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView btnClose;

  /**
   * The subclass passes slots 1 to 3 in this order. Each parameter has a distinct type here, so a
   * misordered call would fail to compile.
   */
  protected ProfileFbSignDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBonus, Button btnSignIn, ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBonus = tvBonus;
    this.btnSignIn = btnSignIn;
    this.btnClose = btnClose;
  }

  @NonNull
  public static ProfileFbSignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null component is passed. When attachToRoot is false, root contributes only layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.profile_fb_sign_dialog, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileFbSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the caller attaches the returned root.
    return DataBindingUtil.inflate(inflater, R.layout.profile_fb_sign_dialog, null, false, null);
  }

  public static ProfileFbSignDialogBinding bind(@NonNull View view) {
    // The binding class is chosen by layout id, so this holds only for views inflated from this
    // dialog layout.
    return ((ProfileFbSignDialogBinding) bind(null, view, R.layout.profile_fb_sign_dialog));
  }
}
