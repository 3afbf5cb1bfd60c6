/*
 * Toggles one album row between its first six photos and all of them. The expand state is kept per
 * album in the shared albumExpandState map of albumAdapter. The row's label and arrow are updated
 * to match.
 */
package cn.dorretix.mine.ui.adapter

import android.view.View
import cn.dorretix.mine.databinding.MineItemAlbumBinding
import cn.dorretix.mine.model.Album

class AlbumExpandClickListener(private val binding: MineItemAlbumBinding, private val adapter: AlbumPhotoAdapter, private val albumAdapter: AlbumAdapter, private val album: Album) : View.OnClickListener {
    override fun onClick(v: View) {
        val photos = album.photos
        // An album with null photos ignores the click.
        if (photos != null) {
            // A missing map entry counts as collapsed, so the first click expands.
            if (albumAdapter.albumExpandState[album] == true) {
                adapter.photos = photos.take(6)
                adapter.notifyDataSetChanged()
                albumAdapter.albumExpandState[album] = false
                binding.tvExpand.text = "展开"
                binding.ivArrow.rotation = 90f
                // Only collapsing reports the row index. indexOf gives -1 if the album is no
                // longer in data.
                albumAdapter.onAlbumCollapse?.invoke(albumAdapter.data.indexOf(album))
            } else {
                adapter.photos = photos
                adapter.notifyDataSetChanged()
                albumAdapter.albumExpandState[album] = true
                binding.tvExpand.text = "收起"
                binding.ivArrow.rotation = -90f
            }
        }
    }
}
