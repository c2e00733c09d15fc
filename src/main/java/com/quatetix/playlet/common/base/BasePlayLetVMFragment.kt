/*
 * Base view-model fragment that shows the shared error layout, runs a retry spinner and reports
 * retry events. showError fills the error texts, shows or hides the activity's user info block,
 * wires the retry tap and then tracks a retry_show event. With adsEnabled true, a retry tap
 * records a per-subclass tag in SharedPrefs, starts the spinner directly and reruns initData;
 * otherwise it tracks a failed retry_click and calls showLoading. hideLoadingView, onResume and
 * onDestroy read retrying to decide whether the spinner stays.
 */
package com.quatetix.playlet.common.base

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.draledor.base.base.fragment.BaseBindVMFragment
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import viewext.throttleClick
abstract class BasePlayLetVMFragment<DB : ViewDataBinding, VM : BaseViewModel> :
    BaseBindVMFragment<DB, VM>() {

    private var retryText: TextView? = null
    private var loadingImage: ImageView? = null
    private var retrying = false
    private var loadingAnimation: Animation? = null

    /**
     * A subclass returns a non-empty tag to have retry taps stored under the key
     * retry_click_<tag>; the empty default skips that write.
     */
    open fun getRetryTag(): String {
        return ""
    }

    override fun getLayoutRes(): Int {
        return R.layout.common_error_layout
    }

    override fun hideLoadingView() {
        // The same guard as the other bases applies: with adsEnabled false, a pending retry keeps
        // the spinner and the retrying flag.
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
        // Only a subclass whose simple class name is exactly ProfileFragment fills in the nickname
        // and the formatted user id; every other subclass hides the block.
        if (this@BasePlayLetVMFragment::class.java.simpleName == "ProfileFragment") {
            userInfoLayout.visibility = View.VISIBLE
            userNameTV?.text = SharedPrefs.getString("user_name") ?: ""
            userIdTV?.text = String.format(getString(R.string.profile_user_id), SharedPrefs.getInt("user_id"))
        } else {
            userInfoLayout?.visibility = View.GONE
        }
        loadingAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.loading)
        val errorLayout = rootView?.findViewById<View>(R.id.error_layout)
        val retryLayout = errorLayout?.findViewById<RelativeLayout>(R.id.rl_retry)
        val title = errorLayout?.findViewById<TextView>(R.id.tv_error_msg)
        val tips = errorLayout?.findViewById<TextView>(R.id.tv_contact_us)
        retryText = errorLayout?.findViewById<TextView>(R.id.tv_retry)
        loadingImage = errorLayout?.findViewById<ImageView>(R.id.img_loading)
        title?.text = getString(R.string.network_connect_error_tip)
        tips?.text = getString(R.string.network_error_tips)

        retryLayout?.throttleClick {
            if (!retrying) {
                retrying = true
                if (BaseApplication.instance.adsEnabled) {
                    if (getRetryTag().isNotEmpty()) {
                        SharedPrefs.putValue(
                            "retry_click_" + getRetryTag(), true
                        )
                    }
                    // This calls showLoadingState instead of showLoading, so super.showLoading is
                    // not invoked on this path.
                    showLoadingState()
                    initData()
                } else {
                    // The else branch records the retry as unsuccessful before showing the
                    // spinner, and retrying then stays true.
                    EventTracker.instance.trackEventWithPairs(
                        "retry_click", arrayOf("is_success"), arrayOf("No")
                    )
                    showLoading()
                }
            }
        }
        errorLayout?.throttleClick {
        }
        // 区分首页和个人中心
        try {
            // The from value is Me for ProfileFragment and Home otherwise. The reason is the
            // cause's toString, which is the text "null" when the throwable or its cause is null.
            val from = if (this@BasePlayLetVMFragment::class.java.simpleName == "ProfileFragment") "Me" else "Home"
            EventTracker.instance.trackEventWithPairs(
                "retry_show", arrayOf("from", "reason"), arrayOf(from, throwable?.cause.toString())
            )
        } catch (e: Exception) {
            // Tracking failures are only logged, so showError still completes.
            AppLogger.log(e.toString())
        }

    }

    override fun showLoading() {
        if (BaseApplication.instance.adsEnabled) {
            super.showLoading()
        }
        showLoadingState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoadingView()
    }

    override fun onResume() {
        super.onResume()
        // A retry that is still pending restarts the spinner when the fragment resumes.
        if (retrying) {
            showLoading()
        }
    }

    /**
     * This is only the visual part of showLoading and needs showError to have run first; before
     * then, the views and animation are null and nothing changes.
     */
    fun showLoadingState() {
        retryText?.visibility = View.GONE
        loadingImage?.startAnimation(loadingAnimation)
        loadingImage?.visibility = View.VISIBLE
    }

}
