/*
 * Serializable app version record whose fields default to zero, an empty string or an empty list.
 */
package cn.dorretix.android.base.model

import java.io.Serializable

data class AppVersion(
    val id: Long = 0,
    val name: String = "",
    val softwareVersion: String = "",
    val minSoftwareVersion: String = "",
    val versionInfo: String = "",
    val updateTime: String = "",
    val downloadUrl: String = "",
    val domainList: List<String> = emptyList()
) : Serializable
