/*
 * Base for the app's view-model activities with a dark loading and error screen. Before the base
 * context is attached, it applies the saved language and forces a font scale of 1. While the
 * activity exists, it watches external video media and posts a toggled flag on the screen_shot
 * event channel. The error screen's retry button either reloads data or only shows the spinner,
 * depending on whether ads are enabled. The retrying flag then decides whether hideLoadingLayout
 * may hide the spinner and whether onResume shows it again.
 */
package com.quatetix.playlet.common.base

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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
import com.airbnb.lottie.LottieAnimationView
import com.draledor.base.base.activity.BaseBindVMActivity
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.LocaleUtil
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.jeremyliao.liveeventbus.LiveEventBus
import viewext.throttleClick
import java.util.Locale

abstract class BaseDarkPlayLetVMActivity<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseBindVMActivity<DB, VM>() {

    /**
     * True from a retry tap until hideLoadingLayout runs through or the activity is destroyed;
     * while true, further retry taps are ignored.
     */
    private var retrying = false

    private var loadingAnimation: Animation? = null

    private var retryText: TextView? = null

    private var loadingImage: ImageView? = null

    private var backButtonVisible = false

    /**
     * Flipped on every accepted change, so the posted values alternate true, false, true rather
     * than describing any single event.
     */
    private var screenShotting: Boolean = false
    private val screenShotObserver: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // Changes that ClickGuard reports as too fast are dropped without flipping the
                // flag.
                if (ClickGuard.isFastClick()) {
                    return
                }
                screenShotting = !screenShotting
                LiveEventBus.get("screen_shot", Boolean::class.java).post(screenShotting)
            }
        }

    @SuppressLint("NewApi")
    private fun resetFontScale(context: Context?) {
        if (context == null) {
            return
        }
        val config = context.resources.configuration
        // Pinning the font scale to 1 keeps the system font size setting from resizing this
        // activity's text.
        config.fontScale = 1.0f

        applyOverrideConfiguration(config)
    }

    private fun applyLanguage(context: Context) {
        val localeList = SharedPrefs
        // Index 1, English, is the default when nothing is saved, and any unknown index also falls
        // back to English.
        val index = localeList.getInt("user_language_index", 1)
        val locale = when (index) {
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
            11 -> Locale("de", "DE")//ALMAN

            else -> Locale.ENGLISH
        }
        LocaleUtil.applyLocale(context, locale)
    }

    override fun hideLoadingLayout() {
        // With ads off, a retry only shows the spinner, so hiding is skipped while retrying to
        // keep that spinner visible.
        if (!BaseApplication.instance.adsEnabled && retrying) {
            return
        }
        super.hideLoadingLayout()
        retryText?.visibility = View.VISIBLE
        loadingImage?.clearAnimation()
        loadingImage?.visibility = View.GONE
        retrying = false
    }

    override fun attachBaseContext(newBase: Context) {
        // The language is applied to newBase before super attaches it, and the font override
        // follows right after, before the activity's resources are read.
        applyLanguage(newBase)
        super.attachBaseContext(newBase)
        resetFontScale(newBase)
    }

    override fun showError(throwable: Throwable?) {
        super.showError(throwable)
        // loadingAnimation and loadingImage are both set only here, so before the first error
        // screen the spinner calls in showLoading find no image.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading)
        val errorView = findViewById<View>(R.id.error_layout)
        val btn_back = errorView?.findViewById<AppCompatImageButton>(R.id.btn_back)
        val rl_retry = errorView?.findViewById<RelativeLayout>(R.id.rl_retry)
        retryText = errorView?.findViewById<TextView>(R.id.tv_retry)
        loadingImage = errorView?.findViewById<ImageView>(R.id.img_loading)
        val tv_error_msg = errorView?.findViewById<TextView>(R.id.tv_error_msg)
        tv_error_msg?.text = getString(R.string.network_connect_error_tip)
        val tv_contact_us = errorView?.findViewById<TextView>(R.id.tv_contact_us)
        tv_contact_us?.text = getString(R.string.network_error_tips)
        // Hidden unless backButtonVisible is true, and that flag starts false.
        btn_back?.visibility = if (backButtonVisible) View.VISIBLE else View.GONE
        btn_back?.throttleClick {
            finish()
        }
        rl_retry?.throttleClick {
            // The guard stops repeated taps from starting a second reload while one is still
            // running.
            if (!retrying) {
                retrying = true
                if (BaseApplication.instance.adsEnabled) {
                    initData()
                } else {
                    showLoading()
                }
            }
        }
        // 拦截错误页的点击, 避免穿透到下层
        errorView?.throttleClick { }
    }

    override fun showLoading() {
        // The full Lottie loading layout appears only with ads enabled, while the error screen's
        // own spinner image is shown either way.
        if (BaseApplication.instance.adsEnabled) {
            val layout: View = findViewById(R.id.loading_layout)
            layout.visibility = View.VISIBLE
            val animationView: LottieAnimationView = findViewById(R.id.lav_loading)
            animationView.setAnimation(R.raw.loading_black)
            animationView.repeatCount = ValueAnimator.INFINITE
            animationView.playAnimation()
        }
        retryText?.visibility = View.GONE
        loadingImage?.startAnimation(loadingAnimation)
        loadingImage?.visibility = View.VISIBLE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with notifyForDescendants set to true, so changes to any item under the
        // external video collection reach the observer; onDestroy unregisters it.
        contentResolver?.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            true,
            screenShotObserver
        )
    }

    override fun onDestroy() {
        contentResolver?.unregisterContentObserver(screenShotObserver)
        super.onDestroy()
        // hideLoadingLayout returns early when ads are off and a retry is running, so retrying is
        // cleared again afterwards.
        hideLoadingLayout()
        retrying = false
    }

    override fun onResume() {
        super.onResume()
        // A retry still pending when the activity resumes shows the spinner again.
        if (retrying) showLoading()
    }

}
