/*
 * Declares the abstract binding for the common_dialog_fb_play layout, which exposes five views
 * with ids as final public fields. Callers get an instance from inflate or bind. Both go through
 * DataBindingUtil with a null binding component, and the concrete subclass fills the fields from
 * its mapped view array.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonDialogFbPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llBonus;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final RelativeLayout rlFb;

  /**
   * Keeps the views the subclass passes in. Each field is declared NonNull, so every one of these
   * ids is expected to be present in the layout.
   */
  protected CommonDialogFbPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, LinearLayout llBonus, TextView tvBonus, RelativeLayout rlFb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.llBonus = llBonus;
    this.tvBonus = tvBonus;
    this.rlFb = rlFb;
  }

  @NonNull
  public static CommonDialogFbPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When false, root only supplies
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_fb_play, root, attachToRoot, null);
  }

  @NonNull
  public static CommonDialogFbPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.common_dialog_fb_play, null, false, null);
  }

  public static CommonDialogFbPlayBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view is the root of common_dialog_fb_play.
    return ((CommonDialogFbPlayBinding) bind(null, view, R.layout.common_dialog_fb_play));
  }
}
