/*
 * Exposes search-screen data from HomeRepository to observers through read-only LiveData backed by
 * private mutable holders. Each method hands a repository call to the inherited liveDataCallBack
 * with a block that receives the result. On the three loading paths, a null result shows a short
 * toast and leaves the matching LiveData unchanged, and a non-null one is published.
 * loadPopularSearch and loadSearchDramas send the same repository request: one publishes the whole
 * bean, the other only its data list.
 */
package com.quatetix.playlet.home.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.quatetix.playlet.home.model.HomeRepository
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.PopularSearchBean
import com.quatetix.playlet.home.model.bean.SearchHistoryBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.RequestBody

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val model: HomeRepository
) : BaseViewModel() {

    private val _dramas = MutableLiveData<List<DramaBean>>()
    val dramas: LiveData<List<DramaBean>> = _dramas

    private val _popularSearch = MutableLiveData<PopularSearchBean>()
    val popularSearch: LiveData<PopularSearchBean> = _popularSearch

    private val _history = MutableLiveData<List<SearchHistoryBean>>()
    val history: LiveData<List<SearchHistoryBean>> = _history

    /**
     * Typed as Any because it holds whatever deleteSearchRecord returns, without conversion.
     */
    private val _searchResult = MutableLiveData<Any>()
    val searchResult: LiveData<Any> = _searchResult

    fun loadPopularSearch(params: Map<String, Any>) {
        liveDataCallBack({ model.searchPopular(params) }, { popularSearchBean ->
            if (popularSearchBean == null) {
                val context = getAppContext()
                // Any exception from creating or showing the toast is caught and dropped, so a
                // toast failure cannot stop the early return below.
                try {
                    context.createToast(R.string.home_no_word_tip,
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } catch (e: Exception) {}
                // Returning here keeps observers on their previous value instead of handing them
                // null.
                return@liveDataCallBack
            }
            _popularSearch.postValue(popularSearchBean)
        }, { }, true, false)
    }

    fun search(params: Map<String, Any>) {
        // Only the side effect of recording the search matters here; both blocks are empty, so
        // nothing is published.
        liveDataCallBack({ model.addSearchRecord(params) }, { }, { })
    }

    fun submitSearch(params: RequestBody) {
        // The request body goes to deleteSearchRecord, and its result is stored with setValue,
        // which, unlike postValue, must be called on the main thread.
        liveDataCallBack({ model.deleteSearchRecord(params) }, { result ->
            _searchResult.setValue(result)
        }, { })
    }

    fun loadSearchDramas(params: Map<String, Any>) {
        liveDataCallBack({ model.searchPopular(params) }, { popularSearchBean ->
            if (popularSearchBean == null) {
                val context = getAppContext()
                try {
                    context.createToast(R.string.home_no_word_tip,
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } catch (e: Exception) {}
                return@liveDataCallBack
            }
            // Only the bean's data list reaches observers of dramas; the rest of the bean is
            // dropped.
            _dramas.setValue(popularSearchBean.data)
        }, { }, true, false)
    }

    fun loadHistory(params: Map<String, Any>) {
        liveDataCallBack({ model.getSearchHistory(params) }, { history: List<SearchHistoryBean>? ->
            if (history == null) {
                val context = getAppContext()
                try {
                    context.createToast(R.string.search_record_empty,
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } catch (e: Exception) {}
                return@liveDataCallBack
            }
            _history.setValue(history)
        }, { }, true, false)
    }
}
