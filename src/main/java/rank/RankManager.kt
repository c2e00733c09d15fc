package rank

import com.quatetix.playlet.home.viewmodel.RankViewModel

/**
 * Shares one RankViewModel between the rank tab and its pages: the tab loads the first page of
 * its current ranking through it, and the page of that ranking shows the result without a request
 * of its own.
 */
object RankManager {

    private var rankViewModel: RankViewModel? = null

    private var currentRecommendPosId = -1

    fun needsViewModel(): Boolean = rankViewModel == null

    fun bindViewModel(viewModel: RankViewModel) {
        rankViewModel = viewModel
    }

    fun getRankViewModel(): RankViewModel = checkNotNull(rankViewModel) { "RankViewModel not bound" }

    fun setCurrentRecommendPosId(recommendPosId: Int) {
        currentRecommendPosId = recommendPosId
    }

    fun hasCachedData(recommendPosId: Int): Boolean =
        recommendPosId == currentRecommendPosId &&
            rankViewModel?.rankLiveData?.value?.currentRecommendPosId == recommendPosId
}
