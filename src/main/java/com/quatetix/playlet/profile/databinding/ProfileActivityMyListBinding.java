/*
 * Holds typed references to the my-list screen's back image, edit row, tab strip and pager, which
 * a subclass passes in through the protected constructor. Callers get an instance either by
 * inflating profile_activity_my_list through the static inflate overloads or by wrapping an
 * existing root with bind. All three pass null as the binding component.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityMyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 historyPager;

  protected ProfileActivityMyListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, LinearLayout editLayout, TabLayout tabLayout, ViewPager2 historyPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editLayout = editLayout;
    this.tabLayout = tabLayout;
    this.historyPager = historyPager;
  }

  @NonNull
  public static ProfileActivityMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is not null it supplies layout parameters for the inflated top view, and the view
    // is added to root only if attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_my_list, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_my_list, null, false, null);
  }

  public static ProfileActivityMyListBinding bind(@NonNull View view) {
    // The view should be the root inflated from profile_activity_my_list, since the binding looks
    // up that layout's ids beneath it.
    return ((ProfileActivityMyListBinding) bind(null, view, R.layout.profile_activity_my_list));
  }
}
