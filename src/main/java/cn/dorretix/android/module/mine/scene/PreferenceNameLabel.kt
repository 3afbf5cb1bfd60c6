/*
 * Label function that returns a preference's name unchanged as its display text.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.model.Preference

internal object PreferenceNameLabel : (Preference) -> CharSequence {

	override fun invoke(preference: Preference): CharSequence {
		return preference.name
	}

}
