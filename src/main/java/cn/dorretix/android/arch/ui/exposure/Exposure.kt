/*
 * Measures how long a view stays visible on screen and reports each spell as an ExposureInfo
 * through the onExposure callback. On creation it registers itself as pre-draw and window-attach
 * listener on the target's ViewTreeObserver and with the optional outer listener. Each pre-draw
 * pass checks visibleInScreen: the first visible frame starts the clock. The first invisible
 * frame, a window detach or onOuterVisibilityChanged(false) then stops it and reports the elapsed
 * time.
 */
package cn.dorretix.android.arch.ui.exposure

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.annotation.IntDef

class Exposure(
    private val target: View,
    private val outerListener: ExposureOuterListener?
) : ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnWindowAttachListener {

    /**
     * Kept so listeners are removed from the same observer they were added to; replaced when it is
     * no longer alive.
     */
    private var viewTreeObserver: ViewTreeObserver? = null
    private var recording = false
    /**
     * While true, tryStopRecord leaves the recording running and reports nothing.
     */
    private var lockExposure = false
    private val visibleRect: Rect = Rect()
    /**
     * elapsedRealtime() value at which the current spell started; being monotonic, it is
     * unaffected by wall-clock changes.
     */
    private var starRecordTimeMillis: Long = 0

    var loggable = false

    @Orientation
    var orientation: Int = VERTICAL

    /**
     * Single callback slot; a later onExposure call replaces the earlier block.
     */
    private var _onExposure: ((ExposureInfo) -> Unit)? = null

    /**
     * range: bottom at vertical orientation, right at horizontal orientation
     * when visibility is true
     */
    var rightOffset = 0
    /**
     * Pixels trimmed from the screen's bottom edge in vertical mode; a view whose visible top lies
     * in that band counts as hidden.
     */
    var bottomOffset = 0

    /**
     * range: top at vertical orientation, left at horizontal orientation
     * when visibility is true
     */
    var leftOffset = 0
    /**
     * Pixels trimmed from the screen's top edge in vertical mode; a view whose visible bottom lies
     * in that band counts as hidden.
     */
    var topOffset = 0

    /**
     * Resource entry name of the target's id, used only to tag log lines; a view without a
     * resolvable id gets a blank prefix instead of an exception.
     */
    private val logTargetPrefix by lazy {
        try {
            target.resources.getResourceEntryName(target.id)
        } catch (e : Exception){
            ""
        }
    }

    /**
     * The display size is read once on first use and then kept for the life of this object.
     */
    private val screenWidth by lazy {
        (target.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
            val point = Point()
            defaultDisplay.getSize(point)
            point.x
        }
    }

    private val screenHeight by lazy {
        (target.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
            val point = Point()
            defaultDisplay.getSize(point)
            point.y
        }
    }

    init {
        startObserve()
    }

    fun onExposure(block: (exposureInfo: ExposureInfo) -> Unit) {
        _onExposure = block
    }

    /**
     * Hiding from outside ends and reports the current spell; either way the start time is reset,
     * so a spell still being recorded when shown again is timed from this call.
     */
    fun onOuterVisibilityChanged(visible: Boolean) {
        log("on outer visible changed --> $visible")
        if (!visible) {
            tryStopRecord()
            lockExposure = false
        }
        starRecordTimeMillis = SystemClock.elapsedRealtime()
    }

    override fun onWindowAttached() {
        log("on window attached")
        startObserve()
    }

    override fun onWindowDetached() {
        log("on window detached")
        // Detaching ends the current spell and drops the draw listener; the attach listener stays so
        // reattach goes through startObserve again.
        tryStopRecord()
        viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(this@Exposure)
        outerListener?.removeExposure(this@Exposure)
        lockExposure = false
    }

    override fun onPreDraw(): Boolean {
        val visible = visibleInScreen()
        if (!recording && visible) {
            startRecord()
        } else if (recording && !visible) {
            tryStopRecord()
            lockExposure = false
        } else if (recording && visible && lockExposure) {
            // 仍在记录且可见时解除曝光锁定
            lockExposure = false
        }
        // Returning true lets the frame draw; this listener only observes.
        return true
    }

    private fun startObserve() {
        // Listeners are removed before being added, so repeated calls such as the one from
        // onWindowAttached do not leave duplicate registrations.
        viewTreeObserver?.takeIf { it.isAlive }?.run {
            removeOnWindowAttachListener(this@Exposure)
            removeOnPreDrawListener(this@Exposure)
        }
        // A dead observer throws on use, so a fresh one is taken from the target.
        if (viewTreeObserver?.isAlive != true) {
            viewTreeObserver = target.viewTreeObserver
        }
        log("add observe --------->")

        viewTreeObserver?.also { observer ->
            log("start observe --------->")
            observer.addOnWindowAttachListener(this@Exposure)
            observer.addOnPreDrawListener(this@Exposure)
        }
        outerListener?.addExposure(this@Exposure)
    }

    private fun stopObserve() {
        viewTreeObserver?.takeIf { it.isAlive }?.also {
            log("<--------- stop observe")
            it.removeOnWindowAttachListener(this@Exposure)
            it.removeOnPreDrawListener(this@Exposure)
            outerListener?.removeExposure(this@Exposure)
        }
    }

    private fun startRecord() {
        if (recording) return
        log("start record ---------->")
        recording = true
        starRecordTimeMillis = SystemClock.elapsedRealtime()
    }

    private fun tryStopRecord() {
        if (!recording) return
        if (!lockExposure) {
            recording = false
            lockExposure = true
            // Example: a spell started at 10,000ms elapsed and stopped at 13,500ms reports a
            // duration of 3,500.
            val duration = SystemClock.elapsedRealtime() - starRecordTimeMillis
            val info = ExposureInfo(duration)
            log("<-------------- stop record: info --> $info")
            _onExposure?.invoke(info)
        }
    }

    fun visibleInScreen(): Boolean {
        return if (target.visibility != View.VISIBLE) {
            log(" assert visible --> visible is false")
            false
        } else if (!target.getGlobalVisibleRect(visibleRect)) {
            log(" assert visible --> getGlobalVisibleRect false")
            false
        } else {
            when (orientation) {
                VERTICAL -> {
                    (!(visibleRect.top >= screenHeight - bottomOffset || visibleRect.bottom <= topOffset)).also {
                        log(" assert visible --> vertical visible $it")
                    }
                }
                HORIZONTAL -> {
                    (!(visibleRect.left >= screenWidth - rightOffset || visibleRect.right <= leftOffset)).also {
                        log(" assert visible --> horizontal visible $it")
                    }
                }
                else -> {
                    // An orientation outside the IntDef makes the view always count as hidden.
                    false
                }
            }
        }
    }

    private fun log(msg: String) {
        if (loggable) {
            Log.d(TAG, "view: $logTargetPrefix -->: $msg")
        }
    }

    @IntDef(VERTICAL, HORIZONTAL)
    @Target(
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY
    )
    /**
     * SOURCE retention means the IntDef only guides lint and is gone at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class Orientation

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 0
        private const val TAG = "exposure"
    }
}
