/*
 * Checks on Robolectric that a BaseBindVMActivity shows and hides its loading and error views as
 * its view model's state changes, and that it reloads from the error view. A minimal binding and
 * mapper let the base activity inflate its layout through data binding. launch registers the
 * mapper before it builds the activity. The test then drives state through the view model and
 * reads the views' visibility.
 */
package com.draledor.base.base.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.draledor.base.R
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.CompleteViewState
import com.draledor.base.base.viewmodel.LoadingState
import com.draledor.base.network.error.ServerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseBindVMActivityTest {

    /**
     * A bare BaseViewModel; the test drives it only through setState and liveDataEx.
     */
    class StateViewModel : BaseViewModel()

    class StateActivity : BaseBindVMActivity<ContentBinding, StateViewModel>() {
        /**
         * Counts reloadData calls so the test can check that one tap on the error view reloads
         * exactly once.
         */
        var reloads = 0
        override fun getLayoutRes() = com.quatetix.playlet.R.layout.common_empty_layout
        override fun reloadData() {
            reloads++
        }
    }

    /** The screen's content binding, as a module's generated mapper hands it out. */
    class ContentBinding(root: View) : ViewDataBinding(null, root, 0) {
        /**
         * Nothing is bound: each override is a no-op or returns false, since the test only needs a
         * binding object wrapping the root.
         */
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    /**
     * Answers only for common_empty_layout; any other layout or tag gets null or 0, which lets the
     * merged mapper ask its other mappers.
     */
    class ContentMapper : DataBinderMapper() {
        /**
         * getDataBinder matches only a root view whose tag equals this string.
         */
        private val tag = "layout/common_empty_layout_0"
        private val layout = com.quatetix.playlet.R.layout.common_empty_layout
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            if (layoutId == layout && view.tag == tag) ContentBinding(view) else null
        /**
         * Layouts with several roots get no binding from this mapper.
         */
        override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int) = null
        override fun getLayoutId(tag: String?) = if (tag == this.tag) layout else 0
        override fun convertBrIdToString(localId: Int): String? = null
    }

    private fun launch(): StateActivity {
        // DataBindingUtil keeps its mapper in a private static field. Reflection reaches it so
        // that ContentMapper joins the merged mapper before the activity inflates its layout.
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (mapper.get(null) as MergedDataBinderMapper).addMapper(ContentMapper())
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it returns.
        return Robolectric.buildActivity(StateActivity::class.java).setup().get()
    }

    @Test
    fun viewModelStateDrivesLoadingAndErrorViews() {
        val activity = launch()
        assertNotNull(activity.binding)
        val loading = activity.findViewById<View>(R.id.loading_layout)
        val error = activity.findViewById<View>(R.id.error_layout)
        // Before any state is set, the loading view is hidden.
        assertEquals(View.GONE, loading.visibility)

        // setState updates the views at once, with no looper idling before the checks.
        activity.viewModel.setState(LoadingState)
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.GONE, error.visibility)

        // a failed request reports through liveDataEx: loading, then the server's message
        activity.viewModel.liveDataEx<String>(showState = true) { throw ServerException(401, "Login expired") }
            .observe(activity) {}
        // Idling the main looper runs whatever the failed request posted, so the checks see its
        // end state.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, error.visibility)
        // The error text is the exception's message, not its 401 code.
        assertEquals("Login expired", activity.findViewById<TextView>(R.id.tv_error_msg).text.toString())

        // tapping the error view hides it and reloads; a completed state keeps loading hidden
        error.performClick()
        assertEquals(View.GONE, error.visibility)
        assertEquals(1, activity.reloads)
        activity.viewModel.setState(CompleteViewState)
        assertEquals(View.GONE, loading.visibility)
    }
}
