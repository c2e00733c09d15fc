/*
 * Typed binding for the common web screen layout, exposing its web container view. The static
 * inflate and bind methods go through DataBindingUtil, which creates the concrete
 * CommonWebActivityBindingImpl through the module's mapper. The layout declares no variables, so
 * the binding only gives access to views.
 */
package com.draledor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.base.R;

public abstract class CommonWebActivityBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id web_container. It is set once in the constructor and never null.
   */
  @NonNull
  public final LinearLayout webContainer;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, which is 0 here.
   */
  protected CommonWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static CommonWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes null as the binding component, so no custom component supplies binding adapters.
    return DataBindingUtil.inflate(inflater, R.layout.common_web_activity, root, attachToRoot, null);
  }

  @NonNull
  public static CommonWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return DataBindingUtil.inflate(inflater, R.layout.common_web_activity, null, false, null);
  }

  public static CommonWebActivityBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, without inflating again.
    return ((CommonWebActivityBinding) bind(null, view, R.layout.common_web_activity));
  }
}
