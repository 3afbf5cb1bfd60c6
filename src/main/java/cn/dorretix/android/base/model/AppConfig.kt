/*
 * Serializable app configuration with version, download, protocol and maintenance fields, each
 * with a default. Moshi reads systemMaintaining from the JSON key isSystemMaintenanceing.
 */
package cn.dorretix.android.base.model

import com.squareup.moshi.Json
import java.io.Serializable

data class AppConfig(
    val currentVersion: String = "0.0.0",
    val minVersion: String = "0.0.0",
    val versionDesc: List<String> = emptyList(),
    val downloadLink:String = "",
    val currentProtocol: Int = 0,
    @Json(name = "isSystemMaintenanceing")
    val systemMaintaining: Boolean = false,
    val systemMaintenance: List<String> = emptyList()
): Serializable {
}
