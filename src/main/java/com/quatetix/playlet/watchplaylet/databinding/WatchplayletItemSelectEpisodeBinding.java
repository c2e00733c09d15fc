/*
 * Gives a select-episode list row its episode index TextView and lock ImageView handles, plus a
 * nullable episode item that can be bound. The static inflate and bind methods call
 * DataBindingUtil with this row layout's id. The concrete binding supplies the views and
 * setEpisodeItem.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletItemSelectEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeIndexText;

  @NonNull
  public final ImageView lockIcon;

  @Bindable
  protected EpisodeItemBean mEpisodeItem;

  protected WatchplayletItemSelectEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView episodeIndexText, ImageView lockIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeIndexText = episodeIndexText;
    this.lockIcon = lockIcon;
  }

  public abstract void setEpisodeItem(@Nullable EpisodeItemBean episodeItem);

  @Nullable
  public EpisodeItemBean getEpisodeItem() {
    return mEpisodeItem;
  }

  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root, which must then not be null. With false, root only
    // supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_item_select_episode, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletItemSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_item_select_episode, null, false, null);
  }

  public static WatchplayletItemSelectEpisodeBinding bind(@NonNull View view) {
    return ((WatchplayletItemSelectEpisodeBinding) bind(null, view, R.layout.watchplaylet_item_select_episode));
  }
}
