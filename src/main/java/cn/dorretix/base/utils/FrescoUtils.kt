/*
 * Builds a Fresco pipeline configuration that fetches images through a new OkHttp client, with
 * downsampling on, network resize-and-rotate off, a disk cache in the app's cache directory and a
 * bitmap memory cache sized from the heap.
 */
package cn.dorretix.base.utils

import android.content.Context
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import okhttp3.OkHttpClient

object FrescoUtils {
    private const val IMAGE_PIPELINE_CACHE_DIR = "image_cache"
    /**
     * 40 MiB, that is 40 × 1024 × 1024 = 41,943,040 bytes.
     */
    private const val MAX_DISK_CACHE_SIZE = 40L * 1024L * 1024L
    private const val MAX_SEND_CAPTCHA_COUNT_DOWN = 60
    private val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory()
    /**
     * A quarter of the maximum heap, for example 256 MiB gives 64 MiB.
     */
    private val MAX_MEMORY_CACHE_SIZE = (MAX_HEAP_SIZE / 4).toInt()

    fun configPipe(ctx: Context): ImagePipelineConfig {
        val okHttpClient = OkHttpClient()
        val config = OkHttpImagePipelineConfigFactory.newBuilder(ctx, okHttpClient)
            .setDiskCacheEnabled(true)
            .setDownsampleEnabled(true)
            .setResizeAndRotateEnabledForNetwork(false)
            .setBitmapMemoryCacheParamsSupplier {
                // Arguments in order are cache size, entry count, eviction-queue size,
                // eviction-queue entry count and largest single entry; only the two byte sizes are
                // bounded.
                MemoryCacheParams(
                    MAX_MEMORY_CACHE_SIZE,
                    Integer.MAX_VALUE,
                    MAX_MEMORY_CACHE_SIZE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE
                )
            }
            .setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(ctx)
                    .setBaseDirectoryPath(ctx.cacheDir)
                    .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                    .build()
            )
            .build()
        return config
    }
}
