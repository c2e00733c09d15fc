/*
 * Declares an empty multi-item adapter that accepts items of any type.
 */
package com.quatetix.playlet.home.ui.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter

class HomeBaseAdapter : BaseMultiItemAdapter<Any>() {
}
