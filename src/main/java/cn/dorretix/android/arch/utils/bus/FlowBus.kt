package cn.dorretix.android.arch.utils.bus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class FlowBus {

    /**
     * No replay, so late collectors miss earlier events; the buffer holds every event a busy
     * subscriber has not taken yet, so tryEmit never waits on subscribers.
     */
    private val _bus = MutableSharedFlow<Event<*>>(replay = 0, extraBufferCapacity = Int.MAX_VALUE)

    fun send(event: Event<*>) {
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
