/*
 * Shows one row per top-level category plus one trailing footer row, highlighting the selected row
 * and expanding a nested child list under it. Selection and expansion live in selectedPos and
 * isExpand; setSelection changes them and notifies rows, and onBindViewHolder reads them, so a row
 * only redraws after it is notified. Taps on a row go to mOnItemClickListener. Taps on a child
 * compute a flat index into a second list, pass it to scrollLeftAndRight, then mark that child
 * selected. refreshData replaces the whole list and redraws every row.
 */
package cn.dorretix.android.module.product.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.product.model.AllProductCategory
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductCategoryItemFooterBinding
import cn.dorretix.android.module.product.databinding.ProductItemCategoryParentBinding

class ProductCategoryParentAdapter(
    private val dataList: ArrayList<AllProductCategory>,
    val mOnItemClickListener: ((View, Int) -> Unit)?,
    val scrollLeftAndRight: (Int, Int, Int) -> Unit,
) :
    RecyclerView.Adapter<ProductCategoryParentAdapter.LinkageListParentHolder>() {

    /**
     * Index into dataList of the highlighted row. It starts at 0, only setSelection changes it,
     * and refreshData leaves it unchanged.
     */
    private var selectedPos: Int = 0

    /**
     * Whether the row at selectedPos shows its child list. It has no effect on other rows and is
     * reset to true whenever a different row is selected.
     */
    private var isExpand: Boolean = true

    /**
     * One holder type serves both parent rows and the footer. Only parent bindings get a click
     * listener and a child list setup, so tapping the footer does nothing.
     */
    inner class LinkageListParentHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        val itemViewBinding = viewBinding

        init {
            if (viewBinding is ProductItemCategoryParentBinding) {
                // bindingAdapterPosition is read at tap time, so the index passed on matches the
                // row's current place in the adapter.
                itemView.setOnClickListener {
                    mOnItemClickListener?.invoke(
                        viewBinding.root,
                        bindingAdapterPosition
                    )
                }
                // Nested scrolling is off and the layout manager refuses vertical scrolling, so
                // vertical drags go to the outer list rather than the child list.
                viewBinding.rvCategoryChild.isNestedScrollingEnabled = false
                viewBinding.rvCategoryChild.layoutManager =
                    object : LinearLayoutManager(viewBinding.rvCategoryChild.context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }

            }

        }
    }

    /**
     *加载视图container
     *
     * @param parent 父布局
     * @param viewType view类型（此处为父与底部）
     * @return 返回装载父视图或底部视图的容器
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkageListParentHolder {
        val viewBinding = if (viewType == ITEM_PARENT_TYPE) {
            ProductItemCategoryParentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ProductCategoryItemFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
        return LinkageListParentHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty dataList still yields one footer row.
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits just past the last category. For example, with 3 categories, positions
        // 0-2 are parents and position 3 is the footer.
        return if (position == dataList.size) {
            ITEM_FOOTER_TYPE
        } else ITEM_PARENT_TYPE
    }

    override fun onBindViewHolder(holder: LinkageListParentHolder, parentPosition: Int) {
        val type = getItemViewType(parentPosition)
        if (type == ITEM_PARENT_TYPE) {
            // isSelected is set on every bind, so a recycled row does not keep an old highlight.
            holder.itemView.isSelected = parentPosition == selectedPos
            val bind = holder.itemViewBinding as ProductItemCategoryParentBinding
            bind.tvCategoryName.apply {
                text = dataList[parentPosition].name
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (parentPosition == selectedPos) R.color.base_text_white else R.color.base_black_900
                    )
                )
            }
            bind.tvCategoryEnglishName.apply {
                text = dataList[parentPosition].subName
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (parentPosition == selectedPos) R.color.base_text_white else R.color.base_black_900
                    )
                )
            }
            // The arrow is white and up when the row is selected and expanded, white and down when
            // selected but collapsed, and black and down otherwise. It is hidden when the category
            // has no children.
            bind.ivCollapseExpandArrow.apply {
                setImageResource(
                    if (parentPosition == selectedPos && isExpand)
                        R.drawable.base_ic_arrow_up_white else if (parentPosition == selectedPos) R.drawable.base_ic_arrow_down_white else R.drawable.base_ic_arrow_down_black
                )
                visibility =
                    if (dataList[parentPosition].children.isNotEmpty()) View.VISIBLE else View.GONE
            }
            bind.ivCategoryLogo.apply {
                visibility =
                    if (dataList[parentPosition].images.isEmpty()) View.GONE else View.VISIBLE
                // Takes the first image whose scene is "selected" for the highlighted row or
                // "default" for other rows. If none matches, no load starts and the view keeps
                // whatever it showed before.
                val image =
                    dataList[parentPosition].images.firstOrNull { image ->
                        image.scene == if (parentPosition == selectedPos) "selected" else "default"
                    }
                image?.url?.let { url ->
                    GlideUtils.loadImageWithPlaceholder(
                        holder.itemViewBinding.getContext(),
                        url, this,
                        R.drawable.base_ic_place_holder_logo,
                        R.drawable.base_ic_place_holder_logo
                    )
                }

            }
            bind.rvCategoryChild.visibility =
                if (parentPosition == selectedPos && isExpand) View.VISIBLE else View.GONE
            // The child adapter is made once per holder, and later binds only swap its data. The
            // callback therefore reads holder.bindingAdapterPosition at tap time instead of the
            // parentPosition captured when the adapter was made.
            if (bind.rvCategoryChild.adapter == null) {
                bind.rvCategoryChild.adapter = ProductCategoryChildAdapter(
                    ArrayList(dataList[parentPosition].children)
                ) { _, childPosition ->
                    Logger.d("fqy-->", "onItemClick: ${holder.bindingAdapterPosition} - $childPosition")
                    // leftIndex counts entries owned by earlier parents: one for each parent with
                    // non-empty cards, plus one per child. For example, if parents 0 and 1 both
                    // have cards and have 2 and 3 children, tapping under parent 2 gives 1+2+1+3 =
                    // 7.
                    var leftIndex = 0
                    if (holder.bindingAdapterPosition > 0) {
                        var i = 0
                        while (i < holder.bindingAdapterPosition) {
                            if (dataList[i].cards.isNotEmpty()) {
                                leftIndex += 1
                            }
                            leftIndex += dataList[i].children.size
                            i++
                        }
                    }
                    // Adds one per earlier parent, then the child position plus one. Continuing
                    // the example, child 0 under parent 2 gives 7 + 2 + 0 + 1 = 10.
                    val rightIndex = leftIndex + (holder.bindingAdapterPosition + childPosition + 1)
                    Logger.d(
                        "onItemClick: ",
                        "右侧列表位置：$rightIndex"
                    )
                    scrollLeftAndRight(holder.bindingAdapterPosition, rightIndex, 0)

                    // Posted to the main looper with a 10 ms delay, so the child is marked
                    // selected after this callback and scrollLeftAndRight have returned.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (bind.rvCategoryChild.adapter as ProductCategoryChildAdapter).setSelection(
                            childPosition
                        )
                    }, 10)
                }

            } else {
                (bind.rvCategoryChild.adapter as ProductCategoryChildAdapter).refreshData(
                    dataList[parentPosition].children
                )
            }
        }
    }

    /**
     * If the same row is chosen again with isClick true, expansion toggles; without isClick, the
     * call does nothing. Choosing another row forces expansion on and redraws both rows. For
     * example, with row 2 selected and expanded, setSelection(2, true) collapses it, and a later
     * setSelection(4, false) redraws rows 2 and 4 with row 4 expanded.
     */
    fun setSelection(position: Int, isClick: Boolean) {
        val lastPosition = selectedPos
        if (selectedPos == position) {
            if (isClick) {
                isExpand = !isExpand
                notifyItemChanged(lastPosition)
            }
            return
        }
        Logger.d("fqy-->", "parent setSelection refresh: $position")
        isExpand = true
        // Both the old and new positions are notified, so on the next bind the old row loses its
        // highlight and the new one gains it.
        notifyItemChanged(selectedPos)
        selectedPos = position
        notifyItemChanged(selectedPos)
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list object changes as
     * well. selectedPos and isExpand are kept.
     */
    fun refreshData(newDataList: List<AllProductCategory>) {
        dataList.clear()
        if (newDataList.isNotEmpty()) {
            dataList.addAll(newDataList)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * View types: 0 for category rows, 1 for the trailing footer.
         */
        private const val ITEM_PARENT_TYPE = 0
        private const val ITEM_FOOTER_TYPE = 1
    }
}
