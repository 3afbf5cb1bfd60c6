/*
 * Runs a flow that requests a single permission for a Scene. If the permission is already held,
 * the granted callback runs at once. Otherwise a reason alert comes first, then the system prompt,
 * and after a refusal an alert that offers the app's settings page. The handler registers on the
 * scene's lifecycle when constructed, rechecks the permission on resume after a trip to settings,
 * and unregisters on destroy. Callbacks and alert texts are kept in fields, so onGranted,
 * onDenied, onReasonDenied and explain must be called before request; every later step checks the
 * last permission passed to request.
 */
package cn.dorretix.android.base.ui.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.dialog.Alert
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requestPermissions

class PermissionHandler(private val scene: Scene) : LifecycleObserver {

    /**
     * Set by request; while it is null, the resume check does nothing.
     */
    private var permission: String? = null

    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    private var onReasonDenied: (() -> Unit)? = null

    /**
     * Set only when the user confirms the settings alert, so the resume check runs once per trip
     * to settings rather than on every resume.
     */
    private var jumpedSettings = false
    /**
     * String resource IDs supplied by explain; they stay 0 until explain is called.
     */
    private var reasonAlertContent = 0
    private var toSettingsAlertContent = 0

    init {
        scene.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onSettingBack() {
        if (permission == null) return
        if (jumpedSettings) {
            jumpedSettings = false
            // The result can differ from the earlier system prompt's, because the user may have
            // toggled the permission in settings.
            if (ContextCompat.checkSelfPermission(
                    scene.sceneContext!!,
                    permission!!
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onGranted?.invoke()
            } else {
                onDenied?.invoke()
            }
        }
    }

    /**
     * When the permission is missing and requestAlert is false, this returns without invoking any
     * callback and without showing the system prompt.
     */
    fun request(permission: String, requestAlert: Boolean) {
        this.permission = permission
        if (ContextCompat.checkSelfPermission(
                scene.sceneContext!!,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted?.invoke()
            return
        }

        if (!requestAlert) return
        Alert.Builder(scene.sceneContext!!)
            .setTitle(getReasonAlertTitle())
            .setContent(reasonAlertContent)
            .setConfirmText(R.string.base_reason_alert_confirm)
            .setCancelText(R.string.base_reason_alert_cancel)
            .setCancellable(false)
            .setOnCancelClick { reasonAlert ->
                reasonAlert.dismiss()
                // Declining the reason alert fires both onReasonDenied and onDenied, in that
                // order.
                onReasonDenied?.invoke()
                onDenied?.invoke()
            }
            .setOnConfirmClick { reasonAlert ->
                reasonAlert.dismiss()
                requestSystemPermission()
            }
            .create()
            .show()
    }

    private fun requestSystemPermission() {
        // Only the first result is checked, since only one permission is requested; a null or
        // empty result counts as denied.
        scene.requestPermissions(arrayOf(permission!!), 123456) { results ->
            if (results?.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                onGranted?.invoke()
            } else {
                Alert.Builder(scene.sceneContext!!)
                    .setTitle(getToSettingsAlertTitle())
                    .setContent(toSettingsAlertContent)
                    .setConfirmText(R.string.base_reason_to_settings_alert_confirm)
                    .setCancelText(R.string.base_reason_to_settings_alert_cancel)
                    .setCancellable(false)
                    .setOnCancelClick { toSettingsAlert ->
                        toSettingsAlert.dismiss()
                        onDenied?.invoke()
                    }
                    .setOnConfirmClick { toSettingsAlert ->
                        toSettingsAlert.dismiss()
                        // Set before leaving the app so that the next ON_RESUME rechecks the
                        // permission.
                        jumpedSettings = true
                        openSettings()
                    }
                    .create()
                    .show()
            }
        }
    }

    fun onGranted(block: () -> Unit) {
        this.onGranted = block
    }

    fun onDenied(block: () -> Unit) {
        this.onDenied = block
    }

    fun onReasonDenied(block: () -> Unit) {
        this.onReasonDenied = block
    }

    @SuppressWarnings("unused")
    fun explain(@StringRes reasonContent: Int, @StringRes toSettingsContent: Int) {
        this.reasonAlertContent = reasonContent
        this.toSettingsAlertContent = toSettingsContent
    }

    @StringRes
    private fun getReasonAlertTitle(): Int {
        // Titles exist for the camera, location and storage permissions; any other permission
        // yields 0.
        return when (permission) {
            Manifest.permission.CAMERA -> R.string.base_reason_alert_title_camera
            Manifest.permission.ACCESS_FINE_LOCATION -> R.string.base_reason_alert_title_location
            Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.base_reason_alert_title_location
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.base_reason_alert_title_storage
            Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.base_reason_alert_title_storage
            else -> 0
        }
    }

    @StringRes
    private fun getToSettingsAlertTitle(): Int {
        return when (permission) {
            Manifest.permission.CAMERA -> R.string.base_to_settings_alert_title_camera
            Manifest.permission.ACCESS_FINE_LOCATION -> R.string.base_to_settings_alert_title_location
            Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.base_to_settings_alert_title_location
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.base_to_settings_alert_title_storage
            Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.base_to_settings_alert_title_storage
            else -> 0
        }
    }

    /**
     * Opens the system details page for this app's package; FLAG_ACTIVITY_NEW_TASK lets
     * startActivity run from a context that is not an activity.
     */
    internal fun openSettings() {
        Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = scene.sceneContext!!.packageName.let { packageName ->
                Uri.fromParts("package", packageName, null)
            }
        }.also { intent ->
            scene.sceneContext?.startActivity(intent)
        }
    }

    /**
     * Removing the observer on destroy stops this handler from receiving further lifecycle events
     * from the scene.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        scene.lifecycle.removeObserver(this)
    }

}
