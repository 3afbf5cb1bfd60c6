/*
 * Records microphone audio to a file as stereo AAC in MPEG-4 through one MediaRecorder tied to a
 * LifecycleOwner. The recorder is created on ON_CREATE, and on ON_DESTROY it is stopped if
 * recording, then released, and the observer unregisters. startRecorder resets and configures the
 * recorder, prepares and starts it, and notes the start time. stopRecorder stops it and stores the
 * elapsed whole seconds. isRecording gates stopping and stays false if prepare fails.
 */
package cn.dorretix.base.media

import android.media.MediaRecorder
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.io.IOException

class AudioRecorder(private val owner: LifecycleOwner) : LifecycleObserver {

    private var recorder: MediaRecorder? = null
    /**
     * Uses elapsedRealtime, which keeps counting while the device sleeps.
     */
    private var startTime: Long = 0

    var isRecording: Boolean = false
        private set

    /**
     * Whole seconds of the last stopped recording; for example, 12,750 ms elapsed gives 12.
     */
    var durationSecond: Long = 0

    var filePath: String = ""


    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createRecorder() {
        val media = MediaRecorder()


        recorder = media
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseRecorder() {
        recorder?.let {
            // The recorder is only stopped when recording is in progress.
            if (isRecording) {
                it.stop()
            }
            it.release()
        }
        recorder = null

        owner.lifecycle.removeObserver(this)
    }

    fun startRecorder(filePath: String) {
        // Stored even when the recorder is null or prepare fails.
        this.filePath = filePath

        recorder?.let {

            it.reset()
            configRecorder(it)

            it.setOutputFile(filePath)

            try {
                it.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
                // isRecording stays false here, so a later stopRecorder returns at once.
                return
            }

            it.start()

            durationSecond = 0
            startTime = SystemClock.elapsedRealtime()

            isRecording = true
        }
    }

    fun stopRecorder() {
        if (!isRecording)
            return

        // Cleared as soon as a stop is requested.
        this.filePath = ""

        recorder?.let {
            try {
                it.stop()
                durationSecond = (SystemClock.elapsedRealtime() - startTime) / 1000
            } catch (stopException: RuntimeException) {
                stopException.printStackTrace()
            } finally {
                onResetRecorder()
            }
        }
    }

    private fun onResetRecorder() {
        isRecording = false
    }

    /**
     * MediaRecorder needs the source set before the output format, and the format before the
     * encoder; the settings are 192 kbit/s at 44.1 kHz.
     */
    private fun configRecorder(mediaRecorder: MediaRecorder) {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.setAudioChannels(2)
        mediaRecorder.setAudioEncodingBitRate(192000)
        mediaRecorder.setAudioSamplingRate(44100)
    }
}
