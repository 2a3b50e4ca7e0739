package com.norrovo.app.shared.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import timber.log.Timber

/**
 * Shows the system photo picker while [show] is true; resets [show] if the picker is unavailable
 */
@Composable
fun ImagePicker(
    show: MutableState<Boolean>,
    onPick: (Uri) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The remembered state below only exists while show is true, so every switch to true launches
    // the picker again.
    if (!show.value) return

    val context = LocalContext.current
    val available by remember {
        derivedStateOf { ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context) }
    }

    // PhotoPicker недоступен: логируем и закрываем
    if (!available) {
        Timber.e("PhotoPicker is not available!")
        // The next recomposition returns at the top, so this does not repeat.
        show.value = false
        return
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            Timber.d("Selected image: $it")
            onPick.invoke(uri)
        } ?: run {
            Timber.d("No image selected.")
            onCancel.invoke()
        }

        // Reset on both pick and cancel so a later true opens the picker again.
        show.value = false // гарантированно закрываем picker
    }

    // Запуск пикера один раз при входе в композицию
    LaunchedEffect(Unit) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
