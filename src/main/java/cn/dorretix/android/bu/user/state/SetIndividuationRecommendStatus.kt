/*
 * Turns the individuation recommend flag on or off by sending a status body to the recommend API.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.IndividuationStatusBody

suspend fun setIndividuationRecommendStatusIo(status: Boolean) =
        UserService.RECOMMEND_API.setIndividuationRecommendStatus(IndividuationStatusBody(status))
