/*
 * Gives the select-episode fragment its one RecyclerView handle, plus static inflate and bind
 * methods that call DataBindingUtil with this layout's id. The layout has no variables, so the
 * binding only exposes the list.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletFragmentSelectEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected WatchplayletFragmentSelectEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WatchplayletFragmentSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then not be null. With false,
    // root is used only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_fragment_select_episode, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletFragmentSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_fragment_select_episode, null, false, null);
  }

  public static WatchplayletFragmentSelectEpisodeBinding bind(@NonNull View view) {
    return ((WatchplayletFragmentSelectEpisodeBinding) bind(null, view, R.layout.watchplaylet_fragment_select_episode));
  }
}
