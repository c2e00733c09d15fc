/*
 * Holds typed references to the views of the reader_lib_default_menu_dialog layout, together with
 * the ReaderSettings object they show. Static inflate and bind entry points all resolve to that
 * one layout. Storing the view model and applying it to the views is left to a subclass.
 */
package com.quatetix.reader.readerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.reader.readerlib.R;

import reader.view.ReaderSettings;

public abstract class ReaderLibDefaultMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addToBookshelfIcon;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final TextView textDaylight;

  @NonNull
  public final TextView textFontSize;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel may return null.
   */
  @Bindable
  protected ReaderSettings mViewModel;

  /**
   * Assigns by parameter name, not by position. The parameter order differs from the field order
   * above, so a subclass must pass views in parameter order, for example the share icon second and
   * the menu container third.
   */
  protected ReaderLibDefaultMenuDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addToBookshelfIcon, ImageView shareIcon,
      LinearLayout menuContainer, AppBarLayout appBar, TextView textTitle, TextView textSubtitle,
      SeekBar brightnessSeekBar, Toolbar toolbar, TextView textBrightness, TextView textDaylight,
      TextView textFontSize, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBookshelfIcon = addToBookshelfIcon;
    this.shareIcon = shareIcon;
    this.menuContainer = menuContainer;
    this.appBar = appBar;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.brightnessSeekBar = brightnessSeekBar;
    this.toolbar = toolbar;
    this.textBrightness = textBrightness;
    this.textDaylight = textDaylight;
    this.textFontSize = textFontSize;
    this.emptyView = emptyView;
  }

  /**
   * Implementations store the settings and schedule the views to be refreshed from them.
   */
  public abstract void setViewModel(@Nullable ReaderSettings viewModel);

  @Nullable
  public ReaderSettings getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReaderLibDefaultMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component variant with DataBindingUtil's default component, which inflates
    // with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderLibDefaultMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged and behave as in LayoutInflater.inflate; only
    // the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLibDefaultMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderLibDefaultMenuDialogBinding>inflateInternal(inflater, R.layout.reader_lib_default_menu_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderLibDefaultMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderLibDefaultMenuDialogBinding>inflateInternal(inflater, R.layout.reader_lib_default_menu_dialog, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ReaderLibDefaultMenuDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderLibDefaultMenuDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReaderLibDefaultMenuDialogBinding)bind(component, view, R.layout.reader_lib_default_menu_dialog);
  }
}
