/*
 * Relays the lifecycle owner's resume and pause to every registered Exposure as outer visibility
 * true or false, in the order the exposures were added. Destroy detaches the listener from the
 * lifecycle and forgets all exposures, so later owner events reach nobody.
 */
package cn.dorretix.android.arch.ui.exposure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ExposureOuterListener(private val lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    /**
     * Keeps insertion order, and adding the same exposure twice keeps a single entry.
     */
    private val exposures = LinkedHashSet<Exposure>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = onVisibilityChanged(true)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = onVisibilityChanged(false)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        lifecycleOwner.lifecycle.removeObserver(this)
        clear()
    }

    fun onVisibilityChanged(visible: Boolean) {
        exposures.forEach { exposure ->
            exposure.onOuterVisibilityChanged(visible)
        }
    }

    fun addExposure(exposure: Exposure) {
        exposures.add(exposure)
    }

    fun removeExposure(exposure: Exposure) {
        exposures.remove(exposure)
    }

    fun clear() {
        exposures.clear()
    }
}
