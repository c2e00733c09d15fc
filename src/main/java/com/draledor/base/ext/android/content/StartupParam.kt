package com.draledor.base.ext.android.content

import android.content.Intent

/**
 * 启动参数
 * @property requestCode
 * @property intent
 * @property callback
 */
data class StartupParam(
    var requestCode: Int,
    var intent: Intent,
    var callback: (Int, Int, Intent?) -> Unit )
