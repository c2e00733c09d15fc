/*
 * Data-binding adapters that map layout attributes onto view setters. Each is a JVM static method
 * so that generated binding code can call it directly. Image URLs are passed on to ImageUtils,
 * while the colour and image attributes take resource ids rather than raw values.
 */
package com.draledor.base.ext.android

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.util.ImageUtils

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("loadUrl")
    fun loadImage(view: ImageView, url: String) {
        ImageUtils.loadWithPlaceholder(view, url)
    }

    @JvmStatic
    @BindingAdapter("loadUrl", "radius")
    fun loadImageWithRadius(view: ImageView, url: String?, radius: Int = 2) {
        ImageUtils.loadRoundedCorners(view, url, radius)
    }

    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(view: RecyclerView, baseAdapter: RecyclerView.Adapter<*>) {
        view.adapter = baseAdapter
    }

    @JvmStatic
    @BindingAdapter("background")
    fun bindBackground(view: View, color: Int) {
        // color is resolved as a colour resource id against the view's context. A raw ARGB int is
        // not a valid id and fails the resource lookup.
        view.setBackgroundColor(ContextCompat.getColor(view.context, color))
    }

    @JvmStatic
    @BindingAdapter("enabled")
    fun bindEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("src")
    fun bindSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun bindSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
