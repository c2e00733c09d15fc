/*
 * Gives typed access to the tvLink TextView and the two Buttons of the dialog_screenshot_share
 * layout, and offers the static methods that create or attach a binding for it. Each names the
 * layout id and a null DataBindingComponent. The library builds the concrete subclass, which sets
 * the three fields through the protected constructor.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class DialogScreenshotShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLink;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnClose;

  /**
   * Argument order must match the order in which the subclass passes its views. btnCopy and
   * btnClose share a type, so swapping them would compile yet bind the wrong button.
   */
  protected DialogScreenshotShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLink, Button btnCopy, Button btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLink = tvLink;
    this.btnCopy = btnCopy;
    this.btnClose = btnClose;
  }

  @NonNull
  public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_screenshot_share, root, attachToRoot, null);
  }

  @NonNull
  public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_screenshot_share, null, false, null);
  }

  /**
   * The view must have been inflated from dialog_screenshot_share.
   */
  public static DialogScreenshotShareBinding bind(@NonNull View view) {
    return ((DialogScreenshotShareBinding) bind(null, view, R.layout.dialog_screenshot_share));
  }
}
