/*
 * Holds typed references to fifteen views of the reading menu dialog and a single bindable
 * ReaderSettings variable, and leaves the actual binding to the concrete subclass. Callers get an
 * instance through inflate, which creates the novel_read_menu_dialog hierarchy, or through bind,
 * which wraps a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component. After that, the public final fields give direct access to
 * the toolbar, the font-size seek bar, the catalog and collect controls and the surrounding
 * layouts.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.playlet.novel.R;

import reader.view.ReaderSettings;

public abstract class NovelReadMenuDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton catalogButton;

  @NonNull
  public final FrameLayout collectButton;

  @NonNull
  public final RelativeLayout fontSettingBar;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout fontSettingLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView maxSizeText;

  @NonNull
  public final TextView minSizeText;

  @NonNull
  public final TextView backTitleText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Set only through the subclass's setReadTheme; getReadTheme returns it as last stored,
   * including null.
   */
  @Bindable
  protected ReaderSettings readTheme;

  /**
   * Each view argument must already be cast to its declared type; the fields are final, so they
   * refer to the same views for the binding's whole life.
   */
  protected NovelReadMenuDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton catalogButton, FrameLayout collectButton, RelativeLayout fontSettingBar,
      ImageView collectIcon, ImageView backIcon, LinearLayout topLayout,
      AppBarLayout appBarLayout, RelativeLayout fontSettingLayout, FrameLayout rootFrame,
      SeekBar fontSizeSeekBar, Toolbar toolbar, TextView maxSizeText, TextView minSizeText,
      TextView backTitleText, ConstraintLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogButton = catalogButton;
    this.collectButton = collectButton;
    this.fontSettingBar = fontSettingBar;
    this.collectIcon = collectIcon;
    this.backIcon = backIcon;
    this.topLayout = topLayout;
    this.appBarLayout = appBarLayout;
    this.fontSettingLayout = fontSettingLayout;
    this.rootFrame = rootFrame;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.toolbar = toolbar;
    this.maxSizeText = maxSizeText;
    this.minSizeText = minSizeText;
    this.backTitleText = backTitleText;
    this.emptyLayout = emptyLayout;
  }

  /**
   * Implementations store the settings and schedule a rebind instead of updating views directly.
   */
  public abstract void setReadTheme(@Nullable ReaderSettings readTheme);

  @Nullable
  public ReaderSettings getReadTheme() {
    return readTheme;
  }

  @NonNull
  public static NovelReadMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelReadMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new hierarchy is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelReadMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NovelReadMenuDialogBinding>inflateInternal(inflater, R.layout.novel_read_menu_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NovelReadMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<NovelReadMenuDialogBinding>inflateInternal(inflater, R.layout.novel_read_menu_dialog, null, false, component);
  }

  public static NovelReadMenuDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelReadMenuDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view passed in must be the root inflated from
    // novel_read_menu_dialog.
    return (NovelReadMenuDialogBinding)bind(component, view, R.layout.novel_read_menu_dialog);
  }
}
