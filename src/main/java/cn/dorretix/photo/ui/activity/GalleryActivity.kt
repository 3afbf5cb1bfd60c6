/*
 * Full-screen photo gallery that reads the URLs, start position and save flag from its Intent, and
 * finishes at once when no URLs arrive. Photos are paged by a ViewPager2 with GalleryAdapter, and
 * a page-change callback keeps a one-based "n of total" indicator in step. When saving is allowed,
 * the save button writes the current photo on an IO thread while a loading dialog shows on the UI
 * thread.
 */
package cn.dorretix.photo.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.ImageUtils
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.photo.PhotoConstants
import cn.dorretix.photo.R
import cn.dorretix.photo.databinding.PhotoActivityGalleryBinding
import cn.dorretix.photo.ui.adapter.GalleryAdapter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.LazyThreadSafetyMode

/**
 * 图片浏览页
 */
class GalleryActivity : BaseActivity() {

    /**
     * NONE skips locking, since the binding is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoActivityGalleryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parIntent()
    }

    private fun parIntent() {
        val photos = intent.getStringArrayExtra(PhotoConstants.EXTRA_PHOTO_URLS)
        // Defaults to the first photo.
        val poi = intent.getIntExtra(PhotoConstants.EXTRA_CURRENT_POSITION, 0)
        val canSave = intent.getBooleanExtra(PhotoConstants.EXTRA_CAN_SAVE, false)
        // The later photos!! calls depend on this null-or-empty check.
        if (photos == null || photos.isEmpty()) {
            finish()
            return
        }
        if (canSave) {
            binding.btnSave.visibility = View.VISIBLE
        }
        binding.btnSave.setOnClickListener {
            // Read on the UI thread before the work moves to Schedulers.io().
            val current = binding.pager.currentItem
            Observable.just(0)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    runOnUiThread { tipDialog.showLoading("") }
                    val filePath = photos!!.get(current)
                    // A millisecond timestamp keeps each saved file name distinct. A toast appears
                    // only when saveBitmap returns true.
                    if (ImageUtils.saveBitmap(filePath, "himo_${Date().time}_origin.png")) {
                        Toaster.toast("保存成功")
                    }
                    runOnUiThread { tipDialog.dismiss() }
                }
                .subscribe({ }, { runOnUiThread { tipDialog.dismiss() } })
        }

        binding.pager.run {

            setPageTransformer(MarginPageTransformer(BaseApp.sAppContext.dp2px(10)))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateIndicator(photos!!.size, position)
                }
            })
            adapter = GalleryAdapter(photos!!)
            setCurrentItem(poi, false)
            // Sets the indicator for the start page directly instead of relying on the callback.
            updateIndicator(photos.size, poi)
        }

    }

    private fun updateIndicator(total: Int, poi: Int) {
        // Adds one to the zero-based position, so position 0 of 5 shows 1 and 5.
        binding.tvIndicator.text = getString(R.string.photo_format_gallery_indicator, poi + 1, total)
    }
}
