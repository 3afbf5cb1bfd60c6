/*
 * Collects facts about the app and device from PackageManager, Build, Settings.Secure and the
 * connectivity and telephony services. init loads the app's own PackageInfo and, if that succeeds,
 * composes infoStr, a semicolon-separated descriptor of API level, maker and model, version name
 * and code, device id and network type. Before init, or if the lookup fails, versionName returns
 * "", versionCode returns -1, pkgName returns null and infoStr stays "". networkType and carrier
 * return "UNKNOWN" when their permission is missing or no answer is found.
 */
package cn.dorretix.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object AppInfoUtils {

    var packageInfo: PackageInfo? = null
    var infoStr = ""

    /**
     * The network type is captured when this runs, so infoStr keeps that value until init is
     * called again.
     */
    fun init(context: Context) {
        val packageManager: PackageManager = context.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            this.packageInfo = packageInfo
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        packageInfo?.let {
            val sdkVersion = Build.VERSION.SDK_INT
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val versionName = it.versionName
            val versionCode = it.versionCode
            // For example, API 33, a Wi-Fi connection and version 1.2.0 with code 120 give
            // "platform/android-33/Maker-Model;package/maintoapp;version/1.2.0 120;/DeviceId/<id>;
            // NetType/WIFI;". A null device id appears as the text "null".
            infoStr =
                "platform/android-${sdkVersion}/$manufacturer-$model;package/maintoapp;version/$versionName $versionCode;/DeviceId/${deviceId(
                    context
                )}; NetType/${networkType(context)};"
        }
    }

    fun versionName(): String = if (packageInfo == null) "" else packageInfo!!.versionName

    fun versionCode(): Int = packageInfo?.versionCode ?: -1

    fun pkgName(): String? = packageInfo?.packageName

    @SuppressLint("HardwareIds")
    fun deviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @SuppressLint("MissingPermission")
    fun networkType(context: Context): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return "UNKNOWN"
        }

        //获取连接管理器
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // Checks the networks in the order allNetworks returns them and answers from the first
        // connected Wi-Fi or mobile network, so when both are connected, whichever is listed first
        // wins. A missing service or no connected match falls through to "UNKNOWN".
        connectivityManager?.allNetworks?.forEach {
            // getNetworkInfo can return null, for example for a network that has just gone away,
            // and that network is then skipped.
            val networkInfo = connectivityManager.getNetworkInfo(it) ?: return@forEach
            //判断WIFI
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
                return "WIFI"
            }
            //判断手机网络类型
            else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected) {
                return teleNetworkType(networkInfo.subtype)
            }
        }
        return "UNKNOWN"
    }

    @SuppressLint("MissingPermission")
    fun carrier(context: Context): String {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return "UNKNOWN"
        }

        val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)
        // An empty operator name is returned as "", and only a missing service gives "UNKNOWN".
        return telephonyManager?.networkOperatorName ?: "UNKNOWN"
    }

    private fun teleNetworkType(netType: Int): String {
        // Groups the mobile subtype constants into generation labels. For example,
        // NETWORK_TYPE_LTE and NETWORK_TYPE_IWLAN both map to "4G", and any unlisted subtype,
        // including NETWORK_TYPE_UNKNOWN, gives "UNKNOWN".
        return when (netType) {
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_GPRS -> "2G"

            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"

            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN-> "4G"

            TelephonyManager.NETWORK_TYPE_NR-> "5G"
            else -> "UNKNOWN"
        }
    }
}
