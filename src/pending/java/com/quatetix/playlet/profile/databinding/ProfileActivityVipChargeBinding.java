/*
 * Gives typed access to the views of the profile_activity_vip_charge layout through the Android
 * data binding framework. The static inflate overloads build the view tree from that layout id,
 * and the bind overloads wrap a view tree that already exists; each path ends in a ViewDataBinding
 * helper that calls the protected constructor. The constructor stores every child view once in a
 * final field, so callers reach the button, image, text, list, scroll and banner views without
 * findViewById. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.profile.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Being abstract, this class is never built with new; instances come back from the inflate and
 * bind methods below.
 */
public abstract class ProfileActivityVipChargeBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and assigned exactly once in the constructor, so the
   * reference never changes for the life of the binding.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * The banner pager type comes from the com.zhpan.bannerview library, so code using this field
   * depends on that library.
   */
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Each argument is copied into the field of the same name, so the order of the view parameters
   * must stay the same as the order the helper passes them in.
   */
  protected ProfileActivityVipChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage,
      LinearLayout firstLayout, LinearLayout secondLayout, NestedScrollView scrollView,
      RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
      RelativeLayout thirdRelativeLayout, RecyclerView recyclerView, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, BannerViewPager bannerView) {
    // Java requires the superclass constructor to run before any field is assigned, so the base
    // class gets its component, root view and local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.scrollView = scrollView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.bannerView = bannerView;
  }

  @NonNull
  public static ProfileActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root and attachToRoot values are forwarded unchanged to the overload that takes a
   * component, together with the default component.
   */
  @NonNull
  public static ProfileActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to profile_activity_vip_charge; the inherited helper
    // inflates that layout and returns it as this type.
    return ViewDataBinding.<ProfileActivityVipChargeBinding>inflateInternal(inflater, R.layout.profile_activity_vip_charge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileActivityVipChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot of false give a view tree with no parent, the same as the
    // single-argument inflate.
    return ViewDataBinding.<ProfileActivityVipChargeBinding>inflateInternal(inflater, R.layout.profile_activity_vip_charge, null, false, component);
  }

  public static ProfileActivityVipChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityVipChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind helper returns the ViewDataBinding base type.
    return (ProfileActivityVipChargeBinding)bind(component, view, R.layout.profile_activity_vip_charge);
  }
}
