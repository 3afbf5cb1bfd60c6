/*
 * Request body with the milestone id for UserService.exchangeMileStone.
 */
package cn.dorretix.mine.api.requestBody

class MilestoneIdBody(
    val id: Long
)
