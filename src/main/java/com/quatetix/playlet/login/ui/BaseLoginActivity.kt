/*
 * Abstract base for sign-in screens. It ties the title bar to showNavigation and its left button
 * to getCloseClickListener, and it fills the agreement text after the base widgets are set up.
 */
package com.quatetix.playlet.login.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.common.base.BasePlayLetVMActivity

/**
 * Base of the sign-in screens: a title bar whose left button closes the screen, the user-agreement
 * line, and the loading indicator the sign-in flow shows and hides.
 */
abstract class BaseLoginActivity<DB : ViewDataBinding, VM : BaseViewModel> : BasePlayLetVMActivity<DB, VM>() {

    /** Whether the title bar with the close button shows. */
    open fun showNavigation(): Boolean = false

    /**
     * Subclasses return the close action; the default null is passed unchanged through
     * getLeftClickListener.
     */
    open fun getCloseClickListener(): View.OnClickListener? = null

    override fun isTitleBarEnabled() = showNavigation()

    override fun getLeftClickListener() = getCloseClickListener()

    /** Fills the user-agreement line once the views exist. */
    open fun setupAgreementText() {}

    override fun initWidget() {
        super.initWidget()
        setupAgreementText()
    }

    fun dismissLoading() = hideLoadingLayout()

    /**
     * Observes with this activity as the lifecycle owner, so callbacks stop once the activity is
     * destroyed.
     */
    fun <T> observeEvent(liveData: LiveData<T>, observer: (T) -> Unit) = liveData.observe(this) { observer(it) }
}
