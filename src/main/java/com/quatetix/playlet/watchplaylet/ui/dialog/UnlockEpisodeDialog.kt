/*
 * Asks the user to spend coins to unlock one episode. It shows the price and a highlighted balance
 * of coins and bonus, and offers an auto-unlock toggle. The caller hands in the episode detail
 * through arguments or setEpisodeDetail. It also registers callbacks. The unlock button reports
 * the toggle state and the book and chapter ids, then closes the dialog.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.content.DialogInterface
import callback.ConfirmCallback
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogUnlockEpisodeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean

class UnlockEpisodeDialog : BaseBindDialog<WatchplayletDialogUnlockEpisodeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.watchplaylet_dialog_unlock_episode
    }

    private var autoCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives the auto-unlock toggle state, the book id and the chapter id when the unlock button
     * is pressed.
     */
    private var confirmCallback: ConfirmCallback<Boolean, Int, Int, Unit>? = null
    private var episodeDetail: EpisodeDetailBean? = null

    override fun initListeners() {
        super.initListeners()
        binding.unlockButton.setOnClickListener {
            Tracker.onClick(it)
            // Missing book or chapter ids are sent as 0, and the dialog closes right after the
            // callback returns.
            confirmCallback?.invoke(binding.statusText.isSelected, episodeDetail?.bookInfo?.bookId ?: 0, episodeDetail?.chapterInfo?.chapterId ?: 0);
            dismiss()
        }
        binding.statusText.setOnClickListener {
            Tracker.onClick(it)
            if (it.isSelected) {
                autoCallback?.invoke(it.isSelected)
            } else {
                it.isSelected = !it.isSelected
                autoCallback?.invoke(false)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Read under the key "episodeDetail", the same key SelectEpisodeDialog uses for its detail
        // argument.
        episodeDetail = arguments?.getParcelable("episodeDetail")
        binding.episodeDetail = episodeDetail;
        binding.costCoinText.text = episodeDetail?.price?.toString()
        // Fills the localized template with the coin and bonus amounts; a null amount is passed on
        // as null.
        val balanceText = String.format(
            getString(com.draledor.common.R.string.pop_and_bonus),
            episodeDetail?.userPopCoins?.toString(),
            episodeDetail?.userBonus?.toString()
        )
        // Highlight the coin and bonus amounts inside the balance text
        binding.remainCoinText.text = TextSpanUtil.highlightWithSize(
            balanceText,
            12,
            true,
            *arrayOf(
                episodeDetail?.userPopCoins?.toString() ?: "",
                episodeDetail?.userBonus?.toString() ?: ""
            )
        )
    }

    /**
     * Writes to the binding, so it can only be called once the view exists; the balance is
     * replaced by the plain userCoin value without highlighting.
     */
    fun setEpisodeDetail(episodeDetailBean: EpisodeDetailBean?) {
        this.episodeDetail = episodeDetailBean
        binding.episodeDetail = episodeDetailBean;
        binding.costCoinText.text = episodeDetailBean?.price?.toString()
        binding.remainCoinText.text = episodeDetailBean?.userCoin?.toString()
    }

    /**
     * Also writes to the binding, so the view must already exist when this is called.
     */
    fun setAutoSelected(isAuto: Boolean) {
        binding.statusText.isSelected = isAuto
    }

    fun setAutoCallback(callback: (Boolean) -> Unit) {
        this.autoCallback = callback
    }

    fun setConfirmCallback(callback: ConfirmCallback<Boolean, Int, Int, Unit>) {
        this.confirmCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
