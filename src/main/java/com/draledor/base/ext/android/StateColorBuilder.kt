/*
 * Stores optional color resource ids for the pressed, focused, enabled and default states and
 * turns them into a ColorStateList or a StateListDrawable. The setters only record ids. Both
 * converters read toStateColorMap, which drops unset states and keeps the order pressed, focused,
 * enabled, default, so the empty default state is matched last.
 */
package com.draledor.base.ext.android

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import androidx.core.content.res.ResourcesCompat

class StateColorBuilder {


    /**
     * Holds a resource id, not a resolved color; null leaves the state out of both outputs.
     */
    private var defaultColor: Int? = null
    private var focusedColor: Int? = null
    private var enabledColor: Int? = null
    private var pressedColor: Int? = null

    // States whose color is unset are left out
    private fun toStateColorMap(): Map<IntArray, Int> = arrayListOf(
            listOf(android.R.attr.state_pressed) to pressedColor,
            listOf(android.R.attr.state_focused) to focusedColor,
            listOf(android.R.attr.state_enabled) to enabledColor,
            listOf<Int>() to defaultColor
    ).filter { (_, color) ->
        color != null
    }.map { (states, color) ->
        states.toIntArray() to color!!
    }.toMap()


    /**
     * Passing null removes this state again.
     */
    fun setDefaultColor(id: Int?) {
        defaultColor = id
    }

    fun setFocusedColor(id: Int?) {
        focusedColor = id
    }

    fun setEnabledColor(id: Int?) {
        enabledColor = id
    }

    fun setPressedColor(id: Int?) {
        pressedColor = id
    }

    fun getDefaultColor(): Int? = defaultColor

    fun getFocusedColor(): Int? = focusedColor

    fun getEnabledColor(): Int? = enabledColor

    fun getPressedColor(): Int? = pressedColor

    /**
     * The states and colors arrays line up by index because both come from iterating the same map,
     * whose toMap result keeps insertion order.
     */
    fun toColorStateList(context: Context): ColorStateList {

        val stateColorMap = toStateColorMap()

        val states = stateColorMap.keys.toTypedArray()

        val colors = stateColorMap
                .values
                .map {
                    // Each id is resolved against the context's theme, so theme-dependent colors
                    // follow the current theme.
                    ResourcesCompat.getColor(context.resources, it, context.theme)
                }.toIntArray()

        return ColorStateList(states, colors)
    }

    /**
     * States are added in map order and StateListDrawable uses the first match, so pressed wins
     * over focused and enabled; each id is loaded as a drawable resource.
     */
    fun toStateListDrawable(context: Context) = StateListDrawable().also { drawable ->

        toStateColorMap().forEach { (states, color) ->
            drawable.addState(
                    states,
                    ResourcesCompat.getDrawable(context.resources, color, context.theme)
            )
        }
    }

}
