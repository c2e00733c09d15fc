/*
 * Abstract binding for common_dialog_checkin that exposes six views of the dialog as final fields.
 * The Impl supplies those views, and the static methods reach the Impl through DataBindingUtil and
 * the checkin case of DataBinderMapperImpl.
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

public abstract class CommonDialogCheckinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final Button btnClose;

  /**
   * The argument order must match the Impl's casts: slots 1 to 4 are the TextViews, and slots 5
   * and 6 are the Buttons.
   */
  protected CommonDialogCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, TextView tvOk, TextView tvWatchAd, Button btnWatchAd, Button btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvWatchAd = tvWatchAd;
    this.btnWatchAd = btnWatchAd;
    this.btnClose = btnClose;
  }

  /**
   * Inflates the layout and, when attachToRoot is true, adds it to root. The object returned comes
   * from the mapper's checkin case.
   */
  @NonNull
  public static CommonDialogCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_checkin, root, attachToRoot, null);
  }

  @NonNull
  public static CommonDialogCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_checkin, null, false, null);
  }

  /**
   * Fails in the mapper unless the view's tag is "layout/common_dialog_checkin_0", for example
   * when given a view that has already been bound.
   */
  public static CommonDialogCheckinBinding bind(@NonNull View view) {
    return ((CommonDialogCheckinBinding) bind(null, view, R.layout.common_dialog_checkin));
  }
}
