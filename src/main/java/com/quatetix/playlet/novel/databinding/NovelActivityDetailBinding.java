/*
 * Gives typed, non-null access to the thirteen id-bearing views of the novel_activity_detail
 * layout, together with static entry points that either inflate that layout or bind a tree already
 * inflated from it. Every factory ends in one of two library calls:
 * ViewDataBinding.inflateInternal for fresh inflation, or bind for an existing root. The result is
 * then cast to this type. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking variants. The view
 * fields are final and set once in the constructor, so a binding's view references never change
 * after construction.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.novel.R;

public abstract class NovelActivityDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnCollect;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final RelativeLayout fontSettingBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackTitle;

  @NonNull
  public final RelativeLayout rlFontSetting;

  @NonNull
  public final RecyclerView rvNovel;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvMaxSize;

  @NonNull
  public final TextView tvMinSize;

  @NonNull
  public final TextView tvNovelBackTitle;

  /**
   * Receives views a subclass has already resolved. The base constructor takes the component, the
   * root and the count of observed local fields before the thirteen references are stored.
   */
  protected NovelActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnCollect, CheckBox cbCollect, RelativeLayout fontSettingBar,
      ImageView imgBack, RelativeLayout rlBack, RelativeLayout rlBackTitle,
      RelativeLayout rlFontSetting, RecyclerView rvNovel, SeekBar sbFontSize, TextView tvFontSize,
      TextView tvMaxSize, TextView tvMinSize, TextView tvNovelBackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.cbCollect = cbCollect;
    this.fontSettingBar = fontSettingBar;
    this.imgBack = imgBack;
    this.rlBack = rlBack;
    this.rlBackTitle = rlBackTitle;
    this.rlFontSetting = rlFontSetting;
    this.rvNovel = rvNovel;
    this.sbFontSize = sbFontSize;
    this.tvFontSize = tvFontSize;
    this.tvMaxSize = tvMaxSize;
    this.tvMinSize = tvMinSize;
    this.tvNovelBackTitle = tvNovelBackTitle;
  }

  /**
   * Does not inflate anything: it attaches a binding to a root view already inflated from
   * novel_activity_detail, using the default component.
   */
  public static NovelActivityDetailBinding inflateFromView(@NonNull final View root) {
    return inflateFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelActivityDetailBinding inflateFromViewWithComponent(
      @NonNull final View root, @Nullable final Object component) {
    // The layout id tells the library which binding to build. The cast only holds when root really
    // came from novel_activity_detail.
    return (NovelActivityDetailBinding) bind(component, root, R.layout.novel_activity_detail);
  }

  @NonNull
  public static NovelActivityDetailBinding inflateDefault(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelActivityDetailBinding inflateWithParent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // With attachToParent true, LayoutInflater adds the new tree to parent. A non-null parent also
    // supplies the layout params used for the root.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelActivityDetailBinding inflateWithParentComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object component) {
    return (NovelActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_detail,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NovelActivityDetailBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Behaves like the parent-taking variant called with a null parent and attachToParent false.
    return (NovelActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_detail,
        null, false, component);
  }
}
