/*
 * Wraps Animation.AnimationListener so callers can pass Kotlin lambdas. setAnimationListener takes
 * three callbacks that default to no-ops, and doStart, doEnd and doRepeat each install a listener
 * that forwards a single callback. An Animation holds only one listener, so each of these calls
 * replaces the one before it. Calling doStart and then doEnd leaves only the end callback, so use
 * the three-lambda form when more than one callback is needed.
 */
@file:JvmName("AnimExtKt")

package cn.dorretix.base.utils

import android.view.animation.Animation

fun Animation.setAnimationListener(
    onAnimationStart: (animation: Animation) -> Unit = {},
    onAnimationEnd: (animation: Animation) -> Unit = {},
    onAnimationRepeat: (animation: Animation) -> Unit = {}
) {
    // The argument is an AnimationListener object, so this resolves to the platform member rather
    // than to this extension.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {
            onAnimationRepeat(animation)
        }
    })
}
fun Animation.doStart(callback: (animation: Animation) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            callback.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {
        }
    })
}

fun Animation.doEnd(callback: (animation: Animation) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }
        override fun onAnimationEnd(animation: Animation) {
            callback.invoke(animation)
        }
        override fun onAnimationRepeat(animation: Animation) {
        }
    })
}

fun Animation.doRepeat(callback: (animation: Animation) -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }
        override fun onAnimationEnd(animation: Animation) {
        }
        override fun onAnimationRepeat(animation: Animation) {
            callback.invoke(animation)
        }
    })
}
