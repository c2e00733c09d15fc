/*
 * Gives typed access to one row of the language list, which exposes an image view and a text view.
 * Each static inflate or bind overload forwards to the resource profile_item_language, and the
 * shorter forms supply DataBindingUtil's default component. The concrete subclass fills both view
 * fields once during construction.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public abstract class ProfileItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView languageView;

  /**
   * Takes the image before the text, and the subclass passes its slot 1 and slot 2 views in that
   * order.
   */
  protected ProfileItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView languageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.languageView = languageView;
  }

  @NonNull
  public static ProfileItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot false with a non-null root returns the row unattached but sized by the parent's
   * layout parameters. True adds the row to root as well.
   */
  @NonNull
  public static ProfileItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileItemLanguageBinding>inflateInternal(inflater, R.layout.profile_item_language, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attaching, the row is returned without layout parameters from any
   * container.
   */
  @NonNull
  @Deprecated
  public static ProfileItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileItemLanguageBinding>inflateInternal(inflater, R.layout.profile_item_language, null, false, component);
  }

  public static ProfileItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only for a view inflated from profile_item_language, whose layout id selects
   * this binding class.
   */
  @Deprecated
  public static ProfileItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileItemLanguageBinding)bind(component, view, R.layout.profile_item_language);
  }
}
