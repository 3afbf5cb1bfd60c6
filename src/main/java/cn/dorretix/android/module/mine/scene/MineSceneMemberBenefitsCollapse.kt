/*
 * Collapses the member-benefits panel and turns the adapter's more icon back on.
 */
package cn.dorretix.android.module.mine.scene

/**
 * 收起用户等级权益
 */
internal fun MineScene.showMoreIconAndCollapse() {
    memberBenefitAdapter.showMoreIcon = true
    binding.headerLogin.expandMemberBenefits.collapse()
}
