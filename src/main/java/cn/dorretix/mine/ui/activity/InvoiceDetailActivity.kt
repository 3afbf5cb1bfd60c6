/*
 * Shows an invoice PDF as an image. The URL comes from the launching intent's bundle, and the file
 * is downloaded through UserService on an IO thread and written to the cache directory. Its first
 * page is rendered into a screen-wide bitmap, which is posted to the image view on the UI thread.
 * The view is bound in onCreate before parseIntent starts the download, because renderPdf uses it.
 */
package cn.dorretix.mine.ui.activity

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView

import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okio.buffer
import okio.sink

class InvoiceDetailActivity : BaseActivity() {
    private lateinit var ivInvoiceDetail: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_invoice_detail)
        ivInvoiceDetail = findViewById(R.id.ivInvoiceDetail)
        parseIntent()
    }

    private fun parseIntent() {
        intent.getBundleExtra("extra_bundle")?.let {
            // A missing bundle or URL leaves the screen empty and sends no request.
            val url = it.getString("extra_url") ?: return
            getInvoiceDetail(url)
        }
    }

    private fun getInvoiceDetail(url: String) {
        compose {
            UserService.INSTANCE.getInvoiceDetail(url)
                .observeOn(Schedulers.io())
                .filter {
                    // Failed or bodiless responses are dropped here with a toast, so the map below
                    // only sees non-null bodies.
                    val valid = it.isSuccessful && it.body() != null
                    if (!valid) {
                        Toaster.toast("获取发票失败")
                    }
                    valid
                }
                .map { it.body() }
                .doOnNext {
                    try {
                        // The cache file is named after the URL's last path segment, so
                        // "a/b/inv.pdf" becomes inv.pdf and a repeated URL reuses the same file.
                        val filename = url.split("/").last()
                        val path = cacheDir.absolutePath + File.separator + filename

                        val file = File(path)
                        if (!file.exists()) {
                            file.createNewFile()
                        }

                        // sink(false) truncates instead of appending, so a second download
                        // replaces the old bytes.
                        val bufferedSink = file.sink(false).buffer()
                        bufferedSink.write(it!!.bytes())
                        bufferedSink.close()

                        // Rendering happens here on the IO thread; only the view update is posted.
                        renderPdf(file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                .subscribe({}, { it.printStackTrace() })
        }
    }

    fun renderPdf(file: File) {
        if (!file.exists()) return
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fd)
        // Only the first page is shown; any later pages are ignored.
        val page = pdfRenderer.openPage(0)
        // PDF page sizes are in points (1/72 inch), so scale them to the screen width
        // The bitmap is as wide as the screen and keeps the page's aspect ratio, so a
        // 595-point-wide page becomes 1080 pixels on a 1080-pixel-wide screen.
        val bitmap = Bitmap.createBitmap(
            screenWidth(),
            screenWidth() * page.height / page.width,
            Bitmap.Config.ARGB_8888
        )
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // The page size is read before close because a closed page can't be queried.
        val width = page.width
        val height = page.height
        page.close()
        pdfRenderer.close()
        fd.close()

        ivInvoiceDetail.post {
            ivInvoiceDetail.setImageBitmap(bitmap)
            // The height uses the same ratio as the bitmap, e.g. 842 by 595 points on a 1080-pixel
            // screen gives 1528.
            val h = screenWidth() * height / width
            ivInvoiceDetail.layoutParams.height = h
            ivInvoiceDetail.requestLayout()
        }
    }
}
