/*
 * Binds the dialog_gesture_guidance layout, exposing only guidanceContainer, and provides the
 * static factories that create or attach that binding. Each one hands the layout id and a null
 * DataBindingComponent to the library, which constructs the concrete subclass.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class DialogGestureGuidanceBinding extends ViewDataBinding {
  /**
   * A FrameLayout inside the layout. The root, also a FrameLayout in the concrete subclass, is a
   * separate view.
   */
  @NonNull
  public final FrameLayout guidanceContainer;

  protected DialogGestureGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout guidanceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidanceContainer = guidanceContainer;
  }

  @NonNull
  public static DialogGestureGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_gesture_guidance, root, attachToRoot, null);
  }

  @NonNull
  public static DialogGestureGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_gesture_guidance, null, false, null);
  }

  /**
   * The view must come from dialog_gesture_guidance for the cast to succeed.
   */
  public static DialogGestureGuidanceBinding bind(@NonNull View view) {
    return ((DialogGestureGuidanceBinding) bind(null, view, R.layout.dialog_gesture_guidance));
  }
}
