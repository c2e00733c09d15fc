/*
 * Holds typed references to the cover image and four text views of home_item_view_all_layout,
 * together with the static inflate and bind entry points for that layout. The concrete subclass
 * fills the fields once from the views it mapped. There is no bound variable, so all content
 * reaches the row through these fields.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public abstract class HomeItemViewAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  /**
   * The subclass passes views in this parameter order: cover, intro, book name, tag 1, tag 2.
   */
  protected HomeItemViewAllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, TextView introText, TextView bookNameText,
      TextView tag1Text, TextView tag2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = coverImage;
    this.introText = introText;
    this.bookNameText = bookNameText;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
  }

  @NonNull
  public static HomeItemViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemViewAllLayoutBinding>inflateInternal(inflater, R.layout.home_item_view_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false yield a detached root without layout params from a
    // parent.
    return ViewDataBinding.<HomeItemViewAllLayoutBinding>inflateInternal(inflater, R.layout.home_item_view_all_layout, null, false, component);
  }

  public static HomeItemViewAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemViewAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup for this layout id to this type.
    return (HomeItemViewAllLayoutBinding)bind(component, view, R.layout.home_item_view_all_layout);
  }
}
