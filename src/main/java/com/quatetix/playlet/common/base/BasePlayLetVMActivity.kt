/*
 * Base activity that pins the locale and font scale when its context is attached, shows the shared
 * error layout with a retry spinner, and broadcasts media-store changes as a toggling flag.
 * attachBaseContext applies the saved language index and then forces a font scale of 1.0. The
 * retry flow matches the home fragment: showError wires the back and retry buttons, a retry tap
 * sets retrying, and hideLoadingLayout and onResume consult that flag. The content observer is
 * registered in onCreate and removed in onDestroy before the superclass teardown.
 */
package com.quatetix.playlet.common.base

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import com.draledor.base.base.activity.BaseBindVMActivity
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.LocaleUtil
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.jeremyliao.liveeventbus.LiveEventBus
import viewext.throttleClick
import java.util.Locale

abstract class BasePlayLetVMActivity<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseBindVMActivity<DB, VM>() {
    private var retryText: TextView? = null
    private var loadingImage: ImageView? = null
    private var retrying = false
    private var loadingAnimation: Animation? = null
    /**
     * Only showError reads this, to decide whether the error layout's back button is shown, so it
     * must be set before the error appears.
     */
    var backVisible = false
    /**
     * Each accepted media-store change flips this value, so subscribers see alternating true and
     * false rather than a count.
     */
    private var screenShotPending = false
    private val screenShotObserver: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // The method returns early when ClickGuard.isFastClick reports a fast repeat, so
                // closely spaced notifications do not each flip the flag.
                if (ClickGuard.isFastClick()) {
                    return
                }
                screenShotPending = screenShotPending.not()
                // The value is posted on the screen_shot channel: the first accepted change posts
                // true and the next posts false.
                LiveEventBus.get("screen_shot", Boolean::class.java).post(screenShotPending)
            }
        }

    /**
     * 根据本地保存的语言下标切换语言
     */
    private fun applyLocale(context: Context) {
        val selectLanguageIndex =
            SharedPrefs.getInt("user_language_index", 1)
        // Index 1 is both the stored default and the fallback, so an unset value or an index
        // outside 0..11, such as 12, gives English, while index 4 gives Spanish (Spain).
        val locale = when (selectLanguageIndex) {
            0 -> Locale.TRADITIONAL_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale("in", "ID")
            3 -> Locale.KOREAN
            4 -> Locale("es", "ES")
            5 -> Locale.JAPAN
            6 -> Locale("pt", "BR")
            7 -> Locale("th", "TH")
            8 -> Locale("fr", "FR")
            9 -> Locale("fil", "PH")
            10 -> Locale("ar", "EG")
            11 -> Locale("de", "DE")
            else -> Locale.ENGLISH
        }
        LocaleUtil.setLocale(context, locale)
    }

    /**
     * 锁定字体缩放
     */
    private fun applyFontScale(context: Context?) {
        // A null context leaves the configuration untouched.
        context ?: return
        val resources = context.resources
        val configuration = resources.configuration
        // Only fontScale is overridden on the configuration passed to applyOverrideConfiguration,
        // so text sizes no longer follow the system font-size setting.
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    override fun hideLoadingLayout() {
        if (BaseApplication.instance.adsEnabled || !retrying) {
            super.hideLoadingLayout()
            retryText?.visibility = View.VISIBLE
            loadingImage?.clearAnimation()
            loadingImage?.visibility = View.GONE
            retrying = false
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to newBase before super.attachBaseContext attaches it to the
        // activity.
        applyLocale(newBase)
        super.attachBaseContext(newBase)
        // This runs after attaching but before the activity has created its resources, which is
        // while an override configuration is still accepted.
        applyFontScale(newBase)
    }

    override fun showError(throwable: Throwable?) {
        super.showError(throwable)
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading)
        val errorLayout = findViewById<View>(R.id.error_layout)
        val backBtn = errorLayout?.findViewById<AppCompatImageButton>(R.id.btn_back)
        val retryLayout = errorLayout?.findViewById<RelativeLayout>(R.id.rl_retry)
        val title = errorLayout?.findViewById<TextView>(R.id.tv_error_msg)
        val tips = errorLayout?.findViewById<TextView>(R.id.tv_contact_us)
        retryText = errorLayout?.findViewById<TextView>(R.id.tv_retry)
        loadingImage = errorLayout?.findViewById<ImageView>(R.id.img_loading)
        title?.text = getString(R.string.network_connect_error_tip)
        tips?.text = getString(R.string.network_error_tips)
        backBtn?.visibility = if (backVisible) View.VISIBLE else View.GONE
        backBtn?.throttleClick {
            finish()
        }
        retryLayout?.throttleClick {
            // A repeated tap during a pending retry does nothing, so only one reload or spinner
            // start happens per retry.
            if (!retrying) {
                retrying = true

                // With adsEnabled false, the tap only starts the spinner, and retrying stays set
                // so hideLoadingLayout keeps the spinner visible.
                if (BaseApplication.instance.adsEnabled) {
                    initData()
                } else {
                    showLoading()
                }
            }
        }
        errorLayout?.throttleClick {
        }
    }

    override fun showLoading() {
        if (BaseApplication.instance.adsEnabled) {
            super.showLoading()
        }
        retryText?.visibility = View.GONE
        loadingImage?.startAnimation(loadingAnimation)
        loadingImage?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true argument also delivers changes to descendant URIs, so changes to any item under
        // the external video collection reach the observer.
        contentResolver?.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, screenShotObserver
        )
    }

    override fun onDestroy() {
        // The observer is unregistered before super.onDestroy, so no further screen_shot events
        // are posted for this activity.
        contentResolver?.unregisterContentObserver(screenShotObserver)
        super.onDestroy()
        hideLoadingLayout()
        // The flag is cleared explicitly because hideLoadingLayout leaves it set when adsEnabled
        // is false and a retry is pending.
        retrying = false
    }

    override fun onResume() {
        super.onResume()
        if (retrying) {
            showLoading()
        }
    }

}
