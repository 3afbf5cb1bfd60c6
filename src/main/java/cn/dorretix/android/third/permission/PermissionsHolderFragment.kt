/*
 * A headless fragment that owns a single-permission request launcher and passes each grant result
 * to the current observer, if one is set.
 */
package cn.dorretix.android.third.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionsHolderFragment : Fragment() {

    /**
     * Registered during construction, before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            requestObserver?.onResult(isGranted)
        }
    var requestObserver: RequestObserver? = null

    fun requestPermission(permission: String) {
        permissionLauncher.launch(permission)
    }

    fun unRegister() {
        // Clearing the observer first means any later result is dropped.
        requestObserver = null
        permissionLauncher.unregister()
    }

}
