/*
 * Lambda wrappers over Animation.AnimationListener. Each helper installs a fresh listener through
 * Animation's own setAnimationListener, which holds one listener, so calling doStart and then
 * doEnd leaves only the end callback active; use the three-callback form to handle several events.
 */
package cn.dorretix.android.arch.ui.ext

import android.view.animation.Animation

/**
 * Each callback defaults to a no-op, so callers name only the ones they need. The lambdas are
 * crossinline because they run inside the anonymous listener, not in this function's frame. The
 * call below passes a single listener object, which selects Animation's member method rather than
 * recursing into this extension.
 */
inline fun Animation.setAnimationListener(crossinline onAnimationStart: (animation: Animation?) -> Unit = {},
                                          crossinline onAnimationEnd: (animation: Animation?) -> Unit = {},
                                          crossinline onAnimationRepeat: (animation: Animation?) -> Unit = {}) =
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = onAnimationStart(animation)

        override fun onAnimationEnd(animation: Animation?) = onAnimationEnd(animation)

        override fun onAnimationRepeat(animation: Animation?) = onAnimationRepeat(animation)
    })

inline fun Animation.doStart(crossinline block: (animation: Animation?) -> Unit) =
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = block(animation)

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}
    })

inline fun Animation.doEnd(crossinline block: (animation: Animation?) -> Unit) =
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) = block(animation)

        override fun onAnimationRepeat(animation: Animation?) {}
    })

inline fun Animation.doRepeat(crossinline block: (animation: Animation?) -> Unit) =
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) = block(animation)
    })
