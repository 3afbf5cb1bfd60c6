/*
 * Holds app-wide settings from Gson JSON: version bounds, update link, protocol number and
 * maintenance status.
 */
package cn.dorretix.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills systemMaintaining from the JSON key isSystemMaintenanceing.
 */
data class GlobalConfig(
    val currentVersion: String,
    val minVersion: String,
    val versionDesc: List<String>?,
    val downloadLink : String,
    val currentProtocol: Int,
    @SerializedName(value = "isSystemMaintenanceing")
    val systemMaintaining: Boolean,
    val systemMaintenance: List<String>?
) : Serializable
