/*
 * Binds each album row. Every bind builds a new two-column staggered photo grid that shows six
 * photos or all of them, according to albumExpandState. It also sets the date, the share markers
 * and the expand toggle. Expansion state lives in the adapter, keyed by album, so it survives row
 * recycling; the toggle's listener receives everything it needs to change it. A photo tap either
 * opens the gallery at that photo or, in crop mode, redraws the whole list.
 */
package cn.dorretix.mine.ui.adapter

import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemAlbumBinding
import cn.dorretix.mine.model.Album
import cn.dorretix.mine.ui.activity.AlbumGalleryActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The albums, one per order: the first 6 photos or all of them (AlbumExpandClickListener toggles),
 * a photo opens the gallery at it, or in crop mode selects it.
 */
class AlbumAdapter : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.mine_item_album), LoadMoreModule {

    /** Albums shown with all their photos; keyed by the album object. */
    val albumExpandState = ArrayMap<Album, Boolean>()

    private var onShareClick: ((Album) -> Unit)? = null
    /**
     * Exposed read-only through onAlbumCollapse, so only setOnAlbumCollapse can replace it.
     */
    private var collapseListener: ((Int) -> Unit)? = null

    /** Told the album's position when it is collapsed. */
    val onAlbumCollapse get() = collapseListener

    fun setOnShareClick(listener: (Album) -> Unit) {
        onShareClick = listener
    }

    fun setOnAlbumCollapse(listener: (Int) -> Unit) {
        collapseListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Album) {
        val binding = MineItemAlbumBinding.bind(holder.itemView)
        val photos = item.photos ?: emptyList()
        // An album with no entry in the map counts as collapsed.
        val expanded = albumExpandState[item] == true
        // Example: an album of 10 photos shows 6 collapsed and 10 expanded; one of 4 shows all 4
        // either way.
        val photoAdapter = AlbumPhotoAdapter(item.orderNum, if (expanded) photos else photos.take(6))
        // The index counts within the shown photos, and since take(6) keeps the first six, it
        // matches the album's full list in both states.
        photoAdapter.onPhotoClick = { index ->
            // A selection in crop mode redraws every album, so the one selected before loses its mark.
            if (MineConstants.isCrop) notifyDataSetChanged()
            else context.navActivity(
                AlbumGalleryActivity::class.java,
                bundleOf(MineConstants.EXTRA_ALBUM to item, MineConstants.EXTRA_POI to index)
            )
        }
        // A new layout manager and adapter are set on every bind, because the holder is reused for
        // different albums.
        binding.rvPhotos.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvPhotos.adapter = photoAdapter

        // Keeps the text before the first space: a value "A B" shows "A", a value without a space
        // shows whole, and null clears the text.
        binding.tvDate.text = item.reserveTime?.substringBefore(" ")
        binding.tvFriendShare.isVisible = item.orderFrom == Album.FROM_SHARE
        // Sharing is offered only for the user's own orders, and never in crop mode.
        binding.ibShare.isVisible = item.orderFrom == Album.FROM_ORDER && !MineConstants.isCrop
        binding.ibShare.setOnClickListener { onShareClick?.invoke(item) }

        // The divider and the toggle row appear only when there are more than six photos to hide.
        binding.divider1.isVisible = photos.size > 6
        binding.llExpand.isVisible = photos.size > 6
        binding.tvExpand.text = if (expanded) "收起" else "展开"
        // The two states use opposite rotations, -90 expanded and 90 collapsed, so the arrow flips
        // on every toggle.
        binding.ivArrow.rotation = if (expanded) -90f else 90f
        binding.llExpand.setOnClickListener(AlbumExpandClickListener(binding, photoAdapter, this, item))
    }
}
