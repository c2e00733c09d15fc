/*
 * Exposes the five views of home_dialog_recommend_new as public final fields, set once by the
 * subclass constructor: a back image, a Banner, an intro text, a play text and a close image. The
 * inflate overloads create the layout with or without a parent, and bind wraps an existing view.
 * All of them resolve to the concrete binding for this layout ID.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;
import com.quatetix.playlet.home.R;

public abstract class HomeDialogRecommendNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Banner from the youth banner library, passed through without any binding expressions.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView introsText;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView btnClose;

  /**
   * Argument order must match the subclass's slots: imgBack, banner, introsText, btnPlay and
   * btnClose are slots 1 to 5.
   */
  protected HomeDialogRecommendNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, Banner banner, TextView introsText, TextView btnPlay, ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.banner = banner;
    this.introsText = introsText;
    this.btnPlay = btnPlay;
    this.btnClose = btnClose;
  }

  @NonNull
  public static HomeDialogRecommendNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_dialog_recommend_new, root, attachToRoot, null);
  }

  @NonNull
  public static HomeDialogRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays unattached until the
    // caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.home_dialog_recommend_new, null, false, null);
  }

  public static HomeDialogRecommendNewBinding bind(@NonNull View view) {
    // Fails unless the view was inflated from home_dialog_recommend_new, because the lookup is
    // keyed on that layout ID.
    return ((HomeDialogRecommendNewBinding) bind(null, view, R.layout.home_dialog_recommend_new));
  }
}
