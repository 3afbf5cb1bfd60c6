/*
 * Builds a Fresco image pipeline configuration that fetches over a caller-supplied OkHttp client.
 * Decoded bitmaps go to a memory cache sized to a quarter of the heap, and encoded images go to a
 * 40 MB disk cache under the app's cache directory.
 */
package cn.dorretix.android.base.ui.utils

import android.content.Context
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import okhttp3.OkHttpClient

object FrescoUtils {

    private const val MAX_DISK_CACHE_SIZE = 40L * ByteConstants.MB
    /**
     * Read once, when the object is first initialised; maxMemory is the most heap the runtime will
     * attempt to use.
     */
    private val MAX_HEAP_SIZE = Runtime.getRuntime().maxMemory()
    /**
     * A quarter of the heap limit in bytes: for example, a 512 MB limit gives 134217728.
     */
    private val MAX_MEMORY_CACHE_SIZE = (MAX_HEAP_SIZE / 4).toInt()
    private const val MAX_SEND_CAPTCHA_COUNT_DOWN = 60
    private const val IMAGE_PIPELINE_CACHE_DIR = "image_cache"


    /**
     * Builds a Fresco pipeline config that loads images through the given OkHttp client.
     */
    fun configPipe(ctx: Context, httpClient: OkHttpClient): ImagePipelineConfig {
        val builder =
            OkHttpImagePipelineConfigFactory.newBuilder(ctx, httpClient)
        val configBuilder = builder.setDiskCacheEnabled(true)
            .setDownsampleEnabled(true)
            .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
            .setResizeAndRotateEnabledForNetwork(false)
            // Fetched bytes are held in direct buffers and JPEGs resized in Java, without Fresco's native libraries.
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setBitmapMemoryCacheParamsSupplier {
                // Only the byte sizes limit the cache and its eviction queue; the entry counts and
                // the per-entry size are left at Int.MAX_VALUE.
                MemoryCacheParams(
                    MAX_MEMORY_CACHE_SIZE, Int.MAX_VALUE,
                    MAX_MEMORY_CACHE_SIZE, Int.MAX_VALUE, Int.MAX_VALUE
                )
            }
            .setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(ctx)
                    .setBaseDirectoryPath(ctx.cacheDir)
                    .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                    .build()
            )

        return configBuilder.build()
    }

}
