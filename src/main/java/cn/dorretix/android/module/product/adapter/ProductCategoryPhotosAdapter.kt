/*
 * Shows product cards as pictures sized to each image's own width-to-height ratio, and forwards
 * taps with the row position to mOnItemClickListener. refreshData replaces the contents in place
 * and redraws every row.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.bu.product.model.AllProductCard
import cn.dorretix.android.module.product.databinding.ProductItemCategoryContentPhotoBinding

class ProductCategoryPhotosAdapter(
    private val dataList: ArrayList<AllProductCard> = arrayListOf(),
    val mOnItemClickListener: ((View, Int) -> Unit)?
) :
    RecyclerView.Adapter<ProductCategoryPhotosAdapter.CategoryPhotoListViewHolder>() {

    /**
     * The click listener is set once per holder and reads bindingAdapterPosition at tap time, so a
     * recycled holder reports its current position.
     */
    inner class CategoryPhotoListViewHolder(viewBinding: ProductItemCategoryContentPhotoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val itemViewBinding = viewBinding

        init {
            itemView.setOnClickListener {
                mOnItemClickListener?.invoke(
                    itemViewBinding.root,
                    bindingAdapterPosition
                )
            }
        }
    }

    /**
     *加载视图container
     *
     * @param parent 父布局
     * @param viewType view类型
     * @return 返回装载视图的容器
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryPhotoListViewHolder {
        val viewBinding =
            ProductItemCategoryContentPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CategoryPhotoListViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: CategoryPhotoListViewHolder,
        position: Int
    ) {
        // Cards with no image clear the view and use the fixed ratio, so a recycled view does not
        // keep its earlier picture.
        holder.itemViewBinding.ivPhotoCard.apply {
            val image = dataList[position].image
            if (image == null) {
                setAspectRatio(1.3019803f)
                setImageURI(null as String?)
            }
            image?.let {
                // The ratio is width divided by height as a float; for example, 800×600 gives
                // about 1.333. If either side is zero or negative, the fixed fallback ratio is
                // used instead.
                val aspectRatio = if (image.width > 0 && image.height > 0) {
                    image.width / image.height.toFloat()
                } else {
                    1.3019803f
                }
                setAspectRatio(aspectRatio)
                setImageURI(it.url)
            }
        }
    }

    /**
     * Clears and refills the list given to the constructor, so a caller-supplied list changes too.
     * With the default argument, a fresh empty list is used.
     */
    fun refreshData(newDataList: List<AllProductCard>) {
        dataList.clear()
        if (newDataList.isNotEmpty()) {
            dataList.addAll(newDataList)
        }
        notifyDataSetChanged()
    }
}
