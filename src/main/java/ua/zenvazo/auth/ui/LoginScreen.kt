/*
 * Renders the sign-in screen in two modes, e-mail plus password or phone with an SMS code, above
 * the social sign-in block. LoginLayout keeps the selected tab index and composes only the
 * matching tab. The typed email, password and phone sit in authViewModel.loginState, so they
 * survive tab switches. Each tab calls the view model and reacts to results through its own
 * collectResult handler. The e-mail tab goes to the home screen on the main navigator or to SMS
 * confirmation on the auth navigator, and the phone tab opens SMS confirmation once a code was
 * requested.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.EmailTextField
import com.norrovo.app.shared.ui.PasswordTextField
import com.norrovo.app.shared.ui.PhoneTextField
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.navigateTo
import kotlinx.coroutines.launch
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.user.UiUser
import ua.zenvazo.utils.collectResult

@Serializable
public data object LoginScreen

/**
 * The login form sits 36 dp from the top, and the weight(1f) spacer pushes AuthSocialLayout to the
 * bottom.
 */
@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel,
) {
    Column(
        modifier = modifier,
    ) {
        LoginLayout(
            modifier = Modifier.padding(top = 36.dp),
            authViewModel = authViewModel
        )
        Spacer(Modifier.weight(1F))
        AuthSocialLayout()
    }
}

@PreviewScreen
@Composable
fun Preview_LoginScreen() = PreviewScreen {
    LoginScreen(authViewModel = viewModel())
}

@Composable
fun LoginLayout(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel,
) {
    // 0 is the e-mail tab and 1 the phone tab; the tabs' click handlers only ever set one of these
    // two values.
    var selectedTab by remember { mutableIntStateOf(0) }

    Column(modifier) {
        // selectedTabIndex stays 0 and both tabs report selected = false, so the real selection
        // shows only through the custom indicator and the text colours, both driven by
        // selectedTab. The horizontal padding is a quarter of the screen width on each side, so
        // the row spans half the screen: 90 dp each side and 180 dp wide on a 360 dp screen.
        TabRow(
            selectedTabIndex = 0,
            modifier = Modifier.padding(horizontal = (LocalConfiguration.current.screenWidthDp.toFloat() / 4).dp),
            containerColor = LocalTheme.current.background,
            indicator = { tabPositions ->
                if (selectedTab < tabPositions.size) {
                    // Drawn under tabPositions[selectedTab]; the size guard skips the indicator
                    // while that index has no measured position.
                    TabRowDefaults.SecondaryIndicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                        height = 2.dp,
                        color = LocalTheme.current.text
                    )
                }
            },
            divider = {}
        ) {
            Tab(
                selected = false,
                onClick = { if (selectedTab == 1) selectedTab = 0 }
            ) {
                Text(
                    "Електронна пошта",
                    color = if (selectedTab == 0) LocalTheme.current.text else LocalTheme.current.textDarkGrey,
                    style = TextStyle.body1SemiBold
                )
            }
            Tab(
                selected = false,
                onClick = { if (selectedTab == 0) selectedTab = 1 }
            ) {
                Text(
                    "Номер телефону",
                    color = if (selectedTab == 1) LocalTheme.current.text else LocalTheme.current.textDarkGrey,
                    style = TextStyle.body1SemiBold
                )
            }
        }

        // Switching tabs removes the other tab from composition, dropping its local remembered
        // state and its collectResult handler; the field values persist because they live in
        // loginState.
        when (selectedTab) {
            0 -> EmailTab(modifier = Modifier.padding(top = 16.dp), authViewModel = authViewModel)
            1 -> SmsTab(modifier = Modifier.padding(top = 16.dp), authViewModel = authViewModel)
        }
    }
}

@Composable
fun EmailTab(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel,
) {
    val mainNavigation = LocalMainNavigation.current
    val authNavigation = LocalAuthNavigation.current
    val keyboard = LocalSoftwareKeyboardController.current
    val loading by authViewModel.loading.collectAsStateWithLifecycle()
    // The remembered delegate is the holder from authViewModel.loginState, so edits write straight
    // into it. This is why login() below is called without arguments.
    var email by remember { authViewModel.loginState.email }
    var password by remember { authViewModel.loginState.password }
    // Handed to PasswordTextField as a mutable state; together with a non-empty email it gates the
    // login button.
    var isPasswordFilled = remember { mutableStateOf(false) }
    var user by remember { mutableStateOf<UiUser?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Set when credential sign-in is cancelled or finds no credentials; it then stops focus on the
    // email field from starting that sign-in again, and the keyboard is hidden.
    var loginWithCredentialsCancelled by remember { mutableStateOf(false) }
    authViewModel.collectResult { authResult ->
        when (authResult) {
            is AuthResult.Login -> {
                // When SMS confirmation is required, the auth navigator opens SmsConfirmScreen for
                // the returned user; a missing user falls back to an empty phone and id 0L.
                if (authResult.needSms) {
                    user = authResult.user
                    authNavigation.navigateTo(
                        SmsConfirmScreen(
                            phone = user?.phone ?: "",
                            userId = user?.id ?: 0L,
                            type = SmsConfirmScreen.Type.EMAIL_CONFIRM
                        )
                    )
                } else {
                    // Uses the main navigator rather than the auth one, leaving the auth screens.
                    mainNavigation.navigateTo(HomeScreen)
                }
            }

            is AuthResult.CancelLoginWithCredentials, AuthResult.NoCredentials -> {
                loginWithCredentialsCancelled = true
                coroutineScope.launch {
                    keyboard?.hide()
                }
            }

            else -> {}
        }
    }
    Column(modifier.fillMaxWidth()) {
        // Focusing the field while it is empty calls authViewModel.loginWithCredentials(), unless
        // an earlier attempt was cancelled or had no credentials. Typing anything first also
        // prevents it.
        EmailTextField(
            email = email,
            onEmailChanged = { email = it },
            imeAction = ImeAction.Next,
            onFocusChanged = { focused ->
                if (focused && email.isEmpty() && !loginWithCredentialsCancelled) {
                    authViewModel.loginWithCredentials()
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            password = password,
            onPasswordChanged = { password = it },
            validated = isPasswordFilled
        )
        Spacer(Modifier.height(8.dp))

        TextButton(
            modifier = Modifier.align(Alignment.End),
            text = "Забули пароль?",
            style = TextStyle.body1Link,
            onClick = {
                authNavigation.navigateTo(ForgotPasswordScreen)
            }
        )
        Spacer(Modifier.height(16.dp))

        // Enabled only with a non-empty email and a password the field has marked as filled; the
        // click runs login() on the values already held in loginState.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Увійти",
            enabled = email.isNotEmpty() && isPasswordFilled.value,
            loading = loading,
            vibroType = VibroType.MEDIUM_CLICK,
            onClick = { authViewModel.login() }
        )
        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "Ще не зареєстровані?",
                color = LocalTheme.current.textGrey,
                maxLines = 1,
                style = TextStyle.body1
            )
            Spacer(Modifier.width(4.dp))
            TextButton(
                text = "Зареєструватись",
                style = TextStyle.body1Link,
                maxLines = 1,
                onClick = {
                    authNavigation.navigateTo(RegisterScreen)
                }
            )
        }
    }
}

@Composable
fun SmsTab(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel,
) {
    val authNavigation = LocalAuthNavigation.current
    val loading by authViewModel.loading.collectAsStateWithLifecycle()
    // The holder also comes from loginState. The code prepends +380 to this value both for the
    // request and for the confirmation screen.
    var phone by remember { authViewModel.loginState.phone }
    var isPhoneValid = remember { mutableStateOf(false) }

    // Reacts only to RequestSms and opens SmsConfirmScreen with the same prefixed number that was
    // requested, e.g. 123456789 becomes +380123456789. Unlike the e-mail flow, no userId is
    // passed.
    authViewModel.collectResult { authResult ->
        when (authResult) {
            is AuthResult.RequestSms -> {
                authNavigation.navigateTo(
                    SmsConfirmScreen(
                        phone = "+380$phone",
                        type = SmsConfirmScreen.Type.PHONE_CONFIRM
                    )
                )
            }

            else -> {}
        }
    }

    Column(modifier.fillMaxWidth()) {
        PhoneTextField(
            phone = phone,
            onPhoneChanged = { phone = it },
            validated = isPhoneValid
        )
        Spacer(Modifier.height(36.dp))
        // Enabled only while isPhoneValid is true, a flag PhoneTextField receives as a mutable
        // state; each tap sends another requestSms call.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Відправити код",
            enabled = isPhoneValid.value,
            loading = loading,
            onClick = { authViewModel.requestSms("+380$phone") }
        )
    }
}

@PreviewLayout
@Composable
fun Preview_EmailTab() = PreviewLayout {
    // This preview obtains AuthViewModel from viewModel(), unlike the forgot-password previews,
    // which build AuthViewModelPreview.
    EmailTab(authViewModel = viewModel())
}

@PreviewLayout
@Composable
fun Preview_SmsTab() = PreviewLayout {
    SmsTab(authViewModel = viewModel())
}
