/*
 * Holds loaded messages, the summed page sizes requested so far, and the latest pager.
 */
package cn.dorretix.android.bu.home.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.home.model.Message

data class MessageState(
    val messages: List<Message>,
    val sumOfPager: Int,
    val pager: Pager<Message>
) : State
