/*
 * Orders elements ascending by their ProdTip sort value, and any element that is not a ProdTip
 * throws ClassCastException.
 */
package cn.dorretix.booking.ui.dialog

import cn.dorretix.booking.model.ProdTip

class ProductTipSortComparator<T>:Comparator<T>{
	override fun compare(o1: T, o2: T): Int {
		o1 as ProdTip
		o2 as ProdTip
		return compareValues(o1.sort, o2.sort)
	}

}
