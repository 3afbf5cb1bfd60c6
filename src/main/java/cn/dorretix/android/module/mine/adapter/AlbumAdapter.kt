/*
 * Binds each Album to an item that shows its photos in a nested two-column staggered grid, plus
 * badges, date and buttons chosen by orderFrom and crop mode. Albums with more than six photos
 * show six and an expand bar, with the expanded flag kept per Album in albumExpandState. Every
 * inner photo adapter is tracked in innerAdapters so that a photo tap in crop mode can refresh all
 * of them; outside crop mode the tap goes to onAnyPhotoClick. Share, delete and collapse actions
 * are forwarded through the nullable callbacks.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TextViewStyleApplier
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.utils.YMD_HMS_FORMATTER
import cn.dorretix.android.bu.user.model.Album
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemAlbumBinding
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutMarginTopDp

/**
 * 相册 Adapter
 *
 * @see BriefLoadAdapter
 */
internal class AlbumAdapter : BriefLoadAdapter<Album>() {

  /**
   * 照片点击事件
   */
  var onAnyPhotoClick : ((position: Int, Album)->Unit)? = null

  /**
   * 删除点击事件
   *
   */
  var onDeleteClick : ((position : Int, data : Album)->Unit)? = null

  /**
   * 分享点击事件
   */
  var onShareClick : ((Album)->Unit)? = null

  /**
   * 折叠点击事件
   */
  var onAlbumCollapse : ((position: Int) -> Unit)? = null

  /**
   * Keyed by the Album itself, so lookups depend on Album's equality; an absent key means
   * collapsed.
   */
  private val albumExpandState = ArrayMap<Album, Boolean>()

  /**
   * 是否选择裁剪图模式
   */
  var isCrop = false

  /**
   * 内部Adapter
   *
   * @see AlbumPhotoAdapter
   */
  private val innerAdapters = mutableListOf<RecyclerView.Adapter<*>>()

  override fun bindData(binding: ViewBinding, item: Album, position: Int) {
    binding as MineItemAlbumBinding
    val photos = if (albumExpandState[item] == true) {
      item.photos
    } else {
      item.photos.take(6)
    }
    val photoAdapter = AlbumPhotoAdapter(item.orderNum)
    binding.rvPhotos.apply {
      layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

      // Drops the adapter this view held from an earlier bind, so rebinding a view does not add a
      // second entry for it.
      if (adapter != null) innerAdapters.remove(adapter)

      adapter = photoAdapter.apply {
        isCrop = this@AlbumAdapter.isCrop
        replace(item.photos)
        onPhotoClick = { index ->
          when (isCrop) {
            true -> {
              innerAdapters.forEach {
                it.notifyDataSetChanged()
              }
            }
            false -> {
              onAnyPhotoClick?.invoke(index, item)
            }
          }

        }
        innerAdapters.add(this)
      }
    }

    if (item.module == "family")
      binding.ivBrand.setImageResource(R.drawable.mine_ic_brand_family)
    else
      binding.ivBrand.setImageResource(R.drawable.mine_ic_brand_blue)

    item.reserveTime?.run {
      val reserveTime = YMD_HMS_FORMATTER.format(this)
      // Only the text before the first space of the formatted time is shown.
      binding.tvDate.text = "拍摄时间：${reserveTime.split(" ").first()}"
    }

    if (albumExpandState[item] == true) {
      binding.tvExpand.text = "收起"
      binding.ivArrow.rotation = -90f
    } else {
      binding.tvExpand.text = "展开"
      binding.ivArrow.rotation = 90f
    }
    // Friend-shared albums show the badge and delete button, own albums the share button, and crop
    // mode hides all three.
    binding.ivFriendShare.visibility =
      if (item.orderFrom == "share" && isCrop.not()) View.VISIBLE else View.GONE
    binding.ibDelete.visibility =
      if (item.orderFrom == "share" && isCrop.not()) View.VISIBLE else View.GONE
    binding.ibShare.visibility =
      if (item.orderFrom == "own" && isCrop.not()) View.VISIBLE else View.GONE
    TextViewStyleApplier(binding.tvDate).apply(
      ExtendableStyleBuilder<TextView>().apply {
        // The date gets a 31dp top margin when the friend badge shows, otherwise 20dp.
        layoutMarginTopDp(
          when (binding.ivFriendShare.visibility) {
            View.VISIBLE -> 31
            else -> 20
          }
        )
      }.build()
    )

    binding.ibShare.setOnClickListener {
      onShareClick?.invoke(item)
    }
    binding.ibDelete.setOnClickListener {
      // position is the one captured at this bind.
      onDeleteClick?.invoke(position, item)
    }
    if (item.photos.size > 6) {
      binding.divider1.visibility = View.VISIBLE
      binding.llExpand.visibility = View.VISIBLE

      // Because this runs on every bind, an album with more than six photos always comes back
      // collapsed, e.g. twelve photos rebind as the first six.
      photoAdapter.run {
        replace(photos.take(6))
        albumExpandState[item] = false

        binding.tvExpand.text = "展开"
        binding.ivArrow.rotation = 90f
      }
    } else {
      binding.divider1.visibility = View.GONE
      binding.llExpand.visibility = View.GONE
    }

    binding.llExpand.setOnClickListener {
      photoAdapter.run {
        if (albumExpandState[item] == true) {
          // 设置集合收起
          replace(item.photos.take(6))
          albumExpandState[item] = false

          binding.tvExpand.text = "展开"
          binding.ivArrow.rotation = 90f
          // Reports the album's current index in data rather than the bound position.
          onAlbumCollapse?.invoke(this@AlbumAdapter.data.indexOf(item))
        } else {
          // 设置集合展开
          replace(item.photos)
          albumExpandState[item] = true

          binding.tvExpand.text = "收起"
          binding.ivArrow.rotation = -90f
        }
      }
    }
  }

  override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
    MineItemAlbumBinding::inflate
}
