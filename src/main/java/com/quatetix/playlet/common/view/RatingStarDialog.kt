/*
 * Presents a star-rating dialog with an optional comment box and reports the result to the caller.
 * Setters supply the reward coins, a type string used in analytics, and the submit and dismiss
 * listeners before the views are built. initViews may toast the coin reward, logs the show event
 * and styles the tip text. The rating listener clamps the stars and decides whether the comment
 * box is visible. Submitting passes the rating and comment to the listener, logs the grade, stores
 * a has_submit flag and dismisses, and every dismissal ends in the dismiss listener.
 */
package com.quatetix.playlet.common.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RatingBar
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.draledor.common.databinding.DialogRateStarsBinding
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.TextSpanUtil
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
@AndroidEntryPoint
class RatingStarDialog : BaseBindDialog<DialogRateStarsBinding>() {

    /**
     * Set once any rating that truncates to 3 or less is seen, and never cleared, so the comment
     * box stays visible even if the rating is raised again.
     */
    private var commentShown: Boolean = false
    private var submitListener: ((rating: Int, comment: String) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * When this is zero, no reward toast is shown.
     */
    private var coins: Int = 0
    private var type: String = ""

    companion object {
        fun newInstance(): RatingStarDialog {
            return RatingStarDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rate_stars
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    override fun initViews() {
        super.initViews()
        // The reward string is formatted with the coin count and shown as a toast, placed with the
        // values from getGravity, getXOffset and getYOffset.
        if (coins != 0){
            val text = String.format(getString(R.string.reward_got_coins), coins)
            (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
        }

        EventTracker.instance.trackEventWithPairs(
            "reviews_show",
            arrayOf("type"),
            arrayOf(type)
        )

        val rateTip = getString(R.string.rate_tip)
        val rateTipColor = TextSpanUtil.getColor(R.color.color_FFED9C)
        val rateTipContent = getString(R.string.rate_tip_)
        val span = TextSpanUtil.highlightFirst(
            rateTip, rateTipColor, false, rateTipContent
        )
        binding.rateTip.text = span
    }

    override fun initListeners() {
        super.initListeners()
        binding.ratingBar.setOnRatingBarChangeListener{ ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
            Tracker.onRatingChanged(ratingBar, rating, fromUser)
            // Ratings that truncate to 0, such as 0.5, are raised to one star; setting the rating
            // fires this listener again with 1.
            if (rating.toInt() <= 0) binding.ratingBar.rating = 1f
            // Because of truncation, 3.5 counts as 3 and shows the comment box, while 4 and up
            // hide it only if it was never shown.
            if (rating.toInt() > 3) {
                if (!commentShown) binding.commentInput.visibility = View.GONE
            }else {
                commentShown = true
                binding.commentInput.visibility = View.VISIBLE
            }
        }
        binding.submitButton.setOnClickListener { view ->
            Tracker.onClick(view)
            submitListener?.invoke(
                binding.ratingBar.rating.toInt(),
                binding.commentInput.text.toString()
            )

            EventTracker.instance.trackEventWithPairs(
                "reviews_click",
                arrayOf("grade", "type"),
                arrayOf(binding.ratingBar.rating.toInt().toString(), type)
            )

            // Only the submit path writes this flag; closing with the icon leaves it unchanged.
            LimitConfigPrefs.putBoolean(requireContext(), "has_submit", true)

            dismiss()
        }

        binding.imgClose.throttleClick {
            dismiss()
        }
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setCoins(coins: Int) {
        this.coins = coins
    }

    fun setSubmitListener(callback: (rating: Int, comment: String) -> Unit) {
        submitListener = callback
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Runs for every dismissal route, including submit, the close icon and cancellation, after the
     * base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }


}
