/*
 * Shows a product's image URLs in a vertical RecyclerView. The adapter is created with the
 * fragment rather than with its view, so setImageUrls can feed it before or after the view exists.
 */
package cn.dorretix.booking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingFragmentProductContentBinding
import cn.dorretix.booking.ui.adapter.ProductContentAdapter

/**
 * A page of a product's detail: its images, one under the other.
 */
class ProductContentFragment : BaseFragment() {
    /**
     * Read only in onViewCreated, after the layout inflated in onCreateView exists.
     */
    private val binding by viewBinding(BookingFragmentProductContentBinding::bind)
    private val adapter = ProductContentAdapter()

    fun setImageUrls(urls: List<String>) = adapter.updateData(urls)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.booking_fragment_product_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvImages.layoutManager = LinearLayoutManager(view.context)
        binding.rvImages.adapter = adapter
    }
}
