/*
 * transform scales the bitmap down and copies it to a mutable ARGB_8888 bitmap. It runs blurPass
 * across rows and then columns on an int array of its pixels, then writes them back. index maps a
 * line and a position to that array.
 */
package com.quatetix.playlet.common.util

import android.graphics.Bitmap
import androidx.core.graphics.scale
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs an image for backgrounds: scales it down by [sampling] (0.15f keeps 15% of each side),
 * then box-blurs it with [radius] pixels, horizontally and vertically.
 */
class BlurTransformation(private val radius: Int, private val sampling: Float) : Transformation {

    /**
     * Radius and sampling are part of the key, so images blurred with other settings are cached
     * apart.
     */
    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // For 400x300 at 0.15f this gives 60x45; max keeps at least one pixel per side.
        val width = max(1, (input.width * sampling).toInt())
        val height = max(1, (input.height * sampling).toInt())
        // copy yields a mutable bitmap, which setPixels needs.
        val small = input.scale(width, height).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        // A radius beyond the longer side would only average the whole line again, so it is cut
        // there.
        val r = min(radius, max(width, height))
        blurPass(pixels, width, height, r, horizontal = true)
        blurPass(pixels, width, height, r, horizontal = false)
        small.setPixels(pixels, 0, width, 0, 0, width, height)
        return small
    }

    private fun blurPass(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            // Copying the line first keeps the averages on the pass's input rather than on pixels
            // already changed in this pass.
            for (i in 0 until length) line[i] = pixels[index(l, i, width, horizontal)]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                // The window is cut at the edges: with r = 3 at i = 0 it spans 0..3, so n = 4.
                val from = max(0, i - r)
                val to = min(length - 1, i + r)
                for (k in from..to) {
                    val c = line[k]
                    a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                // Each channel, alpha included, is averaged on its own, and integer division
                // rounds down.
                pixels[index(l, i, width, horizontal)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /**
     * Horizontal passes walk row line, column i; vertical passes walk column line, row i.
     */
    private fun index(line: Int, i: Int, width: Int, horizontal: Boolean) =
        if (horizontal) line * width + i else i * width + line
}
