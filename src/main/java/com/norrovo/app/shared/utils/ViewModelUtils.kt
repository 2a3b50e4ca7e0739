package com.norrovo.app.shared.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.ui.ErrorDialog

@Composable
/**
 * Collect a [BaseResult] Flow from [BaseViewModel].
 * This is used to collect results from a ViewModel in a Compose UI.
 *
 * @param onCollect The callback to invoke when a new result is received.
 * @param onError The callback to invoke when a [BaseResult.Error] is received.
 * If not provided, the error will be shown in an [ErrorDialog].
 * @param onNoInternetConnection The callback to invoke when a
 * [ErrorType.NO_INTERNET_CONNECTION] error is received.
 * If not provided, the error will be shown in an [ErrorDialog].
 *
 * @see BaseViewModel.resultFlow
 */
fun BaseViewModel.collectResultShared(
    onError: ((ErrorType) -> Unit)? = null,
    onNoInternetConnection: (() -> Unit)? = null,
    onCollect: (BaseResult) -> Unit,
) {
    // Placeholder until the first error arrives; the dialog stays hidden while showError is false.
    val error = remember {
        mutableStateOf(
            RemoteError(
                type = ErrorType.UNKNOWN
            )
        )
    }
    val showError = remember { mutableStateOf(false) }
    // Recreated only when onError changes.
    val handleError = remember(onError) {
        { e: BaseResult.Error ->
            if (onError == null) {
                showError.value = true
                error.value = RemoteError(
                    type = e.type,
                    message = e.remoteMessage
                )
            } else {
                onError(e.type)
            }
        }
    }
    val handleNoInternetConnection = remember(onNoInternetConnection) {
        {
            if (onNoInternetConnection == null) {
                error.value = RemoteError(
                    type = ErrorType.NO_INTERNET_CONNECTION
                )
                showError.value = true
            } else {
                onNoInternetConnection()
            }
        }
    }
    // Keyed on Unit, collection starts once when this enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        resultFlow.collect { result ->
            onCollect(result)
            when (result) {
                is BaseResult.Error -> {
                    when (result.type) {
                        // No-connection errors never reach onError; they go to their own handler
                        // or to the dialog.
                        ErrorType.NO_INTERNET_CONNECTION -> handleNoInternetConnection()
                        else -> handleError(result)
                    }
                }

                else -> {}
            }
        }
    }
    // Always composed; showError decides whether it is visible.
    ErrorDialog(showError, error.value)
}
