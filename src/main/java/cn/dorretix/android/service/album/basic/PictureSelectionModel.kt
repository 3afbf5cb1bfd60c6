/*
 * Collects the options of one picture selection into its own PictureSelectionConfig through
 * chained setters. forSceneResult then opens the picker from the scene. The picked URIs go to
 * onPicked, which trims them to the limit and wraps each in a LocalMedia. The sandbox engine then
 * fills in sandboxPath. If a compress engine is set, onResult waits until that engine has reported
 * every file; without one, the list is delivered at once.
 */
package cn.dorretix.android.service.album.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import cn.dorretix.android.service.album.R
import cn.dorretix.android.service.album.config.PictureSelectionConfig
import cn.dorretix.android.service.album.config.SelectMimeType
import cn.dorretix.android.service.album.engine.CompressFileEngine
import cn.dorretix.android.service.album.engine.ImageEngine
import cn.dorretix.android.service.album.engine.SandboxFileEngine
import cn.dorretix.android.service.album.entity.LocalMedia
import cn.dorretix.android.service.album.interfaces.OnResultCallbackListener
import cn.dorretix.android.service.album.interfaces.OnSelectLimitTipsListener
import cn.dorretix.android.service.album.style.PictureSelectorStyle
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.startActivityForResult

/**
 * The options of one selection. The files are chosen in the system picker (ACTION_GET_CONTENT), then
 * copied by the sandbox engine and compressed by the compress engine before the result is delivered.
 */
class PictureSelectionModel internal constructor(private val scene: Scene, chooseMode: Int) {
    private val config = PictureSelectionConfig(chooseMode)

    /**
     * Unlike the other setters, this writes the companion field shared by every config, so it also
     * applies to later selections.
     */
    fun setImageEngine(engine: ImageEngine?) = apply { PictureSelectionConfig.imageEngine = engine }

    fun setCompressEngine(engine: CompressFileEngine?) = apply { config.compressFileEngine = engine }

    fun setSandboxFileEngine(engine: SandboxFileEngine?) = apply { config.sandboxFileEngine = engine }

    fun setSelectLimitTipsListener(listener: OnSelectLimitTipsListener?) = apply { config.selectLimitTipsListener = listener }

    fun setMaxSelectNum(num: Int) = apply { config.maxSelectNum = num }

    fun isDisplayCamera(display: Boolean) = apply { config.isDisplayCamera = display }

    fun isSelectZoomAnim(zoom: Boolean) = apply { config.isSelectZoomAnim = zoom }

    fun setSelectorUIStyle(style: PictureSelectorStyle) = apply { config.selectorStyle = style }

    fun forSceneResult(listener: OnResultCallbackListener<LocalMedia>) {
        // The MIME type comes from chooseMode, and CATEGORY_OPENABLE limits picks to content that
        // can be opened as a stream. Multiple picks are allowed only when maxSelectNum is above 1,
        // so 1 gives a single-choice picker.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(SelectMimeType.filter(config.chooseMode))
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.maxSelectNum > 1)
        scene.startActivityForResult(intent, REQUEST_CODE) { resultCode, data ->
            if (resultCode != Activity.RESULT_OK || data == null) {
                listener.onCancel()
                return@startActivityForResult
            }
            // Several picks arrive in clipData and a single one in data. With neither, the list is
            // empty and onResult later gets an empty list.
            val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data.data)
            onPicked(uris, listener)
        }
    }

    private fun onPicked(picked: List<Uri>, listener: OnResultCallbackListener<LocalMedia>) {
        val context = scene.requireActivity()
        // A limit listener that returns true has shown its own tip; otherwise the toast shows.
        // Example: with a maximum of 9 and 12 files picked, the tip appears and only the first 9
        // are kept.
        if (picked.size > config.maxSelectNum &&
            config.selectLimitTipsListener?.onSelectLimitTips(context, config, OnSelectLimitTipsListener.LIMIT_MAX_SELECT) != true
        ) {
            Toast.makeText(context, context.getString(R.string.ps_message_max_num, config.maxSelectNum), Toast.LENGTH_SHORT).show()
        }
        // coerceAtLeast(0) keeps take from throwing on a negative limit; such a limit keeps
        // nothing.
        val uris = picked.take(config.maxSelectNum.coerceAtLeast(0))
        // path holds the URI string, which the compress callback below compares with src. The MIME
        // type comes from the content resolver.
        val medias = uris.map { LocalMedia(it.toString(), context.contentResolver.getType(it)) }
        medias.forEach { media ->
            config.sandboxFileEngine?.onUriToFileTransform(context, media.path!!, media.mimeType.orEmpty()) { _, out ->
                media.sandboxPath = out
            }
        }
        val compress = config.compressFileEngine
        if (compress == null || medias.isEmpty()) {
            listener.onResult(ArrayList(medias))
            return
        }
        // Delivered once every file has reported back.
        var pending = medias.size
        // Each report goes to the first uncompressed media whose path equals src. If none matches,
        // it falls back to arrival order: with 3 medias the first report goes to index 3 − 3 = 0
        // and the next to 3 − 2 = 1.
        compress.onStartCompress(context, ArrayList(uris)) { src, out ->
            (medias.firstOrNull { it.path == src && it.compressPath == null } ?: medias[medias.size - pending]).compressPath = out
            // pending counts down once per report, so onResult runs once, when the last file is
            // in.
            if (--pending == 0) listener.onResult(ArrayList(medias))
        }
    }

    companion object {
        const val REQUEST_CODE = 188
    }
}
