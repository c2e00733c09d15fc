/*
 * Kotlin extensions on ImageView and Context that hand work to the shared image loader and to
 * CoilUtils. load builds an ImageRequest with the view as its target, runs the caller's builder,
 * then enqueues the request. dispose and the result getters pass straight through to CoilUtils.
 * The ERROR-level deprecated entries fail to compile, and the IDE can rewrite them to the named
 * replacement.
 */
@file:JvmName("_SingletonExtensions")

package coil

import android.content.Context
import android.widget.ImageView
import coil.request.Disposable
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.CoilUtils

@Deprecated(
    message = "Migrate to 'dispose'.",
    replaceWith = ReplaceWith("dispose()", "coil.dispose"),
    level = DeprecationLevel.ERROR
)
/**
 * Same call as dispose, kept only so old callers get the replacement hint.
 */
fun ImageView.a() {
    CoilUtils.dispose(this)
}

/** Cancels any request attached to this view. */
fun ImageView.dispose() {
    CoilUtils.dispose(this)
}

/** The shared image loader. */
val Context.imageLoader: ImageLoader
    get() = Coil.imageLoader(this)

fun ImageView.d(): ImageResult? = CoilUtils.result(this)

@Deprecated(
    message = "Migrate to 'result'.",
    replaceWith = ReplaceWith("result", "coil.result"),
    level = DeprecationLevel.ERROR
)
/**
 * The body is empty, so unlike d and f this returns Unit and reads nothing.
 */
fun ImageView.e() {}

fun ImageView.f(): ImageResult? = CoilUtils.result(this)

/** Builds a request targeting this view and enqueues it. */
inline fun ImageView.load(
    data: Any?,
    imageLoader: ImageLoader = Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    // The builder lambda runs after data and target are set, so it can override either one.
    val request = ImageRequest.Builder(context).data(data).target(this).apply(builder).build()
    return imageLoader.enqueue(request)
}

@Deprecated(
    message = "Migrate to 'load'.",
    replaceWith = ReplaceWith("load(data, imageLoader, builder)", "coil.imageLoader", "coil.load"),
    level = DeprecationLevel.ERROR
)
/**
 * Same body as load, so migrating changes no behaviour.
 */
inline fun ImageView.loadAny(
    data: Any?,
    imageLoader: ImageLoader = Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    val request = ImageRequest.Builder(context).data(data).target(this).apply(builder).build()
    return imageLoader.enqueue(request)
}
