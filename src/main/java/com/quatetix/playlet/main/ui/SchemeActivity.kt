/*
 * Strips the scheme and host from the incoming URI and routes the remainder through TheRouter. The
 * activity finishes once the router reports arrival.
 */
package com.quatetix.playlet.main.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback

class SchemeActivity : AppCompatActivity() {

    @JvmField
    var url: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        val uri = intent.data
        val scheme = uri?.scheme
        val host = uri?.host
        val path = uri?.toString()?.replace("$scheme://$host", "")
        TheRouter.build(path)
            .navigation(this, object : NavigationCallback() {
                override fun onArrival(navigator: Navigator) {
                    finish()
                }
            })
    }
}
