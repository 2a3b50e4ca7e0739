package com.norrovo.app.shared.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.utils.getAppName
import com.norrovo.app.shared.utils.isPermissionGranted
import com.norrovo.app.shared.utils.isPermissionPermanentlyDenied
import com.norrovo.app.shared.utils.openAppSettings

// Asks for one or several permissions and shows a follow-up dialog when a permission
// was permanently denied or has to be granted by a custom rule.
@Composable
fun PermissionDialog(permissions: List<UiPermission>, onDismiss: () -> Unit = {}) {
    val context = LocalContext.current
    val appName = context.getAppName()


    // Holds the permission whose follow-up dialog is shown; null means no dialog. Only one of the
    // two is set per pass.
    var permissionPermanentlyDenied: UiPermission? by remember { mutableStateOf(null) }
    var permissionCustomlyGranted: UiPermission? by remember { mutableStateOf(null) }


    // An empty list takes the multi-permission path. All filters there are empty, so it just calls
    // onDismiss.
    if (permissions.size == 1) {
        val permission = permissions[0]

        // The launcher is registered during composition because the effect below can only launch
        // one that already exists.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { success ->
            if (success) {
                permission.onGranted()
            } else {
                permission.onDeny()
            }
            onDismiss()
        }

        // Runs once when this dialog enters composition. A later change to the permissions list is
        // not checked again until it leaves and re-enters.
        LaunchedEffect(Unit) {
            if (permission.customGranting) {
                if (permission.isGranted()) {
                    permission.onGranted()
                    onDismiss()
                } else {
                    permissionCustomlyGranted = permission
                }
            } else {
                if (context.isPermissionGranted(permission.value)) {
                    permission.onGranted()
                    onDismiss()
                } else if (context.isPermissionPermanentlyDenied(permission.value)) {
                    permissionPermanentlyDenied = permission
                } else {
                    launcher.launch(permission.value)
                }
            }
        }
    } else {
        val permissionsLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { grantedPermissions ->
            // Permissions missing from the result were not requested, so they count as granted
            val result = permissions.filter { permission -> !(grantedPermissions[permission.value] ?: true) }

            // Every permission gets onGranted only if none were denied. Otherwise only the denied
            // ones get onDeny, and the granted ones get no callback.
            if (result.isEmpty()) {
                permissions.forEach { permission -> permission.onGranted() }
            } else {
                result.forEach { permission -> permission.onDeny() }
            }
            onDismiss()
        }

        LaunchedEffect(Unit) {
            val customlyGranting = permissions.filter { permission -> permission.customGranting }
            // This also holds permanently denied and custom permissions, but the earlier branches
            // run first.
            val notGranted = permissions.filter { permission -> !context.isPermissionGranted(permission.value) }.map { permission -> permission.value }.toTypedArray()
            val permanentlyDenied = permissions.filter { permission -> context.isPermissionPermanentlyDenied(permission.value) }


            // Custom granting wins over everything else. Only the first such permission is
            // handled, and the others are neither requested nor reported in this pass.
            if (customlyGranting.isNotEmpty()) {
                val permission = customlyGranting[0]
                if (permission.isGranted()) {
                    permission.onGranted()
                    onDismiss()
                } else {
                    permissionCustomlyGranted = permission
                }
            } else if (permanentlyDenied.isNotEmpty()) {
                // A permanently denied permission is sent to settings instead of being requested.
                // Only the first one gets a dialog.
                permissionPermanentlyDenied = permanentlyDenied[0]
            } else if (notGranted.isNotEmpty()) {
                permissionsLauncher.launch(notGranted)
            } else {
                permissions.forEach { permission -> permission.onGranted() }
                onDismiss()
            }
        }
    }


    permissionPermanentlyDenied?.let { permission ->
        ActionDialog(
            show = mutableStateOf(true),
            title = "Доступ до ${permission.name}",
            message = "Дозволити додатку \"${appName}\" доступ до ${permission.name}?",
            action = "Дозволити",
            onAction = {
                context.openAppSettings()
                permissionPermanentlyDenied = null
                onDismiss()
            },
            onDismiss = {
                permission.onDeny()
                permissionPermanentlyDenied = null
                onDismiss()
            }
        )
    }

    permissionCustomlyGranted?.let { permission ->
        ActionDialog(
            show = mutableStateOf(true),
            title = "Доступ до ${permission.name}",
            message = "Дозволити додатку \"${appName}\" доступ до ${permission.name}?",
            action = "Дозволити",
            onAction = {
                permission.grant()
                permissionCustomlyGranted = null
                onDismiss()
            },
            onDismiss = {
                permission.onDeny()
                permissionCustomlyGranted = null
                onDismiss()
            }
        )
    }
}
