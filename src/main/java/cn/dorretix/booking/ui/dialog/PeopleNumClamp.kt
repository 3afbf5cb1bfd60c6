/*
 * A single stateless function object shared by the dialog code. When the bounds conflict, minNum
 * wins over maxNum, so (3, 2, 5) gives 5.
 */
package cn.dorretix.booking.ui.dialog

/**
 * Clamps number into [minNum, maxNum]; a maxNum of 0 means no upper limit. With (9, 5, 1) the
 * result is 5; with (9, 0, 1) it is 9.
 */
internal object PeopleNumClamp : (Int, Int, Int) -> Int {

    override fun invoke(number: Int, maxNum: Int, minNum: Int): Int {
        //限制出巡的人数区间
        return maxOf(
            minOf(
                number, if (maxNum == 0)
                    Int.MAX_VALUE
                else maxNum
            ), minNum
        )
    }
}
