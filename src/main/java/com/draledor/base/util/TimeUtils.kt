package com.draledor.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The current local time as "yyyy-MM-dd HH:mm:ss". */
fun getCurrentTime(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
