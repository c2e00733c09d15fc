/*
 * Holds typed references to the three views of home_fragment_rank_list_layout: a tab strip, a
 * ViewPager2 and their ConstraintLayout container. Static factories inflate that layout or bind an
 * existing tree of it. Both paths go through ViewDataBinding, which builds the concrete subclass
 * that fills the final fields.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatetix.playlet.home.R;

public abstract class HomeFragmentRankListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 rankListViewPager;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameters follow alphabetical field order, so rankListViewPager comes before rlRoot and
   * tabLayout whatever their places in the layout.
   */
  protected HomeFragmentRankListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 rankListViewPager, ConstraintLayout rlRoot,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankListViewPager = rankListViewPager;
    this.rlRoot = rlRoot;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static HomeFragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the layout's root receives no layout params
    // from a container.
    return ViewDataBinding.<HomeFragmentRankListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_rank_list_layout, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the eventual parent as root to keep the root view's layout_ attributes; attachToRoot
    // true also adds the tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentRankListLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_rank_list_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view tree that came from home_fragment_rank_list_layout.
   */
  public static HomeFragmentRankListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentRankListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Narrows the general binding returned for this layout id to this type.
    return (HomeFragmentRankListLayoutBinding)bind(bindingComponent, view, R.layout.home_fragment_rank_list_layout);
  }
}
