/*
 * Builds the user section: a navigation graph, the profile form, a Diia document verification
 * screen and a code confirmation screen. Each screen calls actions on the shared UserViewModel and
 * learns the outcome through collectResult, which receives UserResult values and turns them into
 * dialogs, navigation or logout. The profile form edits MutableState fields held in
 * userViewModel.userState and compares them with the loaded user to decide whether saving is
 * allowed. Saving with confirmation required, or asking to confirm the phone, routes to
 * UserConfirmScreen, whose success result rebuilds the back stack at UserGraph. The profile and
 * Diia collectors call homeViewModel.hideLoading before anything else, so any result clears the
 * loading overlay.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.ui.UpdatePasswordScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CitizenshipTextField
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DateTextField
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.Dropdown
import com.norrovo.app.shared.ui.DropdownItem
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.PhoneNumberTransformation
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextRadioGroupRow
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.date18yearsBefore
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.time
import ua.zenvazo.R
import ua.zenvazo.home.UserProfile
import ua.zenvazo.utils.collectResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt
import ua.zenvazo.ui.QRImage
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.utils.openBrowser
import com.norrovo.app.shared.utils.openGooglePlay
import com.norrovo.app.shared.ui.CodeTextField
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.formatPhone
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber
import ua.zenvazo.auth.ui.TechSupportPhoneLayout
import ua.zenvazo.modules.provideSmsViewModel
import ua.zenvazo.sms.SmsResult

/**
 * Serializable route object for the profile destination; it is the start destination of the user
 * graph and carries no arguments.
 */
@Serializable
internal data object UserScreen

// Navigation graph for the user section and the destinations it registers.
fun NavGraphBuilder.UserGraph(
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    userViewModel: UserViewModel,
    balance: Double
) {
    // Every destination is given the same homeViewModel and userViewModel instances, so the
    // profile, phone, password, confirmation and verification screens all work on one shared
    // userViewModel. balance is fixed when the graph is built and, within this file, only reaches
    // the delete dialog.
    navigation<UserGraph>(startDestination = UserScreen) {
        composable<UserScreen> {
            UserScreen(
                homeViewModel = homeViewModel,
                authViewModel = authViewModel,
                userViewModel = userViewModel,
                balance = balance
            )
        }

        // Destinations with arguments rebuild their typed route object from the back stack entry
        // with toRoute, so fields given to navigateTo, such as the confirm type, email and phone,
        // arrive as args.
        composable<UpdatePasswordScreen> {
            UpdatePasswordScreen(args = it.toRoute<UpdatePasswordScreen>(), userViewModel = userViewModel)
        }
        // Receives the UpdatePhoneType and email passed by the profile's Add link or edit icon.
        composable<UserUpdatePhoneScreen> {
            UserUpdatePhoneScreen(args = it.toRoute<UserUpdatePhoneScreen>(), userViewModel = userViewModel)
        }
        composable<UserConfirmScreen> {
            UserConfirmScreen(args = it.toRoute<UserConfirmScreen>(), userViewModel = userViewModel)
        }

        // Takes no route arguments; the document choice and link come from the screen's own saved
        // state and userViewModel results.
        composable<DiyaVerifyScreen> {
            DiyaVerifyScreen(
                homeViewModel = homeViewModel,
                userViewModel = userViewModel,
            )
        }
    }
}

/**
 * Profile screen showing contact data, an editable personal-data form, the card-saving choice and
 * account actions. Save is enabled only when the form differs from the loaded user and all five
 * field validity flags are true.
 */
@Composable
fun UserScreen(
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    userViewModel: UserViewModel,
    balance: Double
) {
    // The home controller from LocalHomeNavigation is used for every navigation from this screen,
    // the same one UserConfirmScreen later uses to reset the stack.
    val navigationController = LocalHomeNavigation.current
    // user is the last loaded profile; collectAsStateWithLifecycle only collects while the
    // lifecycle is at least STARTED.
    val user = userViewModel.user.collectAsStateWithLifecycle()
    // Both refreshing flags are combined below, so the pull indicator shows while either view
    // model refreshes.
    val userRefreshing = userViewModel.refreshing.collectAsStateWithLifecycle()
    val authRefreshing = authViewModel.refreshing.collectAsStateWithLifecycle()

    // The editable values are MutableState holders owned by userViewModel.userState, not by this
    // composable. Edits therefore last as long as the view model, and they are what isSame
    // compares with user.value.
    val name = userViewModel.userState.name
    val surname = userViewModel.userState.surname
    val patronymic = userViewModel.userState.patronymic
    val citizenship = userViewModel.userState.citizenship
    val birthdate = userViewModel.userState.birthdate
    val gender = userViewModel.userState.gender
    val cardStatus = userViewModel.userState.cardStatus

    // The validity flags are handed to the fields as MutableState, and no other line here writes
    // them. They start false and use remember rather than rememberSaveable, so after recreation
    // Save stays disabled until the flags turn true again.
    val validName = remember {
        mutableStateOf(false)
    }

    val validSurname = remember {
        mutableStateOf(false)
    }

    val validPatronymic = remember {
        mutableStateOf(false)
    }

    val validCitizenship = remember {
        mutableStateOf(false)
    }

    val validAgeDate = remember {
        mutableStateOf(false)
    }

    // Each dialog receives the MutableState holder itself rather than a snapshot value. The update
    // dialog is opened only by an UpdateUser result that needs no confirmation.
    val showDeleteUserDialog = remember {
        mutableStateOf(false)
    }

    val showUserUpdateDialog = remember {
        mutableStateOf(false)
    }

    val email = user.value.email
    val phone = user.value.phone

    // Recomputed only when user.value changes. A leading +380 is stripped, the rest goes through
    // PhoneNumberTransformation, and "+380 " is put back in front; "+380501234567" becomes "+380 "
    // followed by the transformed "501234567". A phone without that prefix is transformed whole
    // and still gets "+380 " in front.
    val formattedPhone = remember(user.value) {
        val text = phone.removePrefix("+380")
        var formattedText = "+380 "
        formattedText += PhoneNumberTransformation().filter(AnnotatedString(text)).text
        formattedText
    }

    // Save needs both a change and valid fields. An unchanged form with every flag true stays
    // disabled, and so does a changed form with any flag false.
    val saveEnabled = !userViewModel.userState.isSame(user.value) &&
            validName.value &&
            validSurname.value &&
            validPatronymic.value &&
            validCitizenship.value &&
            validAgeDate.value

    // Once verified, the name, surname, patronymic and birthdate fields are disabled and the
    // verification row further down is hidden.
    val userVerified = user.value.verifyStatus == UserVerifyStatus.VERIFIED

    // Runs for each UserResult from userViewModel. hideLoading is called for every result,
    // including GetUser and other types not matched below. The when is a statement, so unmatched
    // results do nothing further.
    userViewModel.collectResult { result ->
        homeViewModel.hideLoading()
        when (result) {
            is UserResult.UpdateUser -> {
                // Without confirmation the save is complete and the success dialog opens. With
                // confirmation the user is sent to enter an email code, carrying the current email
                // and phone as route arguments.
                if (!result.confirmationRequired) {
                    showUserUpdateDialog.value = true
                } else {
                    val phoneCode = UserConfirmType.BY_EMAIL
                    navigationController.navigateTo(
                        UserConfirmScreen(
                            phoneCode,
                            email,
                            phone
                        )
                    )
                }
            }

            is UserResult.RequestConfirmByPhone -> {
                // A phone confirmation request opens the same confirm screen, switched to SMS mode
                // by BY_PHONE.
                val phoneCode = UserConfirmType.BY_PHONE
                navigationController.navigateTo(
                    UserConfirmScreen(
                        phoneCode,
                        email,
                        phone
                    )
                )
            }

            is UserResult.DeleteUser -> {
                // A successful delete logs the user out through authViewModel; no dialog is shown
                // for it.
                authViewModel.logout()
            }
        }
    }

    // The ALLOWED item is titled with the saved card mask when one exists, and with a generic
    // label otherwise. Both lists keep the same two tags, so the Dropdown selection by
    // cardStatus.value works either way.
    val cardStatusItems =
        if (user.value.cardMask.isEmpty()) {
            listOf(
                DropdownItem(
                    tag = UserCardStatus.ALLOWED,
                    title = "Зберігати",
                    onClick = { cardStatus.value = UserCardStatus.ALLOWED }
                ),
                DropdownItem(
                    tag = UserCardStatus.NOT_ALLOWED,
                    title = "Не зберігати (видалити збережене)",
                    onClick = { cardStatus.value = UserCardStatus.NOT_ALLOWED }
                )
            )
        } else {
            listOf(
                DropdownItem(
                    tag = UserCardStatus.ALLOWED,
                    title = user.value.cardMask,
                    onClick = { cardStatus.value = UserCardStatus.ALLOWED }
                ),
                DropdownItem(
                    tag = UserCardStatus.NOT_ALLOWED,
                    title = "Не зберігати (видалити збережене)",
                    onClick = { cardStatus.value = UserCardStatus.NOT_ALLOWED }
                )
            )
        }

    // onRefresh reloads only through userViewModel, even though the indicator also follows
    // authViewModel.refreshing.
    PullRefresh(
        refreshing = userRefreshing.value || authRefreshing.value,
        onRefresh = { userViewModel.refresh() }
    ) {

        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScrollbar(scrollState)
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Empty PaddingValues leaves the title with only the column's own 16.dp padding.
            ScreenTitle(
                title = "Профіль",
                padding = PaddingValues()
            )

            UserProfile(
                userViewModel = userViewModel,
                idColor = LocalTheme.current.textGrey,
                nameColor = LocalTheme.current.text,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Header2(text = "Контактні дані")

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "E-mail",
                style = TextStyle.body2,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = email,
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The email row always shows the accept icon; no verification flag is checked for
                // it, unlike the phone.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_accept),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalLine()

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Телефон",
                style = TextStyle.body2,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no phone saved, the row offers an Add link that opens the phone screen in
                // ADD mode. Otherwise it shows the formatted number with an edit icon that opens
                // EDIT mode. Both pass the current email.
                if (phone.isEmpty()) {
                    Text(
                        text = "Ви не додали номер телефону",
                        style = TextStyle.bodySmall,
                        color = LocalTheme.current.textGrey,
                    )
                    TextButton(
                        text = "Додати",
                        style = TextStyle.bodySmallLink,
                        onClick = {
                            navigationController.navigateTo(UserUpdatePhoneScreen(UpdatePhoneType.ADD, user.value.email))
                        },
                    )
                } else {
                    TextResizable(
                        text = formattedPhone,
                        style = TextStyle.body1
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier.click(
                            color = LocalTheme.current.textGrey,
                            onClick = {
                                navigationController.navigateTo(UserUpdatePhoneScreen(UpdatePhoneType.EDIT, user.value.email))
                            }
                        ),
                    )
                    // The accept icon appears only for a verified phone, and the weight spacer
                    // pushes it to the row's right edge.
                    if (user.value.phoneVerified) {
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_accept),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalLine()

            // This notice depends only on phoneVerified, so it also shows when no phone has been
            // added. Its link calls requestConfirmByPhone, whose RequestConfirmByPhone result
            // opens the SMS confirmation screen.
            if (!user.value.phoneVerified) {
                Spacer(modifier = Modifier.height(8.dp))
                TextSpannable(
                    text = "Ваш номер телефону не підтверджено. Підтвердити",
                    spans = listOf(
                        Span(
                            text = "Підтвердити",
                            style = TextStyle.bodySmallLink,
                            color = Colors.blue1,
                            onClick = { userViewModel.requestConfirmByPhone() }
                        )
                    ),
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey,
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            Header2(text = "Персональні дані")

            Spacer(modifier = Modifier.height(16.dp))

            // Each name field writes straight into the shared userState holder, so typing affects
            // saveEnabled through isSame on the next recomposition.
            NameTextField(
                name = name.value,
                hint = "Ім'я",
                validated = validName,
                error = "Невірне ім'я",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { name.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            NameTextField(
                name = surname.value,
                hint = "Прізвище",
                validated = validSurname,
                error = "Невірне прізвище",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { surname.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            NameTextField(
                name = patronymic.value,
                hint = "По батькові",
                validated = validPatronymic,
                error = "Невірне ім'я по батькові",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { patronymic.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Unlike the name and birthdate fields, the country field has no enabled argument, so
            // it stays editable for verified users.
            CitizenshipTextField(
                citizenship = citizenship.value,
                hint = "Країна",
                validated = validCitizenship,
                error = "Введіть назву країни",
                onCitizenshipChanged = { citizenship.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The picker opens at date18yearsBefore, and a date under 18 years is refused. The
            // stored birthdate is shown formatted with LOCALE_ENG.
            DateTextField(
                hint = "Дата народження",
                dateMillis = birthdate.value.time(locale = LOCALE_ENG),
                defaultDate = date18yearsBefore,
                validated = validAgeDate,
                validator = AgeRangeValidator,
                error = "Вам не виповнилось 18 років",
                enabled = !userVerified,
                onDateChanged = { birthdate.value = it.date().formatted(locale = LOCALE_ENG) },
            )

            Spacer(modifier = Modifier.height(36.dp))

            Text(
                text = "Ваша стать:",
                style = TextStyle.body1,
                color = LocalTheme.current.textGrey,
            )

            // The labels are listed in radio order, and their indices are shifted by one against
            // the Gender ordinals.
            val radioItems = listOf("Чоловік", "Жінка")
            // Radio index 0 matches the second Gender entry
            val radioState = (gender.value.ordinal - 1)
            // A gender at ordinal 2 gives checkedIndex 1, the second label, and choosing index 0
            // stores Gender.values()[1]. A gender at ordinal 0 gives -1.
            TextRadioGroupRow(
                texts = radioItems,
                checkedIndex = radioState,
                onChecked = { gender.value = Gender.values()[it + 1] },
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Банківська картка:",
                style = TextStyle.body1,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Item clicks write cardStatus, the same holder the selection is read from.
            Dropdown(
                items = cardStatusItems,
                selectedTag = cardStatus.value,
                hint = "",
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "В разі згоди, тут буде зберігатися маска банківської картки, яку ви використали під час останньої оплати.",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.textGrey,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(36.dp))

            // updateUser's outcome returns as UserResult.UpdateUser and is handled in the
            // collector above.
            PrimaryButton(
                onClick = { userViewModel.updateUser() },
                text = "Зберегти",
                enabled = saveEnabled,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(36.dp))

            // The verification entry is shown only while verifyStatus is not VERIFIED.
            if (user.value.verifyStatus != UserVerifyStatus.VERIFIED) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.click(onClick = { navigationController.navigateTo(DiyaVerifyScreen) }),
                ) {
                    Text(
                        text = "Верифікувати аккаунт",
                        style = TextStyle.body1,
                        color = LocalTheme.current.text,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.scale(1.5f)
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                HorizontalLine()

                Spacer(modifier = Modifier.height(12.dp))
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.click(onClick = { navigationController.navigateTo(UpdatePasswordScreen) }),
            ) {
                Text(
                    text = "Змінити пароль",
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.scale(1.5f)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalLine()

            Spacer(modifier = Modifier.height(12.dp))

            // Tapping only opens the confirmation dialog; deletion itself starts from the dialog's
            // onDelete.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.click(onClick = { showDeleteUserDialog.value = true }),
            ) {
                Text(
                    text = "Видалити аккаунт",
                    style = TextStyle.body1,
                    color = Colors.red1,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.scale(1.5f)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalLine()
        }
    }

    // The same formatted balance string is used in the message and in the span, so the span text
    // matches what the message contains. Confirming calls deleteUser, and its DeleteUser result
    // triggers logout in the collector above.
    DeleteDialog(
        show = showDeleteUserDialog,
        title = "Ви впевнені?",
        message = "Після видалення аккаунту доступ до даних або відновлення доступу до аккаунту - будуть неможливими.\n" +
                "Всі незавершені операції поповнення або виводу коштів відновити буде неможливо.\n\n\n" +
                "У Вас на рахунку зараз ${balance.formatMoney()}. Рахунок буде видалено і відновити його буде неможливо.",
        spans = listOf(Span(balance.formatMoney(), style = TextStyle.dialogBodyBold)),
        deleteButton = "Видалити аккаунт",
        onDelete = { userViewModel.deleteUser() }
    )

    // Only informs the user; closing it triggers no further action here.
    InfoDialog(
        show = showUserUpdateDialog,
        title = "Готово",
        message = "Дані успішно збережено",
        confirmText = "Продовжити"
    )
}

/**
 * Verification through Diia works in three steps. The user picks a passport type, the view model
 * returns a link, and the screen shows that link as a QR code and a button that opens it.
 */
@Composable
fun DiyaVerifyScreen(
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel
) {
    // document
    var document by rememberSaveable { mutableStateOf(UserDocument.UNKNOWN) }
    // diya
    var diyaLink by rememberSaveable { mutableStateOf("") }

    // document and diyaLink use rememberSaveable, so the choice and link survive recreation
    // without a new request. Any result hides the loading shown when a document was chosen, but
    // only GetDiyaLink changes the screen, by replacing the stored link.
    userViewModel.collectResult {
        homeViewModel.hideLoading()

        if (it is UserResult.GetDiyaLink) {
            diyaLink = it.diyaLink
        }
    }

    // dropdowns
    val studyForms = listOf(
        DropdownItem(tag = UserDocument.INTERNAL_PASSPORT, title = "Внутрішній паспорт") {
            // Choosing the document already selected does nothing, so a repeated tap sends no
            // request. A new choice shows loading and asks for a link, and the old QR code stays
            // until the new GetDiyaLink result arrives.
            if (document != UserDocument.INTERNAL_PASSPORT) {
                document = UserDocument.INTERNAL_PASSPORT
                homeViewModel.showLoading()
                userViewModel.getDiyaLink(document)
            }
        },
        DropdownItem(tag = UserDocument.FOREIGN_PASSPORT, title = "Закордонний паспорт") {
            // Same guard as the internal passport item, applied to the foreign passport.
            if (document != UserDocument.FOREIGN_PASSPORT) {
                document = UserDocument.FOREIGN_PASSPORT
                homeViewModel.showLoading()
                userViewModel.getDiyaLink(document)
            }
        }
    )

    // The column fills the screen on a fixed white background rather than a LocalTheme colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.white)
            .verticalScrollbar(rememberScrollState())
    ) {
        ScreenTitle(title = "Верифікація користувача", titleColor = Colors.textBlack)

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text("Ви можете скористатись сервісом, якщо у вас є паспорт в Дії.", color = Colors.textBlack, style = TextStyle.body1)
            Spacer(Modifier.height(16.dp))
            Text("Зчитайте QR-код сканером у застосунку Дія та підтвердьте передачу копії документа.", color = Colors.textBlack, style = TextStyle.body1)
            Spacer(Modifier.height(16.dp))
            Text("Передати для верифікації з Дії", color = Colors.grey1, style = TextStyle.body2)
            Spacer(Modifier.height(8.dp))
            // Before any choice, document is UNKNOWN, which matches neither item's tag.
            Dropdown(items = studyForms, selectedTag = document, hint = "Виберіть документ")
        }

        // The QR code and button appear only after a non-empty link has arrived.
        if (diyaLink.isNotEmpty()) {
            // 350.dp.value is the plain number 350 with no density conversion, so QRImage gets
            // size 350 whatever the screen density.
            QRImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(350.dp)
                    .padding(horizontal = 16.dp),
                link = diyaLink, size = 350.dp.value.roundToInt())

            // The button opens the same link that the QR code encodes.
            DiyaButton(
                Modifier.padding(horizontal = 16.dp),
                diyaLink
            )
        }
    }
}

// State readers used by the Diia verification screen.

private fun readDocumentState(state: MutableState<UserDocument>): UserDocument = state.value

private fun readStringState(state: MutableState<String>): String = state.value

/**
 * Full-width rounded black button that opens a link in the Diia app. The background is applied
 * before the padding, so the 8.dp vertical padding lies inside the black shape.
 */
@Composable
fun DiyaButton(
    modifier: Modifier = Modifier,
    link: String
) {
    // openBrowser and openGooglePlay are called on this context from inside the click handler.
    val context = LocalContext.current

    val diiaVerifyTitle = "Верифікація"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Colors.black, shape = RoundedCornerShape(32.dp))
            .padding(vertical = 8.dp)
            .click {
                // Opens the link in the Diia app; falls back to its Google Play page.
                val openedDiia = context.openBrowser(link, "ua.gov.diia.app")
                if (!openedDiia) {
                    context.openGooglePlay("ua.gov.diia.app")
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_diya),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .border(
                        width = 1.dp,
                        color = Colors.white,
                        shape = RoundedCornerShape(8.dp)
                    )
            )
            Spacer(Modifier.width(16.dp))
            Text(
                diiaVerifyTitle,
                color = Colors.white,
                style = TextStyle.header2
            )
        }
    }
}

/**
 * Code entry for confirming the account by email or the phone by SMS. args.type picks the message
 * text and which view model call the button makes, and on success the back stack is reset to
 * UserGraph.
 */
@Composable
fun UserConfirmScreen(args: UserConfirmScreen, userViewModel: UserViewModel) {
    val navController = LocalHomeNavigation.current

    val smsViewModel = provideSmsViewModel()
    // userViewModel.loading is shown as the confirm button's loading state.
    val loading = userViewModel.loading.collectAsStateWithLifecycle()

    // The code uses remember, so it is lost on recreation. codeValid is handed to CodeTextField
    // and gates the button.
    var code by remember { mutableStateOf("") }
    val codeValid = remember { mutableStateOf(false) }

    // An SmsCode result from the SMS view model overwrites the code field, whatever was typed.
    smsViewModel.collectResult(
        onCollect = {
            when (it) {
                is SmsResult.SmsCode -> code = it.code
                else -> {}
            }
        })

    userViewModel.collectResult(
        onCollect = {
            when (it) {
                is UserResult.ConfirmUser -> {
                    // The current route is compared with the graph's qualified class name and with
                    // its registered route in navGraphs; a missing entry gives an empty string.
                    // Only if neither matches is UserGraph opened with popUpTo(0) inclusive, which
                    // clears the whole back stack so Back cannot return to the code screen.
                    val route = getRoute(navController.currentDestination)
                    val graphName = UserGraph::class.qualifiedName
                    val graphRoute = navGraphs[graphName] ?: ""
                    Timber.d("navigatePop: $route -> $graphName")
                    // Navigate only when the user graph is not already the current destination
                    if (route != graphName && route != graphRoute) {
                        navDirection = NavDirection.DEFAULT
                        navController.navigate(UserGraph) {
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }
                is UserResult.ConfirmByPhone -> {
                    // Same route check and stack reset as for ConfirmUser, applied to a confirmed
                    // phone.
                    val route = getRoute(navController.currentDestination)
                    val graphName = UserGraph::class.qualifiedName
                    val graphRoute = navGraphs[graphName] ?: ""
                    Timber.d("navigatePop: $route -> $graphName")
                    // Navigate only when the user graph is not already the current destination
                    if (route != graphName && route != graphRoute) {
                        navDirection = NavDirection.DEFAULT
                        navController.navigate(UserGraph) {
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }
                else -> {}
            }
        })

    // Any type other than BY_EMAIL gets the SMS message with the formatted phone, so BY_PHONE
    // lands in the else branch.
    val message = when (args.type) {
        UserConfirmType.BY_EMAIL -> "Лист з кодом підтвердження було надіслано \n" +
                "на e-mail ${args.email}" + ".\n" + "Будь ласка, введіть код з листа"
        else -> "SMS з кодом відправлено на номер\n${args.phone.formatPhone()}" + ". \n" +
                "Будь ласка, введіть код з SMS"
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle(title = "Підтвердження номеру телефону", padding = PaddingValues())
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        CodeTextField(
            modifier = Modifier.padding(horizontal = 32.dp),
            code = code,
            onCodeChanged = { code = it },
            validated = codeValid
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Enabled only while codeValid is true. BY_PHONE calls confirmByPhone and BY_EMAIL calls
        // confirmUser, each with the current code, and their results reach the collector above.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                when (args.type) {
                    UserConfirmType.BY_PHONE -> {
                        userViewModel.confirmByPhone(code)
                    }
                    UserConfirmType.BY_EMAIL -> userViewModel.confirmUser(code)
                }
            },
            text = "Підтвердити",
            enabled = codeValid.value,
            loading = loading.value
        )
        // The weight spacer pushes the support phone block to the bottom of the full-height
        // column.
        Spacer(modifier = Modifier.weight(1f))
        TechSupportPhoneLayout()
        Spacer(modifier = Modifier.height(32.dp))
    }
}
