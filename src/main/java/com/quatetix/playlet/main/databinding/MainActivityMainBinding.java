/*
 * Declares the typed view fields for main_activity_main, a ViewPager2 with a bar of four tabs, and
 * the static entry points that create its binding. Each tab is a RelativeLayout holding an
 * ImageView and a TextView, and the reward tab also holds a plain View. The fields are final and
 * set once by the subclass constructor. Every inflate overload ends in inflateInternal with this
 * layout id, and bind resolves the binding through the data-binding lookup by that id.
 */
package com.quatetix.playlet.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quatetix.playlet.main.R;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkTabForYou;

  @NonNull
  public final ImageView checkTabHome;

  @NonNull
  public final ImageView checkTabProfile;

  @NonNull
  public final ImageView checkTabReward;

  @NonNull
  public final LinearLayout clTabRoot;

  @NonNull
  public final RelativeLayout layoutTabForYou;

  @NonNull
  public final RelativeLayout layoutTabHome;

  @NonNull
  public final RelativeLayout layoutTabProfile;

  @NonNull
  public final RelativeLayout layoutTabReward;

  /**
   * Declared as a plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View rewardRedPoint;

  @NonNull
  public final TextView tvTabForYou;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabProfile;

  @NonNull
  public final TextView tvTabReward;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments come in alphabetical field order, not layout order; the subclass picks each one from
   * the mapped array by slot number.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkTabForYou, ImageView checkTabHome, ImageView checkTabProfile,
      ImageView checkTabReward, LinearLayout clTabRoot, RelativeLayout layoutTabForYou,
      RelativeLayout layoutTabHome, RelativeLayout layoutTabProfile, RelativeLayout layoutTabReward,
      View rewardRedPoint, TextView tvTabForYou, TextView tvTabHome, TextView tvTabProfile,
      TextView tvTabReward, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkTabForYou = checkTabForYou;
    this.checkTabHome = checkTabHome;
    this.checkTabProfile = checkTabProfile;
    this.checkTabReward = checkTabReward;
    this.clTabRoot = clTabRoot;
    this.layoutTabForYou = layoutTabForYou;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabProfile = layoutTabProfile;
    this.layoutTabReward = layoutTabReward;
    this.rewardRedPoint = rewardRedPoint;
    this.tvTabForYou = tvTabForYou;
    this.tvTabHome = tvTabHome;
    this.tvTabProfile = tvTabProfile;
    this.tvTabReward = tvTabReward;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters, and it becomes the parent of the new views only when
   * attachToRoot is true.
   */
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are marked deprecated; the non-deprecated ones pass
   * DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  /**
   * With the mapper in this module, the view's tag must be "layout/main_activity_main_0",
   * otherwise the lookup throws.
   */
  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
