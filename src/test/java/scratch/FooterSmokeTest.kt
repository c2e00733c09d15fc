package scratch

import androidx.appcompat.app.AppCompatActivity
import com.quatetix.playlet.common.view.CommonLoadingFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class FooterSmokeTest {
    @Test
    fun footer() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val f = CommonLoadingFooter(a)
        val layout = com.scwang.smart.refresh.layout.SmartRefreshLayout(a)
        f.onStateChanged(layout, RefreshState.None, RefreshState.PullUpToLoad)
        val t = f.findViewById<android.widget.TextView>(com.draledor.common.R.id.srl_classics_title)
        println("title1=" + t.text)
        f.onStateChanged(layout, RefreshState.PullUpToLoad, RefreshState.Loading)
        f.onStateChanged(layout, RefreshState.Loading, RefreshState.None)
        println("finish=" + f.onFinish(layout, true) + " title=" + t.text)
        f.setNoMoreData(true)
        println("title3=" + t.text)
    }
}
