/*
 * Keeps two pieces of process-wide state: the shared HomeTabModel, set by whichever caller finds
 * needsTabModel() true, and the current home tab id. All reads of the model go through
 * viewModel().
 */
package preload

import androidx.lifecycle.LiveData
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.viewmodel.HomeTabModel

/**
 * Holds the home tab model that the start screens create and the home screens share, and the id
 * of the home (default) tab, whose feed reuses the tab model's preloaded first page.
 */
object HomePreloader {

    private var tabModel: HomeTabModel? = null

    private var homeTabId = -1

    fun getInstance() = this

    fun needsTabModel(): Boolean = tabModel == null

    /** Loads the home tab's first page into the shared model, unless it holds one already. */
    fun preload() {
        if (viewModel().homeLiveData.value == null) {
            // viewModel() throws IllegalStateException until setTabModel has run, so preload must
            // come after it; the request asks for page 1 of tab -1.
            viewModel().loadHomeTab(mapOf("drama_tab_id" to "-1", "page" to 1))
        }
    }

    fun setTabModel(model: HomeTabModel) {
        tabModel = model
    }

    fun viewModel(): HomeTabModel = checkNotNull(tabModel) { "HomeTabModel not set" }

    fun setCurrentTabId(tabId: Int) {
        homeTabId = tabId
    }

    /**
     * homeTabId starts at -1, so before setCurrentTabId only -1 matches.
     */
    fun isHomeTab(tabId: Int): Boolean = tabId == homeTabId

    fun getRecommendLiveData(): LiveData<HomeBean> = viewModel().homeLiveData
}
