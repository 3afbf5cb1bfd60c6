/*
 * Handles one product button in two ways. A click on a selected product undoes the whole pick: its
 * model flags, its button state, its service, gongGe, retail and people-count rows, and its place
 * in the dialog's counters and maps. If that removes the last non-entity product, every entity
 * product is undone as well. A click on an unselected product selects it; in a single-choice
 * category it first undoes the previous non-entity pick, then builds the new product's rows. Both
 * paths end by refreshing tips, visibility, price and summary.
 */
package cn.dorretix.booking.ui.dialog

import android.view.View
import android.widget.Button
import cn.dorretix.booking.model.Product
import cn.dorretix.booking.model.ProductCategory
import cn.dorretix.booking.ui.widget.CartSelectItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Click handler for one product button in SelectedProductDialog; it toggles the product and keeps
 * the dialog's selection counters, view maps and added service rows in step.
 */
internal class ProductSelectClick(
    val product: Product,
    val itemView: Button,
    val category: ProductCategory,
    val itemsView: CartSelectItemView,
    val outer: SelectedProductDialog
): View.OnClickListener {
    override fun onClick(v: View) {
        // Deselecting clears every selection flag under the product and removes the rows that were
        // added for it, found by their tags.
        if (product.isSelected) {//取消选重
            product.isSelected = false
            // -1 marks "no people count chosen", the same value used whenever a product is reset.
            product.peopleNum = -1
            itemView.isSelected = false
            // The button is cleared both directly and through productViews, which normally holds
            // this same button.
            outer.productViews[product]?.isSelected = false
            product.services?.forEach { service ->
                service.isSelected = false
                service.serviceItems?.forEach { serviceItem ->
                    serviceItem.isSelected = false
                }
                // Rows are found by the tag set in showServices, which is "services" plus the
                // product id plus the service id. When no such row was added, findViewWithTag
                // returns null and removeView leaves the layout unchanged.
                outer.binding.llServices.removeView(outer.binding.llServices.findViewWithTag("services" + product.id + service.id))
            }
            // There is one gongGe row per product, tagged "gongGe" plus the product id.
            product.gongGeService?.let { gongGeService ->
                gongGeService.services?.forEach { service ->
                    service.isSelected = false
                }
                outer.binding.llServices.removeView(
                    outer.binding.llServices.findViewWithTag(
                        "gongGe" + product.id
                    )
                )
            }
            // retailSelected is cleared only when the product has retail info.
            product.retailProductInfo?.let {
                product.retailSelected = false
                it.forEach { sku ->
                    sku.isSelected = false
                }
                outer.binding.llServices.removeView(
                    outer.binding.llServices.findViewWithTag("services" + product.id + "retail")
                )
            }
            // A product has either a single counter tagged "number" plus its id, or one counter
            // per entry tagged "extend_number" plus its id plus the entry id. Both forms are
            // searched, so whichever exists gets removed.
            var numberView = outer.binding.llPeopleNum.findViewWithTag<View>("number" + product.id)
            if (numberView != null) {
                outer.binding.llPeopleNum.removeView(numberView)
            }
            product.extend?.peopleNumConfig?.forEach {
                numberView = outer.binding.llPeopleNum.findViewWithTag("extend_number" + product.id + it.id)
                if (numberView != null) {
                    outer.binding.llPeopleNum.removeView(numberView)
                }
            }
            // selectedProductSize counts only non-entity products; entity products are tracked in
            // entityViews instead.
            if (!product.isEntity) {
                outer.selectedProductSize--
                if (product == outer.preSelected) {
                    // preSelected is dropped only when it is this product, so the single-choice
                    // swap never later clears a product that is no longer selected.
                    outer.preSelected = null
                }
            } else {
                outer.entityViews.remove(product)
            }
            // The product leaves productViews whether it is an entity or not, which takes it out
            // of the tips and the summary text.
            outer.productViews.remove(product)
            // Once no non-entity product is left, every selected entity product is reset too, so
            // an entity item is never left selected on its own.
            if (outer.selectedProductSize == 0) {
                val iterator = outer.entityViews.entries.iterator()
                // The explicit iterator is needed so entries can be removed during the loop
                // without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val value = entry.value
                    // Each entity product is reset the same way as the clicked product: flags,
                    // people count, button and rows.
                    key.isSelected = false
                    key.peopleNum = -1
                    value.isSelected = false
                    key.services?.forEach { service ->
                        service.isSelected = false
                        service.serviceItems?.forEach { item ->
                            item.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag(
                                "services" + key.id + service.id
                            )
                        )
                    }
                    key.services?.forEach { service ->
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag(
                                "services" + key.id + service.id
                            )
                        )
                    }
                    key.gongGeService?.let { gongGeService ->
                        gongGeService.services?.forEach { service ->
                            service.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag(
                                "gongGe" + key.id
                            )
                        )
                    }
                    key.retailProductInfo?.let {
                        key.retailSelected = false
                        it.forEach { sku ->
                            sku.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag("services" + key.id + "retail")
                        )
                    }
                    var numberView = outer.binding.llPeopleNum.findViewWithTag<View>("number" + key.id)
                    if (numberView != null) {
                        outer.binding.llPeopleNum.removeView(numberView)
                    }
                    // This uses key, the entity product being reset, so the tags built here name
                    // that entity's extend rows.
                    key.extend?.peopleNumConfig?.forEach {
                        numberView = outer.binding.llPeopleNum.findViewWithTag("extend_number" + key.id + it.id)
                        if (numberView != null) {
                            outer.binding.llPeopleNum.removeView(numberView)
                        }
                    }
                    outer.productViews.remove(key)
                    // The entry is dropped from entityViews through the iterator; productViews is
                    // a separate map and is updated directly.
                    iterator.remove()
                }
            }
            outer.isUserSelected = true
        } else {
            // An entity product cannot be picked while no non-entity product is selected, so the
            // click is only tracked and nothing changes.
            if (product.isEntity && outer.selectedProductSize == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            if (product.isEntity && outer.selectedProductSize > 0 || !product.isEntity) {
                product.isSelected = true
                itemView.isSelected = true
                if (!product.isEntity) {
                    // Only non-entity picks raise the count that updateSelectedInfo uses to enable
                    // the confirm button.
                    outer.selectedProductSize++
                } else {
                    // Entity picks are kept in entityViews, so they can all be reset when the last
                    // non-entity product goes.
                    outer.entityViews[product] = itemView
                }
                outer.productViews[product] = itemView
            }
            // In a single-choice category a newly picked non-entity product replaces the previous
            // non-entity one. An entity on either side is never replaced here.
            if (!category.multiple) {
                // The swap needs both a previous non-entity pick and a non-entity new pick.
                // preSelected still points to the old product here, because it is reassigned only
                // below. Example: in a single-choice category with A selected, clicking B raises
                // the count to 2, clears A and its rows, lowers the count back to 1, and then
                // makes B preSelected.
                if (outer.preSelected?.isEntity != true //上一项非实体项目
                    && !product.isEntity //非实体项目
                    && outer.preSelected != null) {
                    outer.preSelected!!.isSelected = false
                    outer.preSelected!!.peopleNum = -1
                    outer.productViews[outer.preSelected]?.isSelected = false
                    outer.preSelected!!.services?.forEach { service ->
                        service.isSelected = false
                        service.serviceItems?.forEach { serviceItem ->
                            serviceItem.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag(
                                "services" + outer.preSelected!!.id + service.id
                            )
                        )
                    }
                    outer.preSelected!!.gongGeService?.let { gongGeService ->
                        gongGeService.services?.forEach { service ->
                            service.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag("gongGe" + outer.preSelected!!.id)
                        )
                    }
                    outer.preSelected!!.retailProductInfo?.let {
                        outer.preSelected!!.retailSelected = false
                        it.forEach { sku ->
                            sku.isSelected = false
                        }
                        outer.binding.llServices.removeView(
                            outer.binding.llServices.findViewWithTag("services" + outer.preSelected!!.id + "retail")
                        )
                    }
                    // Counters are removed under both tag forms, as in the deselect branch.
                    outer.binding.llPeopleNum.let {
                        var numerView =
                            outer.binding.llPeopleNum.findViewWithTag<View>("number" + outer.preSelected!!.id)
                        if (numerView != null) {
                            outer.binding.llPeopleNum.removeView(numerView)
                        }
                        outer.preSelected!!.extend?.peopleNumConfig?.forEach { config ->
                            numerView =
                                outer.binding.llPeopleNum.findViewWithTag<View>("extend_number" + outer.preSelected!!.id + config.id)
                            if (numerView != null) {
                                outer.binding.llPeopleNum.removeView(numerView)
                            }
                        }
                    }
                    // The old product leaves productViews, so it drops out of the tips and the
                    // summary text.
                    outer.productViews.remove(outer.preSelected)
                    // Balances the increment above, so the count stays at one for this category.
                    outer.selectedProductSize--
                }
            }
            //默认选中
            if (!product.isEntity) {
                // Every new non-entity pick becomes preSelected, in a multiple-choice category as
                // well.
                outer.preSelected = product
                //显示服务
                outer.showServices(product)
                // showSelectNumber replaces the -1 reset value. For example, with a minimum of 2
                // and no entries, the count becomes 2.
                outer.showSelectNumber(product)
            } else {
                // An entity pick gets retail and service rows but no people counter.
                outer.showEntityServices(product)
            }
        }
        // These refresh calls run after both branches so the tips, visibility, price and summary
        // match the new selection.
        outer.showProductTips()
        outer.updateContentVisibility()
        outer.updateCalc()
        outer.updateSelectedInfo()
        // This is set on every click, deselection included.
        outer.isUserSelected = true
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
