/*
 * Exposes the platformList RecyclerView of the dialog_platform_share layout and the static methods
 * that create or attach its binding. Each passes the layout id and a null DataBindingComponent.
 * The library builds the concrete subclass that fills platformList.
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
import androidx.recyclerview.widget.RecyclerView;
import com.draledor.common.R;

public abstract class DialogPlatformShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView platformList;

  protected DialogPlatformShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView platformList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platformList = platformList;
  }

  /**
   * Passing a parent with attachToRoot false still lets that parent's layout params apply to the
   * returned root.
   */
  @NonNull
  public static DialogPlatformShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_platform_share, root, attachToRoot, null);
  }

  @NonNull
  public static DialogPlatformShareBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_platform_share, null, false, null);
  }

  /**
   * Casts the binding obtained for an existing view of this layout.
   */
  public static DialogPlatformShareBinding bind(@NonNull View view) {
    return ((DialogPlatformShareBinding) bind(null, view, R.layout.dialog_platform_share));
  }
}
