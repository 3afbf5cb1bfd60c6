package cn.dorretix.android.base.utils

import cn.dorretix.android.arch.utils.bus.FlowBus

/**
 * The app-wide event bus: senders and listeners meet on the message name.
 */
val BUS = FlowBus()
