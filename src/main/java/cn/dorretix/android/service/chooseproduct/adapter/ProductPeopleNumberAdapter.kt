/*
 * Binds each product row to a people-count stepper and keeps the chosen counts in one adapter-wide
 * list of ProductNumConfigVisible entries, keyed by productId and configId. bind picks a layout by
 * how many peopleNumConfig entries a product has: a single counter bounded by the product's
 * miniPeopleNum and maxPeopleNum, or two grouped counters. Each grouped counter has its own config
 * bounds, and their sum is capped by maxPeopleNum. Each reduce or plus click rewrites the matching
 * entry by removing and re-adding it, redraws the enabled or disabled icons, then passes the whole
 * list to onProductNumClick. replaceDefaultData seeds the list from outside and rebinds all rows.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductNumBinding
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible

class ProductPeopleNumberAdapter : BriefAdapter<Product>() {

    /**
     * Shared by all rows and kept across rebinds, so a row scrolled back into view shows the count
     * chosen before. Single-counter products store configId -1, and grouped products store one
     * entry per config.
     */
    private val selectedNumList = mutableListOf<ProductNumConfigVisible>()
    /**
     * Receives the adapter's own list object after each stepper click, including clicks that leave
     * every count unchanged.
     */
    var onProductNumClick: ((List<ProductNumConfigVisible>) -> Unit)? = null

    /**
     * Every row uses the same binding; viewType is ignored.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        ChooseProductItemProductNumBinding::inflate

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        (binding as ChooseProductItemProductNumBinding).apply {
            // Products with zero or one config use the single counter. Two or more configs use
            // only indexes 0 and 1, and any later configs are ignored.
            when (item.peopleNumConfig.size) {

                0, 1 -> {

                    clSecondNumber.visibility = View.GONE

                    //拍摄人数
                    var num: Int
                    // Matches on productId alone, so any stored entry for the product counts as
                    // cached here.
                    val selectedInCache = selectedNumList.find { it.productId == item.productId }
                    if (null != selectedInCache) {//缓存已有
                        num = selectedInCache.num ?: item.showDefaultNum
                        etCurrentNum.setText(num.toString())
                    } else {
                        num = item.showDefaultNum
                        etCurrentNum.setText(num.toString())
                        // The first bind of a product records its default count, so the callback
                        // list includes this product even before the user touches it.
                        selectedNumList.add(
                            ProductNumConfigVisible(item.productId, -1, num)
                        )
                    }

                    tvFirstName.text = context.resString(
                        R.string.choose_product_shoot_people_num, item.name
                    )

                    // Icons only reflect state; the click listeners stay attached and re-check the
                    // bounds themselves.
                    changeReduceView(
                        reduceImgView = ivNumberReduce,
                        isEnable = num > item.miniPeopleNum
                    )
                    changePlusView(
                        plusImgView = ivNumberPlus,
                        isEnable = num < item.maxPeopleNum
                    )

                    ivNumberReduce.setOnClickListener {
                        // Reads the stored count again on each click instead of capturing num, so
                        // a tap builds on earlier taps. With no entry, it starts from
                        // miniPeopleNum.
                        var numIt = selectedNumList.find {
                            it.productId == item.productId
                        }?.num ?: item.miniPeopleNum

                        // Decrements only when the result stays at or above miniPeopleNum and the
                        // current value is not above maxPeopleNum. With min 1, a current 2 becomes
                        // 1, while a current 1 leaves the count unchanged.
                        if (numIt - 1 >= item.miniPeopleNum
                            && numIt <= item.maxPeopleNum
                        ) {
                            numIt--
                            etCurrentNum.setText(numIt.toString())
                            // Removing and then re-adding keeps one entry per product; the updated
                            // entry moves to the end of the list.
                            selectedNumList.find {
                                it.productId == item.productId
                            }?.let {
                                selectedNumList.remove(it)
                            }
                            selectedNumList.add(
                                ProductNumConfigVisible(item.productId, -1, numIt)
                            )
                        }

                        changeReduceView(
                            reduceImgView = ivNumberReduce,
                            isEnable = numIt > item.miniPeopleNum
                        )
                        // After a reduce click, the plus icon is shown enabled without comparing
                        // the count to maxPeopleNum.
                        changePlusView(
                            plusImgView = ivNumberPlus,
                            isEnable = true
                        )
                        onProductNumClick?.invoke(selectedNumList)
                    }
                    ivNumberPlus.setOnClickListener {
                        var numIt = selectedNumList.find { it.productId == item.productId }?.num
                            ?: item.miniPeopleNum
                        var miniPeopleNum = item.miniPeopleNum
                        // Mirrors the reduce check: increments only if the result stays within
                        // maxPeopleNum and the current value is not below miniPeopleNum. With max
                        // 4, a current 3 becomes 4, and the plus icon then turns disabled.
                        if (numIt + 1 <= item.maxPeopleNum
                            && miniPeopleNum <= numIt
                        ) {
                            numIt++
                            etCurrentNum.setText(numIt.toString())
                            selectedNumList.find {
                                it.productId == item.productId
                            }?.let {
                                selectedNumList.remove(it)
                            }
                            selectedNumList.add(
                                ProductNumConfigVisible(item.productId, -1, numIt)
                            )
                        }

                        // Disables plus once the count has reached maxPeopleNum, whether or not
                        // this click changed it.
                        if (numIt < item.maxPeopleNum) {
                            changePlusView(
                                plusImgView = ivNumberPlus,
                                isEnable = true
                            )
                        } else {
                            changePlusView(
                                plusImgView = ivNumberPlus,
                                isEnable = false
                            )
                        }
                        // After a plus click, the reduce icon is shown enabled without comparing
                        // the count to miniPeopleNum.
                        changeReduceView(
                            reduceImgView = ivNumberReduce,
                            isEnable = true
                        )
                        onProductNumClick?.invoke(selectedNumList)
                    }
                }

                else -> {

                    clSecondNumber.visibility = View.VISIBLE

                    //第一组拍摄人数、第二组拍摄人数
                    var firstPrepareNum = item.peopleNumConfig[0].minNum
                    // Both group values start at their configs' minNum and are replaced below only
                    // when the list already holds values for this product.
                    var sPrepareNum = item.peopleNumConfig[1].minNum

                    // An entry with configId -1 from a single-counter bind also makes this
                    // non-null.
                    val configFind = selectedNumList.find {
                        it.productId == item.productId
                    }
                    if (null != configFind) {
                        val productNumCache = selectedNumList.filter {
                            it.productId == item.productId
                        }
                        // Reads cached values by configId: config 0 is the first group and
                        // config 1 the second. With fewer than two
                        // entries, the text fields are left untouched and the minNum values stay
                        // in use.
                        if (productNumCache.size >= 2) {
                            firstPrepareNum = getFirstSelectedNum(item)
                            sPrepareNum = getSecondSelectedNum(item)
                            etCurrentNum.setText(firstPrepareNum.toString())
                            etSecondCurrentNum.setText(sPrepareNum.toString())
                        }
                    } else {
                        // This branch is reached only with at least two configs, so this check
                        // holds whenever it runs.
                        if (item.peopleNumConfig.size >= 2) {
                            firstPrepareNum = item.peopleNumConfig[0].minNum
                            sPrepareNum = item.peopleNumConfig[1].minNum
                            etCurrentNum.setText(firstPrepareNum.toString())
                            etSecondCurrentNum.setText(sPrepareNum.toString())
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[0].configId, firstPrepareNum
                                )
                            )
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[1].configId, sPrepareNum
                                )
                            )
                        }
                    }
                    if (item.peopleNumConfig.size >= 2) {
                        tvFirstName.text = item.peopleNumConfig[0].name
                        tvSecondProductName.text = item.peopleNumConfig[1].name
                    }

                    //判断第一组数据是否可以缩减、是否可以添加
                    changeReduceView(
                        reduceImgView = ivNumberReduce,
                        isEnable = firstPrepareNum > item.peopleNumConfig[0].minNum
                    )
                    // The initial plus state checks only each config's maxNum, not the shared
                    // maxPeopleNum cap that the click handlers apply through isFirstAllowPlus and
                    // isSecondAllowPlus.
                    changePlusView(
                        plusImgView = ivNumberPlus,
                        isEnable = firstPrepareNum < item.peopleNumConfig[0].maxNum
                    )

                    //判断第二组数据是否可以缩减、是否可以添加
                    changeReduceView(
                        reduceImgView = ivSecondNumberReduce,
                        isEnable = sPrepareNum > item.peopleNumConfig[1].minNum
                    )
                    changePlusView(
                        plusImgView = ivSecondNumberPlus,
                        isEnable = sPrepareNum < item.peopleNumConfig[1].maxNum
                    )

                    // Each group's listeners also refresh the other group's plus icon, because
                    // changing one count changes how much room is left under maxPeopleNum.
                    ivNumberReduce.setOnClickListener {

                        // Re-read from the list on every click, so repeated taps continue from the
                        // last stored value.
                        var firstSelectedNum = getFirstSelectedNum(item)

                        if (firstSelectedNum > item.peopleNumConfig[0].minNum) {
                            firstSelectedNum--
                            etCurrentNum.setText(firstSelectedNum.toString())
                            val configFindIt = selectedNumList.find {
                                it.productId == item.productId
                                        && it.configId == item.peopleNumConfig[0].configId
                            }
                            if (null != configFindIt) {
                                selectedNumList.remove(configFindIt)
                            }
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[0].configId, firstSelectedNum
                                )
                            )
                        }

                        //第一组
                        changeReduceView(
                            ivNumberReduce,
                            firstSelectedNum > item.peopleNumConfig[0].minNum
                        )
                        // Recomputed after the decrement, so a freed seat under maxPeopleNum can
                        // re-enable plus.
                        changePlusView(ivNumberPlus, isFirstAllowPlus(item))
                        //第一组完成

                        //第二组
                        changeReduceView(
                            ivSecondNumberReduce,
                            getSecondSelectedNum(item) > item.peopleNumConfig[1].minNum
                        )
                        changePlusView(ivSecondNumberPlus, isSecondAllowPlus(item))
                        //第二组完成
                        onProductNumClick?.invoke(selectedNumList)
                    }
                    // isFirstAllowPlus is checked before the increment and again after it, so the
                    // icon turns disabled as soon as the last seat under either cap is taken.
                    ivNumberPlus.setOnClickListener {
                        var firstSelectedNum = getFirstSelectedNum(item)
                        if (isFirstAllowPlus(item)) {
                            firstSelectedNum++
                            etCurrentNum.setText(firstSelectedNum.toString())
                            selectedNumList.find {
                                it.productId == item.productId
                                        && it.configId == item.peopleNumConfig[0].configId
                            }?.let { selectedNumList.remove(it) }
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[0].configId, firstSelectedNum
                                )
                            )
                        }

                        //第一组
                        changePlusView(ivNumberPlus, isFirstAllowPlus(item))
                        // The reduce icon compares against the first config's minNum; the shared
                        // total does not affect it.
                        changeReduceView(
                            ivNumberReduce,
                            firstSelectedNum > item.peopleNumConfig[0].minNum
                        )
                        //第一组完成

                        //第二组
                        changePlusView(ivSecondNumberPlus, isSecondAllowPlus(item))
                        //第二组完成
                        onProductNumClick?.invoke(selectedNumList)
                    }

                    // Same steps as the first group's reduce, using config 1 and the second text
                    // field.
                    ivSecondNumberReduce.setOnClickListener {
                        var secondSelectedNum = getSecondSelectedNum(item)
                        if (secondSelectedNum > item.peopleNumConfig[1].minNum) {
                            secondSelectedNum--
                            etSecondCurrentNum.setText(secondSelectedNum.toString())
                            val configFindIt = selectedNumList.find {
                                it.productId == item.productId
                                        && it.configId == item.peopleNumConfig[1].configId
                            }
                            if (null != configFindIt) {
                                selectedNumList.remove(configFindIt)
                            }
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[1].configId, secondSelectedNum
                                )
                            )
                        }
                        //第二组
                        changeReduceView(
                            ivSecondNumberReduce,
                            secondSelectedNum > item.peopleNumConfig[1].minNum
                        )
                        // This group's plus depends on the freshly stored count, so it is read
                        // through isSecondAllowPlus after the entry is replaced.
                        changePlusView(ivSecondNumberPlus, isSecondAllowPlus(item))
                        //第二组完成

                        //第一组
                        changePlusView(ivNumberPlus, isFirstAllowPlus(item))
                        //第一组完成
                        onProductNumClick?.invoke(selectedNumList)
                    }
                    // Same steps as the first group's plus; the first group's plus icon is
                    // refreshed too, since the shared remainder just shrank.
                    ivSecondNumberPlus.setOnClickListener {
                        var secondSelectedNum = getSecondSelectedNum(item)
                        if (isSecondAllowPlus(item)) {
                            secondSelectedNum++
                            etSecondCurrentNum.setText(secondSelectedNum.toString())
                            val configFindIt = selectedNumList.find {
                                it.productId == item.productId
                                        && it.configId == item.peopleNumConfig[1].configId
                            }
                            if (null != configFindIt) {
                                selectedNumList.remove(configFindIt)
                            }
                            selectedNumList.add(
                                ProductNumConfigVisible(
                                    item.productId, item.peopleNumConfig[1].configId, secondSelectedNum
                                )
                            )
                        }
                        //第二组
                        changePlusView(ivSecondNumberPlus, isSecondAllowPlus(item))
                        changeReduceView(
                            ivSecondNumberReduce,
                            secondSelectedNum > item.peopleNumConfig[1].minNum
                        )
                        //第二组完成

                        //第一组
                        changePlusView(ivNumberPlus, isFirstAllowPlus(item))
                        //第一组完成
                        onProductNumClick?.invoke(selectedNumList)
                    }
                }
            }
        }
    }

    /**
     * Allows adding to the first group while it is below its own maxNum and both groups together
     * are below maxPeopleNum. With maxPeopleNum 6, first 2 of max 4 and second 3, the remainder is
     * 6 - 2 - 3 = 1, so plus is allowed. After one more tap the remainder is 0, and plus is no
     * longer allowed.
     */
    private fun isFirstAllowPlus(item: Product): Boolean {
        val firstSelectedNum = getFirstSelectedNum(item)
        val firstMaxNum = item.peopleNumConfig[0].maxNum

        val secondSelectedNum = getSecondSelectedNum(item)
        val groupNum = item.maxPeopleNum - firstSelectedNum - secondSelectedNum
        return firstSelectedNum < firstMaxNum && groupNum > 0
    }

    /**
     * Counterpart for the second group. The remainder is the same value for both groups, so
     * filling one group can disable plus on the other.
     */
    private fun isSecondAllowPlus(item: Product): Boolean {
        val secondSelectedNum = getSecondSelectedNum(item)
        val secondMaxNum = item.peopleNumConfig[1].maxNum

        val firstSelectedNum = getFirstSelectedNum(item)

        val groupNum = item.maxPeopleNum - firstSelectedNum - secondSelectedNum
        return secondSelectedNum < secondMaxNum && groupNum > 0
    }

    /**
     * Falls back to config 0's minNum when no entry for this product and config exists; find takes
     * the earliest matching entry.
     */
    private fun getFirstSelectedNum(item: Product): Int {
        var firstSelectedNum = item.peopleNumConfig[0].minNum
        selectedNumList.find {
            it.productId == item.productId && it.configId == item.peopleNumConfig[0].configId
        }?.let {
            firstSelectedNum = it.num
        }
        return firstSelectedNum
    }

    /**
     * Uses findLast, so with several entries for the same config the most recent one is used. With
     * none, config 1's minNum is returned.
     */
    private fun getSecondSelectedNum(item: Product): Int {
        var secondSelectedNum = item.peopleNumConfig[1].minNum
        selectedNumList.findLast {
            it.productId == item.productId && it.configId == item.peopleNumConfig[1].configId
        }?.let {
            secondSelectedNum = it.num
        }
        return secondSelectedNum
    }

    /**
     * The else-if condition always holds when reached, so exactly one of the two drawables is set.
     */
    private fun changeReduceView(reduceImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            reduceImgView.setImageResource(R.drawable.choose_product_ic_reduce_enable)
        } else if (isEnable.not()) {
            reduceImgView.setImageResource(R.drawable.choose_product_ic_reduce_disable)
        }
    }

    private fun changePlusView(plusImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            plusImgView.setImageResource(R.drawable.choose_product_ic_plus_enable)
        } else if (isEnable.not()) {
            plusImgView.setImageResource(R.drawable.choose_product_ic_plus_disable)
        }
    }

    /**
     * Replaces every stored count, including ones the user has changed. Entries keep whatever
     * productId and configId the caller supplies.
     */
    fun replaceDefaultData(defaultData: Collection<ProductNumConfigVisible>) {
        selectedNumList.clear()
        selectedNumList.addAll(defaultData)
        // bind reads counts only from selectedNumList, so this rebind is what makes rows already
        // on screen show the new numbers.
        notifyDataSetChanged()
    }
}
