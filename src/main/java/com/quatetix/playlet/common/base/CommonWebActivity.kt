/*
 * Shows a web page through AgentWeb inside the binding's webContainer and is reachable by the
 * route "/common/web". initView builds a header map from the package name, platform, version name,
 * device id and a User-Agent string, then loads url, attaching the headers unless noExtraHeaders
 * is set. Page titles flow from chromeClient into the title bar. The title-bar back button and the
 * hardware back key share one path: they optionally set RESULT_OK carrying processId, then step
 * back in web history or finish.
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
import com.therouter.router.Route
import kotlin.jvm.JvmField
import config.AppFlags

@Route(path = "/common/web")
open class CommonWebActivity : BaseBindActivity<CommonWebActivityBinding>() {


    var agentWeb: AgentWeb? = null

    @JvmField
    var url: String? = null

    @JvmField
    var noExtraHeaders: Boolean = false

    @JvmField
    var processId: String? = ""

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
        // When AppFlags disables the device id, the header is still sent, with an empty value.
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
        // With version "1.2.0", model "M1" and release "14", this yields
        // "SnackShow/1.2.0(Android;M1;14".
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

        // The headers are registered only for this url, and only when noExtraHeaders is false.
        if (!noExtraHeaders) builder.additionalHttpHeader(url, properties)

        // agentWeb stays null until this runs, so the back handlers treat a missing instance as
        // "cannot go back".
        agentWeb = builder.createAgentWeb() //创建AgentWeb。
            .ready().go(url)
    }

    /**
     * Property initializers run during construction, before initView, so chromeClient and
     * webViewClient are already set when the builder reads them.
     */
    private var chromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, s: String?) {
            super.onReceivedTitle(view, s)
            // A null title is ignored, so the previous title stays.
            if (s!=null) updateTitle(s)
        }
    }

    private var webViewClient: WebViewClient = CommonWebPageClient()

    /**
     * A nested, not inner, class, so it cannot reach the activity's fields or methods.
     */
    class CommonWebPageClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, s, bitmap)

        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)

        }
    }

    /**
     * The result is set even when the tap only goes back in web history. It is delivered only when
     * the activity later finishes.
     */
    override fun getLeftClickListener(): View.OnClickListener {
        return View.OnClickListener {
            Tracker.onClick(it)
            if (returnResult) {
                val returnIntent = Intent()
                returnIntent.putExtra("processId", processId)
                setResult(RESULT_OK,returnIntent)
            }
            // canGoBack is checked through the created WebView. If it is absent, the comparison
            // with true fails and the activity finishes.
            if (agentWeb?.webCreator?.webView?.canGoBack() == true) agentWeb?.back()
            else finish()
        }
    }

    fun updateTitle(title: String) {
        titleBar.setTitle(title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView held by AgentWeb after the activity's own teardown.
        agentWeb?.destroy()
    }

    /**
     * Back is always consumed here, and every other key goes to the default handling. The steps
     * match the title-bar listener.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (returnResult) {
                val returnIntent = Intent()
                returnIntent.putExtra("processId", processId)
                setResult(RESULT_OK,returnIntent)
            }
            if (agentWeb?.webCreator?.webView?.canGoBack() == true) agentWeb?.back()
            else finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
