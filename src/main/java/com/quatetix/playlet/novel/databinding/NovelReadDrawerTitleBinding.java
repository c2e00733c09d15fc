/*
 * Declares the view handles and two bindable variables for the drawer title layout, and leaves
 * storing the variables and redrawing the views to a subclass. The static inflate and bind methods
 * turn either a LayoutInflater or an already inflated view into a binding of this type, always
 * through the layout resource novel_read_drawer_title. Overloads without a component argument fill
 * in DataBindingUtil's default component. The two getters return whatever the subclass setters
 * last stored, which may be null.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;
import com.quatetix.playlet.novel.model.bean.NovelInfoBean;

import reader.view.ReaderSettings;

public abstract class NovelReadDrawerTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView chaptersText;

  /**
   * Written only by the subclass's setNovelInfo, which also schedules a view refresh; getNovelInfo
   * returns it unchanged.
   */
  @Bindable
  protected NovelInfoBean novelInfo;

  @Bindable
  protected ReaderSettings readTheme;

  /**
   * The subclass supplies the four views after mapping the inflated hierarchy; because the fields
   * are final, they refer to the same views for the binding's whole life.
   */
  protected NovelReadDrawerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverView, LinearLayout containerLayout, TextView titleText,
      TextView chaptersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.chaptersText = chaptersText;
  }

  public abstract void setNovelInfo(@Nullable NovelInfoBean novelInfo);

  @Nullable
  public NovelInfoBean getNovelInfo() {
    return novelInfo;
  }

  /**
   * Implementations store the settings and mark the theme-dependent views for a rebind instead of
   * updating them at once.
   */
  public abstract void setReadTheme(@Nullable ReaderSettings readTheme);

  @Nullable
  public ReaderSettings getReadTheme() {
    return readTheme;
  }

  @NonNull
  public static NovelReadDrawerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelReadDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NovelReadDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NovelReadDrawerTitleBinding>inflateInternal(inflater, R.layout.novel_read_drawer_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NovelReadDrawerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied, and the
    // returned root view is detached.
    return ViewDataBinding.<NovelReadDrawerTitleBinding>inflateInternal(inflater, R.layout.novel_read_drawer_title, null, false, component);
  }

  public static NovelReadDrawerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelReadDrawerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view passed in must be the root inflated from
    // novel_read_drawer_title.
    return (NovelReadDrawerTitleBinding)bind(component, view, R.layout.novel_read_drawer_title);
  }
}
