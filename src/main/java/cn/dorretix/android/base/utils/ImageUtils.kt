/*
 * Turns base64 data URIs and remote URLs into bitmaps, and saves bitmaps or downloaded image bytes
 * into shared picture storage. Both save paths branch on API level. Below Android Q they write a
 * file into a fixed subfolder of the public Pictures directory and ask the media scanner to index
 * it. On Q and above they insert a MediaStore row marked IS_PENDING under BaseConstant.IMAGE_DIR,
 * write into its Uri, then reset IS_PENDING to 0 to publish it. Network reads run synchronously on
 * the calling thread.
 */
package cn.dorretix.android.base.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import cn.dorretix.android.base.BaseApp
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

object ImageUtils {




    /**
     * Exact Content-Type values accepted for downloads, each mapped to the suffix appended to the
     * file name; both jpg and jpeg types yield ".jpg".
     */
    private val IMAGE_TYPES = mapOf(
        "image/png" to ".png",
        "image/jpg" to ".jpg",
        "image/jpeg" to ".jpg",
        "image/gif" to ".gif",

        )

    /**
     * Expects a data URI such as "data:image/png;base64,AAAA" and decodes only the text after the
     * first comma. Input without a comma or with bad base64 throws inside the try and yields null,
     * as do bytes BitmapFactory cannot decode.
     */
    fun base64ToBitmap(base64: String): Bitmap? {

        var bitmap: Bitmap? = null

        try {

            val base64Data = base64.split(",")[1]
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        } catch (e: Exception) {

            e.printStackTrace()
        }

        return bitmap
    }


    /**
     * Has no catch, so malformed URLs and connection or read failures reach the caller; returns
     * null when the body is not a decodable image.
     */
    fun urlToBitmap(imgUrl: String?): Bitmap? {

        val url = URL(imgUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        return connection.inputStream.use {
            val bitmap = BitmapFactory.decodeStream(BufferedInputStream(it))
            connection.disconnect()
            bitmap
        }

    }


    /**
     * Returns false when the file write throws or MediaStore refuses the insert. Before Q the
     * bitmap is written as PNG; on Q and above it is compressed as JPEG at quality 100.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String): Boolean {

        val contentValues = ContentValues()

        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val folder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/himo_photo"
            val dirFile = File(folder)
            if (!dirFile.exists()) {
                //文件夹不存在则创建
                dirFile.mkdirs()
            }

            File(dirFile, fileName).apply {

                try {

                    createNewFile()
                    val out = FileOutputStream(this)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    out.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed write returns here, before the media scan, so the file is never
                    // handed to the scanner.
                    return false
                }

                // No callback is passed, so the scan runs without this method waiting for its
                // result.
                MediaScannerConnection.scanFile(
                    BaseApp.APP_CONTEXT, arrayOf(absolutePath), null, null
                )

                return absolutePath.isNotEmpty()
            }
        } else {
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                BaseConstant.IMAGE_DIR
            )
            // The pending flag keeps the row hidden from other apps until the write completes and
            // the flag is reset below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

            return BaseApp.APP_CONTEXT.contentResolver.insert(
                MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ), contentValues

            )?.let { uri ->

                BaseApp.APP_CONTEXT.contentResolver.openOutputStream(
                    uri
                ).use {
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        it
                    )
                }

                // Cleared so the update changes only IS_PENDING and leaves the inserted name, type
                // and path alone.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                BaseApp.APP_CONTEXT.contentResolver.update(
                    uri,
                    contentValues,
                    null
                    , null
                )

                return true

            } ?: false
        }
    }

    /**
     * With auto typing off, a name already ending in .png (any case) is kept unchanged; otherwise
     * the detected suffix is appended.
     */
    fun saveBitmap(imgUrl: String, fileName: String): Boolean {

        return saveBitmapWithAutoType(imgUrl, fileName, false)

    }


    /**
     * Stores the downloaded bytes unchanged, without decoding them, under a name and MIME type
     * taken from the response. Any exception, including a rethrown copy failure, reaches the outer
     * catch and returns false.
     */
    fun saveBitmapWithAutoType(
        imgUrl: String,
        fileNameWithoutSuf: String,
        isNeedAutoType: Boolean = true
    ): Boolean {


        var fileName = fileNameWithoutSuf

        try {

            val url = URL(imgUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream

            var mimeType = "image/png"
            // Example: name "cat" with Content-Type "image/jpeg" gives MIME image/jpeg and file
            // "cat.jpg"; a type not in IMAGE_TYPES, such as one with a charset parameter, keeps
            // image/png and appends ".png".
            if (isNeedAutoType || !fileName.endsWith(".png", true)) {

                // A response with no Content-Type header makes this non-null assignment throw,
                // which the outer catch turns into false.
                val type: String = connection.contentType;

                if (type in IMAGE_TYPES.keys) {
                    mimeType = type;
                }
                fileName += IMAGE_TYPES[mimeType];
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val folder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/himo_photo"
                val dirFile = File(folder)
                if (!dirFile.exists()) {
                    //文件夹不存在则创建
                    dirFile.mkdirs()
                }

                File(dirFile, fileName).run {

                    val fos = FileOutputStream(this)
                    try {
                        val buffer = ByteArray(8 * 1024)
                        var byteCount: Int
                        while (inputStream.read(buffer).also { byteCount = it } != -1) {
                            fos.write(buffer, 0, byteCount)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Rethrown after the finally block closes the file, stream and connection,
                        // so the outer catch reports false.
                        throw e
                    } finally {
                        fos.close()
                        inputStream.close()
                        connection.disconnect()
                    }

                    MediaScannerConnection.scanFile(
                        BaseApp.APP_CONTEXT, arrayOf(absolutePath), null, null
                    )
                    // An empty response body leaves a zero-length file and yields false.
                    return exists() && length() > 0L

                }
            } else {

                val contentValues = ContentValues()

                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    BaseConstant.IMAGE_DIR
                )
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

                return BaseApp.APP_CONTEXT.contentResolver.insert(
                    MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    ), contentValues
                )?.let { uri ->
                    BaseApp.APP_CONTEXT.contentResolver.openOutputStream(
                        uri
                    )?.also {
                        it.use { out ->
                            connection.inputStream.use { ins ->
                                ins.copyTo(out)
                            }
                        }
                    }
                    connection.disconnect()

                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    BaseApp.APP_CONTEXT.contentResolver.update(
                        uri,
                        contentValues,
                        null
                        , null
                    )
                    return true
                } ?: false
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isImageUrl(url: String): Boolean {
        val suffix = arrayOf(".jpg", ".jpeg", ".png", ".gif", )
        val temp = url.lowercase(Locale.ROOT)
        for (s in suffix) {
            if (temp.endsWith(s)) {
                return true
            }
        }
        return false
    }


}
