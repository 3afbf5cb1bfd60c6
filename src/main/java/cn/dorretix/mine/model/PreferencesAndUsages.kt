/*
 * Bundles a Preference list and a Usage list; purposes holds the Usages, and either list may be
 * null.
 */
package cn.dorretix.mine.model

import cn.dorretix.base.model.Preference
import cn.dorretix.base.model.Usage

class PreferencesAndUsages(val preferences: List<Preference>?, val purposes: List<Usage>?)
