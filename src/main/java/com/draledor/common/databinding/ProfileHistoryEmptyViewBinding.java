/*
 * Exposes the image, tip text and button of profile_history_empty_view to callers. The static
 * inflate and bind methods each end in the data binding base. The base builds the concrete
 * subclass for that layout id and fills the three final fields through the protected constructor,
 * after which the references do not change.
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

public abstract class ProfileHistoryEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWatchDrama;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order is button, image, text; the subclass must pass its slots in this order, not in
   * layout order.
   */
  protected ProfileHistoryEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWatchDrama, ImageView imgEmpty, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchDrama = btnWatchDrama;
    this.imgEmpty = imgEmpty;
    this.tvTips = tvTips;
  }

  /**
   * Detached inflate with the default component; the caller must add the root to a parent.
   */
  @NonNull
  public static ProfileHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: same as the detached inflate, but with a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ProfileHistoryEmptyViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ProfileHistoryEmptyViewBinding)inflateInternal(inflater, R.layout.profile_history_empty_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ProfileHistoryEmptyViewBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ProfileHistoryEmptyViewBinding)inflateInternal(inflater, R.layout.profile_history_empty_view, root, attachToRoot, component);
  }

  /**
   * With attachToRoot false, root, if given, only lends layout params; with true, the tree is also
   * added to it.
   */
  @NonNull
  public static ProfileHistoryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the layout id handed on is fixed.
   */
  public static ProfileHistoryEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHistoryEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileHistoryEmptyViewBinding)bind(component, view, R.layout.profile_history_empty_view);
  }
}
