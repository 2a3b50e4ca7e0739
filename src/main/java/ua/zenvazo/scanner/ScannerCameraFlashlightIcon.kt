/*
 * Draws a flashlight icon and toggles the torch when it is clicked. The icon is tinted white while
 * the torch flag is on and grey while it is off. The flag and the camera are both state holders
 * passed in by the caller, so the caller owns them and sees every toggle. The tint recomposes
 * whenever the flag changes.
 */
package ua.zenvazo.scanner

import androidx.camera.core.Camera
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.utils.click
import ua.zenvazo.R

@Composable
internal fun RowScope.ScannerCameraFlashlightIcon(
    enableTorch: MutableState<Boolean>,
    camera: MutableState<Camera>,
) {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_flashlight),
        colorFilter = ColorFilter.tint(if (enableTorch.value) Colors.white else Colors.grey1),
        contentDescription = null,
        modifier = Modifier.size(32.dp).scale(1.25f, 1f).click(
            remember<() -> Unit>(enableTorch) {
                {
                    // Toggles the torch flag and applies it to the bound camera
                    enableTorch.value = !enableTorch.value
                    // This runs after the flip, so the camera gets the new value. For example, a
                    // flag of false becomes true, and enableTorch(true) is sent.
                    camera.value.cameraControl.enableTorch(enableTorch.value)
                }
            }
        )
    )
}
