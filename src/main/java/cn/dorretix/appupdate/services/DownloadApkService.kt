/*
 * Runs as a foreground service that downloads one APK from a link in the start intent, shows
 * progress in a notification and then opens the system installer. onStartCommand reads the link,
 * prepares the notification channel and builder, and starts UpdateRunnable on a worker thread. On
 * that thread, downloadUpdateFile streams the response into app-private storage and posts
 * progress. The worker reports success or failure through handler, which sends a finish or fail
 * event over BUS and stops the service. isDownloading and Constant.isDownloading keep a second
 * start from launching another download while one runs.
 */
package cn.dorretix.appupdate.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.service.appupdate.utils.Constant
import cn.dorretix.appupdate.R

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadApkService : Service() {

    companion object {
        const val EXTRA_DOWNLOAD_LINK = "extra_download_link"

        private const val NOTIFICATION_ID = 10001

        private const val MSG_DOWNLOAD_COMPLETE = 0
        private const val MSG_DOWNLOAD_ERROR = 1
    }

    /**
     * Set only after a download thread has started; cleared by the worker when the download
     * throws.
     */
    private var isDownloading = false
    private var downloadLink = ""
    private var fileName = ""
    private var updateDir = ""

    private lateinit var notificationManager: NotificationManager
    private lateinit var notifyBuilder: NotificationCompat.Builder

    /**
     * Handler() binds to the looper of the thread that creates the service (the main thread), so
     * handleMessage runs there and may start activities and touch notifications.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_DOWNLOAD_COMPLETE -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Needed because startActivity is called from a Service context, not from an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val data: Uri
                    // From Android N, a file URI passed to another app is rejected, so a
                    // FileProvider content URI is used and the installer is granted read access to
                    // it.
                    data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must match a FileProvider declared with that name, and
                        // File(updateDir, fileName) must lie in a path that provider exposes.
                        val uri = FileProvider.getUriForFile(
                            applicationContext,
                            "cn.dorretix.appupdate.fileProvider",
                            File(updateDir, fileName)
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        uri
                    } else {
                        Uri.fromFile(File(updateDir, fileName))
                    }
                    intent.setDataAndType(data, "application/vnd.android.package-archive")
                    startActivity(intent)
                    // Removes the progress notification before the service stops so no stale entry
                    // stays behind.
                    notificationManager.cancel(NOTIFICATION_ID)
                    Constant.isDownloading = false
                    BUS.send(Event<Any>("event_download_finish"))
                    stopSelf()
                }
                MSG_DOWNLOAD_ERROR -> {
                    // Reuses notifyBuilder, so the progress bar and other settings from the last
                    // createNotification call carry over with only the title and icons replaced.
                    val notification: Notification = notifyBuilder
                        .setContentTitle("下载失败")
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_notification
                            )
                        )
                        .setSmallIcon(R.drawable.ic_notification_small)
                        .build()
                    notificationManager.notify(NOTIFICATION_ID, notification)
                    Constant.isDownloading = false
                    BUS.send(Event<Any>("event_download_fail"))
                    stopSelf()
                }
                else -> {
                    stopSelf()
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeat start while downloading ignores the new intent and its link.
        if (isDownloading) {
            return super.onStartCommand(intent, flags, startId)
        }
        // 获取下载链接
        intent?.let {
            downloadLink = it.getStringExtra(EXTRA_DOWNLOAD_LINK).orEmpty()
            notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(notificationManager)
            }
            // The channel id must equal the one created in createChannel, or on Android O and
            // later the notification is not shown.
            notifyBuilder = NotificationCompat.Builder(this, "download file")
            // Without a link the download below fails and reports so.
            if (downloadLink.isNotEmpty()) {
                // The file name is the last path segment of the link, so "a/b/app.apk" is saved as
                // "app.apk".
                fileName = downloadLink.substringAfterLast("/")
                // filesDir is where openFileOutput writes, so the handler's File(updateDir,
                // fileName) points at the downloaded file.
                updateDir = filesDir.toString()
            }
            val notification = createNotification(0)
            // Promotes the service to the foreground with the 0% notification before the worker
            // thread starts.
            startForeground(NOTIFICATION_ID, notification)
            notificationManager.notify(NOTIFICATION_ID, notification)
            Thread(UpdateRunnable()).start()
            isDownloading = true
            Constant.isDownloading = true
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun createNotification(progress: Int): Notification {
        val title = "正在下载示例应用 $progress%......"
        val notification: Notification = notifyBuilder
            .setContentTitle(title)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_notification
                )
            )
            .setSmallIcon(R.drawable.ic_notification_small)
            .setProgress(100, progress, false)
            .setNotificationSilent()
            .setTicker(title)
            .build()
        // Replaces every flag the builder set with just FLAG_FOREGROUND_SERVICE.
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE
        return notification
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            "download file",
            "download files",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "download some necessary files"
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    @Throws(Exception::class)
    fun downloadUpdateFile(downloadUrl: String): Long {
        var totalBytes: Long = 0 // 记录下载数据量
        var conn: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        var lastProgress = 0 // 防止不断的刷新通知栏，记录每次下载的进度，每隔2%更新一次
        try {
            val url = URL(downloadUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 20000
            // Reading contentLength opens the connection; the value is -1 when the server sends no
            // length.
            val contentLength = conn.contentLength.toLong()
            // Only a 404 is turned into an exception here; the finally block still releases the
            // connection.
            if (conn.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw Exception("fail!")
            }
            // 下载到文件
            inputStream = conn.inputStream
            fos = applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE)
            val buffer = ByteArray(1024 * 4)
            var len: Int
            // read returns -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer).also { len = it } > 0) {
                fos.write(buffer, 0, len)
                totalBytes += len.toLong()
                // 下载了多少百分比
                val progress = (totalBytes * 100 / contentLength).toInt()
                // lastProgress rises by 2 per notification rather than jumping to progress.
                // Example: from lastProgress 2, progress 3 or 4 is skipped, while 5 notifies and
                // sets lastProgress to 4.
                if (lastProgress != 0 && progress - 2 <= lastProgress) {
                    continue
                }
                lastProgress += 2
                val notification = createNotification(progress)
                notificationManager.notify(NOTIFICATION_ID, notification)
                // Listeners receive the percentage as a Long under the event_download_progress
                // key.
                BUS.send("event_download_progress", progress.toLong())
            }
        } finally {
            conn?.disconnect()
            inputStream?.close()
            fos?.close()
        }
        return totalBytes
    }

    private inner class UpdateRunnable : Runnable {
        /**
         * The Message is obtained when the runnable is built and is sent at most once from the
         * worker thread.
         */
        var message: Message = handler.obtainMessage()
        override fun run() {
            try {
                val totalBytes = downloadUpdateFile(downloadLink) // 下载APK文件
                // The complete message goes out only when at least one byte was written.
                if (totalBytes > 0) {
                    message.what = MSG_DOWNLOAD_COMPLETE
                    handler.sendMessage(message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                message.what = MSG_DOWNLOAD_ERROR
                handler.sendMessage(message)
                // Clearing the flag lets a later onStartCommand begin a new download.
                isDownloading = false
            }
        }
    }

}
