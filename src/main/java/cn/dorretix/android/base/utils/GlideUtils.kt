/*
 * Wraps Glide so callers can load an image URL, uri string or drawable resource id into an
 * ImageView in one call, each with a fixed mix of center crop, rounded or circular corners, target
 * size, placeholder, error image and HIGH priority. Every method starts from Glide.with(context),
 * so requests follow that context's lifecycle and pause or resume with pauseRequests and
 * resumeRequests on the same context. Most calls apply one RequestOptions and then hand the result
 * to into(imageView). Others skip the view: one delivers a sized Bitmap to a callback, one warms
 * the cache and one downloads the file for a RequestListener.
 */
package cn.dorretix.android.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object GlideUtils {

    /**
     * 直接加载显示图片
     *
     * @param context   上下文
     * @param url       图片URL或uri
     * @param imageView 显示图片的控件
     */
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        // The String overload passes the text to Glide as a URL or uri, while the Int overload
        // below loads a drawable resource id.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * 直接加载显示图片
     *
     * @param context   上下文
     * @param url       图片指定具体的resId
     * @param imageView 显示图片的控件
     */
    fun loadImage(context: Context, url: Int, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadImageCrop(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    fun loadImageCrop(context: Context, url: Int, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }


    fun loadImageCorner(context: Context, url: String, imageView: ImageView, roundingRadius: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view; reversing them would round the uncropped image and then crop the corners
        // away.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(roundingRadius))
            .priority(Priority.HIGH)

        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadImageCrop(
        context: Context,
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        placeholderResourceId: Int,
        errorResourceId: Int,
    ) {
        // The override width and height are in pixels; the placeholder shows while loading and the
        // error image replaces it if the load fails.
        Glide.with(context).load(url).override(width, height)
            .centerCrop()
            .placeholder(placeholderResourceId)
            .error(errorResourceId)
            .into(imageView)
    }

    /**
     * 加载图片并确定大小
     */
    fun loadImageWithSize(
        context: Context, url: String, imageView: ImageView,
        width: Int, height: Int,
    ) {

        // override fixes the decode size instead of measuring the ImageView, so the bitmap is
        // decoded at width × height even when the view is larger.
        val options = RequestOptions().override(width, height)
            .priority(Priority.HIGH)

        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * 加载图片并确定大小
     */
    fun loadImageWithSize(
        context: Context, url: Int, imageView: ImageView,
        width: Int, height: Int,
    ) {
        val options = RequestOptions().override(width, height)
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }


    /**
     * 加载图片大小，缩放，圆角
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param roundingRadius    图片圆角大小
     */
    fun loadImageWithSizeCornerTransform(
        context: Context, url: Int, imageView: ImageView,
        sizeMultiplier: Float, width: Int, height: Int, roundingRadius: Int,
    ) {
        // sizeMultiplier scales the override size before decoding, so 200 × 100 with 0.5 loads at
        // 100 × 50; Glide rejects multipliers outside 0 to 1.
        val options = RequestOptions().override(width, height)
            .sizeMultiplier(sizeMultiplier)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * 加载图片大小，缩放，圆角
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param roundingRadius    图片圆角大小
     */
    fun loadImageWithSizeCornerTransform(
        context: Context, url: String, imageView: ImageView,
        sizeMultiplier: Float, width: Int, height: Int, roundingRadius: Int,
        placeholderResourceId: Int,
        errorResourceId: Int,
    ) {
        val options = RequestOptions().override(width, height)
            .sizeMultiplier(sizeMultiplier)
            .transform(CenterCrop(), RoundedCorners(roundingRadius))
            .placeholder(placeholderResourceId)
            .error(errorResourceId)
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadImageWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderResourceId: Int,
        errorResourceId: Int,
    ) {
        // Neither placeholder nor error image is run through a transformation here, so they show
        // as their drawables are.
        val options = RequestOptions().placeholder(placeholderResourceId)
            .error(errorResourceId)
            .priority(Priority.HIGH)

        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadImageWithPlaceholder(
        context: Context,
        url: Int,
        imageView: ImageView,
        placeholderResourceId: Int,
        errorResourceId: Int,
    ) {
        val options = RequestOptions().placeholder(placeholderResourceId)
            .error(errorResourceId)
            .priority(Priority.HIGH)

        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadImageWithPlaceholderSize(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderResourceId: Int,
        errorResourceId: Int,
        width: Int,
        height: Int,
    ) {
        // This chain combines placeholder, error image and a fixed pixel size with no cropping, so
        // the image keeps its aspect ratio within width × height.
        val options = RequestOptions().placeholder(placeholderResourceId)
            .error(errorResourceId)
            .override(width, height)
            .priority(Priority.HIGH)

        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun loadImageWithPlaceholderSize(
        context: Context,
        url: Int,
        imageView: ImageView,
        placeholderResourceId: Int,
        errorResourceId: Int,
        width: Int,
        height: Int,
    ) {
        val options = RequestOptions().placeholder(placeholderResourceId)
            .error(errorResourceId)
            .override(width, height)
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }


    fun loadBitmapImageWithSize(
        context: Context, url: String, width: Int, height: Int,
        callback: BitmapDownloadListener?,
    ) {
        // asBitmap makes the target receive a Bitmap; because the request sets override, Glide
        // decodes at width × height rather than asking the no-argument CustomTarget for a size.
        Glide.with(context)
            .asBitmap()
            .override(width, height)
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // A null callback still lets the load run but drops the result.
                    callback?.onDownloadSuccess(resource)
                }

                // Glide calls this when the load fails; the fail callback receives the error
                // drawable, which may be null.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback?.onDownloadFail(errorDrawable)
                }

                // Glide calls this when the target is cleared; nothing is reported here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 预加载指定url的图片地址
     */
    fun preloadImage(context: Context, url: String) {
        // preload fetches and caches the image with no view, so a later load of the same url with
        // matching options can be served from cache.
        Glide.with(context).load(url).preload()
    }

    /**
     * 暂停Glide请求
     *
     * @param context
     */
    fun pauseRequests(context: Context) {
        // Pausing affects every request made through this context's request manager, and they stay
        // paused until resumeRequests is called with the same context.
        Glide.with(context).pauseRequests()
    }

    /**
     * 恢复Glide请求
     *
     * @param context
     */
    fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * 加载圆形图片
     *
     * @param context   上下文
     * @param url       图片URL或uri
     * @param imageView 目标控件
     */
    fun loadCircleImage(context: Context, url: String, imageView: ImageView) {
        // circleCrop clips the image to a circle inside its smaller side, so a 300 × 200 source
        // becomes a 200-pixel circle.
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * 加载圆形图片
     *
     * @param context                上下文
     * @param url                    图片URL或uri
     * @param imageView              目标控件
     * @param placeholderResourceId  载入时显示的图片
     * @param errorResourceId        出错时显示的图片
     */
    fun loadCircleImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholderResourceId: Int,
        errorResourceId: Int,
    ) {
        val options = RequestOptions()
            .placeholder(placeholderResourceId)
            .error(errorResourceId)
            .centerCrop()
            .circleCrop()
            .priority(Priority.HIGH)
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /**
     * 设置圆角图片.
     *
     * @param context  context.
     * @param url      url.
     * @param imageView      imageView.
     * @param roundedCorners 圆角
     */
    fun loadImageWithCorner(
        context: Context,
        url: String,
        imageView: ImageView,
        roundedCorners: Int,
    ) {
        // bitmapTransform keeps only the RoundedCorners transform, with no crop, so corners are
        // cut on the image as decoded.
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(roundedCorners))
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    fun downloadImage(
        context: Context,
        url: String,
        requestListener: RequestListener<File>,
    ) {
        // downloadOnly saves the source to Glide's disk cache and passes the cached File to
        // requestListener; preload starts the request, since no view target is given.
        Glide.with(context).downloadOnly()
            .load(url)
            .addListener(requestListener).preload()
    }

}
