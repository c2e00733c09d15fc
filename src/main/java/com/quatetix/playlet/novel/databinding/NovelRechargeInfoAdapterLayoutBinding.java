/*
 * Exposes six views of the recharge info row, a root LinearLayout and five TextViews, as public
 * final fields. It carries no bindable variables, so callers must fill the texts themselves. The
 * static inflate and bind methods produce an instance for the novel_recharge_info_adapter_layout
 * resource, and the overloads without a component delegate to DataBindingUtil's default component.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public abstract class NovelRechargeInfoAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView balanceKeyText;

  @NonNull
  public final TextView balancePopcoinsText;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView popcoinsText;

  @NonNull
  public final TextView titleText;

  /**
   * The fields are assigned once here from views the subclass has already mapped and cast; nothing
   * else writes them.
   */
  protected NovelRechargeInfoAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView balanceKeyText,
      TextView balancePopcoinsText, TextView keyText, TextView popcoinsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.balanceKeyText = balanceKeyText;
    this.balancePopcoinsText = balancePopcoinsText;
    this.keyText = keyText;
    this.popcoinsText = popcoinsText;
    this.titleText = titleText;
  }

  @NonNull
  public static NovelRechargeInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy by chaining to the component overload, which passes a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelRechargeInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRechargeInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NovelRechargeInfoAdapterLayoutBinding>inflateInternal(inflater, R.layout.novel_recharge_info_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NovelRechargeInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NovelRechargeInfoAdapterLayoutBinding>inflateInternal(inflater, R.layout.novel_recharge_info_adapter_layout, null, false, component);
  }

  public static NovelRechargeInfoAdapterLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelRechargeInfoAdapterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed, so the view must be the root of novel_recharge_info_adapter_layout.
    return (NovelRechargeInfoAdapterLayoutBinding)bind(component, view, R.layout.novel_recharge_info_adapter_layout);
  }
}
