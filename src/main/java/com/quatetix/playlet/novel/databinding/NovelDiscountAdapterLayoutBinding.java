/*
 * Provides typed access to six views of novel_discount_adapter_layout: a Button, a RelativeLayout
 * and four TextViews. Static factories either inflate that layout or bind a root already inflated
 * from it. Overloads without a component obtain DataBindingUtil.getDefaultComponent() and delegate
 * to component-taking variants, which call ViewDataBinding.inflateInternal or bind and cast the
 * result to this type. The fields are final and assigned once in the constructor.
 */
package com.quatetix.playlet.novel.databinding;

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

import com.quatetix.playlet.novel.R;

public abstract class NovelDiscountAdapterLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  /**
   * Takes views already resolved by a subclass. The base class gets the component, root and
   * observed-field count before the six references are stored in parameter order.
   */
  protected NovelDiscountAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, RelativeLayout itemLayout, TextView titleText,
      TextView priceText, TextView originalPriceText, TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
  }

  /**
   * Binds instead of inflating: root must be a tree previously inflated from
   * novel_discount_adapter_layout.
   */
  public static NovelDiscountAdapterLayoutBinding inflateFromView(@NonNull final View root) {
    return inflateFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelDiscountAdapterLayoutBinding inflateFromViewWithComponent(
      @NonNull final View root, @Nullable final Object component) {
    // The layout id tells the library which binding to create, so a root from another layout fails
    // the cast.
    return (NovelDiscountAdapterLayoutBinding) bind(component, root, R.layout.novel_discount_adapter_layout);
  }

  @NonNull
  public static NovelDiscountAdapterLayoutBinding inflateDefault(
      @NonNull final LayoutInflater inflater) {
    // Returns a tree with no parent; the caller attaches it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelDiscountAdapterLayoutBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The default component is supplied here. With attachToParent true, the inflated root is added
    // to parent, and a non-null parent also sets its layout params.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelDiscountAdapterLayoutBinding inflateWithParentComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object component) {
    // Inflates novel_discount_adapter_layout under the given parent and component.
    return (NovelDiscountAdapterLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.novel_discount_adapter_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NovelDiscountAdapterLayoutBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Identical to the parent-taking variant with a null parent and attachToParent false.
    return (NovelDiscountAdapterLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.novel_discount_adapter_layout, null, false, component);
  }
}
