/*
 * Waits 50 ms and then asks the controller to show the keyboard. A null controller makes it do
 * nothing.
 */
package ua.zenvazo.auth.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

private suspend fun showKeyboardAfterDelay(keyboard: SoftwareKeyboardController?) {
    delay(50)
    keyboard?.show()
}
