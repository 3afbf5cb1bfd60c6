/*
 * Process-wide publish/subscribe hub: send pushes any object, and subscribers pick events by type.
 */
package cn.dorretix.base.utils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor

/**
 * The app-wide event bus: each event sent reaches the current subscribers of its type.
 */
class RxBus private constructor() {
    /**
     * toSerialized orders onNext calls that arrive from several threads.
     */
    private val bus = PublishProcessor.create<Any>().toSerialized()

    fun send(event: Any) = bus.onNext(event)

    /**
     * ofType also matches subclasses, so asking for a supertype yields its subtypes' events too.
     */
    fun <T> toFlowable(type: Class<T>): Flowable<T> = bus.ofType(type)

    /**
     * Every event, whatever its type.
     */
    fun toFlowable(): Flowable<Any> = bus

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun Instance() = INSTANCE
    }
}

/**
 * Moves delivery to the Android main thread.
 */
fun <T> Flowable<T>.observeOnMain(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())
