/*
 * Declares the abstract binding for common_error_layout. It exposes no views, only the root, and
 * offers the usual inflate and bind entry points through DataBindingUtil with a null binding
 * component.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonErrorLayoutBinding extends ViewDataBinding {

  /**
   * No child view has an id, so only the base binding state is set up.
   */
  protected CommonErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.common_error_layout, root, attachToRoot, null);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return DataBindingUtil.inflate(inflater, R.layout.common_error_layout, null, false, null);
  }

  public static CommonErrorLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from common_error_layout.
    return ((CommonErrorLayoutBinding) bind(null, view, R.layout.common_error_layout));
  }
}
