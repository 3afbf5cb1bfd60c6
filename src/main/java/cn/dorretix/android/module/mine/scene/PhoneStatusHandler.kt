/*
 * Routes a phone-change request from its status: a time-limit dialog, an open-order dialog, or a
 * push to the phone-change scene.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.model.PhoneStatus

class PhoneStatusHandler(private val scene: ProfileScene) {

	suspend operator fun invoke(status: PhoneStatus) {
		// The time-limit check runs before the order check, and both dialog branches return early,
		// so a scene is pushed only in the else case.
		val routing = when {
			status.hasChangePhoneInTimeLimit -> {
				scene.showHalfYearDialog(status.changePhoneTimeSpan, status.nextChangePhoneTime)
				return
			}
			status.hasUncompletedOrder -> {
				scene.showHasOrderDialog()
				return
			}
			else -> ChangeOriginPhoneScene::class.java
		}
		scene.push(routing)
	}
}
