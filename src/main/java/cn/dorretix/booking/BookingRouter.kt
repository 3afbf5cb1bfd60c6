/*
 * Holds process-wide event channels for the booking screens. Receiver wraps a hot
 * PublishProcessor, so send reaches only subscribers that are already attached, and a value sent
 * before anyone subscribes is lost. bindLifecycle ends a subscription when the given lifecycle
 * reaches ON_DESTROY. createOrderEvent is a bare processor, and any subscription to it has to be
 * ended by its subscriber.
 */
package cn.dorretix.booking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Store
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Booking-wide events: a store chosen on the store selection screen, and an order created.
 */
object BookingRouter {
    class StoreSelection(val city: City?, val store: Store?)

    class Receiver<T : Any> {
        private val processor = PublishProcessor.create<T>()

        /**
         * Subscribers are called on the sender's thread.
         */
        fun send(value: T) = processor.onNext(value)

        /** Delivers values until the lifecycle is destroyed. */
        fun bindLifecycle(lifecycle: Lifecycle): Flowable<T> = processor.takeUntil(
            Flowable.create<Unit>({ e ->
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) e.onNext(Unit)
                })
            }, BackpressureStrategy.LATEST)
        )
    }

    /**
     * Carries the city and store chosen on the store selection screen.
     */
    val selectStoreReceiver = Receiver<StoreSelection>()
    val createOrderEvent: PublishProcessor<Any> = PublishProcessor.create()
}
