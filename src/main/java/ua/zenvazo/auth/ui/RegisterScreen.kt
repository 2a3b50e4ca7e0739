/*
 * Builds the registration form with name, surname, birth date, email, phone and password fields,
 * two consent checkboxes, a submit button, and links to the login screen and to PDF documents.
 * Every field reads and writes the state holders exposed by authViewModel.registerState, so
 * authViewModel.register() works from exactly what the user typed. Each field component sets its
 * own local validity flag. Those flags, together with a non-empty email and both ticked
 * checkboxes, decide whether the button is enabled. When the view model reports a successful
 * registration, the entered credentials are copied into loginState and navigation moves on to
 * email confirmation.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.BaseCheckbox
import com.norrovo.app.shared.ui.EmailTextField
import com.norrovo.app.shared.ui.DateTextField
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.PasswordTextField
import com.norrovo.app.shared.ui.PhoneTextField
import com.norrovo.app.shared.ui.date18yearsBefore
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.slideWithKeyboard
import com.norrovo.app.shared.utils.time
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.AuthViewModelPreview
import ua.zenvazo.core.AppClientConfig
import ua.zenvazo.utils.collectResult

/**
 * Stateless serializable key for this screen, the same kind of value this file passes to
 * navigateTo, such as LoginScreen.
 */
@Serializable
data object RegisterScreen

/**
 * Shares its name with the key object, which is why the screen parameter can default to
 * RegisterScreen. The form sits on top, and the social login block is pushed below it.
 */
@Composable
fun RegisterScreen(
    screen: RegisterScreen = RegisterScreen,
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RegisterLayout(authViewModel = authViewModel)
        // The weight takes all leftover vertical height, so AuthSocialLayout ends up at the
        // bottom. This only happens when the column's height is bounded by the given modifier.
        Spacer(modifier = Modifier.weight(1f))
        AuthSocialLayout()
    }
}

@Composable
fun RegisterLayout(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel
) {
    // The holders below are remembered with no key. If a different authViewModel is later passed
    // in, the fields stay bound to the first view model's holders.
    val navigation = LocalAuthNavigation.current
    val isLoading by authViewModel.loading.collectAsStateWithLifecycle()
    // These are the view model's own mutable holders, not copies. Edits therefore survive in the
    // view model and reach register() without being passed explicitly.
    val name = remember { authViewModel.registerState.name }
    val surname = remember { authViewModel.registerState.surname }
    val email = remember { authViewModel.registerState.email }
    val phone = remember { authViewModel.registerState.phone }
    val password = remember { authViewModel.registerState.password }
    val birth = remember { authViewModel.registerState.birth }
    // Each flag starts false and is handed to a field component that flips it. The button
    // therefore stays disabled until every field has reported valid input. The flags live only
    // while this layout is in composition.
    val nameValid = remember { mutableStateOf(false) }
    val surnameValid = remember { mutableStateOf(false) }
    val dateValid = remember { mutableStateOf(false) }
    val phoneValid = remember { mutableStateOf(false) }
    val passwordValid = remember { mutableStateOf(false) }
    // Both consents start ticked, so at first only the field flags and the email gate the button.
    val policyCheckbox = remember { mutableStateOf(true) }
    val termsCheckbox = remember { mutableStateOf(true) }
    // Only the phone and password fields set this, through their focus callbacks.
    val keyboardVisible = remember { mutableStateOf(false) }
    // Email has no validity flag and is only checked for emptiness. Example: if every flag is true
    // and both boxes are ticked but the email is "", the button stays disabled. Typing one
    // character enables it.
    val isNextEnabled = nameValid.value && surnameValid.value && dateValid.value && email.value.isNotEmpty() && phoneValid.value && passwordValid.value
            && policyCheckbox.value && termsCheckbox.value
    // Any result other than AuthResult.Register is ignored here. The credentials are copied into
    // loginState before navigating, so the confirmation flow can reuse them with the email passed
    // as its argument.
    authViewModel.collectResult {
        if(it is AuthResult.Register){
            authViewModel.loginState.email.value = email.value
            authViewModel.loginState.password.value = password.value
            authViewModel.loginState.phone.value = phone.value
            navigation.navigateTo(EmailConfirmScreen(email.value))
        }
    }
    // slideWithKeyboard applies only while the phone or password field has focus.
    Column(
        modifier = modifier
            .then(if(keyboardVisible.value) Modifier.slideWithKeyboard() else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Spacer(Modifier.height(8.dp))
        NameTextField(
            hint = "Ім'я",
            name = name.value,
            onNameChanged = { name.value = it },
            validated = nameValid,
            imeAction = ImeAction.Next,
            error = "Невірне ім'я"
        )
        Spacer(Modifier.height(8.dp))
        NameTextField(
            hint = "Прізвище",
            name = surname.value,
            onNameChanged = { surname.value = it },
            validated = surnameValid,
            imeAction = ImeAction.Next,
            error = "Невірне прізвище"
        )
        Spacer(Modifier.height(8.dp))
        // The birth date is kept as a formatted string. It is turned into millis with time() for
        // display and back with date().formatted() on change. Both directions use LOCALE_ENG, so
        // the round trip parses what it wrote. RegisterAgeValidator decides dateValid.
        DateTextField(
            hint = "Дата народження",
            dateMillis = birth.value.time(locale = LOCALE_ENG),
            onDateChanged = { birth.value = it.date().formatted(locale = LOCALE_ENG) },
            validated = dateValid,
            validator = RegisterAgeValidator,
            imeAction = ImeAction.Next,
            error = "Вам не виповнилось 18 років",
            defaultDate = date18yearsBefore
        )
        Spacer(Modifier.height(8.dp))
        // No validated holder is passed, which is why isNextEnabled checks the email only for
        // emptiness.
        EmailTextField(
            email = email.value,
            onEmailChanged = { email.value = it },
            imeAction = ImeAction.Next
        )
        Spacer(Modifier.height(8.dp))
        PhoneTextField(
            phone = phone.value,
            onPhoneChanged = { phone.value = it },
            validated = phoneValid,
            imeAction = ImeAction.Next,
            onFocusChanged = { keyboardVisible.value = it }
        )
        Spacer(Modifier.height(8.dp))
        // Last field of the form, so no imeAction is given, unlike the fields above.
        PasswordTextField(
            password = password.value,
            onPasswordChanged = { password.value = it },
            validated = passwordValid,
            onFocusChanged = { keyboardVisible.value = it }
        )
        Spacer(Modifier.height(16.dp))
        // Remembering the lambda keyed on authViewModel keeps the same onClick instance across
        // recompositions. A new instance is made only when the view model changes. While loading
        // is true, the button shows its loading state.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(authViewModel) { { authViewModel.register() } },
            text = "Зареєструватись",
            enabled = isNextEnabled,
            loading = isLoading,
            vibroType = VibroType.MEDIUM_CLICK
        )
        Spacer(Modifier.height(16.dp))
        // The span text "Увійти" appears verbatim at the end of the full text. That part gets link
        // styling and navigates to LoginScreen.
        TextSpannable(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Ви вже зареєстровані? Увійти",
            spans = listOf(
                Span(
                    text = "Увійти",
                    style = TextStyle.body1Link,
                    color = LocalTheme.current.textBlue,
                    onClick = { navigation.navigateTo(LoginScreen) }
                )
            ),
            style = TextStyle.body1,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // This age confirmation is ticked by default. Unticking it alone disables the submit
            // button through isNextEnabled.
            BaseCheckbox(checked = policyCheckbox.value, onChecked = { policyCheckbox.value = it })
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Цим підтверджую, що мені виповнилось 18 років",
                color = LocalTheme.current.textGrey,
                style = TextStyle.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Terms consent. Like the age box, it must stay ticked for registration to be enabled.
            BaseCheckbox(checked = termsCheckbox.value, onChecked = { termsCheckbox.value = it })
            Spacer(modifier = Modifier.width(8.dp))
            // Each span text, including the embedded line break in the first one, is copied
            // exactly from the full text. Each span opens a PdfScreen with its own title and a
            // document URL from AppClientConfig.
            TextSpannable(
                text = "Я ознайомлений та приймаю умови \"Правил\n" +
                        "користування\" та \"Політики конфеденційності\". Даю згоду на обробку Персональних даних",
                spans = listOf(
                    Span(
                        text = "\"Правил\n" +
                                "користування\"",
                        style = TextStyle.bodySmallLink,
                        color = LocalTheme.current.textBlue,
                        onClick = {         navigation.navigateTo(
                            PdfScreen(
                                title = "Правила користування",
                                url = AppClientConfig.UNL_TERMS_OF_USAGE
                            )
                        ) }
                    ),
                    Span(
                        text = "\"Політики конфеденційності\"",
                        style = TextStyle.bodySmallLink,
                        color = LocalTheme.current.textBlue,
                        onClick = {         navigation.navigateTo(
                            PdfScreen(
                                title = "Політика конфіденційності",
                                url = AppClientConfig.UNL_CONFIDENTIAL_POLICY
                            )
                        ) }
                    ),
                    Span(
                        text = "Персональних даних",
                        style = TextStyle.bodySmallLink,
                        color = LocalTheme.current.textBlue,
                        onClick = { navigation.navigateTo(
                            PdfScreen(
                                title = "Згода на обробку персональних даних",
                                url = AppClientConfig.UNL_PRIVACY_POLICY
                            )
                        ) }
                    )
                ),
                style = TextStyle.bodySmall,
                color = LocalTheme.current.textGrey
            )
        }
    }
}

/**
 * The preview view model is remembered, so one instance survives recompositions of the preview.
 */
@PreviewScreen
@Composable
fun Preview_RegisterScreen() {
    PreviewScreen {
        RegisterScreen(authViewModel = remember { AuthViewModelPreview() })
    }
}

/**
 * Previews the form alone, without the social login block and the weighted spacer.
 */
@PreviewLayout
@Composable
fun Preview_RegisterLayout() {
    PreviewLayout {
        RegisterLayout(authViewModel = remember { AuthViewModelPreview() })
    }
}
