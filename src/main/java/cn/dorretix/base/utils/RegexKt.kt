/*
 * Two shared precompiled regexes: an email-style pattern and an 11-digit number starting with 1.
 */
@file:JvmName("RegexKt")

package cn.dorretix.base.utils

import java.util.regex.Pattern

val REGEX_EMAIL = Pattern.compile("[\\w\\u4e00-\\u9fa5]+@[\\w\\u4e00-\\u9fa5-]+(\\.[\\w-]+)+").toRegex()

val REGEX_PHONE = Pattern.compile("1[2-9][0-9]{9}").toRegex()
