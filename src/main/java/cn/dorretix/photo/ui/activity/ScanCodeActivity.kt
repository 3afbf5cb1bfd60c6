/*
 * Runs a camera preview on a TextureView and tries every preview frame with a QR-only reader until
 * one decodes. The camera is opened once the texture's surface exists. That happens either from
 * the listener callback or, after a pause, from onResume. The camera is released in onPause or
 * when the surface is destroyed, so the camera field is null whenever none is held. The first text
 * found goes back to the caller as the activity result, and the activity finishes.
 */
package cn.dorretix.photo.ui.activity

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.photo.Constants
import cn.dorretix.photo.databinding.PhotoActivityScanCodeBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Scans a QR code with the camera and returns its text under Constants.EXTRA_QR_CODE; the caller
 * asks for the camera permission before starting it.
 */
@Suppress("DEPRECATION")
class ScanCodeActivity : BaseActivity(), TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    private val binding by viewBinding(PhotoActivityScanCodeBinding::inflate)
    /**
     * Limiting the hints to QR_CODE leaves one format to try per frame; the reader is reused for
     * every frame, so it is reset after each attempt.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.texture.surfaceTextureListener = this
    }

    override fun onResume() {
        super.onResume()
        // The listener reports a surface only when the texture first gets it; after a pause the
        // surface may still exist, so the camera is reopened here, and the null check keeps it
        // from being opened twice.
        val surface = binding.texture.surfaceTexture
        if (camera == null && surface != null) {
            onSurfaceTextureAvailable(surface, binding.texture.width, binding.texture.height)
        }
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Camera.open() returns null when there is no back-facing camera; camera then stays null
        // and no frame ever arrives.
        camera = Camera.open()?.apply {
            setDisplayOrientation(90)
            setPreviewTexture(surface)
            setPreviewCallback(this@ScanCodeActivity)
            startPreview()
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // Reads the first width×height bytes of the frame as luminance, over the whole preview; a
        // 1280×720 preview gives 921600 bytes.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // A frame with no readable code is dropped, and the next frame is tried.
            return
        } finally {
            reader.reset()
        }
        setResult(RESULT_OK, Intent().putExtra(Constants.EXTRA_QR_CODE, text))
        finish()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    private fun releaseCamera() {
        camera?.run {
            // The callback is cleared before the preview stops, so no frame reaches a camera being
            // released; nulling camera afterwards lets onResume open a new one.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
