/*
 * Mutable holder that groups up to three DramaBean items, and any of the three slots may be null.
 */
package com.quatetix.playlet.home.model.bean

class ThreeInOneDramaBean {

    var firstDramaBean: DramaBean? = null

    var secondDramaBean: DramaBean? = null

    var thirdDramaBean: DramaBean? = null

}
