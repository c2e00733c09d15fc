/*
 * Gives typed access to the recommend-item layout: it exposes the image view as a field, holds the
 * bindable DramaBean slot that subclasses fill through setDataBean, and offers static factories
 * that inflate the layout or attach to an already inflated root. Every factory goes through the
 * data-binding library with a null binding component, so the library picks the concrete subclass
 * for this layout id, and that subclass does the view lookup.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.quatetix.playlet.home.R;

public abstract class HomeItemRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRecommend;

  @Bindable
  protected DramaBean mDataBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed on
   * unchanged to ViewDataBinding.
   */
  protected HomeItemRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecommend = imgRecommend;
  }

  public abstract void setDataBean(@Nullable DramaBean dataBean);

  @Nullable
  public DramaBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static HomeItemRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_recommend_item, root, attachToRoot, null);
  }

  @NonNull
  public static HomeItemRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_recommend_item, null, false, null);
  }

  /**
   * Works only on the root view of a home_item_recommend_item inflation, because the library picks
   * the binding class from that layout id and the cast narrows its result.
   */
  public static HomeItemRecommendItemBinding bind(@NonNull View view) {
    return ((HomeItemRecommendItemBinding) bind(null, view, R.layout.home_item_recommend_item));
  }
}
