/*
 * Fits a Fresco drawee to the loaded image's shape: setImageURI builds a pipeline controller that
 * carries a listener, and that listener copies each intermediate and final image's width-to-height
 * ratio into aspectRatio and reports it through onGetAspectRatio.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * 保持图片宽高比的图片控件
 */
@Suppress("UNUSED")
open class WrapDraweeView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0,
                                                    defStyleRes: Int = 0) : SizeFitDraweeView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Called with the new ratio each time an intermediate or final image is set, so it can run
     * more than once per load.
     */
    var onGetAspectRatio: ((Float) -> Unit)? = null

    private val listener: ControllerListener<in ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            updateViewSize(imageInfo)
        }

        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            updateViewSize(imageInfo)
        }
    }

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // Expects controllerBuilder to be a PipelineDraweeControllerBuilder; the current
        // controller is passed as the old one, and callerContext is set only when it is non-null.
        val controller: AbstractDraweeController<*, *> = ((controllerBuilder as PipelineDraweeControllerBuilder).setControllerListener(listener)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setUri(uri)
                .setOldController(getController())).build()
        setController(controller)
    }

    fun updateViewSize(imageInfo: ImageInfo?) {
        imageInfo?.let {
            // Float division, so an 800 by 400 image gives 2.0; a null imageInfo leaves the ratio
            // unchanged.
            this.aspectRatio = it.width.toFloat() / it.height
            onGetAspectRatio?.invoke(this.aspectRatio)
        }
    }
}
