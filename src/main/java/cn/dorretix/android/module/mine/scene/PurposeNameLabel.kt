package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.model.Purpose

internal object PurposeNameLabel : (Purpose) -> CharSequence {

	/**
	 * Label text for a purpose is just its name.
	 */
	override fun invoke(purpose: Purpose): CharSequence {
		return purpose.name
	}

}
