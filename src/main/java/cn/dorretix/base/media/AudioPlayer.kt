/*
 * Plays audio from a URL through one MediaPlayer whose life follows a LifecycleOwner: the player
 * is built on ON_CREATE, then stopped and released on ON_DESTROY, when the observer also
 * unregisters itself. startPlay resets and reconfigures the player, then prepares it
 * asynchronously, and onPrepared starts playback. While player is null, before creation or after
 * release, startPlay and stopPlay do nothing.
 */
package cn.dorretix.base.media

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class AudioPlayer(private val owner: LifecycleOwner) : LifecycleObserver,
    MediaPlayer.OnPreparedListener {

    private var player: MediaPlayer? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Reports false when no player exists.
     */
    val isPlaying: Boolean
        get() = player?.isPlaying ?: false


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createPlayer() {
        val media = MediaPlayer()
        configPlayer(media)

        player = media
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun realeasePlayer() {
        player?.let {
            it.stop()
            player?.release()
        }

        player = null

        owner.lifecycle.removeObserver(this)
    }

    fun startPlay(url: String) {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }

            // reset returns the player to the idle state so that a new data source can be set.
            it.reset()
            configPlayer(it)
            it.setDataSource(url)
            // Returns at once, and playback only begins when onPrepared is called.
            it.prepareAsync()
        }
    }

    fun stopPlay() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    private fun configPlayer(mediaPlayer: MediaPlayer) {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mediaPlayer.setOnPreparedListener(this)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.start()
    }


}
