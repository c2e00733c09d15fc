/*
 * Static text and view helpers. Each span builder copies the input into a SpannableString or
 * SpannableStringBuilder and finds target ranges, mostly with case-sensitive indexOf and in
 * highlightKeyword with quoted regex matches. It then stacks colour, bold, size, strikethrough,
 * image or click spans over those ranges. Colours and strings are resolved through
 * AppContextHolder's application context. Click spans do one of three things: open a web route
 * through TheRouter, start an email through EmailUtil, or forward to a caller's listener with
 * press colours given to QMUITouchableSpan. The other helpers set text direction, mirror views via
 * scaleX, copy to the clipboard, show toasts and build a Calendar timestamp.
 */
package com.quatetix.playlet.common.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.quatetix.playlet.common.base.BaseApplication
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.therouter.TheRouter
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

object TextSpanUtil {

    //显示自定义toast
    fun showTipToast(
        context: Context,
        tip: String
    ) {
        // Builds a new Toast on each call from an inflated custom layout. The tip goes into
        // tv_tip, and the toast sits at the bottom, lifted by 60dp converted to pixels by
        // SmartUtil.
        val toast = Toast(context)
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val toastView =
            layoutInflater.inflate(R.layout.common_toast_layout, null)
        val tvTip = toastView.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = tip
        toast.setView(toastView)
        toast.setGravity(Gravity.BOTTOM, 0, SmartUtil.dp2px(60f))
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    //邮箱链接点击
    fun createEmailLinkText(
        context: Context,
        tips: String,
        email: String,
        emailContent: String
    ): CharSequence {
        val text = SpannableString(tips)
        // Case-sensitive, and only the first occurrence is styled. If email is absent, the tips
        // come back with no spans. Example: tips "write to X now" with email "X" gets colour and
        // click on range 9..10.
        val startIndex = tips.indexOf(email, 0, false)
        if (startIndex != -1) {
            //设置高亮样式
            text.setSpan(
                ForegroundColorSpan(getColor(R.color.color_BE65FF)),
                startIndex,
                startIndex + email.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //设置点击
            text.setSpan(
                EmailClickSpan(context, emailContent),
                startIndex,
                startIndex + email.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return text
    }

    fun copyToClipboard(context: Context, content: String, @LayoutRes customLayoutRes: Int = -1) {
        try {
            // The copy happens first. The toast below has its own try, so a toast failure is
            // swallowed and never reaches the outer catch, which logs any other error.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", content)
            clipboard.setPrimaryClip(clip)
            // Gravity and offsets come from the base helpers and are passed, with customLayoutRes,
            // to createToast on the application context rather than the caller's context.
            val gravity = getGravity()
            val xOffset = getXOffset()
            val yOffset = getYOffset()
            val appContext = AppContextHolder.getAppContext()
            // toast 显示失败时忽略
            try {
                appContext.createToast(
                    customLayoutRes,
                    Toast.LENGTH_SHORT,
                    gravity,
                    xOffset,
                    yOffset
                ).show()
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    // 协议文本：cusPrivacy1 跳转服务协议，cusPrivacy2（最后一次出现）跳转隐私政策
    fun createAgreementText(
        agreementText: String,
        cusPrivacy1: String,
        cusPrivacy2: String,
        colorRes: Int
    ): CharSequence {
        val text = SpannableString(agreementText)
        val color = getColor(colorRes)
        // The service span uses the first occurrence of cusPrivacy1, and the privacy span uses the
        // last occurrence of cusPrivacy2. When both phrases are equal, they land on different
        // occurrences. Both phrases are expected to appear in agreementText, and both ranges get
        // the same colour.
        val serviceStart = agreementText.indexOf(cusPrivacy1)
        text.setSpan(
            ServiceLinkSpan(),
            serviceStart,
            serviceStart + cusPrivacy1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(color),
            serviceStart,
            serviceStart + cusPrivacy1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyStart = agreementText.lastIndexOf(cusPrivacy2)
        text.setSpan(
            PrivacyLinkSpan(),
            privacyStart,
            privacyStart + cusPrivacy2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(color),
            privacyStart,
            privacyStart + cusPrivacy2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * Opens the privacy page through the common web route. The draw state drops the underline and
     * the background, and since super is not called, the text colour comes from the
     * ForegroundColorSpan set on the same range.
     */
    private class PrivacyLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://portal.example/privacy").navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }
    }

    /**
     * Same as the privacy span but opens the service page, and only the underline is removed.
     */
    private class ServiceLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            TheRouter.build("/common/web")
                .withString("webUrl", "https://portal.example/service").navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Fetched from the application context on each access rather than cached.
     */
    val resources2: Resources
        get() = AppContextHolder.getAppContext().resources

    fun getString2(@StringRes res: Int): String {
        return resources2.getString(res)
    }

    /**
     * Supplies arg as the single format argument of the string resource.
     */
    fun getFormattedString(@StringRes res: Int, arg: Any?): String {
        return resources2.getString(res, arg)
    }

    fun isArabic(): Boolean {
        // Compares the stored language code exactly. A missing preference counts as not Arabic.
        val language = SharedPrefs.getString("language")
        return (language ?: "") == "ar"
    }


    /**
     * These direction setters only overwrite textDirection. Layout direction and gravity are left
     * as they are.
     */
    fun setTextDirectionLtr(textView: TextView) {
        textView.textDirection = View.TEXT_DIRECTION_LTR
    }

    // 设置TextView为RTL
    fun setTextDirectionRtl(textView: TextView) {
        textView.textDirection = View.TEXT_DIRECTION_RTL
    }

    /**
     * Applies RTL to each view in order. An empty list does nothing.
     */
    fun setAllTextDirectionRtl(textViews: List<TextView>) {
        for (textView in textViews) {
            textView.textDirection = View.TEXT_DIRECTION_RTL
        }
    }

    fun setAllTextDirectionLtr(textViews: List<TextView>) {
        for (textView in textViews) {
            textView.textDirection = View.TEXT_DIRECTION_LTR
        }
    }

    fun getDateMillis(year: Int, month: Int, date: Int): Long {
        // Calendar.set changes only year, month and day, so the current time of day and zone from
        // getInstance remain. Month is zero-based, so 0 is January, and a day past the month's end
        // rolls over under the default lenient calendar.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, date)
        return calendar.timeInMillis
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun createImageTextSpan(text: String, drawable: Drawable?): SpannableString {
        // The image span covers index 0..1, so text needs at least one character, which is drawn
        // as the image. The drawable is sized to its minimum width and height, and ALIGN_CENTER is
        // why API 29 is required.
        val spannableString = SpannableString(text)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val imageSpan =
            drawable?.let { ImageSpan(it, ImageSpan.ALIGN_CENTER) }
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @SuppressLint("NewApi")
    fun highlightKeyword(highlight: String, txt: String, color: Int): SpannableString {
        return try {
            // The first pass matches lowercase copies made with Locale.ROOT, so keyword "ELL" in
            // "Hello" colours 1..4. Pattern.quote makes regex characters in the keyword literal,
            // and the indexes found are applied to the original txt.
            val lowerCaseTxt = txt.lowercase(Locale.ROOT)
            val lowerCaseKeyword = highlight.lowercase(Locale.ROOT)
            val sp = SpannableString(txt)
            Pattern.compile(Pattern.quote(lowerCaseKeyword)).matcher(lowerCaseTxt).also {
                while (it.find()) {
                    val startIndex = it.start()
                    val endIndex = it.end()
                    sp.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // 繁体转换
            val simpTxt = ChineseConvertUtil.toSimplified(txt)
            // The second pass repeats the match on the simplified forms of both strings, so a
            // traditional keyword can find simplified text and the reverse. Its indexes also go
            // onto the original txt, and overlapping hits just stack colour spans. If conversion
            // fails, the strings come back unchanged and this pass becomes a case-sensitive match.
            val simpKeyword = ChineseConvertUtil.toSimplified(highlight)
            Pattern.compile(Pattern.quote(simpKeyword)).matcher(simpTxt).also {
                while (it.find()) {
                    val startIndex = it.start()
                    val endIndex = it.end()
                    sp.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            sp
        } catch (e: Exception) {
            // Any error is logged and yields the plain text without highlights.
            AppLogger.logError(e.toString())
            SpannableString(txt)
        }
    }

    // text里有多个highlight
    // highlight加粗加大
    // highlight全部高亮
    // 没加粗的都是标准字体
    fun highlightBoldAll(
        text: String,
        color: Int,
        size: Int,
        vararg highlight: String
    ): SpannableStringBuilder {
        // Each highlight is searched case-sensitively, and after a hit the search resumes at its
        // end, so hits never overlap: "aa" in "aaa" styles only 0..2. Every hit gets colour, bold
        // and an absolute size in dp.
        val spannableStringBuilder = SpannableStringBuilder(text)
        for (str in highlight) {
            var start = text.indexOf(str, 0, false)
            while (start > -1) {
                val end = start + str.length
                // 设置高亮色
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置加粗
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置大小
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(size, true),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(str, end, false)
            }
        }
        return spannableStringBuilder
    }


    /**
     * createEmailLinkText, createAgreementText and createClickableHighlight resolve their colour
     * resources here, through the application context.
     */
    fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes)
    }


    // text里有多个highlight
    // highlight加粗加大
    // highlight第一个高亮
    // 没加粗的都是标准字体
    fun highlightFirst(
        text: String,
        color: Int,
        isLargeFont: Boolean = true,
        vararg highlight: String
    ): SpannableStringBuilder {
        // Only the first case-sensitive occurrence of highlight[0] is styled, so highlight needs
        // at least one entry. The match is coloured and bold, and sized 18dp when isLargeFont is
        // true.
        val spannableStringBuilder = SpannableStringBuilder(text)
        val start = text.indexOf(highlight[0], 0, false)
        if (start != -1) {
            // 设置高亮色
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                start,
                start + highlight[0].length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置加粗
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + highlight[0].length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置大小
            if (isLargeFont) {
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(18, true),
                    start,
                    start + highlight[0].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }


    fun strikethrough(text: String): SpannableStringBuilder {
        // The strikethrough covers the whole text.
        val stringBuilder = SpannableStringBuilder(text)
        stringBuilder.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    // 如果多个highlight，显示不同的字体大小，如果加粗
    fun highlightWithSize(
        text: String,
        size: Int,
        isBold: Boolean = false,
        vararg highlight: String
    ): SpannableStringBuilder {
        // Uses the same non-overlapping scan as highlightBoldAll but applies only size in dp and
        // optional bold, with no colour. One log line is written per highlight entry.
        val stringBuilder = SpannableStringBuilder(text)
        for (e in highlight) {
            AppLogger.log("generateDiffTxtSizeSp")
            var start = text.indexOf(e, 0, false)
            while (start > -1) {
                val end = start + e.length
                if (isBold) {
                    // 设置加粗
                    stringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 设置大小
                stringBuilder.setSpan(
                    AbsoluteSizeSpan(size,true),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(e, end, false)
            }
        }
        return stringBuilder
    }


    /**
     * Passes the TextView and the normal and pressed text and background colours to
     * QMUITouchableSpan. A click only forwards to the optional listener, so with a null listener
     * clicking does nothing.
     */
    private class LinkClickSpan(
        view: TextView?,
        normalTextColor: Int,
        pressedTextColor: Int,
        private val listener: View.OnClickListener?,
        normalBackgroundColor: Int,
        pressedBackgroundColor: Int
    ) : QMUITouchableSpan(
        view,
        normalTextColor,
        pressedTextColor,
        normalBackgroundColor,
        pressedBackgroundColor
    ) {
        override fun onSpanClick(widget: View) {
            listener?.onClick(widget)
        }
    }


    // 可点击的彩色文本
    fun createClickableHighlight(
        view: TextView?,
        text: String,
        highlight: String,
        normalTextColor: Int,
        pressedTextColor: Int,
        listener: View.OnClickListener?
    ): SpannableString {
        // Each non-overlapping, case-sensitive occurrence gets its own LinkClickSpan sharing one
        // listener, with a transparent background in both the normal and pressed states.
        val sp = SpannableString(text)
        var start = text.indexOf(highlight, 0, false)
        while (start > -1) {
            val end = start + highlight.length
            sp.setSpan(
                LinkClickSpan(
                    view,
                    normalTextColor,
                    pressedTextColor,
                    listener,
                    getColor(com.draledor.base.R.color.color_transparent),
                    getColor(com.draledor.base.R.color.color_transparent)
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(highlight, end, false)
        }
        return sp
    }

    fun highlightColor(
        text: String,
        color: Int,
        isAll: Boolean = true,
        vararg highlight: String
    ): SpannableString {
        // With isAll true, every occurrence of every word is coloured. With isAll false, the
        // method returns right after the first hit, so only the first occurrence of the first word
        // found is coloured. Example: words ("x", "b") in "abab" with isAll false colours only
        // 1..2.
        val spannableString = SpannableString(text)
        val word = highlight
        for (wordItem in word) {
            var start = text.indexOf(wordItem, 0, false)
            while (start > -1) {
                val end = start + wordItem.length
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = if (isAll) text.indexOf(wordItem, end, false) else return spannableString
            }
        }
        return spannableString
    }

    /**
     * A scaleX of 1 undoes the horizontal flip set by mirrorImage. A null view is skipped.
     */
    fun resetMirror(view: ImageView?) {
        view?.scaleX = 1f
    }

    fun mirrorImage(view: ImageView?) {
        // mirror horizontally
        view?.scaleX = -1f
    }

    fun applyLtr(view: TextView) {
        view.textDirection = View.TEXT_DIRECTION_LTR
    }

    fun applyRtl(view: TextView) {
        view.textDirection = View.TEXT_DIRECTION_RTL
    }

    fun applyBackgroundMirror(view: View, drawable: Drawable?) {
        // With isAutoMirrored set, the drawable flips itself when the view lays out right-to-left,
        // without changing the view's scale.
        drawable?.isAutoMirrored = true
        view.background = drawable
    }


    /**
     * A click opens a feedback email with the given body through EmailUtil. The link is
     * underlined, and its colour comes from the ForegroundColorSpan set with it.
     */
    private class EmailClickSpan(
        private val mContext: Context,
        private val mEmailContent: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            EmailUtil.sendEmail(
                mContext,
                arrayOf("support@mail.example"),
                "feedback",
                mEmailContent
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

        /**
         * Same horizontal flip as mirrorImage but for any View. A null view is skipped.
         */
        fun mirrorView(view: View?) {
            // mirror horizontally
            view?.scaleX = -1f
        }

}
