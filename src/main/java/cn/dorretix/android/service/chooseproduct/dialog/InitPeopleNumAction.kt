/*
 * Replaces the owner's selected people-number configs with the given list and then refreshes the
 * GongGe status.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible

class InitPeopleNumAction(private val owner: ChooseProductDialog) : ((List<ProductNumConfigVisible>)-> Unit) {
    override fun invoke(peopleNums: List<ProductNumConfigVisible>) {
        owner.selectedPeopleNumList.clear()
        owner.selectedPeopleNumList.addAll(peopleNums)
        owner.changeGongGeStatus()
        // The price is recalculated only when at least one config remains, so an empty list
        // updates the GongGe status but leaves the price untouched.
        if (owner.selectedPeopleNumList.isNotEmpty()){
            owner.calcPrice()
        }

    }
}
