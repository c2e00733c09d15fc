/*
 * Exposes the views of the home_item_nav layout as two parallel groups, first and second, each a
 * RelativeLayout holding an image and a text. The fields are set once by the subclass constructor.
 * Inflate methods create the layout with or without a parent, and bind wraps an existing view, all
 * through DataBindingUtil with this layout's ID.
 */
package com.quatetix.playlet.home.databinding;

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
import com.quatetix.playlet.home.R;

public abstract class HomeItemNavBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters arrive in slot order 1 to 6 from the subclass, the first group and then the second.
   */
  protected HomeItemNavBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout firstLayout, ImageView imgFirst, TextView firstText, RelativeLayout secondLayout, ImageView imgSecond, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.imgFirst = imgFirst;
    this.firstText = firstText;
    this.secondLayout = secondLayout;
    this.imgSecond = imgSecond;
    this.secondText = secondText;
  }

  @NonNull
  public static HomeItemNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_nav, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_nav, null, false, null);
  }

  public static HomeItemNavBinding bind(@NonNull View view) {
    // Expects a view inflated from home_item_nav, because the lookup is keyed on that layout ID.
    return ((HomeItemNavBinding) bind(null, view, R.layout.home_item_nav));
  }
}
