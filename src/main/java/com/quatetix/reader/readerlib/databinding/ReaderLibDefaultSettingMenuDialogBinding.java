/*
 * Holds typed references to the views of the reader_lib_default_setting_menu_dialog layout: a
 * close button, theme, spacing, font and brightness icons, a brightness seek bar and a set of
 * labels. It also holds the ReaderSettings object those views show. Static inflate and bind
 * methods all resolve to that one layout. Applying the settings to the views is left to a subclass
 * through setViewModel.
 */
package com.quatetix.reader.readerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.reader.readerlib.R;

import reader.view.ReaderSettings;

public abstract class ReaderLibDefaultSettingMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView themeDefaultIcon;

  @NonNull
  public final ImageView themeNightIcon;

  @NonNull
  public final ImageView themeEyeIcon;

  @NonNull
  public final ImageView spacingIcon;

  @NonNull
  public final ImageView fontIcon;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTheme;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textPageMode;

  @NonNull
  public final TextView textPageTurn;

  @NonNull
  public final TextView textBackground;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final TextView textFontSize;

  @NonNull
  public final TextView textLineSpacing;

  /**
   * Null until a subclass's setViewModel stores a value, so getViewModel may return null.
   */
  @Bindable
  protected ReaderSettings mViewModel;

  /**
   * Assigns each view by parameter name. Here the parameter order matches the field order: the
   * close button, then the icons, the seek bar and finally the text views. A subclass must pass
   * its mapped views in exactly this order.
   */
  protected ReaderLibDefaultSettingMenuDialogBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, ImageButton closeButton, ImageView themeDefaultIcon,
                                                     ImageView themeNightIcon, ImageView themeEyeIcon, ImageView spacingIcon,
                                                     ImageView fontIcon, ImageView brightnessIcon, SeekBar brightnessSeekBar,
                                                     TextView textTitle, TextView textTheme, TextView textLabel, TextView textMargin,
                                                     TextView textColor, TextView textPageMode, TextView textPageTurn, TextView textBackground,
                                                     TextView textBrightness, TextView textFontSize, TextView textLineSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.themeDefaultIcon = themeDefaultIcon;
    this.themeNightIcon = themeNightIcon;
    this.themeEyeIcon = themeEyeIcon;
    this.spacingIcon = spacingIcon;
    this.fontIcon = fontIcon;
    this.brightnessIcon = brightnessIcon;
    this.brightnessSeekBar = brightnessSeekBar;
    this.textTitle = textTitle;
    this.textTheme = textTheme;
    this.textLabel = textLabel;
    this.textMargin = textMargin;
    this.textColor = textColor;
    this.textPageMode = textPageMode;
    this.textPageTurn = textPageTurn;
    this.textBackground = textBackground;
    this.textBrightness = textBrightness;
    this.textFontSize = textFontSize;
    this.textLineSpacing = textLineSpacing;
  }

  /**
   * Subclasses store the settings and schedule the views to be refreshed from them.
   */
  public abstract void setViewModel(@Nullable ReaderSettings viewModel);

  @Nullable
  public ReaderSettings getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReaderLibDefaultSettingMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderLibDefaultSettingMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with true the new views are added
    // to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderLibDefaultSettingMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component; the other inflate overloads end here or in the next
    // method, so all of them load the same layout.
    return ViewDataBinding.<ReaderLibDefaultSettingMenuDialogBinding>inflateInternal(inflater, R.layout.reader_lib_default_setting_menu_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderLibDefaultSettingMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderLibDefaultSettingMenuDialogBinding>inflateInternal(inflater, R.layout.reader_lib_default_setting_menu_dialog, null, false, component);
  }

  public static ReaderLibDefaultSettingMenuDialogBinding bind(@NonNull View view) {
    // Wraps a view hierarchy already inflated from this layout instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderLibDefaultSettingMenuDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // reader_lib_default_setting_menu_dialog, the layout id passed to bind.
    return (ReaderLibDefaultSettingMenuDialogBinding)bind(component, view, R.layout.reader_lib_default_setting_menu_dialog);
  }
}
