/*
 * Compose screen for adding or changing the user's phone number. The typed number and its validity
 * live in local remembered state, and the title depends on args.type. Pressing the button copies
 * the number into the view model's userState and calls updateUser. The UpdateUser result then
 * either opens the confirmation screen or pops back.
 */
package ua.zenvazo.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.PhoneTextField
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.auth.ui.TechSupportPhoneLayout
import ua.zenvazo.utils.collectResult

@Composable
fun UserUpdatePhoneScreen(
    args: UserUpdatePhoneScreen,
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel
) {
    val navController = LocalHomeNavigation.current
    val user by userViewModel.user.collectAsStateWithLifecycle()

    // Starts empty with validity false, so the button stays disabled until the field's validation
    // state is set to true.
    var phone by remember { mutableStateOf("") }
    val isPhoneValid = remember { mutableStateOf(false) }

    val title = when (args.type) {
        UpdatePhoneType.ADD -> "Добавити номер телефону"
        UpdatePhoneType.EDIT -> "Зміна номеру телефону"
    }
    // Read from the latest collected user on each recomposition and passed to the confirmation
    // screen.
    val email = user.email

    userViewModel.collectResult { result ->
        when(result) {
            is UserResult.UpdateUser -> {
                // When confirmation is needed, continue to the e-mail confirmation screen
                if(result.confirmationRequired) {
                    // Passes the locally typed phone, not the copy written into userState.
                    navController.navigateTo(UserConfirmScreen(UserConfirmType.BY_EMAIL, email, phone))
                } else {
                    navController.popBackStack()
                }
            }
            else -> {}
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        Header1(text = title)
        Spacer(Modifier.height(32.dp))
        PhoneTextField(
            phone = phone,
            onPhoneChanged = { phone = it },
            validated = isPhoneValid
        )
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            Modifier.fillMaxWidth(),
            {
                // The number goes into the view model state before updateUser runs, since
                // updateUser is called with no arguments.
                userViewModel.userState.phone.value = phone
                userViewModel.updateUser()
            },
            "Продовжити",
            isPhoneValid.value
        )
        // Weighted spacer takes the leftover column height, pushing the support block to the
        // bottom.
        Spacer(Modifier.weight(1f))
        TechSupportPhoneLayout()
        Spacer(Modifier.height(32.dp))
    }
}
