/*
 * Each call inflates a new Animation from the reader library's anim resources, so two views never
 * share one instance.
 */
package com.quatetix.playlet.common.util

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.draledor.base.ext.android.getAppContext
import com.quatetix.reader.readerlib.R

/**
 * The slide-in and slide-out animations of a reading screen's top and bottom bars.
 */
object ReportSender {
    fun topInAnimation(): Animation = load(R.anim.slide_top_in)

    fun topOutAnimation(): Animation = load(R.anim.slide_top_out)

    fun bottomInAnimation(): Animation = load(R.anim.slide_bottom_in)

    fun bottomOutAnimation(): Animation = load(R.anim.slide_bottom_out)

    /**
     * Loads through getAppContext, so no screen's context is held.
     */
    private fun load(id: Int): Animation = AnimationUtils.loadAnimation(getAppContext(), id)
}
