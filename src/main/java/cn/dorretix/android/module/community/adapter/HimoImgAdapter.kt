/*
 * Shows each CommunityHimo as an image cell whose picture comes from joining the item's host and
 * cover path. Taps are debounced and forwarded to the optional onHimoItemClick callback along with
 * the cell's position and the image view's aspect ratio.
 */
package cn.dorretix.android.module.community.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.CommunityHimo
import cn.dorretix.android.module.community.databinding.CommunityItemHimoItemImgBinding

class HimoImgAdapter : BriefAdapter<CommunityHimo>() {
  var onHimoItemClick: ((CommunityHimo, i: Int, ar: Float) -> Unit)? = null
  override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = CommunityItemHimoItemImgBinding::inflate

  override fun bind(binding: ViewBinding, item: CommunityHimo, position: Int) {
    binding as CommunityItemHimoItemImgBinding
    // Host and coverImg are joined with no separator added, so any slash between them must already
    // be in one of the two values.
    binding.ivImg.setImageURI(item.host + item.coverImg)
    // The aspect ratio is read when the tap happens, not at bind time. While no callback is set, a
    // tap does nothing.
    binding.ivImg.debounceClick { onHimoItemClick?.invoke(item, position, binding.ivImg.aspectRatio) }
  }
}
