/*
 * Converts images between Base64 data URIs, URLs and Bitmaps, and saves bitmaps or downloaded
 * image bytes into a himo_photo folder under the shared Pictures directory. On API 29 and above
 * the save methods insert a pending MediaStore entry, write through the content resolver, then
 * clear IS_PENDING so other apps can see the file. Below 29 they write a File directly and ask
 * MediaScannerConnection to index it. Both save paths take their context from BaseApp.sAppContext.
 */
package cn.dorretix.base.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import cn.dorretix.base.BaseApp
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object ImageUtils {
    /**
     * Relative path for MediaStore on API 29 and above; the older branches build the same folder
     * as an absolute path.
     */
    private val IMAGE_DIR =
        "${Environment.DIRECTORY_PICTURES}/himo_photo"

    /**
     * Returns null instead of throwing on any failure, such as input with no comma (index 1 out of
     * range) or bad Base64; decodeByteArray also yields null for bytes that are not an image.
     */
    fun base64ToBitmap(base64: String): Bitmap? {
        return try {
            // Data URI: the payload follows the first comma
            val bytes = Base64.decode(base64.split(",")[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    @Throws(IOException::class)
    fun urlToBitmap(imgUrl: String?): Bitmap? {
        val conn = URL(imgUrl).openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        return conn.inputStream.use {
            val bitmap = BitmapFactory.decodeStream(BufferedInputStream(it))
            conn.disconnect()
            bitmap
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, fileName: String): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, IMAGE_DIR)
            // IS_PENDING = 1 hides the entry from other apps while its bytes are written; it is
            // reset to 0 after the stream closes.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            // external_primary names the primary shared storage volume.
            val uri = MediaStore.Images.Media.getContentUri("external_primary")
            val resolver = BaseApp.sAppContext.contentResolver
            val insertUri = resolver.insert(uri, values)
            return insertUri?.let {
                resolver.openOutputStream(it).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                // Clearing values first makes the update send only IS_PENDING, leaving name, type
                // and path as inserted.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(insertUri, values, null, null)
                true
            } ?: false
        } else {
            val root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val path = "${root.absolutePath}/himo_photo"
            val dir = File(path)
            if (!dir.exists()) {
                // mkdirs also creates missing parent folders; its result is not checked, so a
                // failure shows up when the file is created.
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            try {
                // createNewFile returns false without error when the file exists, and
                // FileOutputStream then truncates it, so a same-named image is overwritten.
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            // The scan runs asynchronously with no callback, so the image may not be indexed yet
            // when this returns.
            MediaScannerConnection.scanFile(
                BaseApp.sAppContext,
                arrayOf(file.absolutePath),
                null,
                null
            )
            return !file.absolutePath.isNullOrEmpty()
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(imgUrl: String, fileName: String): Boolean {
        val conn = URL(imgUrl).openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        // Opened before the version check so both branches copy from the same stream.
        val inputStream = conn.inputStream

        if (Build.VERSION.SDK_INT >= 29) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, IMAGE_DIR)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val uri = MediaStore.Images.Media.getContentUri("external_primary")
            val resolver = BaseApp.sAppContext.contentResolver
            val insertUri = resolver.insert(uri, values)
            return insertUri?.let { u ->
                resolver.openOutputStream(u)?.use { outputStream ->
                    inputStream.use { inputStream ->
                        val buffer = ByteArray(8192)
                        var len: Int
                        // read returns -1 at end of stream; each chunk writes only len bytes, so a
                        // short final read, say 300 of 8192, writes no stale buffer tail.
                        while (inputStream.read(buffer)
                                .also { len = it } != -1
                        ) {
                            outputStream.write(buffer, 0, len)
                        }
                    }
                }
                conn.disconnect()
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(u, values, null, null)
                true
            } ?: false
        } else {
            val root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val path = "${root.absolutePath}/himo_photo"
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            val outputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(8192)
                var len: Int
                while (inputStream.read(buffer)
                        .also { len = it } != -1
                ) {
                    outputStream.write(buffer, 0, len)
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
                throw exception
            } finally {
                outputStream.close()
                inputStream.close()
                conn.disconnect()
            }
            MediaScannerConnection.scanFile(
                BaseApp.sAppContext,
                arrayOf(file.absolutePath),
                null,
                null
            )
            // Success means a non-empty file exists on disk after the copy.
            return file.exists() && file.length() > 0
        }
    }
}
