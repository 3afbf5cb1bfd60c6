/*
 * Reorders the adapter's photo list during an ItemTouchHelper drag and watches whether the dragged
 * tile reaches deleteArea. isInDeleteArea links onChildDraw, which updates it while the finger is
 * down, to clearView, which reads it on release to either remove the photo or refresh the list.
 */
package cn.dorretix.android.module.community.utils

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.bu.community.model.Photo
import cn.dorretix.android.module.community.adapter.CommunitySelectPicAdapter

/**
 * Long-press drag of the picked photos: dropping on another photo moves it there, dropping on
 * [deleteArea] removes it. The add tile is not draggable.
 */
class DragHelper(
    private val listener: OnDragListener,
    private val deleteArea: View,
    private val adapter: CommunitySelectPicAdapter
) : ItemTouchHelper.Callback() {

    interface OnDragListener {
        fun onStartDrag()
        fun onStopDrag()
        fun onDragAreaChange(isInDeleteArea: Boolean)
    }

    /**
     * Reset in clearView, so each drag starts outside the area.
     */
    private var isInDeleteArea = false

    /**
     * Only ITEM_TYPE_PIC holders can be dragged, in any direction; swipe is off, and other types
     * can't be picked up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder.itemViewType == CommunitySelectPicAdapter.ITEM_TYPE_PIC) makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        ) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Dropping onto a non-photo slot is refused, so the add tile keeps its place.
        if (target.itemViewType != CommunitySelectPicAdapter.ITEM_TYPE_PIC) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        (adapter.dataList as MutableList<Photo>).apply { add(to, removeAt(from)) }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) listener.onStartDrag()
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // True while the finger holds the item; false during the settle animation after release.
        if (isCurrentlyActive) {
            val item = IntArray(2).also { viewHolder.itemView.getLocationOnScreen(it) }
            val area = IntArray(2).also { deleteArea.getLocationOnScreen(it) }
            // The tile is in the area once its bottom edge reaches the area's top: a top of 1500
            // plus a height of 200 gives 1700, past an area top of 1650.
            val inArea = item[1] + viewHolder.itemView.height >= area[1]
            if (inArea != isInDeleteArea) {
                isInDeleteArea = inArea
                listener.onDragAreaChange(inArea)
            }
        } else if (isInDeleteArea) {
            // Released over the delete area: hide it instead of animating it back.
            viewHolder.itemView.visibility = View.INVISIBLE
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (isInDeleteArea) {
            isInDeleteArea = false
            listener.onDragAreaChange(false)
            // Uses the holder's current position, which reflects moves made during this drag.
            adapter.removeDragData(viewHolder.bindingAdapterPosition)
        } else {
            // The cover label follows the first slot.
            adapter.refreshData()
        }
        listener.onStopDrag()
    }
}
