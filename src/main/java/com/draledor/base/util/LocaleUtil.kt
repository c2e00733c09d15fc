/*
 * Keeps the app language as a stored index into a fixed list of locales and applies it to a
 * context. initLanguageIndex seeds the index once. applyLocale reads the index on every call and
 * rewrites the context's resource configuration.
 */
package com.draledor.base.util

import android.app.Activity
import android.content.Context
import java.util.Locale

/**
 * The app language: an index stored under "user_language_index" (1, English, by default) and the
 * locale it stands for, applied to a context's resources.
 */
object LocaleUtil {
    private const val KEY = "user_language_index"

    /**
     * The stored value is a position in this list, so reordering or inserting entries changes the
     * language of users who have already chosen one.
     */
    private val locales = listOf(
        Locale.TRADITIONAL_CHINESE, Locale.ENGLISH, Locale("in", "ID"), Locale.KOREAN,
        Locale("es", "ES"), Locale.JAPAN, Locale("pt", "BR"), Locale("th", "TH"),
        Locale("fr", "FR"), Locale("fil", "PH"), Locale("ar", "EG"), Locale("de", "DE")
    )

    /** On first start the index follows the system language, when the app offers it. */
    fun initLanguageIndex() {
        // -1 marks an unset index; any stored value, even one out of range, stops the seeding.
        if (SharedPrefs.getInt(KEY, -1) != -1) return
        val system = Locale.getDefault()
        // Matches on language only: a system locale of es-MX picks index 4, and any Chinese system
        // locale picks index 0.
        val index = locales.indexOfFirst { it.language == system.language }
        SharedPrefs.putValue(KEY, if (index >= 0) index else 1)
    }

    fun applyLocale(activity: Activity) {
        // A stored index outside the list falls back to English.
        setLocale(activity, locales.getOrElse(SharedPrefs.getInt(KEY, 1)) { Locale.ENGLISH })
    }

    fun applyLocale(context: Context, locale: Locale) = setLocale(context, locale)

    @Suppress("DEPRECATION")
    fun setLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // Sets right-to-left layout for Arabic.
        configuration.setLayoutDirection(locale)
        // Changes this context's Resources in place; views that are already inflated keep their
        // current text.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
