/*
 * Provides the edit row, its image, the tab strip and the pager of novel_fragment_main as final
 * fields filled by the constructor. An instance comes either from inflating the layout through
 * DataBindingUtil or from binding an already inflated view. In both cases the layout id selects
 * the concrete subclass and the result is cast to this type.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quatetix.playlet.novel.R;

public abstract class NovelFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEdit;

  /**
   * The subclass fills this field from the view with id img_edit, so searching the layout for an
   * id named after the field will not find it.
   */
  @NonNull
  public final ImageView editView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected NovelFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEdit, ImageView editView, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEdit = llEdit;
    this.editView = editView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NovelFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the tree is added to root. The null last
    // argument means no DataBindingComponent is supplied.
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_main, root, attachToRoot, null);
  }

  @NonNull
  public static NovelFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_main, null, false, null);
  }

  public static NovelFragmentMainBinding bind(@NonNull View view) {
    // Expects a view inflated from novel_fragment_main. The cast assumes the library resolved a
    // binding for that layout.
    return ((NovelFragmentMainBinding) bind(null, view, R.layout.novel_fragment_main));
  }
}
