/*
 * Gives typed access to the about-us screen's views: the inflate overloads build the view tree
 * from the about-us layout, and the bind overloads attach to a tree that is already inflated. Both
 * paths go through the data binding library, which creates the concrete subclass and fills these
 * final fields through the protected constructor. The shorter overloads pass the library's default
 * component and forward to the deprecated forms that take a component explicitly.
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

import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView arrowAgreement;

  @NonNull
  public final ImageView arrowPrivacy;

  @NonNull
  public final ImageView arrowRate;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final LinearLayout userAgreement;

  /**
   * Each view is stored exactly as passed in. The subclass takes them from its slot array, so it
   * must pass them in this parameter order or fields end up holding the wrong views.
   */
  protected ProfileActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView arrowAgreement, ImageView arrowPrivacy, ImageView arrowRate,
      LinearLayout privacy, LinearLayout rate, LinearLayout userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.arrowAgreement = arrowAgreement;
    this.arrowPrivacy = arrowPrivacy;
    this.arrowRate = arrowRate;
    this.privacy = privacy;
    this.rate = rate;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static ProfileActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller must
    // add it to the screen itself.
    return ViewDataBinding.<ProfileActivityAboutUsBinding>inflateInternal(inflater, R.layout.profile_activity_about_us, null, false, component);
  }

  @NonNull
  public static ProfileActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityAboutUsBinding>inflateInternal(inflater, R.layout.profile_activity_about_us, root, attachToRoot, component);
  }

  public static ProfileActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityAboutUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast relies on
    // it producing this type.
    return (ProfileActivityAboutUsBinding)bind(component, view, R.layout.profile_activity_about_us);
  }
}
