/*
 * Holds typed references to the seven views of the home_item_search_result layout and provides
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. Each inflate and bind overload reaches ViewDataBinding with this layout's id. The concrete
 * subclass then fills the public fields once, from the array of views it mapped. The layout
 * declares no bound variable, so callers put content into the row only through these fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.quatetix.playlet.home.R;

public abstract class HomeItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView typeImage;

  @NonNull
  public final FlexboxLayout episodeLayout;

  @NonNull
  public final RelativeLayout rlRank;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView watchInfoText;

  /**
   * Receives views the subclass has already looked up and keeps them in the public final fields;
   * _localFieldCount is how many observable fields the binding watches, which the subclass passes
   * as 0.
   */
  protected HomeItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView typeImage, FlexboxLayout episodeLayout,
      RelativeLayout rankLayout, TextView episodeNameText, TextView rankText,
      TextView watchInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = coverImage;
    this.typeImage = typeImage;
    this.episodeLayout = episodeLayout;
    this.rlRank = rankLayout;
    this.tvEpisodeName = episodeNameText;
    this.rankText = rankText;
    this.watchInfoText = watchInfoText;
  }

  @NonNull
  public static HomeItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_item_search_result under root; with attachToRoot true the returned binding's
    // root is already added to that parent.
    return ViewDataBinding.<HomeItemSearchResultBinding>inflateInternal(inflater, R.layout.home_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root, and layout params declared on the
    // layout's root element are not applied from any parent.
    return ViewDataBinding.<HomeItemSearchResultBinding>inflateInternal(inflater, R.layout.home_item_search_result, null, false, component);
  }

  public static HomeItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts the base
    // ViewDataBinding result to this type.
    return (HomeItemSearchResultBinding)bind(component, view, R.layout.home_item_search_result);
  }
}
