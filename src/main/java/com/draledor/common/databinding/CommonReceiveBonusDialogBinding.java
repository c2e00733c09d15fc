/*
 * Holds typed references to the four views with ids in the common_receive_bonus_dialog layout and
 * provides the ways to create or attach a binding for it. Both inflate overloads and bind pass the
 * layout id and a null DataBindingComponent to the data binding library. The library builds the
 * concrete subclass, which fills these final fields once through the protected constructor.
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

public abstract class CommonReceiveBonusDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnClose;

  /**
   * The root view and local field count go to ViewDataBinding. The four views arrive already cast
   * by the subclass, in the order it indexes them.
   */
  protected CommonReceiveBonusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlDialog, TextView tvBonus, Button btnReceive, Button btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDialog = rlDialog;
    this.tvBonus = tvBonus;
    this.btnReceive = btnReceive;
    this.btnClose = btnClose;
  }

  @NonNull
  public static CommonReceiveBonusDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_receive_bonus_dialog, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and never attaches, so no container layout params are applied and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static CommonReceiveBonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_receive_bonus_dialog, null, false, null);
  }

  /**
   * Casts the binding obtained for an existing view; the view must have been inflated from
   * common_receive_bonus_dialog.
   */
  public static CommonReceiveBonusDialogBinding bind(@NonNull View view) {
    return ((CommonReceiveBonusDialogBinding) bind(null, view, R.layout.common_receive_bonus_dialog));
  }
}
