/*
 * Renders a list of product categories followed by one extra footer row. Each row's view type
 * comes from the category's flags: a title header, a first-level or second-level block with a
 * nested card list, or the footer with the next-brand tip. Card clicks hand the card's action to
 * doJump with the scene, while "more" clicks go to the supplied listener. refreshData replaces the
 * held list in place and rebinds every row. Position 0 is always bound with zero size.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.AllProductCard
import cn.dorretix.android.bu.product.model.AllProductCategory
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductCategoryItemHeaderBinding
import cn.dorretix.android.module.product.databinding.ProductItemCategoryContentBinding
import cn.dorretix.android.module.product.databinding.ProductItemCategoryContentFooterBinding
import cn.dorretix.android.module.product.databinding.ProductItemCategoryPhotosBinding
import cn.dorretix.android.module.product.utils.doJump
import com.airbnb.paris.utils.setPaddingBottom
import com.airbnb.paris.utils.setPaddingTop

/**
 * dataList is held by reference, so refreshData also clears and refills the list the caller passed
 * in.
 */
class ProductCategoryContentAdapter(
    private val dataList: ArrayList<AllProductCategory>,
    //下个品牌
    private val nextBrandName: String,
    private val baseScene: BaseScene,
    val mOnItemClickListener: ((View, Int) -> Unit)?
) : RecyclerView.Adapter<ProductCategoryContentAdapter.ProductContentListViewHolder>() {
    /**
     * 0: 一级标题(有 subName)
     * 1: 一级标题(没有subName 有图片)
     * 2: 二级标题(有图片)
     * 3: 末尾下个品牌提示
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductContentListViewHolder {
        // View type 2 has no branch of its own and falls through to the content binding.
        val view: ViewBinding = when (viewType) {
            0 -> ProductCategoryItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            1 -> ProductItemCategoryPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> ProductItemCategoryContentFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ProductItemCategoryContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ProductContentListViewHolder(view)
    }

    /**
     * The footer takes the index just past the data: 3 categories give 4 rows with the footer at
     * index 3, and an empty list gives a single footer row.
     */
    override fun getItemCount(): Int {
        /**
         * 1 => 使用 footer 填充
         */
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList.size == position) {
            3
        } else {
            // firstLevelHeader is checked before firstLevelImage, so a category with both flags
            // set is drawn as a header (type 0).
            if (dataList[position].firstLevelHeader) {
                0
            } else {
                if (dataList[position].firstLevelImage) {
                    1
                } else {
                    2
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ProductContentListViewHolder, position: Int) {
        // root header 的高度
        holder.setVisibility(position != 0)

        when (getItemViewType(position)) {
            0 -> {
                //大标题
                val itemViewBinding = holder.itemViewBinding as ProductCategoryItemHeaderBinding
                itemViewBinding.tvCategoryName.text = dataList[position].name
                itemViewBinding.tvCategoryEnglishName.text = dataList[position].subName
                // The "more" link shows only when the category has an action. Its click is wired
                // once in the holder's init.
                itemViewBinding.llayoutMore.visibility = if (dataList[position].action == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            1 -> {
                //一级标题 没有副标题
                val itemViewBinding = holder.itemViewBinding as ProductItemCategoryPhotosBinding
                // A new nested adapter is built on every bind with a copy of the cards. The click
                // lambda captures the bound position and reads the card from dataList at click
                // time. A card with a null action does nothing.
                val mAdapter =
                    ProductCategoryPhotosAdapter(ArrayList<AllProductCard>().apply { addAll(dataList[position].cards) }) { _, cardPosition ->
                        dataList[position].cards[cardPosition].action?.let {
                            it.doJump(baseScene)
                        }
                    }
                itemViewBinding.rvPhotoList.adapter = mAdapter
            }
            2 -> {
                //二级标题 无副标题
                val itemViewBinding = holder.itemViewBinding as ProductItemCategoryContentBinding
                //二级标题栏
                itemViewBinding.tvSubTitle.text = dataList[position].name
                // Same as type 1, but the tapped card's action is also logged before jumping.
                val mAdapter =
                    ProductCategoryPhotosAdapter(ArrayList<AllProductCard>().apply { addAll(dataList[position].cards) }) { _, cardPosition ->
                        Logger.d("点击二级卡片图片：${dataList[position].cards[cardPosition].action}")
                        dataList[position].cards[cardPosition].action?.let {
                            it.doJump(baseScene)
                        }
                    }
                itemViewBinding.rvPhotoList.adapter = mAdapter
            }

            3 -> {
                //末尾下个品牌
                val itemViewBinding = holder.itemViewBinding as ProductItemCategoryContentFooterBinding
                // Both branches set the text, visibility and both paddings, because a recycled
                // footer must not keep the previous state. A blank name uses INVISIBLE, so the row
                // keeps its layout space with 0 top padding and 20dp bottom padding.
                if (nextBrandName.isNotBlank()) {
                    itemViewBinding.tvNextProductTip.text = holder.itemView.context.getString(R.string.product_slide_next_brand, nextBrandName)
                    itemViewBinding.tvNextProductTip.visibility = View.VISIBLE
                    itemViewBinding.tvNextProductTip.setPaddingTop(dp2px(holder.itemView.context, 20f))
                    itemViewBinding.tvNextProductTip.setPaddingBottom(dp2px(holder.itemView.context, 30f))
                } else {
                    itemViewBinding.tvNextProductTip.text = ""
                    itemViewBinding.tvNextProductTip.visibility = View.INVISIBLE
                    itemViewBinding.tvNextProductTip.setPaddingTop(0)
                    itemViewBinding.tvNextProductTip.setPaddingBottom(dp2px(holder.itemView.context, 20f))
                }
            }
        }
    }

    /**
     * 刷新 或 加载数据
     */
    fun refreshData(newDataList: List<AllProductCategory>) {
        // Clearing before the emptiness check means an empty newDataList leaves only the footer.
        // notifyDataSetChanged then rebinds every row, including the footer.
        this.dataList.clear()
        if (newDataList.isNotEmpty()) {
            this.dataList.addAll(newDataList)
        }
        notifyDataSetChanged()
    }


    /**
     * init runs once per created holder, so listeners, decorations and layout managers are not
     * stacked up again on each rebind.
     */
    inner class ProductContentListViewHolder(val itemViewBinding: ViewBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {

        init {
            if (itemViewBinding is ProductCategoryItemHeaderBinding) {
                itemViewBinding.llayoutMore.setOnClickListener {
                    //点击全部
                    mOnItemClickListener?.invoke(itemViewBinding.root, bindingAdapterPosition)
                }
            } else if (itemViewBinding is ProductItemCategoryPhotosBinding) {
                itemViewBinding.rvPhotoList.apply {
                    isNestedScrollingEnabled = false
                    // The nested lists get 10dp margins from MarginLinearItemDecorator. Since this
                    // runs only in init, the decoration is added once per holder.
                    addItemDecoration(MarginLinearItemDecorator(dp2px(context, 10f), 0, dp2px(context, 10f)))
                    // Vertical scrolling is turned off and nested scrolling is disabled, so the
                    // inner list lays out all its cards and the outer list does the scrolling.
                    layoutManager = object : LinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                }
            } else if (itemViewBinding is ProductItemCategoryContentBinding) {
                itemViewBinding.rvPhotoList.apply {
                    isNestedScrollingEnabled = false
                    addItemDecoration(MarginLinearItemDecorator(dp2px(context, 10f), 0, dp2px(context, 10f)))
                    layoutManager = object : LinearLayoutManager(context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                }
            }
        }

        fun setVisibility(isVisible: Boolean) {
            // The cast assumes the item view is attached with RecyclerView.LayoutParams.
            // Reassigning layoutParams afterwards requests a new layout with the changed size.
            val param = itemView.layoutParams as RecyclerView.LayoutParams
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                param.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                param.height = 0
                param.width = 0
            }
            itemView.layoutParams = param
        }
    }
}
