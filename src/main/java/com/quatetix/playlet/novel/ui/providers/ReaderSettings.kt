/*
 * Supplies the reader's look from one app-wide instance: body text size from a stored user offset,
 * fixed title sizes and margin, app fonts and background, no bold text and no battery display. The
 * instance is created lazily on the first getInstance call with the application as context. The
 * private constructor keeps other code from creating more instances.
 */
package com.quatetix.playlet.novel.ui.providers

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.spToPx
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.reader.readerlib.support.SharedPrefsReaderSettings

class ReaderSettings private constructor(context: Context) : SharedPrefsReaderSettings(context) {

    override fun getTextSize(): Int {
        // The stored user_font_size is added to a 16sp base before conversion to pixels, so a
        // stored 2 gives 18sp in pixels.
        return spToPx(AppContextHolder.getAppContext(), 16f + (SharedPrefs.getInt("user_font_size")))
    }

    override fun setTextSize(textSize: Int) {
        // The same value is saved under user_font_size, which getTextSize adds to its base, and is
        // then passed on to the parent settings.
        SharedPrefs.putValue("user_font_size",textSize)
        super.setTextSize(textSize)
    }

    override fun isBold(): Boolean {
        return false
    }

    override fun getTitleSize(): Int {
        return spToPx(AppContextHolder.getAppContext(), 16f)
    }

    override fun getTitleBottomMargin(): Int {
        return spToPx(AppContextHolder.getAppContext(), 40f)
    }

    override fun getChapterTitleSize(): Int {
        return 2
    }

    override fun getTypeface(): Typeface? {
        return ResourcesCompat.getFont(appContext, R.font.poppinsmedium)
    }

    override fun getDefaultTypeface(): Typeface? {
        return ResourcesCompat.getFont(appContext, R.font.poppinsregular)
    }

    override fun getBackground(): Drawable?{
       return ContextCompat.getDrawable(appContext, com.quatetix.playlet.novel.R.drawable.novel_read_bg)
    }

    override fun isShowBattery(): Boolean {
        return false
    }

    companion object {
        private val lazyInstance = lazy {
            ReaderSettings(BaseApplication.instance)
        }

        fun getInstance(): ReaderSettings {
            return lazyInstance.value
        }
    }
}
