/*
 * Decides, when invoked, whether to start locating right away or to first ask the user to turn on
 * the location service. It reads the GPS provider state and a stored request timestamp, and shows
 * an alert only if GPS is off and that timestamp is more than a day old. The alert's buttons lead
 * either to the location settings screen or to the dismiss handler.
 */
package cn.dorretix.android.module.home.scene

import android.content.Context
import android.location.LocationManager
import android.text.format.DateUtils
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.module.home.R
import cn.dorretix.android.module.home.databinding.HomeSceneHomeBinding

/**
 * Check if location service opened,
 *  if not popup dialog tip user to opened.
 */
class LocateCheck(private val binding: HomeSceneHomeBinding, private val scene: HomeScene): () -> Unit {
    override fun invoke() {
        val service = binding.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsOpen = service.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // The timestamp defaults to 0 when it was never stored, so deltaTime equals the current
        // epoch time and is far beyond a day.
        val requestTime = KV.get("gps_permission_request_time", 0L)
        val deltaTime = System.currentTimeMillis() - requestTime
        if (isGpsOpen || deltaTime <= DateUtils.DAY_IN_MILLIS) {
            scene.locate.startLocation()
        } else {
            Alert.Builder(binding.context).apply {
                setTitle(R.string.base_open_location_service_alert_title)
                setContent(R.string.base_open_location_service_alert_content)
                setConfirmText(R.string.base_reason_to_settings_alert_confirm)
                setCancelText(R.string.base_reason_to_settings_alert_cancel)
                setOnCancelClick(PersonalizeDismissHandler(scene))
                setOnConfirmClick(LocationSettingsConfirm(scene)).show()
                create()
            }
        }
    }
}
