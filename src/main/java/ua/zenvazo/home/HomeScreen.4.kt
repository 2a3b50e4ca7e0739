package ua.zenvazo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.R as SharedR
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CircleBox
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ImagePickerBottomSheet
import com.norrovo.app.shared.ui.ResourceImage
import ua.zenvazo.core.AppMode
import ua.zenvazo.user.UserViewModel

// Draws the user's picture: a circular image with initials as fallback, and a
// button that opens the image picker when the full app mode is active.
@Composable
fun UserImage(modifier: Modifier = Modifier, userViewModel: UserViewModel) {
    val context = LocalContext.current
    val user = userViewModel.user.collectAsStateWithLifecycle()
    // Remembered without keys, so the image path is read once and a different userViewModel passed
    // later is not picked up here.
    val imagePath = remember { userViewModel.userState.imageUri }
    // The MutableState itself goes to the picker sheet, so the button and the sheet share one
    // flag.
    var showImagePicker = remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The image is a quarter of the screen width, e.g. 90dp on a 360dp-wide screen.
        ResourceImage(
            modifier = Modifier.align(Alignment.Center).size(LocalConfiguration.current.screenWidthDp.dp / 4).background(
                LocalTheme.current.wallet,
                shape = CircleShape
            ).clip(CircleShape),
            url = imagePath.value,
            contentScale = ContentScale.Crop,
            onError = {
                Text(
                    modifier = Modifier.padding(top = 28.dp),
                    text = user.value.let { user ->
                        var abbreviation = ""
                        // Either part may be empty and is then skipped: "anna" with an empty
                        // surname gives "A", and both empty leaves the placeholder blank.
                        abbreviation += if (user.name.isNotEmpty()) {user.name[0].uppercaseChar()} else {""}
                        abbreviation += if (user.surname.isNotEmpty()) {user.surname[0].uppercaseChar()} else {""}
                        abbreviation
                    },
                    color = LocalTheme.current.textBlueWhite,
                    fontWeight = FontWeight.W400,
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center
                )
            }
        )
        // Outside full mode there is no button, so nothing here sets the picker flag to true.
        if (AppMode.isFull())
            CircleBox(
                modifier = Modifier.align(Alignment.BottomEnd).size(28.dp).padding(bottom = 2.dp),
                onClick = remember { { showImagePicker.value = true } },
                contentPadding = PaddingValues(6.dp),
                defaultColor = Colors.blue1,
                pressColor = Colors.blue1,
                content = {
                    Image(
                        imageVector = ImageVector.vectorResource(SharedR.drawable.ic_menu_camera),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(LocalTheme.current.textBlueWhite)
                    )
                }
            )
    }


    // On selection the chosen image is saved through the view model.
    ImagePickerBottomSheet(
        show = showImagePicker,
        onPick = { uri ->
            userViewModel.saveImage(context, uri)
        }
    )
}
