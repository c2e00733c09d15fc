/*
 * Shows the About Us screen: two rows open pages through the app's web route, a third opens a
 * star-rating dialog, and leaving the screen may show an interstitial ad. The ad is asked to load
 * by posting quitInterstitial on one LiveEventBus key during widget setup. On exit, the same
 * object is posted on a second key to show it. The title bar back button and system back both go
 * through exitWithInterstitial. Low-star feedback is sent through ProfileViewModel, and a toast
 * appears each time its params live data emits.
 */
package com.quatetix.playlet.profile.ui.activity

import android.view.View
import android.widget.Toast

import com.bytedance.applog.tracker.Tracker
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.InterstitialInfo
import com.quatetix.playlet.common.model.InterstitialScene
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.RatingStarDialog
import com.quatetix.playlet.profile.databinding.ProfileActivityAboutUsBinding
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter

import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint

import session.UserSession

@AndroidEntryPoint
@Route(path = "/profile/activity_about_us")
class AboutUsActivity : Hilt_AboutUsActivity<ProfileActivityAboutUsBinding, ProfileViewModel>() {

    /**
     * One instance serves both the load request and the show request, so both events name the same
     * scene.
     */
    private val quitInterstitial = InterstitialInfo(InterstitialScene.QUIT_ABOUT_US)

    override fun getBarTitle(): String = getString(com.draledor.common.R.string.profile_title_about_us)

    override fun getLeftClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // The click is reported to the Tracker analytics before the exit path runs.
            Tracker.onClick(it)
            exitWithInterstitial()
        }
    }

    override fun isTitleBarEnabled(): Boolean = true

    override fun getLayoutRes(): Int = com.quatetix.playlet.profile.R.layout.profile_activity_about_us

    override fun initListener() {
        super.initListener()
        binding.userAgreement.setOnClickListener {
            Tracker.onClick(it)
            TheRouter.build("/common/web")
                .withString("webUrl", "https://site.example/service")
                .navigation()
            // The analytics event fires after navigation has been requested.
            EventTracker.instance.trackEventWithPairs("function_click_agreement")
        }

        binding.privacy.setOnClickListener {
            Tracker.onClick(it)
            TheRouter.build("/common/web")
                .withString("webUrl", "https://site.example/privacy")
                .navigation()
            EventTracker.instance.trackEventWithPairs("function_click_policy")
        }

        // The rate row opens the rating dialog. Over 3 stars goes to the store review. 3 or
        // fewer stars with text posts both as feedback, e.g. star=2, content="slow". Low stars
        // with an empty comment send nothing.
        binding.rate.setOnClickListener {
            Tracker.onClick(it)
            // A fresh dialog is built on every tap, so no listener carries over from an earlier
            // one.
            val starDialog = RatingStarDialog.newInstance()
            starDialog.setSubmitListener { star, comment ->
                if (star > 3) {
                    AppStoreReview.requestReview(this@AboutUsActivity)
                } else if (comment.isNotEmpty()){
                    val map = mutableMapOf<String, Any>()
                    map["star"] = star
                    map["content"] = comment
                    viewModel.submitParams(map)
                }
            }
            starDialog.setType("Me")
            starDialog.show(supportFragmentManager, "RatingStarDialog")
        }
    }

    override fun initRequest() {
        super.initRequest()
        // The emitted value is ignored, and every emission shows the same success toast.
        viewModel.getParamsLiveData().observeLiveData {
            Toast.makeText(this, com.draledor.common.R.string.rate_success, Toast.LENGTH_SHORT).show()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Asks for the quit-scene ad to load as soon as the widgets are set up, well before any
        // exit posts the show request.
        LiveEventBus.get<Any>("request_load_max_interstitial_ad").post(quitInterstitial)

        // In Arabic, the three row arrows and the title bar back view are mirrored to match
        // right-to-left reading.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.arrowAgreement)
            TextSpanUtil.mirrorImage(binding.arrowPrivacy)
            TextSpanUtil.mirrorImage(binding.arrowRate)
            TextSpanUtil.mirrorView(titleBar.getLeftView())
        }
    }

    private fun exitWithInterstitial() {
        // A logged-out user gets the show request and the screen closes 500 ms later, using the
        // view's handler for the delay. A logged-in user leaves at once with no ad.
        if (!UserSession.isLoggedIn()) {
            LiveEventBus.get<Any>("request_show_max_interstitial_ad").post(quitInterstitial)
            binding.arrowAgreement.postDelayed(
                { finish() },
                500
            )
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitWithInterstitial()
    }

    fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
