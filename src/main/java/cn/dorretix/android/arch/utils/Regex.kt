/*
 * Shared patterns for matching emails and 11-digit numbers beginning with 1, and for splitting on
 * common separators.
 */
package cn.dorretix.android.arch.utils

import kotlin.text.Regex

val REGEX_EMAIL = Regex("[\\w\\u4e00-\\u9fa5]+@[\\w\\u4e00-\\u9fa5-]+(\\.[\\w-]+)+")
val REGEX_PHONE = Regex("1[2-9][0-9]{9}")

val REGEX_SEPARATOR_COMMA = Regex(",")
val REGEX_SEPARATOR_SLASH = Regex("/")
val REGEX_SEPARATOR_CAESURA = Regex("、")
/**
 * Dot and vertical bar are escaped because both are regex metacharacters.
 */
val REGEX_SEPARATOR_DOT = Regex("\\.")
val REGEX_SEPARATOR_DASH = Regex("-")
val REGEX_SEPARATOR_VERTICAL_BAR = Regex("\\|")
