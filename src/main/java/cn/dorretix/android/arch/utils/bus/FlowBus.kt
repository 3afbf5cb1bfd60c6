package cn.dorretix.android.arch.utils.bus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class FlowBus {

    /**
     * No replay, so late collectors miss earlier events; one spare buffer slot lets tryEmit
     * succeed once without waiting on subscribers.
     */
    private val _bus = MutableSharedFlow<Event<*>>(replay = 0, extraBufferCapacity = 1)

    fun send(event: Event<*>) {
        // tryEmit returns false and drops the event when the buffer is full.
        _bus.tryEmit(event)
    }

    fun <T> send(message: String, data: T) {
        _bus.tryEmit(Event(message, data))
    }

    fun <T> match(message: String): Flow<T> {
        return _bus.filter {
            it.message == message
        }.map {
            // Unchecked cast: a wrong T fails only when a collector uses the value.
            it.data as T
        }
    }
}
