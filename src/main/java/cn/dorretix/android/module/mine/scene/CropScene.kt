/*
 * Shows the photo chosen for cropping, sized to the selected crop ratio, with a guide overlay and
 * an animated sample that can be expanded over a dimming mask. initView reads the shared Constant
 * settings, wires the buttons, and posts the sizing work until after the first layout. That posted
 * block resizes the photo view, picks the guide image, places the sample tips and starts the
 * face-centering request, which moves the photo through its zoomable transform. The sample runs
 * show, then play with timed tips, then dismiss; the isReplay and isDismissSample flags let
 * delayed tip callbacks skip stale steps. Confirming saves a bitmap of the photo view and opens
 * CropResultScene with the saved file name.
 */
package cn.dorretix.android.module.mine.scene

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.QiNiuUrlBuilder
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.bu.user.model.CenterFaceData
import cn.dorretix.android.bu.user.model.PhotoSize
import cn.dorretix.android.bu.user.state.AlbumStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneCropBinding
import cn.dorretix.android.module.mine.utils.Constant

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CropScene : BaseScene() {
    private var originPhotoWidth = 0f
    private var originPhotoHeight = 0f
    /**
     * Target on-screen width of the expanded sample: the screen width minus 40dp on each side. For
     * example, on a 1080px screen where 40dp is 120px, this is 1080 - 240 = 840px. The show,
     * dismiss and tip-placement code divide it by the sample's measured width to get the scale
     * factor.
     */
    private var sampleAnimateEndWidth = 0f
    /**
     * Set by the replay tap and cleared by dismissal; while true, the 600ms callback in
     * showSampleTips does not bring the tip text back.
     */
    private var isReplay = false
    /**
     * True from the start of a dismissal until the next show; the delayed callbacks in
     * showSampleTips check it so they do not reveal views after the sample has closed.
     */
    private var isDismissSample = false

    private val binding: MineSceneCropBinding by viewBind(MineSceneCropBinding::inflate)
    private val albumStore: AlbumStore by StoreViewModel(this, AlbumStore())

    override val titleRes: Int
        get() = R.string.mine_title_crop

    /**
     * Loaded in setSample through QiNiuUrlBuilder with the sample view's layout width added.
     */
    private val sampleUri = "asset:///mine_ic_crop_sample.webp"

    override fun initView(): MineSceneCropBinding {
        val point = Point()

        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)

        // This runs before layout, so it uses only the display size and not any measured view
        // size.
        sampleAnimateEndWidth = point.x - dp2px(40f) * 2f

        val img = Constant.cropImageThumbUrl
        binding.ivPhoto.setImageURI(img)
        // Constant.cropSize must be set before this scene is shown; the !! throws otherwise, and
        // the posted block below relies on it too.
        binding.tvSize.text = resString(R.string.mine_format_crop_size, Constant.cropSize!!.name)

        binding.btn1.isSelected = true
        binding.btn2.isSelected = true
        binding.btn1.setOnClickListener { pop() }
        binding.btn2.setOnClickListener { cropPhoto() }

        binding.btnSampleKnown.setOnClickListener { dismissAnimatedSample() }
        // Replay only restarts the drawable and its tip timers; the sample is already expanded, so
        // no scale animation is needed.
        binding.tvReplay.setOnClickListener {
            isReplay = true
            animateSampleDrawable(true)
        }
        setSample()

        binding.ivSample.setOnClickListener {
            // Disabled so repeated taps cannot restart the expand animation; dismissAnimatedSample
            // turns it back on when its animation ends.
            binding.ivSample.isClickable = false
            showAnimatedSample()
        }

        binding.mask.setOnClickListener {
            binding.mask.isClickable = false
            dismissAnimatedSample()
        }
        // The mask starts unclickable and becomes tappable only when the show animation ends, so a
        // tap during expansion cannot start a dismissal halfway.
        binding.mask.isClickable = false
        // Posted so measuredHeight and measuredWidth hold real values; before the first layout
        // they are 0, and every size below would collapse.
        binding.ivPhoto.post {
            val ratio = Constant.cropSize!!.decimalRatio()
            val point = Point()
            val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(point)

            // Upper bound on width for ID, visa and WeChat photos: 80% of the screen width.
            val maxW: Float = point.x * 0.8f
            val point2 = Point()
            val windowManager2 = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager2.defaultDisplay.getSize(point2)
            val maxFullW: Float = point2.x.toFloat()
            val newW: Float
            val newH: Float
            // Example for ID-like types: a measured height of 1200px and a ratio of 0.7 give
            // 840px. With maxW 864 this fits, so the view is 840x1200. A ratio of 0.8 gives 960px,
            // which is more than 864, so the view becomes 864 wide and 864 / 0.8 = 1080 high.
            when (PhotoSize.PhotoType.parseType(Constant.cropType)) {
                PhotoSize.PhotoType.MARRIAGE -> {
                    // Marriage photos take the full screen width, and the height follows from the
                    // ratio; for example, 1080 / 1.5 = 720.
                    newW = maxFullW
                    newH = maxFullW / ratio
                }

                PhotoSize.PhotoType.ID, PhotoSize.PhotoType.VISA, PhotoSize.PhotoType.WECHAT -> {
                    val tmpH = binding.ivPhoto.measuredHeight.toFloat()
                    val tmpW = tmpH * ratio
                    // Fit into 80% of the screen width when the height-based width is too wide
                    if (tmpW > maxW) {
                        newW = maxW
                        newH = maxW / ratio
                    } else {
                        newW = tmpW
                        newH = tmpH
                    }
                }

                else -> {
                    // All other types keep the measured height and derive the width from it.
                    newH = binding.ivPhoto.measuredHeight.toFloat()
                    newW = newH * ratio
                }
            }

            // toInt truncates, so the view can be up to one pixel smaller than the computed size.
            binding.ivPhoto.layoutParams.width = newW.toInt()
            binding.ivPhoto.layoutParams.height = newH.toInt()
            binding.ivPhoto.requestLayout()

            setGuideLine()

            setSampleTipsLocation()

            // Runs last; the request is asynchronous, and the photo view's bounds are read only
            // when the response arrives.
            centerFace()
        }
        return binding
    }

    /**
     * Auto-play is off, so the sample stays on its first frame until animateSampleDrawable(true)
     * starts it.
     */
    private fun setSample() {
        binding.ivSample.controller =
            Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(QiNiuUrlBuilder(sampleUri).width(binding.ivSample.layoutParams.width).toString())
                .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, animatable)

                        // Play the sample animation only once
                        if (animatable is AnimatedDrawable2) {
                            // The original backend is wrapped, and only its loop count is
                            // overridden to 1, so each start plays the animation through once and
                            // then stops; a replay calls start again.
                            val animatedDrawable2 = animatable as AnimatedDrawable2
                            val backend = animatedDrawable2.animationBackend
                            animatedDrawable2.setAnimationBackend(object :
                                AnimationBackendDelegate<AnimationBackend>(backend) {
                                override fun getLoopCount(): Int {
                                    return 1
                                }
                            })
                        }
                    }
                }).build()
    }

    /**
     * Picks the guide overlay by photo type and the ratio string of the crop size. Any ratio not
     * listed, and any other type, falls back to the 1x1 guide.
     */
    private fun setGuideLine() {
        when (PhotoSize.PhotoType.parseType(Constant.cropType)) {
            PhotoSize.PhotoType.MARRIAGE -> {
                binding.ivGuide.setActualImageResource(
                    when (Constant.cropSize!!.ratio) {
                        "53x35" -> R.drawable.mine_ic_crop_guide_marriage_53x35
                        "60x40" -> R.drawable.mine_ic_crop_guide_marriage_60x40
                        else -> R.drawable.mine_ic_crop_guide_1x1
                    }
                )
            }

            PhotoSize.PhotoType.ID, PhotoSize.PhotoType.VISA, PhotoSize.PhotoType.WECHAT -> {
                binding.ivGuide.setActualImageResource(
                    when (Constant.cropSize!!.ratio) {
                        "22x32" -> R.drawable.mine_ic_crop_guide_22x32
                        "25x35" -> R.drawable.mine_ic_crop_guide_25x35
                        "30x40" -> R.drawable.mine_ic_crop_guide_30x40
                        "33x48" -> R.drawable.mine_ic_crop_guide_33x48
                        "35x40" -> R.drawable.mine_ic_crop_guide_35x40
                        "35x45" -> R.drawable.mine_ic_crop_guide_35x45
                        "35x50" -> R.drawable.mine_ic_crop_guide_35x50
                        "35x53" -> R.drawable.mine_ic_crop_guide_35x53
                        "40x50" -> R.drawable.mine_ic_crop_guide_40x50
                        "40x60" -> R.drawable.mine_ic_crop_guide_40x60
                        else -> R.drawable.mine_ic_crop_guide_1x1
                    }
                )
            }

            else -> {
                binding.ivGuide.setActualImageResource(R.drawable.mine_ic_crop_guide_1x1)
            }
        }
    }

    /**
     * The expanded sample grows down from its top-left corner after moving up 20dp, so its bottom
     * sits 20dp - animateSampleH above its current top. screenHeight - location[1] + 20dp -
     * animateSampleH is therefore the space left below it. Subtracting the tip's height and 30dp
     * puts the tip's top 30dp under the expanded sample.
     */
    private fun setSampleTipsLocation() {
        // Same scale factor as showAnimatedSample. For example, a sample 280px wide expanding to
        // 840px gives 3, so a 200px-high sample becomes 600px high.
        val ratio: Float = sampleAnimateEndWidth / binding.ivSample.measuredWidth
        val animateSampleH: Float = binding.ivSample.measuredHeight * ratio
        var bottomMargin: Float = 0f
        val location = IntArray(2)
        binding.ivSample.getLocationInWindow(location)

        val point = Point()
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)
        bottomMargin =
            (point.y) - (location[1]) + dp2px(20f) - animateSampleH - binding.tvSampleTip.measuredHeight - dp2px(30f)


        var lp = (binding.tvSampleTip.layoutParams as ConstraintLayout.LayoutParams)
        lp.bottomMargin = bottomMargin.toInt()
        binding.tvSampleTip.requestLayout()


        var point2 = Point()
        val windowManager2 = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager2.defaultDisplay.getSize(point2)
        // Same gap below the expanded sample, reduced by a fixed 40dp + 16dp + 10dp = 66dp for the
        // replay text.
        bottomMargin = (point2.y) - (location[1]) + dp2px(20f) - animateSampleH - dp2px(40f) - dp2px(16f) - dp2px(10f)


        lp = (binding.tvReplay.layoutParams as ConstraintLayout.LayoutParams)
        lp.bottomMargin = bottomMargin.toInt()
        binding.tvReplay.requestLayout()
        binding.btnSampleKnown.requestLayout()
    }

    /**
     * Expands the sample and fades in the mask over 500ms. fillAfter keeps the final frame because
     * view animations do not move the view itself. The scale pivot is the view's top-left corner,
     * and the translation shifts the sample 20dp right and 20dp up, which setSampleTipsLocation
     * assumes.
     */
    private fun showAnimatedSample() {
        isDismissSample = false
        val animationSet = AnimationSet(true)
        animationSet.duration = 500
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.fillAfter = true

        val scale: Float = sampleAnimateEndWidth / binding.ivSample.measuredWidth

        val scaleAnimation = ScaleAnimation(1f, scale, 1f, scale)
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            0f,
            TranslateAnimation.ABSOLUTE,
            dp2px(20f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            0f,
            TranslateAnimation.ABSOLUTE,
            dp2px(-20f).toFloat()
        )

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)

        // The mask fades to 0.79 alpha rather than fully opaque; dismissAnimatedSample starts its
        // fade from this same value.
        val alphaAnimation = AlphaAnimation(0f, 0.79f)
        alphaAnimation.duration = 500
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.fillAfter = true

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Only the sample's animation set has a listener; the mask's fade uses the same
            // duration, so both finish together.
            override fun onAnimationEnd(animation: Animation?) {
                binding.mask.isClickable = true
                animateSampleDrawable(true)
            }
        })
        binding.ivSample.startAnimation(animationSet)
        // Made visible before its fade starts, so the alpha animation is drawn.
        binding.mask.visibility = View.VISIBLE
        binding.mask.startAnimation(alphaAnimation)
    }

    /**
     * Reverses showAnimatedSample with the same scale, translation and alpha values. Clearing
     * isReplay means the next expansion shows the tip text again.
     */
    private fun dismissAnimatedSample() {
        isDismissSample = true
        isReplay = false
        val animationSet = AnimationSet(true)
        animationSet.duration = 500
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.fillAfter = true
        val scale: Float = sampleAnimateEndWidth / binding.ivSample.measuredWidth

        val scaleAnimation = ScaleAnimation(scale, 1f, scale, 1f)
        val translateAnimation = TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            dp2px(20f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            0f,
            TranslateAnimation.ABSOLUTE,
            dp2px(-20f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            0f
        )

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)

        val alphaAnimation = AlphaAnimation(0.79f, 0f)
        alphaAnimation.duration = 500
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.fillAfter = true

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Cleanup waits for the shrink to finish. It re-enables the sample tap, hides the
            // mask, rewinds the drawable to frame 0 and hides every tip view.
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivSample.isClickable = true
                binding.mask.isClickable = false
                binding.mask.visibility = View.INVISIBLE
                animateSampleDrawable(false)
                hideSampleTips()
            }
        })
        binding.ivSample.startAnimation(animationSet)
        binding.mask.startAnimation(alphaAnimation)

        isDismissSample = true
    }

    /**
     * Does nothing when the controller has no animatable yet, for example before the sample image
     * has loaded.
     */
    private fun animateSampleDrawable(play: Boolean) {
        val drawable: AnimatedDrawable2? =
            binding.ivSample.controller?.animatable as AnimatedDrawable2?
        drawable?.let {
            if (play) {
                it.start()
                showSampleTips()
            } else {
                if (!play) {
                    it.stop()
                    // Rewinding keeps the collapsed sample on its first frame, as it was before
                    // the first play.
                    it.jumpToFrame(0)
                }
            }
        }
    }

    /**
     * Timeline after each start: at 600ms the tip text appears, unless the sample is being
     * dismissed or replayed. At 9000ms the tip text is swapped for the "known" and replay buttons.
     * Both callbacks are queued on ivSample, and the flags decide at run time whether they still
     * apply.
     */
    private fun showSampleTips() {
        binding.ivSample.postDelayed({
            if (!isDismissSample && !isReplay) {
                binding.tvSampleTip.visibility = View.VISIBLE
            }
        }, 600)
        binding.ivSample.postDelayed({
            if (!isDismissSample) {
                binding.tvSampleTip.visibility = View.GONE
                binding.btnSampleKnown.visibility = View.VISIBLE
                binding.tvReplay.visibility = View.VISIBLE
            }
        }, 9000)
    }

    /**
     * Resets all three tip views so the next expansion begins with only the timed tip.
     */
    private fun hideSampleTips() {
        binding.tvSampleTip.visibility = View.GONE
        binding.btnSampleKnown.visibility = View.GONE
        binding.tvReplay.visibility = View.GONE
    }


    private fun requestCropPhoto() {
        val b = FloatArray(9)
        binding.ivPhoto.zoomableController.transform.getValues(b)

        //水平方向偏移量
        val tranX = b[Matrix.MTRANS_X]
        //垂直方向偏移量
        val tranY = b[Matrix.MTRANS_Y]
        //水平方向缩放比例
        val scaleX = b[Matrix.MSCALE_X]
        //垂直方向缩放比例
        val scaleY = b[Matrix.MSCALE_Y]
        //水平方向偏移
        val offsetX = Math.abs(tranX)
        //垂直方向偏移
        val offsetY = Math.abs(tranY)

        val rateW = binding.ivPhoto.measuredWidth
        val rateH = binding.ivPhoto.measuredHeight

        val currentPhotoW = (binding.ivPhoto.mImageBounds.right - binding.ivPhoto.mImageBounds.left) * scaleX
        val currentPhotoH = (binding.ivPhoto.mImageBounds.bottom - binding.ivPhoto.mImageBounds.top) * scaleY
        val reMapW = originPhotoWidth / currentPhotoW
        val reMapH = originPhotoHeight / currentPhotoH

        val dstX = Math.rint((offsetX * reMapW).toDouble()).toFloat()
        val dstY = Math.rint((offsetY * reMapH).toDouble()).toFloat()
        val dstW = Math.rint((rateW * reMapW).toDouble()).toFloat()
        val dstH = Math.rint((rateH * reMapH).toDouble()).toFloat()

        val cropArgs = String.format("%.0fx%.0fa%.0fa%.0f", dstW, dstH, dstX, dstY)
    }

    /**
     * Asks for storage permission with the album rationale and a settings hint. Once it is
     * granted, a coroutine waits 500ms and renders the photo view, with its current zoom and pan,
     * into a bitmap. The bitmap is saved under a timestamped file name, the success event is sent,
     * and after another 200ms CropResultScene opens with that name under "img_file_name".
     */
    private fun cropPhoto() {
        permissionHandler.apply {
            explain(R.string.base_reason_alert_content_storage_album, R.string.base_to_settings_alert_content_storage_album)
            onGranted {
                asyncScope.launch {
                    delay(500)
                    val path: String = "himo_${Date().time}_crop.png"
                    // drawToBitmap throws if the view has not been laid out; by the time the
                    // button can be tapped, the posted sizing in initView has run.
                    ImageUtils.saveBitmap(binding.ivPhoto.drawToBitmap(), path)
                    BUS.send(Event<Any>("event_crop_image_success"))
                    delay(200)
                    push(CropResultScene::class.java, bundleOf("img_file_name" to path))
                }
            }
        }.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
    }

    private fun openAppSetting() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        activity!!.startActivity(intent)
    }

    /**
     * Needs a non-empty image path and a crop ratio, and does nothing otherwise. An unset crop
     * type is sent as "wechat". A failed response shows a toast, and an empty one is only logged.
     */
    private fun centerFace() {
        val path = Constant.cropImagePath
        if (!path.isNullOrEmpty()) {
            if (Constant.cropSize?.ratio != null) {
                asyncScope.launch {
                    val name = Constant.cropType ?: "wechat"

                    val res = AlbumStore.centerFace(name, Constant.cropSize!!.ratio, path)

                    if (!res.success()) {
                        Toaster.toast(res.error().message ?: "小海马迷路了～")
                    } else if (res.notEmpty()) {
                        val data = res.data()!!
                        val imgW = (binding.ivPhoto.mImageBounds.right - binding.ivPhoto.mImageBounds.left)
                        val viewW = (binding.ivPhoto.mViewBounds.right - binding.ivPhoto.mViewBounds.left)
                        // rateA converts server image pixels into drawn-image pixels. tmpImgW
                        // scales the drawn width by tempW / imgW, and rateB is the zoom that fits
                        // that width to the view. Example: drawn width 900, data.imgW 1800 and
                        // tempW 1200 give rateA 0.5 and tmpImgW 600. With a view width of 900,
                        // rateB is 1.5.
                        val rateA = imgW / data.imgW
                        val tmpImgW = imgW * data.tempW / data.imgW
                        val rateB = viewW / tmpImgW

                        // The server offsets are converted into view pixels and negated to shift
                        // the image left and up. With the numbers above, dx 100 becomes -100 * 0.5
                        // * 1.5 = -75.
                        val dx = -data.dx * rateA * rateB
                        val dy = -data.dy * rateA * rateB

                        // setTranslate and then setScale both reset the matrix to identity. It is
                        // then zoomed by rateB from the origin and shifted by dx, dy, in that
                        // order, so the shift is not scaled again.
                        binding.ivPhoto.transform { baseMatrix ->
                            baseMatrix.setTranslate(0f, 0f)
                            baseMatrix.setScale(1f, 1f, 0f, 0f)
                            baseMatrix.postScale(rateB, rateB)
                            baseMatrix.postTranslate(dx, dy)
                        }
                    } else {
                        Logger.d("resp of ${CenterFaceData::class.java} is empty!")
                    }
                }
            }
        }
    }
}
