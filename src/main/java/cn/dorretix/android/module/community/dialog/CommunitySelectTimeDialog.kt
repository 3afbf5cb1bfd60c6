/*
 * Bottom dialog for picking time tags from a list, keeping two selections: a working set that item
 * taps toggle and a committed set in lastSelectedLabels. show() resets the working set to the
 * committed one, so toggles are dropped unless syncData copies them into the committed set first.
 * refreshData replaces the listed tags, and setSelectedLabels sets both sets and pushes the
 * selection to the adapter.
 */
package cn.dorretix.android.module.community.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.bu.community.model.Tag
import cn.dorretix.android.module.community.adapter.CommunityTimeLabelListAdapter
import cn.dorretix.android.module.community.databinding.CommunityDialogSelectTimeBinding

class CommunitySelectTimeDialog(context: Context) : Dialog(context) {
    val binding: CommunityDialogSelectTimeBinding = CommunityDialogSelectTimeBinding.inflate(layoutInflater, null, false)

    private val communityTimeLabelListAdapter by lazy {
        CommunityTimeLabelListAdapter()
    }

    private val selectedLabels: ArrayList<Tag> by lazy {
        ArrayList()
    }

    val lastSelectedLabels: ArrayList<Tag> by lazy {
        ArrayList()
    }

    private val dataList: MutableList<Tag> by lazy {
        ArrayList<Tag>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window?.apply {
            val display = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSize = Point()
            display.defaultDisplay.getSize(screenSize)
            // The multiplication happens before the integer division, so a 2000 px screen gives a
            // 1600 px dialog.
            val height = screenSize.y * 4 / 5
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
            attributes?.gravity = Gravity.BOTTOM
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initData()
    }

    private fun initData() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.rvProductList.apply {
            adapter = communityTimeLabelListAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Toggles by Tag equality, so tapping an item already in the set removes it. Only the
        // working set changes here, never lastSelectedLabels.
        communityTimeLabelListAdapter.onItemClick = { item, position ->
            if (selectedLabels?.contains(item) == true) {
                selectedLabels?.remove(item)
            } else {
                selectedLabels?.add(item)
            }
        }

        val padding28px = binding.rvProductList.dp2px(28f)
        binding.rvProductList.addItemDecoration(MarginLinearItemDecorator(0, 0, padding28px, 0, 0))
    }

    override fun show() {
        // super.show() runs onCreate on the first show, so the adapter and its click handler exist
        // before the selection is restored below.
        super.show()
        selectedLabels?.clear()
        selectedLabels?.addAll(lastSelectedLabels)
        communityTimeLabelListAdapter.setSelectedData(lastSelectedLabels)
    }

    fun syncData() {
        lastSelectedLabels.clear()
        // Commits the working selection. Call it before the dialog is shown again, since show()
        // overwrites the working set with lastSelectedLabels.
        lastSelectedLabels.addAll(selectedLabels)
    }

    fun refreshData(newList: List<Tag>) {
        dataList.clear()
        // The adapter receives dataList itself, which this method clears and refills on every
        // call.
        dataList.addAll(newList)
        communityTimeLabelListAdapter.replace(dataList)
    }

    fun setSelectedLabels(selectedList: List<Tag>) {
        lastSelectedLabels.clear()
        lastSelectedLabels.addAll(selectedList)

        selectedLabels?.clear()
        selectedLabels?.addAll(lastSelectedLabels)
        communityTimeLabelListAdapter.setSelectedData(lastSelectedLabels)
    }

}
