/*
 * Stores and reads key-value settings in the default MMKV instance, which is opened lazily on
 * first use. putValue routes each value by its runtime type to the matching MMKV encode call, and
 * sends Parcelable and Serializable values through helpers. The typed getters read values back
 * with fixed defaults. Serializable objects are kept as URL-encoded strings, which getSerializable
 * turns back into objects.
 */
package com.draledor.base.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Collections
import kotlinx.coroutines.runBlocking

object SharedPrefs {
  /**
   * MMKV.initialize must already have run by the first access, since defaultMMKV depends on it.
   */
  private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

  fun remove(key: String) {
    mmkv.removeValueForKey(key)
  }

  fun clear() {
    mmkv.clearAll()
  }

  fun putValue(key: String, value: Any) = runBlocking {
    // Branch order matters. String is also Serializable but is matched first, so it is stored as
    // plain text. A value that is both Parcelable and Serializable is stored as Parcelable. Any
    // other type returns false and writes nothing.
    when (value) {
      is String -> mmkv.encode(key, value)
      is Int -> mmkv.encode(key, value)
      is Long -> mmkv.encode(key, value)
      is Float -> mmkv.encode(key, value)
      is Double -> mmkv.encode(key, value)
      is Boolean -> mmkv.encode(key, value)
      is ByteArray -> mmkv.encode(key, value)
      is Parcelable -> putParcelableValue(key, value)
      is Serializable -> putSerializableValue(key, value)
      else -> false
    }
  }

  private fun <T : Parcelable> putParcelableValue(key: String, value: T?): Boolean {
    return value?.let { mmkv.encode(key, it) } ?: false
  }

  private fun putStringSet(key: String, value: Set<String>?): Boolean {
    return value?.let { mmkv.encode(key, it) } ?: false
  }

  fun getString(key: String): String? = mmkv.getString(key, null)

  /**
   * A missing key reads as true unless a default is passed.
   */
  fun getBoolean(key: String, default: Boolean = true) = mmkv.getBoolean(key, default)

  fun getInt(key: String) = mmkv.getInt(key, 0)

  /**
   * A call with only a key resolves to the one-argument overload above, and both overloads return
   * 0 for a missing key.
   */
  fun getInt(key: String, default: Int = 0) = mmkv.getInt(key, default)

  fun getLong(key: String) = mmkv.getLong(key, 0)

  fun getFloat(key: String) = mmkv.getFloat(key, 0F)

  fun getDouble(key: String) = mmkv.decodeDouble(key, 0.0)

  fun getBytes2(key: String) = mmkv.decodeBytes(key)

  /**
   * A missing key yields an empty set rather than null.
   */
  fun getStringSet(key: String): Set<String>? =
    mmkv.getStringSet(key, Collections.emptySet())

  fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
    mmkv.decodeParcelable(key, clazz)

  private fun <T : Serializable> putSerializableValue(key: String, value: T) =
    mmkv.encode(key, serialize(value))

  private fun <A> deserialize(string: String?): A {
    // ISO-8859-1 maps each byte to exactly one char and back, so the serialized bytes survive the
    // text round trip unchanged. The UTF-8 argument only undoes the percent escapes that serialize
    // added.
    val bytes = URLDecoder.decode(string, "UTF-8").toByteArray(Charset.forName("ISO-8859-1"))
    val byteArrayInputStream = ByteArrayInputStream(bytes)
    val objectInputStream = ObjectInputStream(byteArrayInputStream)
    val decode = objectInputStream.readObject() as A
    objectInputStream.close()
    byteArrayInputStream.close()
    return decode
  }

  // Java-serializes the object and URL-encodes its ISO-8859-1 text so it can be stored as a string
  private fun <A> serialize(obj: A): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
    objectOutputStream.writeObject(obj)
    val encode = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8")
    objectOutputStream.close()
    byteArrayOutputStream.close()
    return encode
  }

  /**
   * Null when the key holds nothing; otherwise it must hold a string written by putValue for a
   * Serializable value. T is unchecked, so a wrong type fails only where the result is used.
   */
  fun <T : Serializable> getSerializable(key: String): T? = getString(key)?.let { deserialize(it) }
}
