package scratch

import android.content.Intent
import android.webkit.WebView
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.CommonWebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class TestApp : BaseApplication() {
    override fun onCreate() { BaseApplication.instance = this; com.tencent.mmkv.MMKV.initialize(this); com.therouter.TheRouter.init(this) }
}

class W : CommonWebActivity() {
    override fun onCreate(b: android.os.Bundle?) { url = "https://portal.example/privacy?x=1"; super.onCreate(b) }
}
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class WebSmokeTest {
    @Test
    fun loads() {
        val intent = Intent().putExtra("webUrl", "https://portal.example/privacy?x=1")
        val c = Robolectric.buildActivity(W::class.java, intent).setup()
        val a = c.get()
        println("url=" + a.url)
        val wv = a.agentWeb!!.webCreator.webView
        val sh = shadowOf(wv)
        println("loaded=" + sh.lastLoadedUrl + " headers=" + sh.lastAdditionalHttpHeaders)
        println("container children=" + a.binding.webContainer.childCount)
        wv.loadUrl("https://portal.example/next")
        println("canGoBack=" + wv.canGoBack())
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        println("after back finishing=" + a.isFinishing + " url=" + sh.lastLoadedUrl)
        val cc = sh.webViewClient
        cc.onReceivedError(wv, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://portal.example/next")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String,String>()
        }, object : android.webkit.WebResourceError() { override fun getErrorCode() = -2; override fun getDescription() = "x" })
        val parent = wv.parent.parent as android.view.ViewGroup
        println("parent children=" + parent.childCount + " err vis=" + parent.getChildAt(parent.childCount-1).visibility)
        shadowOf(wv).webChromeClient.onProgressChanged(wv, 50)
        println("indicator vis=" + parent.getChildAt(1).visibility + " " + parent.getChildAt(1))
        println("override tel=" + cc.shouldOverrideUrlLoading(wv, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("weird://x")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String,String>()
        }))
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        println("finishing=" + a.isFinishing)
    }
}
