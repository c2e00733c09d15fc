/*
 * Gives the profile_dialog_vip_contract layout a binding whose only exposed view is the close
 * image. The factories pass the layout id to DataBindingUtil, which builds the subclass that
 * assigns imgClose; there are no variables or observed fields.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileDialogVipContractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  /**
   * A single view parameter, filled from slot 1 by the subclass.
   */
  protected ProfileDialogVipContractBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
  }

  @NonNull
  public static ProfileDialogVipContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The trailing null is the DataBindingComponent. root receives the view only when attachToRoot
    // is true.
    return DataBindingUtil.inflate(inflater, R.layout.profile_dialog_vip_contract, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileDialogVipContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view; the caller must add it to a window or container.
    return DataBindingUtil.inflate(inflater, R.layout.profile_dialog_vip_contract, null, false, null);
  }

  public static ProfileDialogVipContractBinding bind(@NonNull View view) {
    // Valid only on a view inflated from this dialog layout, since the binding class is chosen by
    // layout id.
    return ((ProfileDialogVipContractBinding) bind(null, view, R.layout.profile_dialog_vip_contract));
  }
}
