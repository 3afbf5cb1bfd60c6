/*
 * Collects subscriptions so that screens built on this class release them all when destroyed.
 */
package cn.dorretix.base.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxActivity : SwipeActivity() {

    private val compositeDisposable = CompositeDisposable()

    fun compose(vararg disposables: Disposable) {
        disposables.forEach { compositeDisposable.add(it) }
    }

    /**
     * Lets callers build and register a subscription in one expression.
     */
    fun compose(block: () -> Disposable) {
        compositeDisposable.add(block.invoke())
    }

    fun cleanDisposables() {
        // clear disposes the held subscriptions but keeps the container usable for new ones.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanDisposables()
    }
}
