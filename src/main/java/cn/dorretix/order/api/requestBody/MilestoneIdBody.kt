/*
 * Body for exchangeMilestoneGift, carrying the milestone id. Unlike the other bodies here, it does
 * not implement Serializable.
 */
package cn.dorretix.order.api.requestBody

class MilestoneIdBody(val milestoneId: Long)
