/*
 * Binds novel_item_layout, exposing its cover image as a final field and holding one NovelBean
 * variable in mBean. Subclasses must implement setBean to store the bean, and getBean returns
 * whatever was stored last. An instance comes from inflating the layout or binding an existing
 * view, with the layout id resolving the concrete subclass.
 */
package com.quatetix.playlet.novel.databinding;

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
import com.quatetix.playlet.novel.model.bean.NovelBean;
import com.quatetix.playlet.novel.R;

public abstract class NovelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Written only through setBean. It stays null until a bean is set, and it can also be set back
   * to null.
   */
  @Bindable
  protected NovelBean mBean;

  protected NovelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  /**
   * Subclasses decide how storing the bean affects the views. The setVariable method of the
   * concrete subclass routes the BEAN variable id here.
   */
  public abstract void setBean(@Nullable NovelBean bean);

  @Nullable
  public NovelBean getBean() {
    return mBean;
  }

  @NonNull
  public static NovelItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The tree is added to root only when root is non-null and attachToRoot is true. The null last
    // argument means no DataBindingComponent.
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_layout, root, attachToRoot, null);
  }

  @NonNull
  public static NovelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_layout, null, false, null);
  }

  public static NovelItemLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from novel_item_layout so that the cast holds.
    return ((NovelItemLayoutBinding) bind(null, view, R.layout.novel_item_layout));
  }
}
