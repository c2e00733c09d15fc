/*
 * Wraps one SharedPreferences file, "limit_config", opened from the first context passed to any
 * method and cached in prefs for every later call, so later context arguments are ignored. Getters
 * fall back to the supplied default, or to false or "" where none is given. Setters write one key
 * with apply(), so the new value is visible in memory at once and is written to disk
 * asynchronously.
 */
package com.quatetix.playlet.common.util

import android.content.Context
import android.content.SharedPreferences

object LimitConfigPrefs {

    private var prefs: SharedPreferences? = null

    fun clearAll(context: Context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // Removes every key in the file, including keys written outside this object.
        prefs?.edit()?.clear()?.apply()
    }

    fun getBoolean(context: Context, key: String?): Boolean {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // A missing key gives false, and a key stored as another type throws ClassCastException.
        return prefs?.getBoolean(key, false) ?: false
    }

    fun getBooleanWithDefault(context: Context, key: String?, def: Boolean): Boolean {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // The elvis default is used only if prefs is still null, and a missing key already yields
        // def.
        return prefs?.getBoolean(key, def) ?: def
    }

    fun getFloat(context: Context, key: String?, def: Float): Float {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        return prefs?.getFloat(key, def) ?: def
    }

    fun getInt(context: Context, key: String?, def: Int): Int {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        return prefs?.getInt(key, def) ?: def
    }

    fun getLong(context: Context, key: String?, def: Long): Long {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        return prefs?.getLong(key, def) ?: def
    }

    fun getString(context: Context, key: String?): String? {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // A missing key gives "", and so does a key that was written with a null value.
        return prefs?.getString(key, "")
    }

    fun getStringWithDefault(context: Context, key: String?, def: String?): String? {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        return prefs?.getString(key, def) ?: def
    }

    fun putBoolean(context: Context, key: String?, value: Boolean) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // Inside the scope block, apply() resolves to the Editor member, so the edit is committed
        // just as in the chained setters.
        prefs?.edit()?.apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun putFloat(context: Context, key: String?, value: Float) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        prefs?.edit()?.putFloat(key, value)?.apply()
    }

    fun putInt(context: Context, key: String?, value: Int) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(context: Context, key: String?, value: Long) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun putString(context: Context, key: String?, value: String?) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("limit_config", Context.MODE_PRIVATE)
        }
        // A null value removes the key, as SharedPreferences treats putString(key, null) as
        // remove.
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
