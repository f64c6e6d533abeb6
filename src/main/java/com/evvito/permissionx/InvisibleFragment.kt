/*
 * A headless fragment that runs one runtime permission request and reports a per-permission result
 * to the stored PermissionBuilder. requestPermissions records the pending list and launches the
 * permission contract. If the first denied permission can no longer show a rationale, a settings
 * dialog is offered, and returning from app settings rechecks each pending permission. The
 * permission result, the settings return and the settings dialog's negative button and cancel all
 * end in notifyResultAndRemove, which cancels currentDialog, delivers the result and detaches the
 * fragment.
 */
package com.evvito.permissionx

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.evvito.permissionx.internal.RequestPermissionsContract
import unnamed.DefaultDialogProvider
import unnamed.DialogProvider
import unnamed.OrientationHelper
import unnamed.PermissionBuilder
import unnamed.PermissionHelper
import unnamed.PermissionResult
import unnamed.RationaleHandler

class InvisibleFragment : Fragment(), RationaleHandler {
    var permissionBuilder: PermissionBuilder? = null
    var currentDialog: Dialog? = null

    /**
     * Kept because the settings screen returns no permission data, so the settings callback
     * rebuilds results from this list.
     */
    private val pendingPermissions = ArrayList<String>()

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Each pending permission is re-queried, so an empty list yields an empty result map.
        val result = buildMap {
            pendingPermissions.forEach { permission ->
                put(permission, PermissionHelper.isGranted(requireContext(), permission))
            }
        }
        notifyResultAndRemove(result)
    }

    private val permissionLauncher = registerForActivityResult(RequestPermissionsContract(this)) {
        // The first entry whose value is false, or null when every permission was granted.
        val firstDeniedPermission = it.firstNotNullOfOrNull { (permission, granted) ->
            permission.takeUnless { granted }
        }

        // A denied permission without rationale can only be granted from the app settings
        if (firstDeniedPermission != null &&
            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), firstDeniedPermission)
        ) {
            showSettingsDialog(it)
        } else {
            notifyResultAndRemove(it)
        }
    }

    /**
     * The result is delivered before removal, and removal failures are swallowed so a detached
     * fragment cannot break the callback.
     */
    fun notifyResultAndRemove(result: Map<String, Boolean>) {
        currentDialog?.cancel()
        currentDialog = null

        val permissionResult = PermissionResult(result)
        permissionBuilder?.onResult(permissionResult)

        try {
            parentFragmentManager.beginTransaction()
                .remove(this@InvisibleFragment)
                .commitAllowingStateLoss()
        } catch (t: Throwable) {
            // ignore
        }
    }

    fun getDialogProvider(): DialogProvider {
        return PermissionHelper.dialogProvider ?: DefaultDialogProvider()
    }

    fun requestPermissions(permissionBuilder: PermissionBuilder, permissions: Array<String>) {
        // Cleared first so permissions from an earlier request on this fragment are not rechecked
        // later.
        pendingPermissions.clear()
        pendingPermissions += permissions

        this.permissionBuilder = permissionBuilder
        permissionLauncher.launch(permissions)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply {
                data = Uri.fromParts("package", requireContext().packageName, null)
            }

        settingsLauncher.launch(intent)
    }

    fun showSettingsDialog(result: Map<String, Boolean>) {
        // All result keys are passed, granted ones included. The positive action opens settings
        // and the negative one reports the current result.
        val dialog = getDialogProvider().createSettingsDialog(
            requireContext(),
            result.keys.toTypedArray(),
            {
                openAppSettings()
            },
            {
                notifyResultAndRemove(result)
            },
        ).apply {
            setCanceledOnTouchOutside(false)
            // Without this, backing out of the dialog would never deliver a result.
            setOnCancelListener {
                notifyResultAndRemove(result)
            }
        }

        dialog.show()
    }

    override fun showRationaleDialog(deniedList: Array<String>) {
        // Dismisses any previous rationale dialog so at most one is tracked in currentDialog.
        currentDialog?.dismiss()
        val orientationHelper = OrientationHelper(requireActivity())
        val dialog = getDialogProvider().createRationaleDialog(requireContext(), deniedList, permissionBuilder?.rationaleOptions)
        dialog.apply {
            setCancelable(false)
            // Orientation stays locked only while the dialog is shown.
            setOnShowListener { orientationHelper.lockOrientation() }
            setOnDismissListener { orientationHelper.restoreOrientation() }
            window?.setGravity(Gravity.TOP)
            show()
        }
        currentDialog = dialog
    }

    companion object
}
