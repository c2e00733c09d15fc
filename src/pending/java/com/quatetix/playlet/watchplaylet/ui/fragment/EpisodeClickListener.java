/*
 * Callback for a clicked episode, receiving the episode bean and its index.
 */
package com.quatetix.playlet.watchplaylet.ui.fragment;

import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean;

import org.jetbrains.annotations.NotNull;

public interface EpisodeClickListener {

  void onEpisodeClick(@NotNull EpisodeItemBean episode, int index);

}
