/*
 * Sets the view's aspect ratio to the loaded image's width over height, so SimpleDraweeView can
 * derive one dimension from the other. setImageURI builds each controller with one shared
 * listener. That listener recalculates the ratio whenever an intermediate or final image is set,
 * then reports it through onGetAspectRatio.
 */
package cn.dorretix.base.ui.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

/**
 * 随图像加载自动调整宽高比的图像控件
 */
open class WrapContentDraweeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr, defStyleRes) {

    private val listener = object : BaseControllerListener<ImageInfo?>() {
        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            updateViewSize(imageInfo)
        }

        override fun onFinalImageSet(
            id: String,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            updateViewSize(imageInfo)
        }
    }

    var onGetAspectRatio: ((aspectRatio: Float) -> Unit)? = null

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // Passing the current controller to setOldController lets Fresco reuse it; a caller
        // context is set only when one is given.
        val controller: DraweeController =
            (controllerBuilder as PipelineDraweeControllerBuilder)
                .setControllerListener(this.listener)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setUri(uri)
                .setOldController(getController())
                .build()
        setController(controller)
    }

    private fun updateViewSize(imageInfo: ImageInfo?) {
        imageInfo?.let {
            // Float division, e.g. 800x400 gives 2.0, while a zero height gives an infinite or NaN
            // ratio; this can run twice per load, for the intermediate and the final image.
            aspectRatio = it.width.toFloat() / it.height
            onGetAspectRatio?.invoke(aspectRatio)
        }
    }
}
