/*
 * Feeds each camera preview frame, drawn into a TextureView, to a ZXing reader until one decodes;
 * the text becomes the scene's result and the scene pops. The camera opens when the surface is
 * ready, or on resume if the surface outlived a pause, and is released on pause or when the
 * surface goes.
 */
package cn.dorretix.android.module.giftcard.scan

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneScanCodeBinding

import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * 扫码绑定礼品卡：相机预览画在 previewView 里，解出的卡密作为本页结果返回（startSceneForResult）。
 * The caller asks for the camera permission before pushing it.
 */
@Suppress("DEPRECATION")
class ScanCodeScene : BaseScene(), TextureView.SurfaceTextureListener, Camera.PreviewCallback {

    private val binding by viewBind<GiftCardSceneScanCodeBinding>()

    private val reader = MultiFormatReader()

    private var camera: Camera? = null

    private lateinit var texture: TextureView

    override val isFullScreen = true

    override fun initView() = binding.apply {
        texture = TextureView(requireSceneContext()).also { it.surfaceTextureListener = this@ScanCodeScene }
        previewView.addView(texture)
    }

    override fun onResume() {
        super.onResume()
        val surface = texture.surfaceTexture
        // A surface that survived the pause will not fire the available callback again, so the
        // camera is opened by hand; the null check keeps it from opening twice.
        if (camera == null && surface != null) {
            onSurfaceTextureAvailable(surface, texture.width, texture.height)
        }
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Camera.open() gives null on a device without a back-facing camera, which leaves camera
        // null and no frames arrive.
        camera = Camera.open()?.apply {
            setDisplayOrientation(90)
            setPreviewTexture(surface)
            setPreviewCallback(this@ScanCodeScene)
            startPreview()
        }
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // The crop covers the whole frame, and only the luminance bytes at the start of the buffer
        // are read.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // Most frames hold no readable code; the finally block still resets the reader, so no
            // state carries into the next frame.
            return
        } finally {
            reader.reset()
        }
        // Unhooked first so a frame arriving before the pop cannot set a second result.
        camera.setPreviewCallback(null)
        navigator.setResult(this, text)
        pop()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        // True lets the TextureView free the surface once the camera has stopped drawing to it.
        return true
    }

    private fun releaseCamera() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
