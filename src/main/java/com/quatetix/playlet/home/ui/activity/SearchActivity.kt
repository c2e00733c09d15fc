/*
 * Search screen that swaps three fragments (history, keyword suggestions, results) inside one
 * container by hiding and showing them, with currentFragment recording which one is visible.
 * Typing posts the text on "refresh_key_words_event" and shows suggestions, while clearing the box
 * returns to history. Bus events from the fragments either open the results (value 1), drop focus
 * (value 2), or fill the box with a chosen keyword, raising suppressTextEvent first so that fill
 * does not reopen suggestions. The IME search action, Enter and the search button all go through
 * triggerSearch. It either routes to the player for the hinted hot term or passes the text to the
 * keyword fragment and shows results 500 ms later. Focus changes drive the soft keyboard, so every
 * clearFocus call also hides it.
 */
package com.quatetix.playlet.home.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.KeyboardHelper
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeActivitySearchBinding
import com.quatetix.playlet.home.model.bean.TermBean
import com.quatetix.playlet.home.ui.fragment.SearchHistoryFragment
import com.quatetix.playlet.home.ui.fragment.SearchKeyWordFragment
import com.quatetix.playlet.home.ui.fragment.SearchResultFragment
import com.quatetix.playlet.home.viewmodel.SearchViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import kotlin.jvm.JvmField

/**
 * 搜索页面
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<HomeActivitySearchBinding, SearchViewModel>() {

    /**
     * 搜索历史
     */
    private var historyFragment: SearchHistoryFragment? = null

    /**
     * 输入搜索关键词
     */
    private var keyWordFragment: SearchKeyWordFragment? = null

    /**
     * 搜索结果
     */
    private var resultFragment: SearchResultFragment? = null

    /**
     * 当前fragment
     */
    private var currentFragment: Fragment? = null

    @JvmField
    var term: TermBean? = null
    @JvmField
    var tabName: String? = null

    /**
     * 在选中关键词时阻止文本变化时的搜索行为
     */
    private var suppressTextEvent = false

    override fun getLayoutRes(): Int {
        return R.layout.home_activity_search
    }


    /**
     * 初始化输入框提示
     */
    override fun initWidget() {
        super.initWidget()
        if (term != null) {
            // initData also sets the hint in both of its adLoaded branches, so this term hint is
            // replaced whenever initData runs after this method.
            binding.etSearch.setHint(term?.englishName)
            EventTracker.instance.trackEventWithPairs(
                "search_word_show", arrayOf("tab", "content"), arrayOf<Any>(tabName ?: "", term?.englishName ?: "")
            )
        }
    }

    override fun initListener() {
        super.initListener()
        binding.rlCancel.setOnClickListener { finish() }
        binding.rlClear.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?, actionId: Int, event: KeyEvent?
            ): Boolean {
                // Returning true consumes the action so the IME does not handle it as well; any
                // other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    triggerSearch()
                    return true
                }
                return false
            }
        })
        // The search button takes the same triggerSearch path as the keyboard action.
        binding.tvSearch.throttleClick { triggerSearch() }
        // 监听焦点变化：获得焦点时弹出键盘，失去焦点时收起键盘
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 如果当前显示的是结果 fragment：输入框有内容则展示关键字列表，否则展示搜索历史
                if (currentFragment === resultFragment) {
                    // Refocusing while results are visible leaves the results: with text, the
                    // suggestions are refreshed for that text and then shown; with an empty box,
                    // history is shown.
                    val curText = binding.etSearch.getText().toString()
                    if (curText.length > 0) {
                        LiveEventBus.get("refresh_key_words_event", String::class.java).post(curText)
                        showKeyWordFragment()
                    } else {
                        showHistoryFragment()
                    }
                }
                // The keyboard follows focus, which is why clearFocus calls elsewhere double as
                // "hide keyboard".
                KeyboardHelper.showKeyboard(this@SearchActivity, binding.etSearch)
            } else {
                KeyboardHelper.hideKeyboard(this@SearchActivity, binding.etSearch)
            }
        }
        //监听文字变化
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length > 0) {
                        // The flag lasts for one change only: the keyword observer raises it just
                        // before setText, and it is cleared here on the next non-empty change,
                        // whether or not that change was suppressed.
                        if (!suppressTextEvent) {
                            LiveEventBus.get("refresh_key_words_event", String::class.java)
                                .post(s.toString())
                            showKeyWordFragment()
                        }
                        // 重置抑制标志
                        suppressTextEvent = false
                    } else {
                        // 输入框清空时，显示历史搜索并请求焦点
                        showHistoryFragment()
                        // Requesting focus on an emptied box fires the focus listener, which
                        // brings the keyboard back up.
                        binding.etSearch.requestFocus()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                (s?.let {
                    // The clear button is visible only while the box holds text.
                    if (it.isNotEmpty()) binding.rlClear.visibility = View.VISIBLE
                    else binding.rlClear.visibility = View.GONE
                })
            }
        })
    }

    override fun initRequest() {
        super.initRequest()
        // Observers are bound to this activity's lifecycle, so events are delivered only while it
        // is active. Value 1 shows results and value 2 only drops focus; null and any other value
        // are ignored.
        LiveEventBus.get("search_activity_deal_event", Int::class.java)
            .observe(this, Observer {
                if (it != null && it == 1) { //触发搜索跳转
                    showResultFragment()
                } else if (it != null && it == 2) { //关闭键盘
                    binding.etSearch.clearFocus()
                }
            })

        // 监听搜索关键词事件，将关键词填充到输入框
        LiveEventBus.get("search_activity_key_words", String::class.java)
            .observe(this, Observer { keyword ->
                // 抑制 text-changed 触发的搜索逻辑
                suppressTextEvent = true
                // setText synchronously fires onTextChanged, which is why suppressTextEvent must
                // be set before this line.
                binding.etSearch.setText(keyword)
                // 将光标移到末尾
                binding.etSearch.setSelection(keyword.length)
                // 收起键盘
                binding.etSearch.clearFocus()
            })
    }

    override fun initData() {
        super.initData()
        // With no ad loaded, the default search hint replaces any term hint; with an ad loaded,
        // the hint is emptied below.
        if (!BaseApplication.instance.adLoaded) {
            binding.etSearch.setHint(getString(com.draledor.common.R.string.search_hint))
        }
        showHistoryFragment()
        binding.etSearch.requestFocus() // 自动聚焦输入框

        // adLoaded 时清空输入框的占位符（hint）
        if (BaseApplication.instance.adLoaded) {
            binding.etSearch.setHint("")
        }
        if(TextSpanUtil.isArabic()){
            // Mirrors the back icon for right-to-left Arabic layouts.
            TextSpanUtil.mirrorView(binding.ivBack)
        }
    }

    /**
     * 显示搜索历史界面
     */
    private fun showHistoryFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Each fragment is created and added once, then only hidden and shown, so its view state
        // survives switching.
        if (historyFragment == null) {
            historyFragment = SearchHistoryFragment()
            transaction.add(R.id.fl_container, historyFragment!!)
        }

        // If history is already current, it is hidden and then shown in the same transaction,
        // which leaves it visible.
        currentFragment?.let {
            transaction.hide(it)
        }

        historyFragment?.let {
            transaction.show(it)
        }

        currentFragment = historyFragment
        // commitAllowingStateLoss does not throw if called after the state is saved, for example
        // from a bus event or a delayed runnable, but the switch can then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 显示输入关键词界面
     */
    private fun showKeyWordFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (keyWordFragment == null) {
            keyWordFragment = SearchKeyWordFragment()
            transaction.add(R.id.fl_container, keyWordFragment!!)
        }

        currentFragment?.let {
            transaction.hide(it)
        }

        keyWordFragment?.let {
            transaction.show(it)
            // 显示时把当前输入传入
            it.setKeyWord(binding.etSearch.text.toString())
        }

        currentFragment = keyWordFragment
        transaction.commitAllowingStateLoss()
    }

    /**
     * 显示搜索结果界面
     */
    private fun showResultFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (resultFragment == null) {
            resultFragment = SearchResultFragment()
            transaction.add(R.id.fl_container, resultFragment!!)
        }

        currentFragment?.let {
            transaction.hide(it)
        }

        resultFragment?.let {
            transaction.show(it)
            // 显示时把当前输入传入
            it.setKeyWord(binding.etSearch.text.toString())
        }

        currentFragment = resultFragment
        transaction.commitAllowingStateLoss()
    }

    private fun triggerSearch() {
        // 收起键盘
        binding.etSearch.clearFocus()
        var clickHot = false
        // A hot-term search is assumed when the hint differs from the default search hint and both
        // term and tabName are set. Example: term hint "X", tabName "T" and an empty box give
        // clickHot true, send "search_word_go" with ("T", "X") and route to the player.
        if (binding.etSearch.hint.toString() != (resources.getString(com.draledor.common.R.string.search_hint)) && term != null && tabName != null) {
            val hot = binding.etSearch.hint.toString()
            clickHot = true
            if (binding.etSearch.getText().isEmpty()) {
                EventTracker.instance.trackEventWithPairs("search_word_go", arrayOf("tab", "content"), arrayOf<Any>(tabName ?: "", hot))
            }
        }
        val searchText = binding.etSearch.getText().toString()
        // "search_button" is sent only for non-empty text, independent of the hot-term event
        // above.
        if (searchText.length > 0) {
            EventTracker.instance.trackEventWithPairs(
                "search_button",
                arrayOf("content"),
                arrayOf<Any>(searchText)
            )
        }

        // The hot term is routed only when the box is empty; typed text always wins. The fallbacks
        // 0 and "" cannot apply here because term was just checked.
        if (clickHot && term != null && searchText.isEmpty()) {
            TheRouter.build("/watchplaylet/main").withInt("bookId", term?.bookId ?: 0)
                .withString("coverUrl", term?.image ?: "")
                .withString("from", "Search")
                .withString("code", term?.englishName ?: "").navigation()
        } else {
            // 使用 SearchKeyWordFragment 的 handleCodeInput 处理
            keyWordFragment?.handleCodeInput(searchText)

            // 500ms 后显示结果页
            binding.etSearch.postDelayed(object: Runnable {
                override fun run() {
                    // Runs from the edit text's message queue 500 ms after the handover to the
                    // keyword fragment.
                    showResultFragment()
                }
            },  500)

        }
    }


    override fun onPause() {
        super.onPause()
        // Dropping focus on pause hides the keyboard through the focus listener.
        binding.etSearch.clearFocus()
    }

    /**
     * Always returns false; it is a plain method, not an override.
     */
    fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
