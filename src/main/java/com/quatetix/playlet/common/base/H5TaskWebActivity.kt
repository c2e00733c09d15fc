/*
 * Shows a web page through AgentWeb, built and loaded the same way as the common web screen, with
 * the same optional extra headers. fixedTitle, when set, replaces any title the page reports. Both
 * the title-bar back button and the hardware back key optionally return RESULT_OK with taskId,
 * then finish at once without stepping through web history.
 */
package com.quatetix.playlet.common.base

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.databinding.CommonWebActivityBinding
import com.draledor.base.widget.CommonWebLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.quatetix.playlet.common.util.DeviceInfo
import kotlin.jvm.JvmField
import config.AppFlags

open class H5TaskWebActivity : BaseBindActivity<CommonWebActivityBinding>() {


    var agentWeb: AgentWeb? = null

    @JvmField
    var url: String? = null

    @JvmField
    var noExtraHeaders: Boolean = false

    @JvmField
    var fixedTitle: String? = null

    @JvmField
    var taskId: String? = ""

    @JvmField
    var returnResult: Boolean = false


    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return com.draledor.common.R.layout.common_web_activity
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // When AppFlags disables the device id, the header is sent with an empty value.
        var deviceId = ""
        val versionName = DeviceInfo.getVersionName()
        if (!AppFlags.isDeviceIdDisabled()) {
            deviceId = DeviceInfo.getAndroidId(this)
        }
        val appName = BaseApplication.instance.packageName
        val properties: MutableMap<String, String> = HashMap()
        properties["app"] = appName
        properties["platform"] = "android"
        properties["version"] = versionName
        properties["device-uuid"] = deviceId
        properties["User-Agent"] = "SnackShow/" + versionName + "(Android;" + Build.MODEL + ";" +
                Build.VERSION.RELEASE

        val builder = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb 的父控件。
            .useDefaultIndicator(
                ContextCompat.getColor(
                    this,
                    com.draledor.common.R.color.color_theme
                )
            ) // 使用默认进度条
            .setWebChromeClient(chromeClient)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(CommonWebLayout(this)) //网页容器做调整
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) // 打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Url

        // Headers are attached only for url and only when noExtraHeaders is false.
        if (!noExtraHeaders) builder.additionalHttpHeader(url, properties)

        // Loading starts here. agentWeb is null before this point.
        agentWeb = builder.createAgentWeb() //创建AgentWeb。
            .ready().go(url)
    }

    /**
     * Initialized during construction, so it is ready before initView passes it to the builder.
     */
    private var chromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, s: String?) {
            super.onReceivedTitle(view, s)
            // fixedTitle takes precedence over the page title. If both are null, the title becomes
            // empty.
            updateTitle(
                fixedTitle?:s?:""
            )
        }
    }

    private var webViewClient: WebViewClient = H5TaskPageClient()

    /**
     * Nested, not inner, so it has no access to the activity's state.
     */
    class H5TaskPageClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)

        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)

        }
    }

    /**
     * Sets the result before finish so the caller receives taskId.
     */
    override fun getLeftClickListener(): View.OnClickListener {
        return View.OnClickListener {
            Tracker.onClick(it)
            if (returnResult) {
                val returnIntent = Intent()
                returnIntent.putExtra("taskId", taskId)
                setResult(RESULT_OK,returnIntent)
            }
            // Finishes even when the WebView has history to go back to.
            finish()
        }
    }

    fun updateTitle(title: String) {
        titleBar.setTitle(title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down AgentWeb's WebView after the activity's own destroy.
        agentWeb?.destroy()
    }

    /**
     * Back is always consumed and closes the screen. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returnResult) {
                val returnIntent = Intent()
                returnIntent.putExtra("taskId", taskId)
                setResult(RESULT_OK,returnIntent)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
