/*
 * Keeps a product's multi-entry people counts consistent. It stores the changed entry, recomputes
 * the product total, and recalculates every entry counter's cap so that the entries together stay
 * within the product maximum. It then refreshes the dialog's service counts, price and summary. It
 * relies on counters tagged "extend_number" plus product id plus entry id, which
 * SelectedProductDialog.showSelectNumber creates.
 */
package cn.dorretix.booking.ui.dialog

import cn.dorretix.booking.model.ImgExtend
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.ui.widget.CartSelectNumberView

/**
 * Called when one people-count entry changes; the product's total is the sum of all its entries.
 */
internal class ConfigPeopleNumChange(
    private val config: ImgExtend.PeopleNumCofig,
    private val outer: SelectedProductDialog,
    private val product: Product,
) : Function1<Int, Unit> {

    override fun invoke(number: Int) {
        config.peopleNum = number
        //配置好人数后
        product.peopleNum = product.extend!!.peopleNumConfig!!.sumOf { config ->
            config.peopleNum
        }
        // Each entry's maximum becomes what is still free for the product plus its own current
        // value. With max 6, total 4 and this entry at 1, the cap is 3, then clamped to the
        // entry's range.
        product.extend.peopleNumConfig.forEach {
            (outer.binding.llPeopleNum.findViewWithTag("extend_number" + product.id + it.id) as CartSelectNumberView
                    ).maxNumber = PeopleNumClamp.invoke(product.maxPeopleNum - product.peopleNum + it.peopleNum, it.maxNum, it.minNum)
        }
        // Service items follow the new total before the price is recomputed, so updateCalc sees
        // their new counts.
        outer.updateServiceNumber(product, product.peopleNum)
        outer.updateCalc()
        outer.updateSelectedInfo()
    }
}
