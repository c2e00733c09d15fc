package com.quatetix.playlet.common.base

import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * Base multi-item view adapter
 *
 */
class BaseAdapter<T : Any> : BaseMultiItemAdapter<T>()
