/*
 * init must run before any other member; until then, reading boxStore throws
 * UninitializedPropertyAccessException. Each helper looks up the entity's box and calls it
 * directly.
 */
package com.quatetix.playlet.common.util

import android.content.Context
import com.quatetix.playlet.common.model.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The app's ObjectBox store (files/objectbox), opened once by the Application.
 */
object ObjectBoxHelper {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder().baseDirectory(context.filesDir).build()
    }

    fun <T> getBox(clazz: Class<T>): Box<T> = boxStore.boxFor(clazz)

    /**
     * Returns the id that put stored. For an entity whose assignable id is already set, such as
     * WatchRecordBean's bookId, that is the id it already had.
     */
    fun <T> putAndGetId(entity: T, clazz: Class<T>): Long = getBox(clazz).put(entity)

    fun <T> remove(entity: T, clazz: Class<T>): Boolean = getBox(clazz).remove(entity)

    fun <T> removeAll(entities: Collection<T>, clazz: Class<T>) = getBox(clazz).remove(entities)

    fun <T> getAll(clazz: Class<T>): List<T> = getBox(clazz).all
}
