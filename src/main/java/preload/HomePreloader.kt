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

    fun needsTabModel(): Boolean = tabModel == null

    fun setTabModel(model: HomeTabModel) {
        tabModel = model
    }

    fun viewModel(): HomeTabModel = checkNotNull(tabModel) { "HomeTabModel not set" }

    fun setCurrentTabId(tabId: Int) {
        homeTabId = tabId
    }

    fun isHomeTab(tabId: Int): Boolean = tabId == homeTabId

    fun getRecommendLiveData(): LiveData<HomeBean> = viewModel().homeLiveData
}
