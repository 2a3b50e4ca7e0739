/*
 * Holds the Compose and flow state for a promo action's ticket registration form and checks it,
 * leaving loading, winners, registration and reset to subclasses. The update methods clean or
 * store input and clear the matching error. The validate methods set an error message and return a
 * Boolean. canSubmit only reads the stored error states, so its answer reflects input as it stood
 * when last validated.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.runtime.mutableStateOf
import com.norrovo.app.shared.core.BaseViewModel

/**
 * Base ViewModel for the CustomAction feature.
 * Subclasses implement loading, registration and reset.
 */
abstract class CustomActionViewModel : BaseViewModel() {

    // State
    val psevd = mutableStateOf("")
    val actionId = mutableStateOf(0)
    val options = mutableStateOf<CustomActionOptions?>(null)

    val paperGames = kotlinx.coroutines.flow.MutableStateFlow<List<PaperGame>>(emptyList())
    val selectedGame = mutableStateOf<PaperGame?>(null)

    val ticketNumber = mutableStateOf("")
    val phoneNumber = mutableStateOf("")
    val email = mutableStateOf("")
    val fio = mutableStateOf("")

    val ticketValidationError = mutableStateOf<String?>(null)
    val phoneValidationError = mutableStateOf<String?>(null)
    val emailValidationError = mutableStateOf<String?>(null)

    val winners = kotlinx.coroutines.flow.MutableStateFlow<List<CustomActionWinner>>(emptyList())
    val registrationSuccess = mutableStateOf(false)

    abstract fun loadCustomActionDetails(psevd: String)
    abstract fun loadWinners()
    abstract fun registerTicket()
    abstract fun reset()

    fun selectGame(game: PaperGame) {
        selectedGame.value = game
        // Revalidate only if a number is already typed, so picking a game first shows no error for
        // an empty field.
        if (ticketNumber.value.isNotEmpty()) {
            validateTicket()
        }
    }

    fun updateTicketNumber(number: String) {
        // Keeps digits only, capped at 12; "12-34 5678 90123" has 13 digits and becomes
        // "123456789012". The error is cleared so no stale message shows while editing.
        val cleaned = number.filter { it.isDigit() }.take(12)
        ticketNumber.value = cleaned
        ticketValidationError.value = null
    }

    fun updatePhoneNumber(number: String) {
        phoneNumber.value = number
        phoneValidationError.value = null
    }

    fun updateEmail(emailValue: String) {
        email.value = emailValue
        emailValidationError.value = null
    }

    fun updateFio(name: String) {
        fio.value = name
    }

    fun validateTicket(): Boolean {
        // Each failing result carries a hint that becomes the visible error text.
        return when (val result = validateTicketNumber(ticketNumber.value, selectedGame.value)) {
            is TicketValidationResult.Valid -> {
                ticketValidationError.value = null
                true
            }
            is TicketValidationResult.InvalidLength -> {
                ticketValidationError.value = result.hint
                false
            }
            is TicketValidationResult.InvalidGameNumber -> {
                ticketValidationError.value = result.hint
                false
            }
            is TicketValidationResult.InvalidTicketNumber -> {
                ticketValidationError.value = result.hint
                false
            }
        }
    }

    fun validatePhone(): Boolean {
        val phone = phoneNumber.value
        val digitsOnly = phone.filter { it.isDigit() }

        // Accepted forms are 9 digits, 10 starting with 0, or 12 starting with 380; "(050)
        // 123-45-67" gives "0501234567", which is valid.
        val isValid = when {
            digitsOnly.length == 9 -> true
            digitsOnly.length == 10 && digitsOnly.startsWith("0") -> true
            digitsOnly.length == 12 && digitsOnly.startsWith("380") -> true
            else -> false
        }

        // An empty field returns false but shows no message.
        phoneValidationError.value = if (!isValid && phone.isNotEmpty()) {
            "Невірний номер телефону"
        } else {
            null
        }

        return isValid
    }

    fun validateEmail(): Boolean {
        val emailValue = email.value

        // An empty email counts as valid here; canSubmit decides whether some contact is present.
        if (emailValue.isEmpty()) {
            return true
        }

        val hasAt = emailValue.contains("@")
        // The dot must come after the @, so "a.b@host" fails.
        val hasDot = emailValue.substringAfter("@", "").contains(".")
        val isRuDomain = emailValue.endsWith(".ru")

        val isValid = hasAt && hasDot && !isRuDomain

        // Rules are checked in order, so only the first failing rule's message is shown.
        emailValidationError.value = when {
            !hasAt -> "Електронна адреса повинна містити символ @"
            !hasDot -> "Введіть коректну електронну адресу"
            isRuDomain -> "Домен .ru не підтримується"
            else -> null
        }

        return isValid
    }

    fun canSubmit(): Boolean {
        // Null options are treated as phone-only contact.
        val hasPhoneOrMail = options.value?.phoneOrMail == true

        // 12 matches the cap in updateTicketNumber, so only a full-length number passes.
        val ticketValid = ticketNumber.value.length == 12 &&
                selectedGame.value != null &&
                ticketValidationError.value == null

        val contactValid = when {
            // With phoneOrMail, either a valid phone or a valid email is enough; otherwise a phone
            // is required.
            hasPhoneOrMail -> (phoneNumber.value.isNotEmpty() && phoneValidationError.value == null) ||
                    (email.value.isNotEmpty() && emailValidationError.value == null)
            else -> phoneNumber.value.isNotEmpty() && phoneValidationError.value == null
        }

        // An entered email must still be free of errors, even when the phone is the contact.
        val emailValid = email.value.isEmpty() || emailValidationError.value == null
        val fioValid = !(options.value?.fioRequired == true && fio.value.isEmpty())

        return ticketValid && contactValid && emailValid && fioValid
    }

    fun getFullTicketNumber(): String {
        // Returns an empty string when no game is selected.
        val game = selectedGame.value ?: return ""
        return buildFullTicketNumber(game.productCode, ticketNumber.value)
    }

    fun getFormattedPhone(): String {
        val digitsOnly = phoneNumber.value.filter { it.isDigit() }
        // "0501234567", "380501234567" and "501234567" all give "+380501234567".
        return when {
            digitsOnly.startsWith("0") -> "+38$digitsOnly"
            digitsOnly.startsWith("380") -> "+$digitsOnly"
            digitsOnly.length == 9 -> "+380$digitsOnly"
            else -> "+380$digitsOnly"
        }
    }
}
