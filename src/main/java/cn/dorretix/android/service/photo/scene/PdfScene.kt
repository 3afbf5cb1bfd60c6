/*
 * Downloads a PDF from the "url" argument, caches it as a file and shows its first page as a
 * screen-wide bitmap. onViewCreated starts the flow only when that argument exists. getPdf runs
 * the request and the file write on the IO dispatcher, then calls renderPdf. renderPdf opens the
 * file, draws page 0, releases the page, renderer and descriptor, and posts the bitmap to the
 * image view.
 */
package cn.dorretix.android.service.photo.scene

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.WindowManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.service.photo.api.PhotoService
import cn.dorretix.android.service.photo.databinding.PhotoScenePdfBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import java.io.File

class PdfScene : BaseScene() {
    private val binding by viewBind(PhotoScenePdfBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a url argument the scene makes no request and shows nothing.
        val url = arguments?.getString("url") ?: return
        getPdf(url)
    }

    private fun getPdf(url: String) {
        asyncScope.launch(Dispatchers.IO) {
            val response = PhotoService.API.getPdf(url)
            // Retrofit gives a null body for non-success responses, so nothing is written or
            // rendered then.
            response.body()?.let { body ->
                val fileName = url.split("/").last()
                val file = File(sceneContext!!.cacheDir.absolutePath + fileName)
                if (!file.exists()) {
                    file.createNewFile()
                }
                val sink = file.sink().buffer()

                // The whole body is read into memory at once. Closing the sink flushes it to disk
                // before renderPdf reads the file.
                sink.write(body.bytes())
                sink.close()

                renderPdf(file)
            }
        }
    }

    fun renderPdf(file: File) = binding.apply {
        if (file.exists()) {
            val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer = PdfRenderer(parcelFileDescriptor)

            val rendererPage = pdfRenderer.openPage(0)
            // PDF page sizes are given in points (1/72 inch); the bitmap is as wide as the screen
            // and keeps the page's aspect ratio
            val width = resources.displayMetrics.widthPixels
            // Integer math, for example: a 1080 px screen and a 612x792 page give 1080*792/612 =
            // 1397 px.
            val height = width * rendererPage.height / rendererPage.width
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            rendererPage.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The page has to be closed before the renderer, which throws if a page is still open,
            // and the renderer before its descriptor.
            rendererPage.close()
            pdfRenderer.close()
            parcelFileDescriptor.close()

            ivPdf.post {
                ivPdf.setImageBitmap(bmp)

                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val outSize = Point()
                windowManager.defaultDisplay.getSize(outSize)
                // Scales the bitmap height by display width over bitmap width, so the view keeps
                // the page's aspect ratio.
                ivPdf.layoutParams.height = (outSize.x * height) / width
                ivPdf.requestLayout()
            }
        }
    }
}
