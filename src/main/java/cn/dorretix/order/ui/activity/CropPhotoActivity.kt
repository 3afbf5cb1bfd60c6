/*
 * Shows the photo to crop at a size matched to the chosen photo type and ratio, lays a matching
 * guide image over it, and plays an animated sample that enlarges over a dimming mask with timed
 * tips. onCreate closes the screen unless OrderConstants holds a crop image URL and a crop size.
 * initView then wires the clicks and, in a post callback, sizes ivPhoto, picks the guide and
 * places the tips, because those steps read measured sizes. showAnimatedSample and
 * dismissAnimatedSample move the sample with view animations; their end listeners start or reset
 * the drawable through animateSampleDrawable, and isDismissSample and isReplay gate the delayed
 * tip callbacks.
 */
package cn.dorretix.order.ui.activity

import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.screenHeight
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.databinding.OrderActivityCropPhotoBinding
import cn.dorretix.order.model.PhotoSize
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.round as rint

class CropPhotoActivity : BaseActivity() {
    /**
     * Inflated on first access in onCreate; the lazy uses no locking, so it is only read from the
     * main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OrderActivityCropPhotoBinding.inflate(layoutInflater) }

    /**
     * Width the sample grows to when enlarged: screen width minus 40 dp on each side. It is zero
     * until onCreate sets it, and both the scale ratio and the tip placement divide or multiply by
     * it.
     */
    private var sampleAnimateEndWidth = 0f
    /**
     * Set when the sample shrinks back; the delayed callbacks in showSampleTips check it so they
     * do not show tips after a dismiss.
     */
    private var isDismissSample = false
    /**
     * Set by the replay button and cleared on dismiss; it suppresses only the first delayed tip,
     * so a replay still shows the buttons later.
     */
    private var isReplay = false

    /**
     * Pixel size of the original image, filled from the getImageInfo response. It stays 0 until
     * then, and requestCropPhoto divides it by the displayed size.
     */
    private var originPhotoWidth = 0f
    private var originPhotoHeight = 0f

    private val sampleUri = "asset:///order_ic_crop_sample.webp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Later code reads cropSize with !!, so this early exit is what keeps those reads from
        // throwing.
        if (OrderConstants.cropImageUrl.isNullOrEmpty() || OrderConstants.cropSize == null) {
            finish()
            return
        }

        // Example: on a 1080 px screen where dp2px gives 120 for 40 dp, the end width is 1080 -
        // 240 = 840.
        sampleAnimateEndWidth = (screenWidth(this) - dp2px(this, 40f) * 2).toFloat()
        initView()

    }

    private fun initView() {
        val imageUrl = OrderConstants.cropImageThumbUrl
        // Loads the thumbnail URL, not cropImageUrl; a null thumbnail leaves the view empty.
        imageUrl?.let { binding.ivPhoto.setImageURI(it) }

        binding.tvSize.text = refString(this, R.string.order_format_crop_size, OrderConstants.cropSize!!.name)
        binding.btn1.isSelected = true
        binding.btn2.isSelected = true
        binding.btn1.setOnClickListener { finish() }
        binding.btn2.setOnClickListener { cropPhoto() }
        binding.btnSampleKnown.setOnClickListener { dismissAnimatedSample() }
        binding.tvReplay.setOnClickListener {
            isReplay = true
            animateSampleDrawable(true)
        }
        setSample()
        binding.ivSample.setOnClickListener {
            // Blocks repeat taps while the sample animates; the dismiss end listener turns clicks
            // back on.
            binding.ivSample.isClickable = false
            showAnimatedSample()
        }
        binding.mask.setOnClickListener {
            binding.mask.isClickable = false
            dismissAnimatedSample()
        }
        // The mask only becomes clickable once the enlarge animation ends, so a tap during that
        // animation does nothing.
        binding.mask.isClickable = false

        // Runs after the first layout pass so measuredHeight is real; setGuideLine and
        // setSampleTipsLocation run here for the same reason.
        binding.ivPhoto.post {
            // Used as width over height: each branch derives width as height times ratio.
            val ratio = OrderConstants.cropSize!!.decimalRatio()
            var ivWidth: Float = screenWidth(this) * 0.8f
            var ivHeight: Float = 0f

            val parentWidth: Int = screenWidth(this)
            val parentHeight: Int = binding.ivPhoto.measuredHeight
            when (OrderConstants.cropPhotoType) {
                // Example: screen 1080 gives a cap of 864; with a measured height of 1400 and
                // ratio 0.714, 1400 × 0.714 ≈ 1000 exceeds 864, so the width stays 864 and the
                // height becomes 864 / 0.714 ≈ 1210.
                PhotoSize.PhotoType.ID,
                PhotoSize.PhotoType.VISA,
                PhotoSize.PhotoType.WECHAT -> {
                    // keep the full height unless the width would exceed 80% of the screen
                    if (parentHeight * ratio > ivWidth) {
                        ivHeight = ivWidth / ratio
                    } else {
                        ivWidth = parentHeight * ratio
                        ivHeight = parentHeight.toFloat()
                    }
                }
                // Marriage photos fill the screen width; e.g. ratio 1.5 on a 1080 px screen gives
                // a height of 720.
                PhotoSize.PhotoType.MARRIAGE -> {
                    ivWidth = parentWidth.toFloat()
                    ivHeight = parentWidth.toFloat() / ratio
                }
                else -> {
                    // Other types keep the measured height and take width from the ratio, with no
                    // width cap.
                    ivHeight = binding.ivPhoto.measuredHeight.toFloat()
                    ivWidth = ivHeight * ratio
                }
            }

            // toInt truncates, so each size may lose up to one pixel.
            binding.ivPhoto.layoutParams.width = ivWidth.toInt()
            binding.ivPhoto.layoutParams.height = ivHeight.toInt()
            binding.ivPhoto.requestLayout()

            setGuideLine()
            setSampleTipsLocation()
        }
    }


    private fun setSample() {

        // Autoplay is off so the sample only moves when animateSampleDrawable(true) runs.
        binding.ivSample.controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(sampleUri)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)

                        // Only an AnimatedDrawable2 gets the wrapper; the delegate passes every
                        // other call to the original backend.
                        if (animatable is AnimatedDrawable2) {
                            // play the sample animation only once
                            animatable.animationBackend = object : AnimationBackendDelegate<AnimationBackend>(
                                    animatable.getAnimationBackend()
                            ) {
                                override fun getLoopCount(): Int {
                                    return 1
                                }
                            }
                        }
                    }

                })
                .build()
    }

    private fun setGuideLine() {

        // Maps the ratio string to a guide drawable; any ratio not listed falls back to the 1x1
        // guide.
        when (OrderConstants.cropPhotoType) {
            PhotoSize.PhotoType.ID,
            PhotoSize.PhotoType.VISA,
            PhotoSize.PhotoType.WECHAT -> {
                binding.ivGuide.setActualImageResource(
                        when (OrderConstants.cropSize!!.ratio) {
                            "22x32" -> R.drawable.order_ic_crop_guide_22x32
                            "25x35" -> R.drawable.order_ic_crop_guide_25x35
                            "30x40" -> R.drawable.order_ic_crop_guide_30x40
                            "35x45" -> R.drawable.order_ic_crop_guide_35x45
                            "35x50" -> R.drawable.order_ic_crop_guide_35x50
                            "33x48" -> R.drawable.order_ic_crop_guide_33x48
                            "40x50" -> R.drawable.order_ic_crop_guide_40x50
                            "40x60" -> R.drawable.order_ic_crop_guide_40x60
                            "35x40" -> R.drawable.order_ic_crop_guide_35x40
                            "35x53" -> R.drawable.order_ic_crop_guide_35x53
                            else -> R.drawable.order_ic_crop_guide_1x1
                        }
                )
            }
            PhotoSize.PhotoType.MARRIAGE -> {
                binding.ivGuide.setActualImageResource(
                        when (OrderConstants.cropSize!!.ratio) {
                            "60x40" -> R.drawable.order_ic_crop_guide_marriage_60x40
                            "53x35" -> R.drawable.order_ic_crop_guide_marriage_53x35
                            else -> R.drawable.order_ic_crop_guide_1x1
                        }
                )
            }
            else -> {
                binding.ivGuide.setActualImageResource(R.drawable.order_ic_crop_guide_1x1)
            }
        }

    }

    private fun setSampleTipsLocation() {
        // Height scales by the same factor as width; e.g. a 200 × 250 sample reaching 840 wide
        // scales by 4.2 and ends 1050 high.
        val sampleEndHeight = binding.ivSample.measuredHeight * (sampleAnimateEndWidth / binding.ivSample.measuredWidth)
        val animatedSampleBottom = IntArray(2)
        // Index 1 holds the y of the sample's top edge in window coordinates.
        binding.ivSample.getLocationInWindow(animatedSampleBottom)
        // The scale pivots at the top-left and the translate lifts the sample 20 dp, so its
        // enlarged bottom sits at top - 20 dp + end height; this is that edge's distance from the
        // screen bottom. Subtracting the tip height and 30 dp puts the tip 30 dp below the
        // enlarged sample.
        var tipsBottomMargin: Float = screenHeight(this) - animatedSampleBottom[1] + dp2px(this, 20f) - sampleEndHeight
        tipsBottomMargin -= (binding.tvSampleTip.measuredHeight + dp2px(this, 30f))
        (binding.tvSampleTip.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = tipsBottomMargin.toInt()
        binding.tvSampleTip.requestLayout()

        var btnBottomMargin: Float = screenHeight(this) - animatedSampleBottom[1] + dp2px(this, 20f) - sampleEndHeight
        // Subtracts 40, 16 and 10 dp from the same edge distance, placing the replay button below
        // the enlarged sample.
        btnBottomMargin = btnBottomMargin - dp2px(this, 40f) - dp2px(this, 16f) - dp2px(this, 10f)
        (binding.tvReplay.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = btnBottomMargin.toInt()
        binding.tvReplay.requestLayout()
        binding.btnSampleKnown.requestLayout()
    }


    private fun showAnimatedSample() {
        isDismissSample = false
        // Passing true makes the children share the set's interpolator; fillAfter keeps the
        // enlarged look after the end, since view animations do not change the view's real bounds.
        val scaleAnimation = AnimationSet(true)
        scaleAnimation.duration = 500
        scaleAnimation.interpolator = AccelerateInterpolator()
        scaleAnimation.fillAfter = true

        val scaleRatio: Float = sampleAnimateEndWidth / binding.ivSample.measuredWidth
        val animScale = ScaleAnimation(1f, scaleRatio, 1f, scaleRatio)
        // Moves the sample 20 dp right and 20 dp up while it scales from its top-left corner.
        val animTran = TranslateAnimation(0f, dp2px(this, 20f).toFloat(), 0f, dp2px(this, -20f).toFloat())

        scaleAnimation.addAnimation(animScale)
        scaleAnimation.addAnimation(animTran)

        // Fades the mask in to 0.79 alpha, held by fillAfter, over the same 500 ms as the sample.
        val maskAnim = AlphaAnimation(0f, 0.79f)
        maskAnim.duration = 500
        maskAnim.interpolator = AccelerateInterpolator()
        maskAnim.fillAfter = true

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Starting the drawable only after the enlarge ends means the sample plays at full
                // size.
                binding.mask.isClickable = true
                this@CropPhotoActivity.animateSampleDrawable(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })

        binding.ivSample.startAnimation(scaleAnimation)
        binding.mask.visibility = View.VISIBLE
        binding.mask.startAnimation(maskAnim)
    }

    private fun dismissAnimatedSample() {
        // Set at once so any pending tip callbacks from showSampleTips skip their work while the
        // shrink runs.
        isDismissSample = true
        isReplay = false
        val scaleAnimation = AnimationSet(true)
        scaleAnimation.duration = 500
        scaleAnimation.interpolator = AccelerateInterpolator()
        scaleAnimation.fillAfter = true

        val scaleRatio: Float = sampleAnimateEndWidth / binding.ivSample.measuredWidth
        // Exact reverse of showAnimatedSample: from the scaled, shifted state back to scale 1 and
        // no offset.
        val animScale = ScaleAnimation(scaleRatio, 1f, scaleRatio, 1f)
        val animTran = TranslateAnimation(dp2px(this, 20f).toFloat(), 0f, dp2px(this, -20f).toFloat(), 0f)

        scaleAnimation.addAnimation(animScale)
        scaleAnimation.addAnimation(animTran)

        val maskAnim = AlphaAnimation(0.79f, 0f)
        maskAnim.duration = 500
        maskAnim.interpolator = AccelerateInterpolator()
        maskAnim.fillAfter = true

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // After the shrink, sample taps work again, the mask is hidden and unclickable,
                // the drawable rewinds and all tips hide.
                binding.ivSample.isClickable = true
                binding.mask.isClickable = false
                binding.mask.visibility = View.INVISIBLE
                animateSampleDrawable(false)
                hideSampleTips()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })

        binding.ivSample.startAnimation(scaleAnimation)
        binding.mask.startAnimation(maskAnim)
        isDismissSample = true

    }


    private fun animateSampleDrawable(animate: Boolean) {
        val controller = binding.ivSample.controller
        // The as cast yields null when there is no controller or no animatable yet, and nothing
        // happens then; a non-null animatable of another type would throw.
        val animatable: AnimatedDrawable2? = controller?.animatable as AnimatedDrawable2?

        animatable?.let {
            if (animate) {
                it.start()
                showSampleTips()
            } else if (!animate) {
                it.stop()
                // Rewinding to frame 0 makes the next start, including a replay, begin from the
                // first frame.
                it.jumpToFrame(0)
            }
        }
    }

    private fun showSampleTips() {
        // The callbacks are never cancelled and rely only on the flags at run time. At 600 ms the
        // tip shows unless dismissed or replaying. At 9000 ms, unless dismissed, the tip gives way
        // to the acknowledge and replay buttons.
        binding.ivSample.postDelayed({
            if (!isDismissSample && !isReplay)
                binding.tvSampleTip.visibility = View.VISIBLE
        }, 600)
        binding.ivSample.postDelayed({
            if (!isDismissSample) {
                binding.tvSampleTip.visibility = View.GONE
                binding.btnSampleKnown.visibility = View.VISIBLE
                binding.tvReplay.visibility = View.VISIBLE
            }
        }, 9000)
    }

    private fun hideSampleTips() {
        binding.tvSampleTip.visibility = View.GONE
        binding.btnSampleKnown.visibility = View.GONE
        binding.tvReplay.visibility = View.GONE
    }

    private fun requestCropPhoto() {
        // Row-major 3×3 values of the zoom controller's transform.
        val matrix = FloatArray(9)
        binding.ivPhoto.zoomableController.transform.getValues(matrix)

        val deltaX = matrix[Matrix.MTRANS_X] //缩放、移动之后，相对于原图的X偏移
        val deltaY = matrix[Matrix.MTRANS_Y] //缩放、移动之后，相对于原图的Y偏移
        val scaleX = matrix[Matrix.MSCALE_X] //缩放的比例
        val scaleY = matrix[Matrix.MSCALE_Y]//缩放的比例

        // abs turns the negative translation of a panned image into an offset into the image.
        val realOffsetX = abs(deltaX)
        val realOffsetY = abs(deltaY)

        val currentWidth = binding.ivPhoto.measuredWidth
        val currentHeight = binding.ivPhoto.measuredHeight

        // mImageBounds is the image's drawn size at zoom 1; times the zoom it is the size now on
        // screen.
        val imageShowingWidth = (binding.ivPhoto.mImageBounds.right - binding.ivPhoto.mImageBounds.left) * scaleX
        val imageShowingHeight = (binding.ivPhoto.mImageBounds.bottom - binding.ivPhoto.mImageBounds.top) * scaleY
        // Original pixels per displayed pixel. Example: original 3000 wide shown 1500 wide gives
        // 2, so a 100 px offset becomes 200 and an 864 px view width becomes 1728.
        val scalePixelsX = originPhotoWidth / imageShowingWidth
        val scalePixelsY = originPhotoHeight / imageShowingHeight

        val offsetX = rint(realOffsetX * scalePixelsX)
        val offsetY = rint(realOffsetY * scalePixelsY)
        val cropWidth = rint(currentWidth * scalePixelsX)
        val cropHeight = rint(currentHeight * scalePixelsY)

        // Packs width, height, x offset and y offset with no decimals, as widthxheightaXaY.
        val formatter = String.format("%.0fx%.0fa%.0fa%.0f", cropWidth, cropHeight, offsetX, offsetY)
    }

    private fun cropPhoto() {

        compose {

            // Emits one item, delays it 500 ms on the main thread, then toasts, sends the success
            // event and finishes. The loading dialog shows on subscribe and closes on completion
            // or error.
            Flowable.just(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        tipDialog.showLoading("")
                    }
                    .doOnTerminate {
                        tipDialog.dismiss()
                    }
                    .doOnNext {
                        Toaster.toast("\u88c1\u526a\u6210\u529f")
                        RxBus.Instance().send("event_crop_image_success")
                        finish()
                    }
                    .subscribe()

        }

    }

    private fun getImageInfo() {
        val photo = OrderConstants.editPhoto
        photo?.let {
            // Prefers finalPath, falling back to originalPath when it is null or empty, then
            // appends the imageInfo query to the upload host.
            var path = it.finalPath
            if (path.isNullOrEmpty())
                path = it.originalPath
            path = OrderConstants.uploadPhotoHost + path + "?imageInfo"

            compose(
                OrderService.INSTANCE.getImageInfo(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter {
                            // Unsuccessful or bodiless responses are dropped after a toast, so the
                            // !! in the following map cannot throw.
                            return@filter if (it.isSuccessful && it.body() != null) {
                                true
                            } else {
                                Toaster.toast("\u8bf7\u6c42\u5931\u8d25")
                                false
                            }
                        }
                        .map { it.body()!! }
                        .doOnNext {
                            // The dimensions are stored before requestCropPhoto runs, because it
                            // divides by them.
                            originPhotoWidth = it.width
                            originPhotoHeight = it.height
                            requestCropPhoto()
                        }
                        .subscribe()
            )

        }
    }

    override fun onDestroy() {
        // Sent on every destroy, including the early finish in onCreate, before the base class
        // tears down.
        RxBus.Instance().send("event_back_from_crop_photo")
        super.onDestroy()
    }
}
