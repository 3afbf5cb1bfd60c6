/*
 * Builds a new LocateConfig and runs the block on it, e.g. locateConfig { interval = 2000 }.
 */
@file:JvmName("LocateConfigKt")

package cn.dorretix.android.third.map

fun locateConfig(config: (LocateConfig).() -> Unit): LocateConfig = LocateConfig().apply { config.invoke(this) }
