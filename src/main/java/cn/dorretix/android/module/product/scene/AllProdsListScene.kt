/*
 * Shows one brand's product categories as two linked vertical lists: a left list of top-level
 * categories and a right list that flattens each category into rows. initView reads the city,
 * brand and next-brand name from the arguments, builds the tag bar, the tag filter panel and both
 * lists, and then starts the first category request. Picking a tag changes selectedTagId and
 * requests again; each response replaces allDataList and rebuilds categoryContentList, which both
 * sync paths index into. Scrolling the right list updates the floating header and the left
 * selection, and tapping a left item scrolls the right list to that category's header row.
 */
package cn.dorretix.android.module.product.scene

import android.view.View
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.AllProductBrand
import cn.dorretix.android.bu.product.model.AllProductCategory
import cn.dorretix.android.bu.product.model.Tag
import cn.dorretix.android.bu.product.state.AllProdsStore
import cn.dorretix.android.module.product.adapter.ProductCategoryChildAdapter
import cn.dorretix.android.module.product.adapter.ProductCategoryContentAdapter
import cn.dorretix.android.module.product.adapter.ProductCategoryParentAdapter
import cn.dorretix.android.module.product.adapter.ProductTagAdapter
import cn.dorretix.android.module.product.databinding.ProductItemCategoryParentBinding
import cn.dorretix.android.module.product.databinding.ProductSceneAllProdsListBinding
import cn.dorretix.android.module.product.utils.RecyclerViewSmoothScrollHelper
import cn.dorretix.android.module.product.utils.doJump
import cn.dorretix.android.third.statistic.Statist
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AllProdsListScene : BaseScene() {
    override val isFullScreen: Boolean
        get() = true

    val binding by viewBind { inflater, container, _ ->
        ProductSceneAllProdsListBinding.inflate(inflater, container, false)
    }

    /**
     * Gives access to the store action getCategoryListByBrand, which requestCategoryList calls.
     */
    private val prodsStore: AllProdsStore by StoreViewModel(this, AllProdsStore.SINGLETON)

    /**
     * Read from the arguments and sent with every category request.
     */
    private var cityId: Long = 0;
    /**
     * Assigned only inside the arguments block of initView; later reads, including the retry
     * click, depend on that assignment.
     */
    lateinit var allProductBrand: AllProductBrand;

    lateinit var productCategoryParentAdapter: ProductCategoryParentAdapter;

    /**
     * Flat rows for the right list, rebuilt on each response. For category i it holds a header
     * copy (firstLevelHeader), then an image copy (firstLevelImage) only if cards is non-empty,
     * then its children, all with parentPos = i. Example: A with cards and children A1, A2, and B
     * with no cards and child B1, give [A-header, A-image, A1, A2, B-header, B1] with parentPos
     * 0,0,0,0,1,1.
     */
    val categoryContentList = arrayListOf<AllProductCategory>()
    lateinit var productCategoryContentAdapter: ProductCategoryContentAdapter;

    lateinit var productTagAdapter: ProductTagAdapter
    lateinit var productTagExpandAdapter: ProductTagAdapter;

    /**
     * Latest response, indexed by left-list position and by each row's parentPos.
     */
    var allDataList = listOf<AllProductCategory>();

    private var nextBrandName: String = ""

    /**
     * Sent as tagId on each request: 0 when the brand has no tags, otherwise the first tag's id
     * until another tag is picked.
     */
    var selectedTagId: Long = 0

    /**
     * Job of the latest request, kept so requestCategories can cancel it.
     */
    private var categoryJob: Job? = null

    /**
     * Order matters: renderTags sets selectedTagId before requestCategories reads it, and both
     * list adapters exist before a response can reach their refreshData calls.
     */
    override fun initView(): ProductSceneAllProdsListBinding {
        arguments?.apply {
            // Each key must be present with the stated type; casting a missing key's null to Long
            // or String throws.
            cityId = get("city_id") as Long
            allProductBrand = get("brand") as AllProductBrand
            nextBrandName = get("next_brand_name") as String

            renderTags(allProductBrand.tags)
            renderFilterTagDialog(allProductBrand.tags)

            renderLeftCategoryList()
            renderRightCategoryList()

            requestCategories()
        }

        binding.viewDefaultPage.btnRefresh.setOnClickListener {
            // Retry uses the current selectedTagId. A brand with no tags leaves selectedTagId
            // at 0, and the retry sends 0 just like the first request.
            if (allProductBrand.brandId > 0) {
                requestCategories()
            }
        }

        return binding;
    }

    override val backPressedEnable: Boolean
        get() = false

    /**
     * Left position last selected by scrolling, so setSelection and the left scroll run only when
     * the visible category changes.
     */
    private var lastParentPosition = 0

    /**
     * Registered in renderRightCategoryList and removed in onDestroyView.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.d("滚动状态改变：${newState}")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // An idle scroll sends the show event, and any non-zero dy sends the hide event,
                // so the bus sees hide while moving and show once scrolling stops.
                BUS.send("event_show_contact_shopping_car", newState)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.d("onScrolled 单次滚动距离==》${dy}")

            if (dy != 0) {
                BUS.send("event_hide_contact_shopping_car", dy)
            }

            if (dy < 0) {
                arriveBottom = 0
            }

            // The right list is given a LinearLayoutManager in renderRightCategoryList, so this
            // cast holds.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstCompletelyVisiblePosition =
                layoutManager.findFirstVisibleItemPosition()

            // Position 0 is the first header, and NO_POSITION (-1) comes back when nothing is laid
            // out; both return before categoryContentList is indexed.
            if (firstCompletelyVisiblePosition <= 0) {
                return;
            }

            Logger.d("第一个可见item: ${firstCompletelyVisiblePosition}")

            // parentPos maps the visible row back to its category in allDataList.
            val parentPosition =
                categoryContentList[firstCompletelyVisiblePosition].parentPos

            setFloatHeader(allDataList[parentPosition])

            Logger.d("右侧滚动选中一级列表位置: ${parentPosition}")

            if (lastParentPosition != parentPosition) {
                productCategoryParentAdapter.setSelection(parentPosition, false)
                lastParentPosition = parentPosition

                leftSmoothScrollToPosition(parentPosition)
            }

            // Counts the rows of all earlier categories. With A (no cards, children A1, A2) and B
            // (no cards, child B1), the rows are [A-header, A1, A2, B-header, B1]. If B1 is first
            // visible (5), three rows come before B and childPosition = 4 - 3 - 1 = 0, B's first
            // child; the -1 skips B's header row.
            val list = categoryContentList.filter { it.parentPos < parentPosition }

            val childPosition = firstCompletelyVisiblePosition - list.size - 1

            Logger.d("右侧滚动选中二级列表位置: ${childPosition}")

            // Returns null when that left row is not laid out, and then no child selection is
            // made.
            val parentRecyclerView =
                binding.rvCategoryList.findViewHolderForLayoutPosition(parentPosition);

            val childAdapter =
                if (parentRecyclerView != null) {
                    val itemViewBinding =
                        (parentRecyclerView as ProductCategoryParentAdapter.LinkageListParentHolder).itemViewBinding
                    if (itemViewBinding is ProductItemCategoryParentBinding) {
                        itemViewBinding.rvCategoryChild.adapter
                    } else {
                        null
                    }
                } else {
                    null
                }

            if (childAdapter != null) {
                (childAdapter as ProductCategoryChildAdapter).setSelection(childPosition)
            }
        }
    }

    /**
     * Fills the pinned header from the given category. The click listener captures item, so a jump
     * goes to the action of the category shown when the listener was set.
     */
    private fun setFloatHeader(item: AllProductCategory) {
        binding.itemCategoryHeader.tvCategoryName.text = item.name
        binding.itemCategoryHeader.tvCategoryEnglishName.text = item.subName
        if (item.action != null) {
            binding.itemCategoryHeader.llayoutMore.setOnClickListener {
                if (item.action != null) {
                    item.action!!.doJump(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listener before the view is torn down so it stops touching binding.
        binding.rvCategoryContent.removeOnScrollListener(onScrollListener)
        super.onDestroyView()
    }

    private fun renderLeftCategoryList() {
        // First callback handles a tap on a left item; second callback scrolls the right list to a
        // position and offset given by the adapter.
        productCategoryParentAdapter = ProductCategoryParentAdapter(arrayListOf(), { _, position ->
            productCategoryParentAdapter.setSelection(position, true)
            if (allDataList.isNotEmpty() && allDataList.size > position) {
                // Finds the right-list index of the tapped category's header: for each earlier
                // category, one image row if it has cards plus its children, then plus position
                // for the earlier headers. Example: A with cards and 2 children, tap B at position
                // 1, gives 1 + 2 + 1 = 4, the B-header row.
                var itemCount = 0
                if (position > 0) {
                    for (i in 0 until position) {
                        if (allDataList[i].cards.isNotEmpty()) {
                            itemCount++
                        }
                        itemCount += allDataList[i].children.size
                    }
                }
                itemCount += position

                Logger.d("点击左侧父列表，右侧列表滚动位置：${itemCount}")
                // Stops any fling first so it does not carry the list past the jump target.
                binding.rvCategoryContent.stopScroll()
                val layoutManager =
                    binding.rvCategoryContent.layoutManager as LinearLayoutManager
                // A negative offset places the target's top 49dp above the list's top edge; row 0
                // uses offset 0.
                layoutManager.scrollToPositionWithOffset(
                    itemCount,
                    if (itemCount != 0) -this@AllProdsListScene.dp2px(49f) else 0
                )

                // Scrolls the left list too, with up to two items above the tapped one.
                leftSmoothScrollToPosition(position)

                //埋点
                trackBrandClick(
                    "书签",
                    allDataList[position].name,
                    allDataList[position].subName
                )
            }
        }, { _, position, offset ->
            // 右侧内容列表滚动到指定位置
            val layoutManager =
                binding.rvCategoryContent.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, offset)
        })

        binding.rvCategoryList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = productCategoryParentAdapter
        }
    }

    private fun renderRightCategoryList() {
        // A tap on a right row jumps to that row's action when it has one. The position indexes
        // categoryContentList, the same list handed to this adapter by refreshData.
        productCategoryContentAdapter =
            ProductCategoryContentAdapter(arrayListOf(), nextBrandName, this@AllProdsListScene) { _, position ->
                if (categoryContentList[position].action != null) {
                    categoryContentList[position].action!!.doJump(this@AllProdsListScene)
                }
            }

        binding.rvCategoryContent.apply {
            addOnScrollListener(onScrollListener)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = productCategoryContentAdapter
        }
    }

    /**
     * Scrolls the left list to max(parentPosition - 2, 0), so the target has up to two items above
     * it; for example 5 gives 3 and 1 gives 0.
     */
    private fun leftSmoothScrollToPosition(parentPosition: Int) {
        Logger.d("xyz-->", "一级列表滚动位置: ${parentPosition}")
        val position = if (parentPosition - 2 >= 0) parentPosition - 2 else 0
        RecyclerViewSmoothScrollHelper.smoothScrollToPosition(
            binding.rvCategoryList,
            -1,
            position
        )
    }

    /** A new request cancels the one still running, so a late answer for an earlier tag can't replace it. */
    private fun requestCategories() {
        categoryJob?.cancel()
        // The inner launch is a child of categoryJob, so cancelling categoryJob cancels the
        // request too.
        categoryJob = asyncScope.launch {
            launch {
                requestCategoryList(allProductBrand.brandId, selectedTagId)
            }
        }
    }

    /**
     * Builds a RespProcessor with onData and onError, then calls the store and dispatches by hand.
     * An HTTP failure calls onError(API_ERROR_NET). A body without success true gets its error
     * from parseJavaError. A non-null msg goes to onData; otherwise onJavaResp gets the raw
     * response. onStart and onEnd wrap whichever path runs.
     */
    suspend fun requestCategoryList(brandId: Long, tagId: Long) {
        coroutineScope {
            val processor = RespProcessor<List<AllProductCategory>>().apply {
                onData {
                    // An empty list hides the content and shows the default page, which carries
                    // the refresh button.
                    if (it.isNotEmpty()){
                        binding.clayoutContent.visibility = View.VISIBLE
                        binding.viewDefaultPage.root.visibility = View.GONE
                    }else {
                        binding.clayoutContent.visibility = View.GONE
                        binding.viewDefaultPage.root.visibility = View.VISIBLE
                    }
                    allDataList = it;

                    // These launches run in asyncScope rather than under categoryJob, so
                    // cancelling categoryJob does not cancel them.
                    asyncScope.launch {
                        launch {
                            if (this@AllProdsListScene::productCategoryParentAdapter.isInitialized) {
                                productCategoryParentAdapter.refreshData(it);
                            }
                        }

                        launch {
                            // Clears before rebuilding, so rows from an earlier tag never stay
                            // behind.
                            categoryContentList.clear();
                            for (index in 0..it.lastIndex) {
                                categoryContentList.add(
                                    it[index].copy(
                                        firstLevelHeader = true,
                                        parentPos = index
                                    )
                                )
                                if (it[index].cards.isNotEmpty()) {
                                    categoryContentList.add(
                                        it[index].copy(
                                            firstLevelImage = true,
                                            parentPos = index
                                        )
                                    )
                                }
                                // Sets parentPos on the child objects themselves, so the same
                                // objects in allDataList carry it as well.
                                it[index].children.apply {
                                    forEach {
                                        it.parentPos = index
                                    }
                                }
                                categoryContentList.addAll(it[index].children)
                            }
                            if (this@AllProdsListScene::productCategoryContentAdapter.isInitialized) {
                                productCategoryContentAdapter.refreshData(categoryContentList)
                            }
                        }
                    }
                }
                // Any error hides the content and shows the default page with its retry button.
                onError {
                    binding.clayoutContent.visibility = View.GONE
                    binding.viewDefaultPage.root.visibility = View.VISIBLE
                }
            }

            processor.onStart?.invoke()
            val response =
                with(AllProdsStore) { prodsStore.action.getCategoryListByBrand(brandId, cityId, tagId) }
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    private var arriveBottom = 0

    /**
     * With no tags the bar is hidden, selectedTagId is 0 and no adapter is created. Otherwise the
     * first tag is selected and the filter icon shows only above six tags; 7 tags show it and 6 do
     * not.
     */
    private fun renderTags(tags: List<Tag>) {
        if (tags.isEmpty()) {
            selectedTagId = 0
            binding.rvTagList.visibility = View.GONE
            return
        }
        selectedTagId = tags[0].tagId
        binding.rvTagList.visibility = View.VISIBLE

        binding.groupFilter.visibility = if (tags.size > 6) View.VISIBLE else View.GONE
        binding.imgFilter.setOnClickListener {
            binding.llayoutTagMask.visibility = View.VISIBLE
        }

        productTagAdapter = ProductTagAdapter(tags)
        productTagAdapter.setOnItemClickListener(object : ProductTagAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A tap keeps both tag lists in step and then requests again with the new tag.
                // productTagExpandAdapter exists here because renderFilterTagDialog ran with the
                // same non-empty list.
                productTagAdapter.setSelection(position)
                selectedTagId = tags[position].tagId
                productTagExpandAdapter.setSelection(position)
                binding.rvTagAllList.smoothScrollToPosition(position);

                // Same rule as leftSmoothScrollToPosition: keep up to two tags before the tapped
                // one in view, max(position - 2, 0).
                val cfPosition = if (position - 2 >= 0) position - 2 else 0
                RecyclerViewSmoothScrollHelper.smoothScrollToPosition(
                    binding.rvTagList,
                    -1,
                    cfPosition
                )

                requestCategories()
            }

            override fun onItemLongClick(view: View?, position: Int) {

            }
        })

        binding.rvTagList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = productTagAdapter
        }
    }

    /**
     * Builds the full tag panel inside llayoutTagMask, which the filter icon opens. It makes no
     * adapter for an empty list, and renderTags then shows no tag bar either.
     */
    private fun renderFilterTagDialog(tags: List<Tag>) {
        if (tags.isEmpty()) {
            return
        }
        productTagExpandAdapter = ProductTagAdapter(tags)
        productTagExpandAdapter.setOnItemClickListener(object : ProductTagAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                productTagExpandAdapter.setSelection(position)
                selectedTagId = tags[position].tagId
                productTagAdapter.setSelection(position);

                val cfPosition = if (position - 2 >= 0) position - 2 else 0
                RecyclerViewSmoothScrollHelper.smoothScrollToPosition(
                    binding.rvTagList,
                    -1,
                    cfPosition
                )

                // Closes the panel before the new request starts.
                binding.llayoutTagMask.visibility = View.GONE
                requestCategories()
            }

            override fun onItemLongClick(view: View?, position: Int) {

            }
        })

        binding.rvTagAllList.apply {
            layoutManager = FlexboxLayoutManager(context);
            adapter = productTagExpandAdapter;
        }

        // A tap on the mask outside the tags closes the panel without changing the selection.
        binding.llayoutTagMask.setOnClickListener {
            it.visibility = View.GONE
        }
    }

    /**
     * Sends a statistics event with the area title and the category's name and subName; the
     * left-list tap calls it with a fixed area title.
     */
    private fun trackBrandClick(title: String, name: String, subName: String) {
        Statist.onEvent(
            "prdmarksClick",
            arrayMapOf(
                "marks_area_name" to title,
                "marks_title" to name,
                "second_marks_title" to subName
            )
        )
    }
}
