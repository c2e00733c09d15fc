/*
 * Describes the views of common_dialog_update as typed final fields: a button, two images, four
 * texts and a spacer. The static factories produce instances either by inflating that layout or by
 * binding a view already built from it. All inflate and bind overloads pass
 * R.layout.common_dialog_update to the ViewDataBinding helpers, and the ones without a component
 * use DataBindingUtil.getDefaultComponent(). The protected constructor receives the views from a
 * subclass and stores each one once.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;

public abstract class CommonDialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed as a plain View, so only View methods apply to it.
   */
  @NonNull
  public final View spacerView;

  /**
   * Parameters are grouped by type, not alphabetically: button, the two images, the four texts in
   * first-to-fourth order, then spacerView. The four TextViews are adjacent, so swapping two of
   * them compiles but binds the wrong views.
   */
  protected CommonDialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView firstImage, ImageView secondImage, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, View spacerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.spacerView = spacerView;
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component can be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, and the caller must add getRoot() to a container.
    return ViewDataBinding.<CommonDialogUpdateBinding>inflateInternal(inflater, R.layout.common_dialog_update, null, false, component);
  }

  @NonNull
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, but the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<CommonDialogUpdateBinding>inflateInternal(inflater, R.layout.common_dialog_update, root, attachToRoot, component);
  }

  public static CommonDialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from common_dialog_update. The layout id selects the binding
    // class, and the cast narrows the result to this type.
    return (CommonDialogUpdateBinding)bind(component, view, R.layout.common_dialog_update);
  }
}
