/*
 * Declares the views of home_item_recommend_dialog: an image, a name text, an intro text and a
 * play LinearLayout. They are public final fields set once by the subclass constructor. Inflate
 * and bind entry points go through DataBindingUtil with this layout's ID and return the concrete
 * binding.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeItemRecommendDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRecommend;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final LinearLayout llPlay;

  /**
   * The four views arrive in slot order 1 to 4: imgRecommend, nameText, introText, llPlay.
   */
  protected HomeItemRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRecommend, TextView nameText, TextView introText, LinearLayout llPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecommend = imgRecommend;
    this.nameText = nameText;
    this.introText = introText;
    this.llPlay = llPlay;
  }

  @NonNull
  public static HomeItemRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_recommend_dialog, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_recommend_dialog, null, false, null);
  }

  public static HomeItemRecommendDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from home_item_recommend_dialog, because the lookup is keyed on that
    // layout ID.
    return ((HomeItemRecommendDialogBinding) bind(null, view, R.layout.home_item_recommend_dialog));
  }
}
