/*
 * Holds typed references to the views of the home_fragment_main layout and offers static entry
 * points that either inflate that layout or wrap a view tree that already exists. Both paths
 * return through ViewDataBinding, which creates the concrete subclass that fills the fields. Each
 * field is final and set once in the constructor, so code holding a binding reads the views
 * directly instead of looking them up by id. The abstract class declares no binding variables.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, with a protected constructor; instances come from the subclass that the inflate and
 * bind paths create.
 */
public abstract class HomeFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final View backBg;

  @NonNull
  public final View backCover;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View bgSpace;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgNovelCover;

  @NonNull
  public final ImageView imgSales;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RelativeLayout rlLastReadRecord;

  @NonNull
  public final RelativeLayout rlLastWatchRecord;

  @NonNull
  public final FrameLayout sbWatchRecord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNovelChapter;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final View vWatchRecordProgress;

  /**
   * Receives each view already located and cast by the subclass. The parameters follow the
   * alphabetical order of the fields, not the order of the views in the layout, so a subclass must
   * pass them in exactly this order.
   */
  protected HomeFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backBg, View backCover, ImageView backImg, View bgSpace, Button btnRead,
      ImageView imgBack, ImageView imgClose, ImageView imgCover, ImageView imgNovelCover,
      ImageView imgSales, RecyclerView recyclerView, ConstraintLayout rlContent,
      RelativeLayout rlLastReadRecord, RelativeLayout rlLastWatchRecord, FrameLayout sbWatchRecord,
      NestedScrollView scrollView, SmartRefreshLayout srLayout, TextView tvBookName,
      TextView tvDes, TextView tvNovelChapter, TextView tvNovelName, View vWatchRecordProgress) {
    // _localFieldCount is the number of observable fields the subclass tracks; the superclass
    // sizes its listener slots from it before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBg = backBg;
    this.backCover = backCover;
    this.backImg = backImg;
    this.bgSpace = bgSpace;
    this.btnRead = btnRead;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.imgNovelCover = imgNovelCover;
    this.imgSales = imgSales;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.rlLastReadRecord = rlLastReadRecord;
    this.rlLastWatchRecord = rlLastWatchRecord;
    this.sbWatchRecord = sbWatchRecord;
    this.scrollView = scrollView;
    this.srLayout = srLayout;
    this.tvBookName = tvBookName;
    this.tvDes = tvDes;
    this.tvNovelChapter = tvNovelChapter;
    this.tvNovelName = tvNovelName;
    this.vWatchRecordProgress = vWatchRecordProgress;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which is null unless one was
   * registered.
   */
  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root view's layout_ attributes get no
    // container to apply to.
    return ViewDataBinding.<HomeFragmentMainBinding>inflateInternal(inflater, R.layout.home_fragment_main, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root at once; with
    // attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HomeFragmentMainBinding>inflateInternal(inflater, R.layout.home_fragment_main, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from home_fragment_main.
   */
  public static HomeFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The superclass method returns a general ViewDataBinding for this layout id; the cast narrows
    // it to this type.
    return (HomeFragmentMainBinding)bind(bindingComponent, view, R.layout.home_fragment_main);
  }
}
