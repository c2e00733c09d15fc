/*
 * Builds Coil image requests for an ImageView or a drawable callback and enqueues them, so every
 * load runs asynchronously and the call returns at once. Most helpers use the app-wide loader from
 * Coil.imageLoader and differ only in the transformation, scale and placeholder they set.
 * loadImage instead builds its own loader that carries an animated-image decoder. Corner radii are
 * given as Ints and passed through dpToPx before they reach Coil.
 */
package com.draledor.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.draledor.base.ext.android.content.dpToPx

object ImageUtils {

    //回调self-target
    class CallbackDrawableTarget(
        private val callback: (Drawable) -> Unit
    ) : Target {
        /**
         * Start and error are ignored, so the callback runs only after a successful load.
         */
        override fun onStart(placeholder: Drawable?) {}

        override fun onError(error: Drawable?) {}

        override fun onSuccess(result: Drawable) {
            callback.invoke(result)
        }
    }

    fun downloadDrawable(
        context: Context,
        url: String?,
        download: (Drawable) -> Unit
    ) {
        // The decoded drawable goes to the callback rather than to a view, so the caller decides
        // where it is used.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(CallbackDrawableTarget(download))
            .build()
        Coil.imageLoader(context)
            .enqueue(request)
    }

    /**
     * Load gif/webp
     */
    fun loadImage(view: ImageView, url: Any) {
        // The decoder is a component of the loader, not of the request, so a separate loader is
        // built on every call instead of reusing the shared one.
        val imageLoader = ImageLoader.Builder(view.context)
            .components {
                // ImageDecoderDecoder depends on the platform ImageDecoder, which arrived in API
                // 28 (P), so older devices fall back to Coil's GifDecoder, which handles GIF only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .build()
        imageLoader.enqueue(request)
    }


    fun loadWithPlaceholder(view: ImageView, url: Any?, @DrawableRes placeholder: Int = 0) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // The same resource covers both the loading state and a failed load.
                placeholder(placeholder)
                error(placeholder)
            }.build()
        imageLoader.enqueue(request)
    }

    /**
     * Load static img
     */
    fun ImageView.loadUrl(url: String) {
        // Relies on the default placeholder value of 0.
        loadWithPlaceholder(this, url)
    }

    /**
     * Only the scale is set here, with no placeholder or transformation. Under the default
     * Scale.FILL the image is sized to cover the view's bounds, while Scale.FIT keeps it inside
     * them.
     */
    fun ImageView.loadWithScale(url: Any?, scaleType: Scale = Scale.FILL, ) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .scale(scaleType)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    fun loadRoundedCornersEach(
        view: ImageView,
        url: Any?,
        topLeft: Int = 0,
        topRight: Int = 0,
        bottomRight: Int = 0,
        bottomLeft: Int = 0,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholder: Int = 0
    ) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // Coil's RoundedCornersTransformation takes topLeft, topRight, bottomLeft,
                // bottomRight in that order, so the last two arguments are swapped relative to
                // this method's parameter order. For example, bottomRight is passed fourth.
                transformations(
                    RoundedCornersTransformation(
                        view.context.dpToPx(topLeft).toFloat(),
                        view.context.dpToPx(topRight).toFloat(),
                        view.context.dpToPx(bottomLeft).toFloat(),
                        view.context.dpToPx(bottomRight).toFloat()
                    )
                )
            }
            .scale(scaleType)
            .placeholder(placeholder)
            .error(placeholder)
            .build()
        imageLoader.enqueue(request)
    }


    fun loadRoundedCorners(
        view: ImageView,
        url: Any?,
        radius: Int,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholder: Int = 0
    ) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                transformations(
                    RoundedCornersTransformation(
                        view.context.dpToPx(radius).toFloat()
                    )
                )
            }
            .scale(scaleType)
            .placeholder(placeholder)
            .error(placeholder)
            .build()

        imageLoader.enqueue(request)
    }

    fun loadDirectionalRoundedCorners(
        view: ImageView,
        url: Any?,
        radius: Int,
        topCorners: Boolean = true,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholder: Int = 0
    ) {
        val imageLoader = Coil.imageLoader(view.context)
        val dpRadius = view.context.dpToPx(radius).toFloat()
        // topCorners true rounds the top-left and top-right corners and leaves the bottom square.
        // False does the reverse, e.g. (0, 0, r, r) in Coil's topLeft, topRight, bottomLeft,
        // bottomRight order.
        val corners = if (topCorners) {
            RoundedCornersTransformation(dpRadius, dpRadius, 0f, 0f)
        } else {
            RoundedCornersTransformation(0f, 0f, dpRadius, dpRadius)
        }
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                transformations(corners)
            }
            .scale(scaleType)
            .placeholder(placeholder)
            .error(placeholder)
            .build()

        imageLoader.enqueue(request)
    }

    fun loadCircle(
        view: ImageView,
        url: Any?,
        scaleType: Scale = Scale.FILL,
        @DrawableRes placeholder: Int = 0
    ) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                // The image is cropped to a circle centred on it, so a non-square image loses its
                // edges along the longer side.
                transformations(CircleCropTransformation())
            }
            .scale(scaleType)
            .placeholder(placeholder)
            .error(placeholder)
            .build()

        imageLoader.enqueue(request)
    }
}
