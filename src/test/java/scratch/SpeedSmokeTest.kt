package scratch

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.draledor.common.databinding.CommonDialogSpeedMenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class SpeedSmokeTest {
    @Test
    fun inflates() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        a.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val b: CommonDialogSpeedMenuBinding = DataBindingUtil.inflate(LayoutInflater.from(a), com.draledor.common.R.layout.common_dialog_speed_menu, null, false)
        val beh = BottomSheetBehavior.from(b.llRoot)
        println("behavior=" + beh + " rv=" + b.rvSpeed)
    }
}
