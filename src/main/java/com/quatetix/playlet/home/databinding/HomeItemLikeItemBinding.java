/*
 * Holds the views of one home_item_like_item row and the DramaBean the row shows. The views are a
 * cover, a tag image, a name, a layout with a tag text and a jump text. The subclass's setDrama
 * stores the drama in mDrama, and getDrama reads it back. Static inflate and bind methods give the
 * concrete binding for this layout ID.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.quatetix.playlet.home.R;

public abstract class HomeItemLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView jumpText;

  @Bindable
  protected DramaBean mDrama;

  protected HomeItemLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover, ImageView tagImage, TextView tvName, LinearLayout otherLayout, TextView tvTag1, TextView jumpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tagImage = tagImage;
    this.tvName = tvName;
    this.otherLayout = otherLayout;
    this.tvTag1 = tvTag1;
    this.jumpText = jumpText;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind that writes the title into
   * tvName.
   */
  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    // Returns whatever setDrama last stored, or null before any call.
    return mDrama;
  }

  @NonNull
  public static HomeItemLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given with attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_like_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_like_item, null, false, null);
  }

  public static HomeItemLikeItemBinding bind(@NonNull View view) {
    // Expects a view inflated from home_item_like_item, because the lookup uses that layout ID.
    return ((HomeItemLikeItemBinding) bind(null, view, R.layout.home_item_like_item));
  }
}
