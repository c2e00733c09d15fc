/*
 * Starts activities and file pickers for a result through a callback instead of onActivityResult.
 * Every function builds a tag from the activity class name, a request code and the current time,
 * stores a StartupParam with the intent and a wrapped callback in HiddenFragment.pendingCallbacks
 * under that tag, then adds a new HiddenFragment whose arguments carry only that tag. The map
 * entry is written before the add transaction is committed. Each wrapped callback first removes
 * its fragment and then passes the result on.
 */
package com.draledor.base.ext.android.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * 请求选择文件
 * */
fun <T:AppCompatActivity> T.requestSelectFile(mimeType: String, action : (File?) -> Unit) {
    val intent = Intent().apply {
        this.action = Intent.ACTION_GET_CONTENT
        addCategory(Intent.CATEGORY_OPENABLE)
        type = mimeType
    }
    // The request code always comes from HiddenFragment.nextRequestCode here; callers cannot
    // choose it.
    val requestCode = HiddenFragment.nextRequestCode()
    // The millisecond suffix keeps tags apart for the same activity and code, e.g.
    // "MainActivity-5-<millis>".
    val fragmentTag = this::class.java.simpleName + "-${requestCode}-${System.currentTimeMillis()}"
    val fragment = HiddenFragment().apply {
        // The fragment gets only the tag, under "EXTRA_START_ACTIVITY_FOR_RESULT_PARAM"; intent
        // and callback travel through the pendingCallbacks map.
        arguments = Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", fragmentTag) }
    }
    // The fragment is removed on every result, including failures; commitAllowingStateLoss avoids
    // an exception if the activity state was already saved.
    val callback: (Int, Int, Intent?) -> Unit  = callback@{ _, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        // A cancelled pick or a missing result intent reports null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            action(null)
            return@callback
        }

        // data.data is the picked content Uri; without it the result is null.
        val selectFile = data.data ?: run {
            action(null)
            return@callback
        }

        // When getPath returns a path, action gets a File for it; otherwise action gets null, so
        // action is called exactly once per result.
        run done@{
            getPath(selectFile, this)?.let {
                action(File(it))
                return@done
            }
            action(null)
            return@done
        }

    }

    // The entry is stored under the same tag that the fragment is added with.
    HiddenFragment.pendingCallbacks[fragmentTag] = StartupParam(requestCode, intent, callback)
    supportFragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
}

/**
 * 跳转AppCompatActivity包装结果回调，requestCode，callback
 * */
inline fun <reified T: AppCompatActivity> AppCompatActivity.startActivityForResult(requestCode: Int, noinline callback: (Int, Int, Intent?) -> Unit) {
    // This overload uses the caller's requestCode as given.
    val fragmentTag = this::class.java.simpleName + "-${requestCode}-${System.currentTimeMillis()}"

    val fragment = HiddenFragment().apply {
        arguments = Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", fragmentTag) }
    }
    val intent = Intent(this, T::class.java)

    // The wrapper forwards request code, result code and data unchanged after the removal.
    val callbackWrap: (Int, Int, Intent?) -> Unit  = { code, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        callback(code, resultCode, data)
    }
    HiddenFragment.pendingCallbacks[fragmentTag] = StartupParam(requestCode, intent, callbackWrap)
    supportFragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
}

/**
 * 跳转任意Intent包装结果回调，intent，requestCode，callback
 * */
inline fun <reified T: AppCompatActivity> T.startActivityForResult(intent: Intent, requestCode: Int? = null, noinline callback: (Int, Int, Intent?) -> Unit) {

    // A null requestCode falls back to a generated one, e.g. requestCode = null takes
    // nextRequestCode().
    val requestCodeRes = requestCode ?: HiddenFragment.nextRequestCode()
    val fragmentTag = this::class.java.simpleName + "-${requestCodeRes}-${System.currentTimeMillis()}"

    val fragment = HiddenFragment().apply {
        arguments = Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", fragmentTag) }
    }

    val callbackWrap: (Int, Int, Intent?) -> Unit  = { code, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        callback(code, resultCode, data)
    }
    HiddenFragment.pendingCallbacks[fragmentTag] = StartupParam(requestCodeRes, intent, callbackWrap)
    //启动
    supportFragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
}

/**
 * 跳转任意Intent包装结果回调，intent，callback
 * */
inline fun <reified T: AppCompatActivity> T.startActivityForResult(intent: Intent, noinline callback: (Int, Int, Intent?) -> Unit) {
    // No request code parameter, so one is always generated.
    val requestCodeRes  = HiddenFragment.nextRequestCode()
    val fragmentTag = this::class.java.simpleName + "-${requestCodeRes}-${System.currentTimeMillis()}"

    val fragment = HiddenFragment().apply {
        arguments = Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", fragmentTag) }
    }

    val callbackWrap: (Int, Int, Intent?) -> Unit  = { code, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        callback(code, resultCode, data)
    }
    HiddenFragment.pendingCallbacks[fragmentTag] = StartupParam(requestCodeRes, intent, callbackWrap)
    //启动
    supportFragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
}

/**
 * 跳转Activity包装结果回调，callback
 * */
inline fun <reified T: AppCompatActivity> AppCompatActivity.startActivityForResult(noinline callback: (Int, Int, Intent?) -> Unit) {
    val requestCodeRes  = HiddenFragment.nextRequestCode()
    val fragmentTag = this::class.java.simpleName + "-${requestCodeRes}-${System.currentTimeMillis()}"

    val fragment = HiddenFragment().apply {
        arguments = Bundle().apply { putString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM", fragmentTag) }
    }

    // The explicit label makes the receiver activity the Intent's context; the target class is T.
    val intent = Intent(this@startActivityForResult, T::class.java)

    val callbackWrap: (Int, Int, Intent?) -> Unit  = { code, resultCode, data ->
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        callback(code, resultCode, data)
    }
    HiddenFragment.pendingCallbacks[fragmentTag] = StartupParam(requestCodeRes, intent, callbackWrap)
    //启动
    supportFragmentManager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss()
}
