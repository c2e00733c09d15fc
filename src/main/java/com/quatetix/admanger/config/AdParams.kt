package com.quatetix.admanger.config

import android.app.Activity
import android.content.Context

/** What an ad is made from: its unit id, and the activity or context that shows it. */
class AdParams(val adUnitId: String, val activity: Activity? = null, val context: Context? = activity)
