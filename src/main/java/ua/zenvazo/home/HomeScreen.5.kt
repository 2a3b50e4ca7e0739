package ua.zenvazo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.showPopup
import ua.zenvazo.R
import ua.zenvazo.core.AppMode
import ua.zenvazo.user.UserViewModel

// Shows the user's name and, in full app mode, an ID line that copies the ID on click.
@Composable
fun UserTitle(
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    idColor: Color = Colors.text,
    nameColor: Color = Colors.text
) {
    // Collection pauses below the STARTED lifecycle state, and each change to user recomposes this
    // title.
    val user = userViewModel.user.collectAsStateWithLifecycle()

    // Needed only for showPopup inside the click handler.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = user.value.name,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            style = TextStyle.body1Bold,
            textAlign = TextAlign.Start,
            color = nameColor
        )

        if (AppMode.isFull()) {
            // The click sits on the whole row, so tapping either the ID text or the copy icon
            // copies the ID.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .click(
                        color = idColor,
                        onClick = {
                            clipboardManager.setText(
                                AnnotatedString(user.value.id.toString())
                            )
                            context.showPopup(
                                Popup(
                                    type = PopupType.SUCCESS,
                                    message = "Скопійовано ${user.value.id}"
                                )
                            )
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Ваш ID: ${user.value.id}",
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    style = TextStyle.body2,
                    color = idColor,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(2.dp))
                // contentDescription is null because the ID text next to it already gives the
                // row's meaning. The tint keeps the icon in the same color as that text.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_copy),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(idColor)
                )
            }
        }
    }
}
