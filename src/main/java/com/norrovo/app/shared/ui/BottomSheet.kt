/*
 * Shows modal bottom sheets whose visibility is a caller-owned MutableState<Boolean>. BottomSheet
 * draws nothing while the flag is false, and it clears the flag on dismissal. ColumnBottomSheet
 * stacks composable items in a padded column. ImagePickerBottomSheet adds two clickable rows that
 * raise local flags for CameraPicker and ImagePicker, and it closes itself when either picker
 * reports a pick or a cancel.
 */
package com.norrovo.app.shared.ui

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.click

@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Returning early removes ModalBottomSheet from composition, so the sheet exists only while
    // the flag is true.
    if (!show.value) {
        return
    }

    val background = LocalTheme.current.background

    ModalBottomSheet(
        onDismissRequest = {
            show.value = false
            onDismiss()
        },
        modifier = modifier,
        containerColor = background
    ) {
        content()
    }
}

@Composable
fun ColumnBottomSheet(
    modifier: Modifier = Modifier,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    items: List<@Composable () -> Unit>
) {
    BottomSheet(modifier, show, onDismiss) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // A 16.dp Spacer follows every item, including the last. Three items give three
                // spacers, and an empty list gives an empty padded Column.
                for (item in items) {
                    item()

                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                }
            }
        }
}

@Composable
fun ImagePickerItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image and Text carry the same click modifier, so tapping either one calls onClick. The
        // 8.dp gap between them does not respond to taps.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.click(
                onClick = onClick,
                color = Colors.text
            )
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            modifier = Modifier.click(
                onClick = onClick,
                color = Colors.text
            ),
            text = text,
            color = LocalTheme.current.text,
            style = TextStyle.body1
        )
    }
}

@Composable
fun ImagePickerBottomSheet(
    modifier: Modifier = Modifier,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    onPick: (Uri) -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // These flags are remembered per ImagePickerBottomSheet. Item clicks only set one of them to
    // true and leave the sheet open.
    val showCameraPick = remember { mutableStateOf(false) }
    val showImagePick = remember { mutableStateOf(false) }

    ColumnBottomSheet(
        modifier = modifier,
        show = show,
        onDismiss = onDismiss,
        items = listOf(
            {
                ImagePickerItem(
                    iconRes = android.R.drawable.ic_menu_camera,
                    text = "Зробити фото",
                    onClick = {
                        showCameraPick.value = true
                    }
                )
            },
            {
                ImagePickerItem(
                    iconRes = android.R.drawable.ic_menu_gallery,
                    text = "Вибрати фото",
                    onClick = {
                        showImagePick.value = true
                    }
                )
            }
        )
    )

    // This picker is composed whether or not show is true, because only BottomSheet returns early.
    // A pick or a cancel clears show before the caller's callback runs.
    CameraPicker(
        showCameraPick,
        onPick = { uri ->
            show.value = false
            onPick(uri)
        },
        onCancel = {
            show.value = false
            onCancel()
        }
    )

    // The gallery picker mirrors the camera picker: it is driven by its own flag and closes the
    // outer sheet the same way.
    ImagePicker(
        showImagePick,
        onPick = { uri ->
            show.value = false
            onPick(uri)
        },
        onCancel = {
            show.value = false
            onCancel()
        }
    )
}

@PreviewLayout
@Composable
fun Preview_ImagePickerItem() {
    PreviewLayout {
        ImagePickerItem(
            iconRes = android.R.drawable.ic_menu_camera,
            text = "Зробити фото"
        )
    }
}

@PreviewLayout
@Composable
fun Preview_ImagePickerBottomSheet() {
    // The flag starts as false, so the sheet appears only after the button toggles it. Dismissing
    // the sheet resets the flag through BottomSheet.
    val show = remember { mutableStateOf(false) }

    PreviewLayout(lightTheme()) {
        Button(
            onClick = {
                show.value = !show.value
            }
        ) {
            Text("Logout")
        }

        ImagePickerBottomSheet(show = show)
    }
}
