/*
 * Base fragment for home-style screens that shows the shared error layout and drives its retry
 * spinner. showError fills the error texts, loads the loading animation and captures the retry
 * label and spinner image. A retry tap sets retrying and then either reruns initData or calls
 * showLoading, depending on BaseApplication.instance.adsEnabled. hideLoadingView and onResume read
 * the same retrying flag, so a retry started while adsEnabled is false keeps its spinner until the
 * flag clears.
 */
package com.quatetix.playlet.common.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.draledor.base.base.fragment.BaseBindFragment
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import viewext.throttleClick
abstract class BaseHomeViewFragment<DB : ViewDataBinding> : BaseBindFragment<DB>() {

    /**
     * These views are captured from the error layout in showError and are null before the first
     * error, so the null-aware calls in showLoading and hideLoadingView change nothing until then.
     */
    private var retryText: TextView? = null
    private var loadingImage: ImageView? = null
    /**
     * A retry tap sets this flag, and only hideLoadingView clears it, when that call passes its
     * guard.
     */
    private var retrying = false
    private var loadingAnimation: Animation? = null

    override fun getLayoutRes(): Int {
        return R.layout.common_error_layout
    }

    override fun hideLoadingView() {
        // With adsEnabled false, a pending retry blocks the hide: after a retry tap, retrying is
        // true, so this call returns without stopping the spinner.
        if (BaseApplication.instance.adsEnabled || !retrying) {
            super.hideLoadingView()
            retryText?.visibility = View.VISIBLE
            loadingImage?.clearAnimation()
            loadingImage?.visibility = View.GONE
            retrying = false
        }
    }

    override fun showError(throwable: Throwable?) {
        super.showError(throwable)
        // 个人中心页面需要显示用户信息
        val userInfoLayout = requireActivity().findViewById<RelativeLayout>(R.id.rl_user_info)
        val userNameTV = userInfoLayout?.findViewById<TextView>(R.id.tv_user_nickname)
        val userIdTV = userInfoLayout?.findViewById<TextView>(R.id.tv_user_id)
        // The match is on the runtime class's simple name, so only a subclass named exactly
        // ProfileFragment shows the activity's user info block; every other subclass hides it.
        if (this@BaseHomeViewFragment::class.java.simpleName == "ProfileFragment") {
            userInfoLayout?.visibility = View.VISIBLE
            userNameTV?.text = SharedPrefs.getString("user_name") ?: ""
            userIdTV?.text = String.format(getString(R.string.profile_user_id), SharedPrefs.getInt("user_id"))
        } else {
            userInfoLayout?.visibility = View.GONE
        }
        loadingAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.loading)
        val errorLayout = view?.findViewById<View>(R.id.error_layout)

        val retryLayout = errorLayout?.findViewById<RelativeLayout>(R.id.rl_retry)
        val title = errorLayout?.findViewById<TextView>(R.id.tv_error_msg)
        val tips = errorLayout?.findViewById<TextView>(R.id.tv_contact_us)
        retryText = errorLayout?.findViewById<TextView>(R.id.tv_retry)
        loadingImage = errorLayout?.findViewById<ImageView>(R.id.img_loading)
        title?.text = getString(R.string.network_connect_error_tip)
        tips?.text = getString(R.string.network_error_tips)

        retryLayout?.throttleClick {
            // Taps that arrive while a retry is already pending are ignored, so initData or
            // showLoading runs once per retry.
            if (!retrying) {
                retrying = true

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

    override fun onDestroy() {
        super.onDestroy()
        hideLoadingView()
    }

    override fun onResume() {
        super.onResume()
        // When the screen returns while a retry is still pending, the spinner animation is started
        // again.
        if (retrying) {
            showLoading()
        }
    }
}
