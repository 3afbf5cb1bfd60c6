/*
 * Binds a list of PreviewImage items to preview rows, picks how to load each image from the form
 * of its imgUrl, and forwards taps on the image to onImgPreviewClick. New data arrives through
 * replace, which stores a selected position before handing the list to the base adapter.
 */
package cn.dorretix.android.service.photo.adapter

import android.content.ContentResolver
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.service.photo.databinding.PhotoItemPreviewImageBinding
import cn.dorretix.android.service.photo.model.PreviewImage

class PreviewImageAdapter : BriefAdapter<PreviewImage>() {

    private var selectedPosition: Int = 0
    var onImgPreviewClick: (() -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return PhotoItemPreviewImageBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: PreviewImage, position: Int) {
        binding as PhotoItemPreviewImageBinding

        // The "http" prefix also covers https values, which are passed as text; other values are
        // parsed as content URIs or turned into file URIs.
        if (item.imgUrl.startsWith("http")) {
            binding.svProduct.setImageURI(item.imgUrl)
        } else if (item.imgUrl.startsWith("content")) {
            // The stored value is already a full content address, so it is parsed as it is.
            val uri = Uri.parse(item.imgUrl)
            binding.svProduct.setImageURI(uri, binding)
        } else {
            // A bare path such as /data/x.jpg is given the file scheme so the view gets a URI with
            // a scheme.
            val uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .path(item.imgUrl)
                .build()
            binding.svProduct.setImageURI(uri, binding)
        }

        binding.tvName.text = item.name
        // The caption is hidden for an empty name, which is the PreviewImage default.
        binding.tvName.isVisible = item.name.isNotEmpty()

        // The listener is set again on every bind, so a recycled row calls the current callback,
        // and a tap does nothing while the callback is null.
        binding.svProduct.setOnClickListener {
            onImgPreviewClick?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Called with only a named selectedPosition, this clears the list, because the list defaults
     * to empty.
     */
    fun replace(list: List<PreviewImage> = emptyList(), selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        replace(list)
    }

}
