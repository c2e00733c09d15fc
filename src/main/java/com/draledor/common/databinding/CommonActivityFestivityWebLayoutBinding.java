/*
 * Abstract binding for common_activity_festivity_web_layout. It holds the layout's WebView, and
 * its static entry points inflate or bind through DataBindingUtil, which leads to
 * DataBinderMapperImpl's tag-checked case.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class CommonActivityFestivityWebLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Called only by the Impl, which passes the WebView it found under R.id.webView.
   */
  protected CommonActivityFestivityWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static CommonActivityFestivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_activity_festivity_web_layout, root, attachToRoot, null);
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent.
   */
  @NonNull
  public static CommonActivityFestivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.common_activity_festivity_web_layout, null, false, null);
  }

  /**
   * Wraps a view that is already inflated. The view's tag must be
   * "layout/common_activity_festivity_web_layout_0", or the mapper throws.
   */
  public static CommonActivityFestivityWebLayoutBinding bind(@NonNull View view) {
    return ((CommonActivityFestivityWebLayoutBinding) bind(null, view, R.layout.common_activity_festivity_web_layout));
  }
}
