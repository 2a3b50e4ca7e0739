package com.norrovo.app.shared.ui

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.utils.fileProvider
import com.norrovo.app.shared.utils.showPermission
import java.io.File
import timber.log.Timber

//region camera

@Composable
fun CameraPicker(
    show: MutableState<Boolean>,
    onPick: (Uri) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // While hidden, nothing below is composed, so the remembered state, the launcher and the
    // permission effect start fresh each time the picker is shown.
    if (!show.value) return

    val context = LocalContext.current

    // The lambda reads no Compose state, so the camera check runs once per showing.
    val hasCam = remember {
        derivedStateOf {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        }
    }
    if (!hasCam.value) {
        Timber.e("Camera is not available!")
        // Clearing the flag stops every recomposition from logging the error again.
        show.value = false
        return
    }

    // Stays Uri.EMPTY until launch runs, which sets it just before starting the camera.
    val tempUri = remember { mutableStateOf(Uri.EMPTY) }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = {
            if (tempUri.value == Uri.EMPTY) {
                onCancel()
            } else {
                onPick(tempUri.value)
            }
            show.value = false
        }
    )

    val launch = {
        val file = File(
            context.filesDir,
            "Pictures/TempCamera.jpg"
        ).apply {
            createNewFile()
            deleteOnExit()
        }
        tempUri.value = context.fileProvider(file)
        launcher.launch(tempUri.value)
    }

    // Ask for the camera permission once when the picker is shown
    LaunchedEffect(Unit) {
        // Denial only hides the picker and never calls onCancel.
        context.showPermission(
            UiPermission(
                name = "камери",
                value = Manifest.permission.CAMERA,
                onGranted = launch,
                onDeny = { show.value = false },
            ),
        )
    }
}

//endregion
