/*
 * Declares typed fields for the two text views of home_dialog_noti_open, tvNotNow and tvAllow,
 * which the subclass sets once through this constructor. Static inflate methods create the layout
 * with or without a parent, and bind wraps a view that is already inflated. Every path goes
 * through DataBindingUtil with this layout's ID, so callers get the concrete binding for this
 * layout.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeDialogNotiOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvAllow;

  /**
   * The two TextViews must arrive in slot order, tvNotNow first, matching what the subclass reads
   * from its bindings array.
   */
  protected HomeDialogNotiOpenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNotNow, TextView tvAllow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotNow = tvNotNow;
    this.tvAllow = tvAllow;
  }

  @NonNull
  public static HomeDialogNotiOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given but attachToRoot is false, LayoutInflater uses root only for layout
    // parameters and does not add the view to it.
    return DataBindingUtil.inflate(inflater, R.layout.home_dialog_noti_open, root, attachToRoot, null);
  }

  @NonNull
  public static HomeDialogNotiOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_dialog_noti_open, null, false, null);
  }

  /**
   * Expects a view inflated from home_dialog_noti_open, because the binding is looked up by that
   * layout ID.
   */
  public static HomeDialogNotiOpenBinding bind(@NonNull View view) {
    return ((HomeDialogNotiOpenBinding) bind(null, view, R.layout.home_dialog_noti_open));
  }
}
