/*
 * Declares the typed holder for the expanded ranking section. It holds an included header binding,
 * a tab bar, a ViewPager2 for the ranking pages, and the ConstraintLayout that is also the layout
 * root. It has no data variables. The static inflate and bind overloads end in the library's
 * inflateInternal or bind with home_item_rank_more and, unless a component is given, the default
 * component. Linking tabs to pages is done outside this class.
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

public abstract class HomeItemRankMoreBinding extends ViewDataBinding {
  /**
   * A full binding of its own for the included home_item_header layout; set the header's variables
   * on this object.
   */
  @NonNull
  public final HomeItemHeaderBinding header;

  @NonNull
  public final ViewPager2 rankListViewPager;

  /**
   * The layout's root view, exposed under its own name; the subclass fills it from slot 0 of the
   * bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  protected HomeItemRankMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeItemHeaderBinding header, ViewPager2 rankListViewPager, ConstraintLayout rootLayout,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rankListViewPager = rankListViewPager;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static HomeItemRankMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the section comes back detached.
   */
  @NonNull
  public static HomeItemRankMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemRankMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankMoreBinding>inflateInternal(inflater, R.layout.home_item_rank_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemRankMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemRankMoreBinding>inflateInternal(inflater, R.layout.home_item_rank_more, root, attachToRoot, component);
  }

  /**
   * Meant for a view already inflated from home_item_rank_more.
   */
  public static HomeItemRankMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemRankMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemRankMoreBinding)bind(component, view, R.layout.home_item_rank_more);
  }
}
