/*
 * Gives the unlock-episode dialog its four TextView handles and a nullable episode detail that can
 * be bound. The static inflate and bind methods call DataBindingUtil with this layout's id. A
 * concrete binding such as WatchplayletDialogUnlockEpisodeBindingImpl supplies the views and the
 * update logic.
 */
package com.quatetix.playlet.watchplaylet.databinding;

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
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletDialogUnlockEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView costCoinText;

  @NonNull
  public final TextView remainCoinText;

  @NonNull
  public final TextView unlockButton;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected EpisodeDetailBean mEpisodeDetail;

  protected WatchplayletDialogUnlockEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView costCoinText, TextView remainCoinText, TextView unlockButton, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costCoinText = costCoinText;
    this.remainCoinText = remainCoinText;
    this.unlockButton = unlockButton;
    this.statusText = statusText;
  }

  /**
   * Left to the subclass, which stores the detail, marks it dirty and asks for a rebind.
   */
  public abstract void setEpisodeDetail(@Nullable EpisodeDetailBean episodeDetail);

  @Nullable
  public EpisodeDetailBean getEpisodeDetail() {
    return mEpisodeDetail;
  }

  @NonNull
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then not be null. With false,
    // root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_unlock_episode, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletDialogUnlockEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_unlock_episode, null, false, null);
  }

  public static WatchplayletDialogUnlockEpisodeBinding bind(@NonNull View view) {
    return ((WatchplayletDialogUnlockEpisodeBinding) bind(null, view, R.layout.watchplaylet_dialog_unlock_episode));
  }
}
