/*
 * Gives typed access to the five id-bearing views of the main_dialog_privacy_confirm layout: two
 * AppCompat buttons, a LinearLayout, a title TextView and a QMUI font-fit text view for the
 * privacy text. Callers either inflate the layout through the static inflate overloads or wrap an
 * existing root with bind. Every one of these paths ends in the data-binding base class, keyed by
 * R.layout.main_dialog_privacy_confirm, and hands the result back as this abstract type.
 */
package com.quatetix.playlet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

/**
 * The fields are final and set only in the protected constructor, so they point at the same views
 * for the binding's whole life.
 */
public abstract class MainDialogPrivacyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUIFontFitTextView tvPrivacy;

  protected MainDialogPrivacyConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAgree, AppCompatButton btnDisagree,
      LinearLayout layout, TextView title, QMUIFontFitTextView tvPrivacy) {
    // A subclass passes its count of observable fields here; the one in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.layout = layout;
    this.title = title;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToParent false gives a detached root with no parent
    // layout parameters applied.
    return ViewDataBinding.<MainDialogPrivacyConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_confirm, null, false, component);
  }

  @NonNull
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the new root is added to parent before it is returned.
    return ViewDataBinding.<MainDialogPrivacyConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_privacy_confirm, parent, attachToParent, component);
  }

  public static MainDialogPrivacyConfirmBinding bind(@NonNull View view) {
    // Uses the default component, which makes it the usual way to wrap a dialog view that is
    // already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPrivacyConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the cast narrows the
    // result to this type.
    return (MainDialogPrivacyConfirmBinding)bind(component, view, R.layout.main_dialog_privacy_confirm);
  }
}
