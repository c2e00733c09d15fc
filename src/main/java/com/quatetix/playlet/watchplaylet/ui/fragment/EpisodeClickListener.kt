/*
 * Callback that reports a tapped episode and its absolute index in the full series.
 */
package com.quatetix.playlet.watchplaylet.ui.fragment

import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean

/**
 * 集数点击事件
 */
interface  EpisodeClickListener{
    fun onEpisodeClick(bean: EpisodeItemBean, index:Int)
}
