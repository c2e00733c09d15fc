/*
 * Wraps a banner page view and binds it with DataBindingUtil, exposing the generated binding
 * through a nullable, settable property.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletBannerItemBinding

class ExitRecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var binding: WatchplayletBannerItemBinding? = DataBindingUtil.bind(view)
}
