/*
 * Holds the cancel and delete buttons of the remove bottom sheet as public final fields and
 * declares no bindable variables. Instances come from inflate, which creates the
 * novel_remove_bottom_sheet hierarchy, or from bind, which wraps a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;

public abstract class NovelRemoveBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  /**
   * The root layout is not passed here; only the two buttons become public fields.
   */
  protected NovelRemoveBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static NovelRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<NovelRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.novel_remove_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NovelRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NovelRemoveBottomSheetBinding>inflateInternal(inflater, R.layout.novel_remove_bottom_sheet, null, false, component);
  }

  public static NovelRemoveBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelRemoveBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must be the root inflated from
    // novel_remove_bottom_sheet.
    return (NovelRemoveBottomSheetBinding)bind(component, view, R.layout.novel_remove_bottom_sheet);
  }
}
