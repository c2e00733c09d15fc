/*
 * Holds the play-history screen's back image, edit row, tab strip and pager, which a subclass
 * fills in through the protected constructor. The static inflate overloads build
 * profile_activity_play_history through DataBindingUtil with a null binding component. bind does
 * the same for a root that already exists and casts the result back to this type.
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

public abstract class ProfileActivityPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 historyPager;

  protected ProfileActivityPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, LinearLayout llEdit, TabLayout tabLayout, ViewPager2 historyPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llEdit = llEdit;
    this.tabLayout = tabLayout;
    this.historyPager = historyPager;
  }

  @NonNull
  public static ProfileActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_play_history, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot set to false.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_play_history, null, false, null);
  }

  public static ProfileActivityPlayHistoryBinding bind(@NonNull View view) {
    // The view passed in should be the root inflated from profile_activity_play_history, since its
    // ids are looked up beneath it.
    return ((ProfileActivityPlayHistoryBinding) bind(null, view, R.layout.profile_activity_play_history));
  }
}
