/*
 * Gives typed access to the novel item layout. It exposes the RoundedImageView cover and the name
 * TextView, keeps the bindable DramaBean the layout reads, and offers factories to inflate the
 * layout or bind an inflated root. getDrama returns the last bean passed to setDrama, which the
 * subclass implements so that a change also schedules a view update.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class HomeNovelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setDrama is called; while it is null the implementation writes null text to
   * tvName.
   */
  @Bindable
  protected DramaBean mDrama;

  protected HomeNovelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  public abstract void setDrama(@Nullable DramaBean drama);

  @Nullable
  public DramaBean getDrama() {
    return mDrama;
  }

  @NonNull
  public static HomeNovelItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_novel_item_layout, root, attachToRoot, null);
  }

  @NonNull
  public static HomeNovelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_novel_item_layout, null, false, null);
  }

  /**
   * Works only on the root of a home_novel_item_layout inflation, because the cast narrows the
   * library's result for that layout id.
   */
  public static HomeNovelItemLayoutBinding bind(@NonNull View view) {
    return ((HomeNovelItemLayoutBinding) bind(null, view, R.layout.home_novel_item_layout));
  }
}
